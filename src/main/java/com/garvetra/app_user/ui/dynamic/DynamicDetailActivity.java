/*
 * Shows one post picked by the dynamicId extra. initData fetches its details, and initDynamic
 * fills the author header, image banner, live notice, follow button, praise and comment counts,
 * goods list and a preview of up to three comments. The parsed DynamicModel is kept in a field and
 * later read by click handlers, comment posting and pull-to-refresh, so those paths rely on one
 * detail request having succeeded. The comment box sends either a new comment or a reply,
 * depending on whether commentId holds a target. Praise and follow changes are applied locally in
 * callbacks from ItemClick, and any RefreshEvent on the bus reloads the details.
 */
package com.garvetra.app_user.ui.dynamic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.ItemClick;
import com.garvetra.app_user.helper.share.ShareHelper;
import com.garvetra.app_user.helper.share.ShareInfo;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.model.GoodsModel;
import com.garvetra.app_user.ui.client.shop.model.BannerModel;
import com.garvetra.app_user.ui.comment.CommentActivity;
import com.garvetra.app_user.ui.comment.api.CommentApi;
import com.garvetra.app_user.ui.comment.model.CommentModel;
import com.garvetra.app_user.ui.comment.model.CommentReplayModel;
import com.garvetra.app_user.ui.dynamic.api.DynamicApi;
import com.garvetra.app_user.ui.dynamic.model.DynamicModel;
import com.garvetra.app_user.ui.dynamic.viewholder.DynamicCommentViewHolder;
import com.garvetra.app_user.ui.dynamic.viewholder.DynamicGoodsViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.squareup.otto.Subscribe;
import com.stx.xhb.xbanner.XBanner;
import com.wb.base.enums.RefreshEvent;

import function.adapter.BaseRecyclerViewAdapter;
import function.base.activity.BaseActivity;
import function.callback.ICallback;
import function.help.SoftKeyboardStateHelper;
import function.listener.SoftKeyBoardListener;
import function.utils.DimensUtils;
import function.utils.JSONUtils;
import function.utils.StringUtil;
import function.utils.imageloader.ImageLoader;
import function.utils.navigationbar.NavigationBar;
import function.utils.system.KeyBoardUtils;
import function.widget.imageview.CircleImageView;
import function.widget.ninegridview.NineGridItem;
import function.widget.shapeview.view.SuperShapeTextView;

import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

import java.util.ArrayList;

import model.UserInfoBean;

import org.json.JSONArray;

/**
 * @desc 动态详情
 */
public class DynamicDetailActivity extends BaseActivity {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.iv_user_head)
    CircleImageView ivUserHead;
    @BindView(R.id.txt_user_name)
    TextView txtUserName;
    @BindView(R.id.txt_status)
    SuperShapeTextView txtStatus;
    @BindView(R.id.txt_dynamic_content)
    TextView txtDynamicContent;

    @BindView(R.id.txt_live_notice)
    TextView txtLiveNotice;

    @BindView(R.id.layout_first)
    LinearLayout layoutFirst;

    @BindView(R.id.image_layout)
    FrameLayout imageLayout;

    @BindView(R.id.banner)
    XBanner banner;

    @BindView(R.id.txt_point)
    TextView txtPoint;

    @BindView(R.id.layout_goods)
    LinearLayout layoutGoods;
    @BindView(R.id.goods_list)
    RecyclerView mGoodsList;

    @BindView(R.id.ck_prize)
    CheckedTextView ckPrize;

    @BindView(R.id.txt_create_time)
    TextView txtCreateTime;

    @BindView(R.id.ck_attention)
    CheckedTextView ckAttention;

    @BindView(R.id.txt_all_comment)
    TextView txtAllComment;

    @BindView(R.id.layout_root)
    LinearLayout rootLayout;

    @BindView(R.id.iv_expression)
    ImageView ivExpression;

    @BindView(R.id.txt_comment_count)
    TextView txtCommentCount;

    @BindView(R.id.comment_list)
    RecyclerView commentList;

    @BindView(R.id.et_commend)
    EmojiconEditText etCommend;

    @BindView(R.id.txt_msg)
    TextView txtMsg;

    /**
     * Created in initView; showShare uses it to open the share sheet.
     */
    private ShareHelper shareHelper;

    /**
     * Reads the box's text at call time; the send handler calls it once to test for emptiness and
     * again to get the text it sends.
     */
    private String getCommentContent() {
        return etCommend.getText().toString();
    }

    /**
     * Target comment id for a reply. When it is null or empty, the next send posts a top-level
     * comment. setReplay sets it, and it is cleared when the soft keyboard hides.
     */
    private String commentId;
    /**
     * Read from the launch intent in initData; every detail request uses it.
     */
    private String dynamicId;
    /**
     * Latest parsed detail. It is null until the first successful detail response and is replaced
     * whole on each reload. Click handlers and comment posting read it directly.
     */
    private DynamicModel dynamicModel;

    /**
     * The id travels under the key dynamicId, which initData reads back.
     */
    public static void showDynamicDetailActivity(Context context, String dynamicId) {
        Intent intent = new Intent(context, DynamicDetailActivity.class);
        intent.putExtra("dynamicId", dynamicId);
        context.startActivity(intent);
    }

    @Override
    public ViewGroup getContentView() {
        return super.getContentView();
    }

    /**
     * Together with isWithStateLayout, this makes the base activity show a loading state until
     * initDynamic calls showContent.
     */
    @Override
    public boolean showLoadingStatusLayout() {
        return true;
    }

    @Override
    public boolean isWithStateLayout() {
        return true;
    }

    @Override
    protected void initView() {
        shareHelper = new ShareHelper(this);
        mGoodsList.setLayoutManager(new LinearLayoutManager(this));
        commentList.setLayoutManager(new LinearLayoutManager(this));
        // With no item animator, notifyItemChanged after a comment like rebinds the row without a
        // change animation.
        commentList.setItemAnimator(null);

        etCommend.setOnEditorActionListener((v, actionId, event) -> {
            // Only the IME send action is handled. Returning false leaves the editor's default
            // handling in place for every action.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (StringUtil.isNotEmpty(getCommentContent())) {
                    // An empty commentId means there is no reply target, so the text becomes a new
                    // comment; otherwise it is sent as a reply to that comment.
                    if (StringUtil.isEmpty(commentId)) {
                        addComment(getCommentContent());
                    } else {
                        // 添加回复
                        addCommentReplay(getCommentContent(),commentId);
                    }
                } else {
                    showToast("请输入内容");
                }
            }
            return false;
        });

        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                // Hiding the keyboard drops any reply target, so the next send after reopening it
                // posts a top-level comment again.
                etCommend.setHint("评论");
                commentId = null;
            }
        });

        smartRefresh.setOnRefreshListener(refreshLayout -> {
            // The comment reload uses the model from before this refresh, because the new detail
            // arrives asynchronously. If no detail has loaded yet, dynamicModel is null and only
            // the detail request runs.
            getDynamicDetail();
            if (dynamicModel != null) {
                getCommentList(dynamicModel); // 评论列表
            }
        });
    }

    @Override
    protected void initData() {
        dynamicId = getIntent().getStringExtra("dynamicId");
        getDynamicDetail();
    }

    private void getDynamicDetail() {
        DynamicApi dynamicApi = new DynamicApi(this, baseRestApi -> {
            // finishRefresh runs whether or not the response passed filterError, so the
            // pull-to-refresh spinner stops either way. The isDestroy checks skip all view work
            // once the activity is gone.
            if (!isDestroy) {
                smartRefresh.finishRefresh();
            }
            if (!isDestroy && ApiHelper.filterError(baseRestApi)) {
                // initDynamic returns at once if parsing gives null, which leaves the loading
                // state showing.
                dynamicModel = JSONUtils.getObject(baseRestApi.responseData, DynamicModel.class);
                initDynamic(dynamicModel);
            }
        });
        dynamicApi.dynamicDetail(dynamicId);
    }

    private void initDynamic(DynamicModel dynamicModel) {
        if (dynamicModel == null) {
            return;
        }
        ImageLoader.loadImage(this, ivUserHead, dynamicModel.getAvatar(), R.mipmap.icon_default_head); // 用户头像
        txtUserName.setText(dynamicModel.getUserName()); // 用户名

        // The same live flag controls both the status badge and the live-notice line.
        boolean live = dynamicModel.isLive();
        txtStatus.setVisibility(live?View.VISIBLE:View.GONE); // 直播状态

        // 图片轮播
        initBanner();
        txtLiveNotice.setVisibility(live?View.VISIBLE:View.GONE); // 直播预告
        // The time text is set only when it is non-empty. When live is true but there is no time,
        // the notice keeps whatever text it had before.
        if (StringUtil.isNotEmpty(dynamicModel.getLiveTime())) {
            txtLiveNotice.setText("直播预告："+dynamicModel.getLiveTime()); // 直播时间
        }

        // 关注类型
        int attentionType = dynamicModel.getAttentionType();
        // Maps 0, 1 and other values to the three follow labels, and hides the button on the
        // user's own post.
        setAttentionType(attentionType);

        txtDynamicContent.setText(dynamicModel.getContent()); // 动态内容
        txtCreateTime.setText(dynamicModel.getPublishTime()); // 发布时间
        // 点赞
        boolean praised = dynamicModel.isPraised();
        ckPrize.setChecked(praised);
        int praiseCount = dynamicModel.getPraiseCount();
        // A zero count shows an empty label instead of 0: 12 shows "12", and 0 shows nothing.
        ckPrize.setText(praiseCount > 0 ? praiseCount + "" : "");
        // 评论数量
        int commentCount = dynamicModel.getCommentCount();
        txtMsg.setText(commentCount > 0 ? commentCount + "" : "");
        // txtMsg hides a zero count, but this header always shows the number, for example 评论 (0).
        txtCommentCount.setText(String.format("评论 (%s)", commentCount));
        // 商品
        boolean haveGoods = dynamicModel.isHaveGoods();
        layoutGoods.setVisibility(haveGoods?View.VISIBLE:View.GONE);
        if (haveGoods) {
            initGoodsList(dynamicModel.getGoods());
        }

        // With no comments the preview is not requested, so any previous list adapter stays. The
        // all-comments link appears only above three, which matches the three comments
        // getCommentList asks for.
        if (commentCount > 0){
            // 评论列表
            txtAllComment.setVisibility(commentCount > 3?View.VISIBLE:View.GONE);
            getCommentList(dynamicModel);
        }

        // Switches the state layout from loading to content; it is only reached with a non-null
        // model.
        statusLayoutManager.showContent();
    }


    /**
     * Reads the field dynamicModel rather than a parameter, so it must run after that field is
     * set. Each image URL becomes one BannerModel: three images give three slides and the label
     * 3张图.
     */
    private void initBanner() {
        ArrayList<BannerModel> list = new ArrayList<>();
        int imageSize = dynamicModel.getImages().size();
        for (int i = 0; i < imageSize; i++) {
            String image = dynamicModel.getImages().get(i);
            BannerModel bannerBean = new BannerModel();
            bannerBean.setImage(image);
            list.add(bannerBean);
        }
        txtPoint.setText(String.format("%s张图", imageSize));
        banner.setBannerData(R.layout.item_goods_banner, list);
        banner.loadImage((banner, model, view, position) -> {
            ImageView img_banner = view.findViewById(R.id.img_banner);
            BannerModel xBannerBean = (BannerModel) model;
            ImageLoader.loadRoundImage(this, img_banner, xBannerBean.getImage(), DimensUtils.dip2px(this, 5));
        });
        // The same URLs are wrapped as NineGridItem in banner order, so the clicked position
        // indexes the matching image in the preview.
        final ArrayList<NineGridItem> imageInfos = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            BannerModel xBannerModel = list.get(i);
            NineGridItem imageInfo = new NineGridItem();
            imageInfo.setBigImageUrl(xBannerModel.getImage());
            imageInfos.add(imageInfo);
        }
        // Passes every image and the tapped index to the preview; overridePendingTransition(0,0)
        // turns off the switch animation.
        banner.setOnItemClickListener((banner, model, view, position) -> {
            BannerModel model1 = (BannerModel) model;
            Intent intent = new Intent(this, DynamicImagePreviewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("MEDIA_INFO", imageInfos);
            bundle.putInt("CURRENT_ITEM", position);
            intent.putExtras(bundle);
            startActivity(intent);
            overridePendingTransition(0,0);
        });
    }

    /**
     * 按钮的状态 0,1,2
     * <p>
     * 1.如果当前用户和动态中的用户id userId 相同时 不显示按钮
     * <p>
     * 2.UI展示的时候需要判断是不是自己，如果是自己不展示
     * <p>
     * 3.然后设置状态
     */
    private void setAttentionType(int attentionType) {
        // Checked for any nonzero type. 0 shows 关注 and 1 shows 已关注; any other value, including 2,
        // shows 互相关注.
        ckAttention.setChecked(attentionType != 0);
        if (attentionType == 0) {
            ckAttention.setText("关注");
        } else if (attentionType == 1) {
            ckAttention.setText("已关注");
        } else {
            ckAttention.setText("互相关注");
        }

        // 判断一下是不是自己
        UserInfoBean userModel = AppContext.getInstance().getAppPref().getUserInfo1();
        // Turns the post's user id into a string to compare it with the stored user id; on a match
        // the follow button is hidden.
        if (String.valueOf(dynamicModel.getUserId()).equals(userModel.getUserId())) {
            ckAttention.setVisibility(View.GONE);
        } else {
            ckAttention.setVisibility(View.VISIBLE);
        }
    }

    private void initGoodsList(ArrayList<GoodsModel> goods) {
        // A new adapter is built on every detail load, so it replaces the previous goods list.
        BaseRecyclerViewAdapter adapter = new BaseRecyclerViewAdapter(this, goods) {
            @Override
            public void setUpData(RecyclerView.ViewHolder viewHolder, int position, int orientation, Object data) {
                DynamicGoodsViewHolder dynamicGoodsViewHolder = (DynamicGoodsViewHolder) viewHolder;
                GoodsModel goodsModel = (GoodsModel) data;
                dynamicGoodsViewHolder.updateUI(DynamicDetailActivity.this, goodsModel);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                return new DynamicGoodsViewHolder(DynamicDetailActivity.this.inflateContentView(R.layout.item_dynamic_goods_layout));
            }
        };
        mGoodsList.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_detail_layout;
    }

    @Override
    protected void setTitleBar() {
        // Empty title, with a share icon on the right that opens the share sheet.
        NavigationBar.getInstance(this)
                .setTitle("")
                .setRightIcon(R.mipmap.icon_share)
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showShare();
                    }
                }).builder();
    }

    private void showShare() {
        // The share content is fixed text and fixed URLs, independent of the post on screen.
        ShareInfo shareInfo = new ShareInfo("测试标题", "https://baidu.com", "https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=2731513765,1542058871&fm=26&gp=0.jpg", "测试content   测试content   测试content");
        shareHelper.showShare(shareInfo);
    }

    @Override
    @OnClick({R.id.ck_attention, R.id.ck_prize, R.id.txt_msg, R.id.txt_all_comment, R.id.txt_comment_count, R.id.iv_expression, R.id.iv_user_head})
    public void onClick(View v) {
        // ButterKnife routes clicks for the listed ids here.
        switch (v.getId()) {
            case R.id.ck_attention:
                attention();
                break;
            case R.id.ck_prize:
                // 点赞
                ckPrize.setChecked(dynamicModel.isPraised());
                addPrize();
                break;
            case R.id.txt_all_comment: // 查看全部评论
            case R.id.txt_comment_count:
                // Both the link and the count header open the full comment screen for this post.
                CommentActivity.showCommentActivity(this, dynamicModel);
                break;
            case R.id.txt_msg: // 评论
                // Opens the keyboard on the comment box without touching commentId, so a pending
                // reply target is kept.
                KeyBoardUtils.showInput(etCommend, this);
                break;
            default:
                break;
        }
    }

    private void addPrize() {
        // The callback flips praised and changes the count by one locally instead of fetching
        // again. For example, 4 unpraised becomes 5 praised, and 1 praised becomes 0 with an empty
        // label.
        ItemClick.getItemClick().dynamicPraise(this, dynamicModel, () -> {
            if (!isDestroy) {
                int praiseCount = dynamicModel.getPraiseCount();
                if (dynamicModel.isPraised()) {
                    praiseCount--;
                    dynamicModel.setPraised(false);
                } else {
                    praiseCount++;
                    dynamicModel.setPraised(true);
                }
                dynamicModel.setPraiseCount(praiseCount);
                boolean praised = dynamicModel.isPraised();
                ckPrize.setChecked(praised);
                ckPrize.setText(praiseCount > 0 ? praiseCount + "" : "");
            }
        });
    }

    private void attention() {
        // The callback's status string maps NOT to 0 and ATTENTION to 1; any other string maps to
        // 2. The value is stored on the model before the button is redrawn.
        ItemClick.getItemClick().attentionUser(this, dynamicModel.getUserId() + "", s -> {
            if (!isDestroy) {
                int number;
                if (s.equals("NOT")){
                    number = 0;
                    dynamicModel.setAttentionType(0);
                }else if (s.equals("ATTENTION")) {
                    number = 1;
                    dynamicModel.setAttentionType(1);
                }else {
                    number = 2;
                    dynamicModel.setAttentionType(2);
                }
                setAttentionType(number);
            }
        });
    }

    // 加载评论列表
    private void getCommentList(DynamicModel dynamicModel) {
        CommentApi commentApi = new CommentApi(this, baseRestApi -> {
            if (!isDestroy) {
                if (ApiHelper.filterError(baseRestApi)) {
                    // Comments come from the response's data array; if that array is missing, the
                    // visible list is left unchanged.
                    JSONArray jsonArray = JSONUtils.getJSONArray(baseRestApi.responseData, "data", null);
                    if (jsonArray != null) {
                        ArrayList<CommentModel> commentModels = JSONUtils.getObjectList(jsonArray, CommentModel.class);
                        initComment(commentModels);
                    }
                }
            }
        });
        // Asks for page 1 with three comments, keyed by the post's biz id and type.
        commentApi.listComment(false, 1, 3,
                dynamicModel.getDynamicBizId(), dynamicModel.getDynamicType());
    }

    private void initComment(ArrayList<CommentModel> commentModels) {
        // Each call builds a new adapter, so a reload replaces the whole visible list.
        BaseRecyclerViewAdapter adapter = new BaseRecyclerViewAdapter(this, commentModels) {
            @Override
            public void setUpData(RecyclerView.ViewHolder viewHolder, int position, int orientation, Object data) {
                DynamicCommentViewHolder model = (DynamicCommentViewHolder) viewHolder;
                CommentModel commentModel = (CommentModel) data;
                model.updateUI(DynamicDetailActivity.this, commentModel);

                // 点击回复
                model.itemView.setOnClickListener(v -> {
                    setReplay(commentModel.getCommentId(), commentModel.getUserName());
                });

                // 这里处理评论点赞
                model.ckPrize.setOnClickListener(v -> {
                    ItemClick.getItemClick().commentPraise(DynamicDetailActivity.this, 0, commentModel.getCommentId(),
                            commentModel.getDynamicBizId(), commentModel.getDynamicType(), new ICallback() {
                                @Override
                                public void callback() {
                                    // Flips the comment's praised flag and changes its count by
                                    // one locally, for example 2 praised becomes 1 unpraised.
                                    int praiseCount = commentModel.getPraiseCount();
                                    if (commentModel.isPraised()) {
                                        praiseCount--;
                                        commentModel.setPraised(false);
                                    } else {
                                        praiseCount++;
                                        commentModel.setPraised(true);
                                    }
                                    commentModel.setPraiseCount(praiseCount);
                                    // position is the one captured at bind time; rebinding that
                                    // row redraws its like state.
                                    updateItem(position);
                                }
                            }
                    );
                });
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                return new DynamicCommentViewHolder(DynamicDetailActivity.this.inflateContentView(R.layout.item_dynamic_comment_layout));
            }
        };
        commentList.setAdapter(adapter);
    }

    /**
     * Rebinds one row of the comment list, e.g. after its like changed.
     */
    private void updateItem(int position) {
        commentList.getAdapter().notifyItemChanged(position);
    }

    /**
     * 设置评论回复
     *
     * @param commentReplayId
     * @param userName
     */
    final void setReplay(String commentReplayId, String userName) {
        // The stored id makes the next send a reply. The hint names the person replied to, for
        // example 回复:name.
        commentId = commentReplayId;

        etCommend.setHint("回复:" + userName);
        // 弹出输入框
        SoftKeyboardStateHelper.showSoftKeyboard(etCommend);
    }

    /**
     * 添加评论
     */
    private void addComment(String content) {
        CommentApi commentApi = new CommentApi(this, baseRestApi -> {
            if (!isDestroy) {
                if (ApiHelper.filterError(baseRestApi)) {
                    // The count goes up at once on screen. The full detail reload that follows
                    // also refreshes the comment preview.
                    int commentCount = dynamicModel.getCommentCount() + 1;
                    dynamicModel.setCommentCount(commentCount);
                    txtCommentCount.setText(String.format("评论 (%s)", commentCount));
                    etCommend.setText("");
                    // 重新评论列表
                    getDynamicDetail();
                }
            }
        });

        commentApi.publishComment(dynamicModel.getDynamicBizId(), dynamicModel.getDynamicType(), content);
    }

    /**
     * 评论回复
     */
    private void addCommentReplay(String content, String commentId) {
        CommentApi commentApi = new CommentApi(this, baseRestApi -> {
            if (!isDestroy) {
                if (ApiHelper.filterError(baseRestApi)) {
                    // A reply does not change the post's comment count here. commentId stays set
                    // after success, so another send still replies to the same comment until the
                    // keyboard hides.
                    etCommend.setText("");
                    // 重新评论列表
                    getCommentList(dynamicModel);
                }
            }
        });

        commentApi.publishCommentReply(content, dynamicModel.getDynamicBizId(), dynamicModel.getDynamicType(),
                commentId, "", "");
    }


    @Override
    protected boolean needRegisterEvent() {
        // Tells the base activity to register this instance on the event bus, which the two
        // Subscribe methods below rely on.
        return true;
    }

    // 回复事件
    @Subscribe
    public void commentReplay(CommentReplayModel commentReplayModel) {
        // A reply event from elsewhere sets the reply target and opens the keyboard, the same as
        // tapping a comment row.
        setReplay(commentReplayModel.getCommentRid(), commentReplayModel.getFromUserName());
    }

    // 刷新事件
    @Subscribe
    public void commentReplay(RefreshEvent refreshType) {
        // Any RefreshEvent value reloads the details; there is no filter on the event type.
        getDynamicDetail();
    }
}
