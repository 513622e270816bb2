/*
 * Shows the detail page of an image-and-text post together with its comment thread. onCreate
 * copies the launch extras into fields before the base setup runs. initView then requests the
 * post, which fills the banner, author row, counters, audit badge and shop card, and separately
 * loads the first page of comments. Comments live in mDataList behind DialogCommentListAdapter:
 * posting, replying, liking and deleting each call the server and then patch that list in place
 * and notify the adapter instead of reloading it. Liking the post, following the author, sharing
 * and any RefreshEvent instead re-request the whole detail through getDynamicDetail.
 */
package com.garvetra.app_user.ui.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.adapter.DialogCommentListAdapter;
import com.garvetra.app_user.adapter.DialogReplyListAdapter;
import com.garvetra.app_user.bean.video.VideoCommentBean;
import com.garvetra.app_user.bean.video.VideoReplyBean;
import com.garvetra.app_user.dialog.DeleteCommentBottomDialog;
import com.garvetra.app_user.dialog.InputTextMsgDialog;
import com.garvetra.app_user.dialog.ShareBottomDialog;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.client.shop.model.BannerModel;
import com.garvetra.app_user.ui.comment.api.CommentApi;
import com.garvetra.app_user.ui.comment.bean.param.CommentPraiseDTO;
import com.garvetra.app_user.ui.comment.bean.param.ListCommentDTO;
import com.garvetra.app_user.ui.comment.model.CommentReplayModel;
import com.garvetra.app_user.ui.dynamic.api.DynamicApi;
import com.garvetra.app_user.ui.dynamic.api.ShortVideoDetailsApi;
import com.garvetra.app_user.ui.fulldisplayimg.FullScreenDisplayActivity;
import com.garvetra.app_user.ui.goods.bean.AttentionUserDTO;
import com.garvetra.app_user.ui.launch.VideoIntroActivity;
import com.garvetra.app_user.ui.life.activity.ShoppingDetailActivity;
import com.garvetra.app_user.ui.user.api.UserApi;
import com.garvetra.app_user.ui.user.model.ImageVideoDetailBean;
import com.garvetra.app_user.ui.user.userinfo.UserHomeActivity;
import com.squareup.otto.Subscribe;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.qcloud.ugckit.dialog.PromptDialogTheme;
import com.tencent.qcloud.ugckit.utils.ScreenUtils;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.utils.SocializeUtils;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBase;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.constant.ApiConstant;
import com.wb.base.constant.SystemApi;
import com.wb.base.custom.RoundAngleImageView;
import com.wb.base.enums.RefreshEvent;
import com.wb.base.listener.SoftKeyBoardListener;
import com.wb.base.state.DefaultEmptyCommentState;
import com.wb.base.state.DefaultLoadingState;
import com.wb.base.state.DefaultNetworkState;
import com.wb.base.util.AnalysisUtil;
import com.sytelio.basic.config.BasicConfig;
import com.sytelio.basic.state.OnRetryListener;
import com.sytelio.basic.state.StateLayoutManager;
import com.sytelio.basic.util.NetworkUtils;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.model.ResponseModel;
import com.sytelio.network.request.IRequest;
import com.sytelio.network.request.PostRequest;

import function.base.activity.BaseActivity;
import function.utils.ClickUtils;
import function.utils.EmptyUtil;
import function.utils.JSONUtils;
import function.utils.LogUtil;
import function.utils.NumUtils;
import function.utils.UiUtil;
import function.utils.imageloader.ImageLoader;
import function.utils.navigationbar.NavigationBar;
import function.widget.imageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicIntegerArray;

import org.json.JSONException;
import org.simple.eventbus.EventBus;

/**
 * @desc 动态详情
 */
public class DynamicDetailEditActivityV3 extends BaseActivity implements DialogReplyListAdapter.CommentItemClickListener {
    /**
     * Author avatar; a tap is routed through onClick to the author's home page using mUserId.
     */
    @BindView(R.id.iv_user_head)
    CircleImageView ivUserHead;
    @BindView(R.id.txt_user_name)
    TextView txtUserName;
    /**
     * Follow button. setDynamicData rewrites its text, background and colour from the
     * attentionType code and hides it when the post belongs to the signed-in user.
     */
    @BindView(R.id.ck_attention)
    TextView ckAttention;
    @BindView(R.id.txt_create_time)
    TextView txtCreateTime;
    @BindView(R.id.txt_dynamic_content)
    TextView txtDynamicContent;
    /**
     * One-based number of the visible banner page, written by setCurrentPoint; mTvPointCounter
     * next to it shows the "/N" total.
     */
    @BindView(R.id.txt_point)
    TextView txtPoint;
    @BindView(R.id.tv_point_counter)
    TextView mTvPointCounter;
    @BindView(R.id.layout_point)
    LinearLayout mLayoutPoint;
    @BindView(R.id.banner)
    XBanner banner;
    /**
     * Outer scroller. The comment icon scrolls it to mScrollheight, the measured height of the
     * header, so the comment list comes into view.
     */
    @BindView(R.id.scroll)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.ll_icon_love)
    LinearLayout ll_icon_love;
    @BindView(R.id.iv_icon_love)
    ImageView iv_icon_love;
    @BindView(R.id.tv_icon_love_num)
    TextView tv_icon_love_num;
    @BindView(R.id.ll_icon_comment)
    LinearLayout ll_icon_comment;
    @BindView(R.id.tv_icon_comment_num)
    TextView tv_icon_comment_num;
    @BindView(R.id.ll_icon_share)
    LinearLayout ll_icon_share;
    @BindView(R.id.tv_icon_share_num)
    TextView tv_icon_share_num;
    /**
     * Edit entry, made visible by setDynamicData only for the audit state FH0019.03 (shown as "not
     * approved").
     */
    @BindView(R.id.tv_edit)
    TextView mTvEdit;
    @BindView(R.id.iv_follow)
    ImageView mIvFollow;
    /**
     * Audit badge, visible only when the signed-in user wrote the post; its text and colours come
     * from auditState.
     */
    @BindView(R.id.txt_status)
    TextView txtStatus;
    /**
     * Comment area whose on-screen visibility decides whether tapping the comment icon also opens
     * the input dialog.
     */
    @BindView(R.id.ll_comment_list)
    LinearLayout ll_comment_list;
    /**
     * Header block measured by getViewHeight once the banner has been resized, giving
     * mScrollheight.
     */
    @BindView(R.id.ll_head_view)
    LinearLayout ll_head_view;
    @BindView(R.id.layout_first)
    LinearLayout layoutFirst;
    @BindView(R.id.layout_root)
    LinearLayout rootLayout;

    /**
     * Shop card, shown only when the detail carries storeInfo; a tap opens the store by mStoreId.
     */
    @BindView(R.id.cl_shop_info)
    ConstraintLayout mClShopInfo;
    @BindView(R.id.iv_shop_icon)
    ImageView iv_shop_icon;
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.tv_shop_score)
    TextView mTvShopScore;
    @BindView(R.id.tv_shop_price)
    TextView mTvShopPrice;
    @BindView(R.id.tv_shop_address)
    TextView mTvShopAddress;
    /**
     * Star rating parsed from the same commentStar string that is shown as text in mTvShopScore.
     */
    @BindView(R.id.rb_shop_star)
    RatingBar mRbShopStar;


    /**
     * Comment total. Only the second launcher supplies it, so it starts at 0 otherwise, and
     * addComment adds one per successful top-level comment. It drives both the "N评论" label and the
     * bottom comment counter.
     */
    public int mCommentCount;
    /**
     * Top-level comments backing the adapter. A first-page response replaces its contents, load
     * more appends, and a new comment is inserted at index 0.
     */
    private List<VideoCommentBean.ListBean> mDataList = new ArrayList<>();
    /**
     * Switches the ll_layout_state area between loading, empty, network-error and content views
     * for the comment list.
     */
    private StateLayoutManager mStateLayoutManager;
    private LinearLayout mLinearLayout;
    private DialogCommentListAdapter mCommentListAdapter;
    private RecyclerView mRecyclerView;
    private TextView mTvCommentCount;
    private String mCommentId;
    /**
     * Whether the signed-in user has liked the post. It is taken from bean.praised on each detail
     * load and flipped by getDynamicPraise before the change is broadcast.
     */
    private boolean mIsPrise;

    private float slideOffset = 0;
    /**
     * Post id from the launch Intent; sent with the detail, comment-list, comment, reply and
     * comment-like requests.
     */
    private String mDynamicBizId = "";
    private String mDynamicType = "";
    /**
     * Comment page number. initViewComment resets it to 1, load more increments it before
     * requesting, and a failed load-more decrements it back so the next attempt asks for the same
     * page.
     */
    protected int mPage = 1;
    /**
     * True means the next comment-list response replaces mDataList (first page); false means it
     * appends (load more).
     */
    protected boolean isPullAndPush = true;
    private SoftKeyBoardListener mKeyBoardListener;
    private InputTextMsgDialog inputTextMsgDialog;
    /**
     * Author id. It comes from the Intent and is overwritten by bean.userId when that is
     * non-empty; the avatar tap uses it.
     */
    private String mUserId = "";
    /**
     * Height of ll_head_view in pixels, 0 until getViewHeight has measured it after the first
     * banner image loads.
     */
    private int mScrollheight = 0;
    /**
     * Last auditState seen; the comment and like buttons refuse to act while it is FH0019.01 or
     * FH0019.03.
     */
    private String mStatus = "";
    /**
     * Last attentionType from the server. toFollow reads it to choose its toast and the
     * provisional next value.
     */
    private String mAttentionStatus = "";
    /**
     * Ensures the navigation bar is built only on the first detail response, because follow, like
     * and share each reload the detail and call setDynamicData again.
     */
    private boolean isFirst = true;
    private String commentId;

    // 评论或者回复Id
    private String mCommentIdOrReplyId = "";
    /**
     * Most recent parsed detail, null until the first successful response. Click handlers check it
     * before use.
     */
    private ImageVideoDetailBean mImageTextDetailBean;
    /**
     * Store id of the shop card; it stays null when the detail has no storeInfo or the id is
     * empty, and the card tap then does nothing.
     */
    private String mStoreId;

    /**
     * Opens the page for a post reached from a comment or like notice. The non-empty
     * commentIdOrReplyId makes initView request that comment's detail. No count extra is sent, so
     * mCommentCount starts at 0.
     */
    public static void showDynamicDetailActivity(Context context, String dynamicId, String dynamicType, String userId, String commentIdOrReplyId) {
        Intent intent = new Intent(context, DynamicDetailEditActivityV3.class);
        intent.putExtra("dynamicId", dynamicId);
        intent.putExtra("dynamicType", dynamicType);
        intent.putExtra("userId", userId);
        intent.putExtra("commentIdOrReplyId", commentIdOrReplyId);
        context.startActivity(intent);
    }

    /**
     * Opens the page with a comment count already known, so initDataLayout can show it before the
     * list arrives; no comment or reply id is passed.
     */
    public static void showDynamicDetailActivity(Context context, String dynamicId, String dynamicType, int commentCount, String userId) {
        Intent intent = new Intent(context, DynamicDetailEditActivityV3.class);
        intent.putExtra("dynamicId", dynamicId);
        intent.putExtra("dynamicType", dynamicType);
        intent.putExtra("commentCount", commentCount);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    public ViewGroup getContentView() {
        return super.getContentView();
    }

    /**
     * Returns false to the base class's loading-layout hook. The comment area's states are driven
     * separately through mStateLayoutManager.
     */
    @Override
    public boolean showLoadingStatusLayout() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are copied before super.onCreate so the fields are already set if the base
        // onCreate triggers view setup. Each extra is read only when present, so a missing one
        // keeps its "" or 0 default.
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("dynamicId")) {
                mDynamicBizId = intent.getStringExtra("dynamicId");
            }

            if (intent.hasExtra("dynamicType")) {
                mDynamicType = intent.getStringExtra("dynamicType");
            }

            if (intent.hasExtra("commentCount")) {
                mCommentCount = intent.getIntExtra("commentCount", 0);
            }

            if (intent.hasExtra("userId")) {
                mUserId = intent.getStringExtra("userId");
            }

            if (intent.hasExtra("commentIdOrReplyId")) {
                mCommentIdOrReplyId = intent.getStringExtra("commentIdOrReplyId");
            }
        }
        super.onCreate(savedInstanceState);
        // Reports the "view_video" analytics event once per creation.
        AnalysisUtil.INSTANCE.reportData("view_video");
    }


    @Override
    protected void initView() {
        // Dot indicators and autoplay are turned off; the txtPoint / mTvPointCounter pair shows
        // the page position instead.
        banner.setPointsIsVisible(false);
        banner.setAutoPlayAble(false);
        // 通过点赞和评论详情跳转过来的
        if (!TextUtils.isEmpty(mCommentIdOrReplyId)) {
            // The result is used only to toast the server message when the request fails; on
            // success nothing on screen changes.
            commentDetail(mCommentIdOrReplyId);
        }
        // The detail request and the comment-list request started by initViewComment are
        // independent, and their responses may arrive in either order.
        getDynamicDetail();

        initViewComment();

    }

    @Override
    protected void initData() {

    }

    /**
     * Requests the post detail. On a response accepted by ApiHelper.filterError it parses the JSON
     * into mImageTextDetailBean and redraws. Because follow, like, share and RefreshEvent all call
     * it again, everything it draws must tolerate being redrawn.
     */
    private void getDynamicDetail() {
        DynamicApi dynamicApi = new DynamicApi(this, baseRestApi -> {
            // Responses that arrive after the activity is destroyed are dropped, so no bound view
            // is touched.
            if (isDestroy) {
                return;
            }
            if (ApiHelper.filterError(baseRestApi)) {
                mImageTextDetailBean = JSONUtils.getObject(baseRestApi.responseData, ImageVideoDetailBean.class);
                initImgText(mImageTextDetailBean);
            }
        });
        //动态详情-V1.2
        dynamicApi.dynamicDetailV12(mDynamicBizId, "1", "");
    }

    private void initImgText(ImageVideoDetailBean imageTextModel) {
        // A response that fails to parse leaves whatever was drawn before untouched.
        if (imageTextModel == null) {
            return;
        }

        initBanner(imageTextModel);
        setDynamicData(imageTextModel);
    }

    /**
     * Copies one detail response onto the views. Each text field falls back to an empty string,
     * and each counter falls back to its label, so stale values from a previous load are
     * overwritten.
     */
    private void setDynamicData(ImageVideoDetailBean bean) {

        // Keeps the Intent's user id when the response has none.
        if (!TextUtils.isEmpty(bean.userId)) {
            mUserId = bean.userId;
        }

        if (isFirst) {
            // Only the author gets the delete icon in the navigation bar; everyone else gets a
            // plain untitled bar.
            if (!TextUtils.equals(AppContext.getInstance().getAppPref().getUserInfo1().userId, bean.userId)) {
                NavigationBar.getInstance(this).setTitle("").builder();
            } else {
                NavigationBar.getInstance(this).setTitle("").setRightIcon(R.drawable.icon_delete_dynamic).setRightClickListener(v -> {
                    // The current bean is re-read when the icon is tapped, because later reloads
                    // replace mImageTextDetailBean.
                    if (mImageTextDetailBean != null && !TextUtils.isEmpty(mImageTextDetailBean.dynamicId)) {
                        deleteDynamicDialog(mImageTextDetailBean.dynamicId);
                    }
                }).builder();
            }
            isFirst = false;
        }

        // 用户头像
        ImageLoader.loadImage(this, ivUserHead, bean.avatar, R.mipmap.icon_default_head);

        // 用户昵称
        if (!TextUtils.isEmpty(bean.userName)) {
            // Names longer than 8 characters are cut. For example, a 10-character name shows its
            // first 8 characters followed by "...".
            if (bean.userName.length() > 8) {
                txtUserName.setText(String.format("%s...", bean.userName.substring(0, 8)));
            } else {
                txtUserName.setText(bean.userName);
            }
        } else {
            txtUserName.setText("");
        }

        // 判断 - 关注按钮是否显示
        if (TextUtils.equals(bean.userId, AppContext.getInstance().getAppPref().getUserInfo1().userId)) {
            ckAttention.setVisibility(View.GONE);
        } else {
            ckAttention.setVisibility(View.VISIBLE);
        }

        // An empty attentionType leaves both the button and mAttentionStatus as they were from the
        // previous load.
        if (!TextUtils.isEmpty(bean.attentionType)) {
            // 关注关系
            mAttentionStatus = bean.attentionType;
            if (!TextUtils.isEmpty(bean.attentionType)) {
                // Codes "1", "2" and "3" share the filled white-text style with different labels:
                // followed, follow back, and mutual. Every other code shows "关注" (follow) in the
                // outlined pink style.
                switch (bean.attentionType) {
                    case "1": // 已关注
                        ckAttention.setText("已关注");
                        ckAttention.setBackgroundResource(R.drawable.login_button_bg);
                        ckAttention.setTextColor(Color.WHITE);
                        break;
                    case "2": // 回粉
                        ckAttention.setText("回粉");
                        ckAttention.setBackgroundResource(R.drawable.login_button_bg);
                        ckAttention.setTextColor(Color.WHITE);
                        break;
                    case "3": // 互相关注
                        ckAttention.setText("互相关注");
                        ckAttention.setBackgroundResource(R.drawable.login_button_bg);
                        ckAttention.setTextColor(Color.WHITE);
                        break;
                    default: // 未关注
                        ckAttention.setText("关注");
                        ckAttention.setBackgroundResource(R.drawable.shape_bt_cancel_bg);
                        ckAttention.setTextColor(Color.parseColor("#FF6582"));
                        break;
                }
            }
        }

        // 动态发布时间
        if (!TextUtils.isEmpty(bean.publishTimeStr)) {
            txtCreateTime.setText(bean.publishTimeStr);
        } else {
            txtCreateTime.setText("");
        }

        // 动态内容
        if (!TextUtils.isEmpty(bean.content)) {
            txtDynamicContent.setText(bean.content);
        } else {
            txtDynamicContent.setText("");
        }

        // 点赞数量
        if (!TextUtils.equals(bean.praiseCountStr, "0")) {
            tv_icon_love_num.setText(bean.praiseCountStr);
        } else {
            tv_icon_love_num.setText("点赞");
        }


        // 评论数量
        if (!TextUtils.equals(bean.commentCountStr, "0")) {
            tv_icon_comment_num.setText(bean.commentCountStr);
        } else {
            tv_icon_comment_num.setText("评论");
        }

        // 分享数量
        if (!TextUtils.equals(bean.shareCountStr, "0")) {
            tv_icon_share_num.setText(bean.shareCountStr);
        } else {
            tv_icon_share_num.setText("分享");
        }

        // Resyncs the post's like flag and heart icon with the server on every reload, which also
        // corrects the optimistic flip made in getDynamicPraise.
        mIsPrise = bean.praised;
        iv_icon_love.setImageResource(bean.praised ? R.mipmap.comment_love_select : R.mipmap.comment_love);

        // 自己的动态才显示审核状态
        if (TextUtils.equals(AppContext.getInstance().getAppPref().getUserInfo1().userId, bean.userId)) {
            txtStatus.setVisibility(View.VISIBLE);
        } else {
            txtStatus.setVisibility(View.GONE);
        }
        // 判断不同审批中的状态
        if (!TextUtils.isEmpty(bean.auditState)) {
            // 审核中，审核通过，审核不通过
            mStatus = bean.auditState;
            // FH0019.01 (under review) and FH0019.03 (not approved) show a coloured badge.
            // FH0019.02 (approved) hides the badge even for the author. Only FH0019.03 shows the
            // edit entry. Any other code leaves the badge and edit entry as previously set.
            switch (bean.auditState) {
                case "FH0019.01":
                    txtStatus.setText("审核中");
                    txtStatus.setTextColor(Color.parseColor("#FEB70C"));
                    txtStatus.setBackgroundResource(R.drawable.shape_dynamics_status_bg_26feb70c_20dp);
                    mTvEdit.setVisibility(View.GONE);

                    break;
                case "FH0019.02":
                    mTvEdit.setVisibility(View.GONE);
                    txtStatus.setText("审核通过");
                    txtStatus.setVisibility(View.GONE);
                    txtStatus.setTextColor(Color.parseColor("#4DA4F5"));
                    txtStatus.setBackgroundResource(R.drawable.shape_dynamics_status_bg_1a4da4f5_20dp);
                    break;
                case "FH0019.03":
                    mTvEdit.setVisibility(View.VISIBLE);
                    txtStatus.setText("审核未通过");
                    txtStatus.setTextColor(Color.parseColor("#FF6582"));
                    txtStatus.setBackgroundResource(R.drawable.shape_dynamics_status_bg_0dff6582_20dp);
                    break;
            }
        }

        //店铺信息
        boolean showShopInfo = EmptyUtil.isNotEmpty(bean.storeInfo);
        mClShopInfo.setVisibility(showShopInfo ? View.VISIBLE : View.GONE);
        if (showShopInfo) {
            if (!TextUtils.isEmpty(bean.storeInfo.getId())) {
                mStoreId = bean.storeInfo.getId();
            }

            if (!TextUtils.isEmpty(bean.storeInfo.getStoreName())) {
                mTvShopName.setText(bean.storeInfo.getStoreName());
            } else {
                mTvShopName.setText("");
            }

            if (!TextUtils.isEmpty(bean.storeInfo.getCommentStar())) {
                mTvShopScore.setText(bean.storeInfo.getCommentStar());
            } else {
                mTvShopScore.setText("");
            }

            if (!TextUtils.isEmpty(bean.storeInfo.getAveragePrice())) {
                mTvShopPrice.setText(bean.storeInfo.getAveragePrice());
            } else {
                mTvShopPrice.setText("");
            }

            if (!TextUtils.isEmpty(bean.storeInfo.getDistance())) {
                mTvShopAddress.setText(bean.storeInfo.getDistance());
            } else {
                mTvShopAddress.setText("");
            }

            if (!TextUtils.isEmpty(bean.storeInfo.getCommentStar())) {
                // commentStar must be a decimal string such as "4.5"; Float.valueOf throws
                // NumberFormatException on anything else.
                mRbShopStar.setRating(Float.valueOf(bean.storeInfo.getCommentStar()));
            } else {
                mRbShopStar.setRating(0f);
            }

            ImageLoader.loadImage(DynamicDetailEditActivityV3.this, iv_shop_icon, bean.storeInfo.getStoreAvatar());
        }
    }

    /**
     * Converts the banner's zero-based position to the one-based number shown; the null check
     * covers calls after the views have been unbound.
     */
    private void setCurrentPoint(int point) {
        if (txtPoint == null) return;
        // Position 0 shows "1", so with three images the counter reads "1" next to "/3".
        txtPoint.setText(String.valueOf(point + 1));
    }

    @BindView(R.id.image_layout)
    RelativeLayout imageLayout;

    /**
     * Builds the banner from imgList. With a null or empty list, only the page-counter layout is
     * made visible and no banner data is set.
     */
    private void initBanner(ImageVideoDetailBean imageTextModel) {
        final ArrayList<BannerModel> list = new ArrayList<>();
        mLayoutPoint.setVisibility(View.VISIBLE);

        if ((imageTextModel.imgList != null && imageTextModel.imgList.size() > 0)) {

            // 获取图片原始宽高设置banner比例
            Glide.with(this)
                    .asBitmap()
                    .load(imageTextModel.imgList.get(0))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();

                            // The float cast keeps the fraction until the final int truncation.
                            // Example: a 1080 px wide screen at density 3 gives 1080 - 90 = 990
                            // px; an 800x600 image then gives 990 * 600 / 800 = 742.5, stored as
                            // 742 px.
                            int h = (int) ((float) (UiUtil.getScreenWidth() - UiUtil.dip2px(30)) * height / width);
                            LinearLayout.LayoutParams mImgParams = new LinearLayout.LayoutParams(UiUtil.getScreenWidth() - UiUtil.dip2px(30), h);

                            mImgParams.gravity = Gravity.CENTER;
                            imageLayout.setLayoutParams(mImgParams);

                            Log.d("onResourceReady=====>", "width====>" + width + "====height=====" + height);

                            // The header is measured only after the banner has been resized, so
                            // mScrollheight includes the new banner height.
                            getViewHeight(ll_head_view);
                        }
                    });

            int imageSize = imageTextModel.imgList.size();
            for (int i = 0; i < imageSize; ++i) {
                String image = imageTextModel.imgList.get(i);
                BannerModel bannerBean = new BannerModel();
                bannerBean.setImage(image);
                list.add(bannerBean);
            }
            // Shows the total as "/N", for example "/3" for three images.
            mTvPointCounter.setText(String.format("/%s", imageSize));
            setCurrentPoint(0);

            banner.setBannerData(R.layout.item_dynamic_banner, list);
            // Each page inflates item_dynamic_banner and loads its URL into img_banner, with a
            // default image as placeholder.
            banner.loadImage((banner, model, view, position) -> {
                RoundAngleImageView img_banner = view.findViewById(R.id.img_banner);
                BannerModel xBannerBean = (BannerModel) model;
                ImageLoader.loadImage(this, img_banner, xBannerBean.getImage(), R.mipmap.icon_default_image);
            });

            // 点击的跳转
            ArrayList<String> imageInfos = new ArrayList<>();
            // imageInfos keeps only non-null models with non-empty URLs; it is the list handed to
            // the full-screen viewer.
            for (int i = 0; i < list.size(); i++) {
                BannerModel xBannerModel = list.get(i);
                if (xBannerModel == null) {
                    continue;
                }
                if (!TextUtils.isEmpty(xBannerModel.getImage())) {
                    imageInfos.add(xBannerModel.getImage());
                }
            }

            // A tap opens FullScreenDisplayActivity with the URL list under "image_urls" and the
            // tapped page under "position".
            banner.setOnItemClickListener((banner, model, view, position) -> {
                Intent intent = new Intent(this, FullScreenDisplayActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("image_urls", imageInfos);
                bundle.putInt("position", position);
                intent.putExtras(bundle);
                AtomicIntegerArray location = new AtomicIntegerArray(2);
                intent.putExtra("locationX", location.get(0));
                intent.putExtra("locationY", location.get(1));
                startActivity(intent);
            });

            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps the "current / total" counter in step with swiping.
                    setCurrentPoint(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout that combines the post header with the comment list, state area and bottom action
        // bar.
        return R.layout.activity_dynamic_detail_layout_v2_comment;
    }

    @Override
    protected void setTitleBar() {

    }

    /**
     * 删除图文动态提示弹窗
     *
     * @param dynamicId 图文动态Id
     */
    private void deleteDynamicDialog(String dynamicId) {
        // The button labels are swapped relative to their slots: the positive slot is "取消"
        // (cancel) and only dismisses, while the negative slot "确认删除" (confirm delete) calls
        // deleteDynamic.
        PromptDialogTheme.builder(this)
                .setAutoDismiss(true)
                .setNoTitle(false)
                .setTitle("提示")
                .setMessage("确认删除此动态吗?")
                .setPositiveButton("取消", (dialog, which) -> dialog.dismiss())
                .setNegativeButton("确认删除", (dialog, which) -> deleteDynamic(dynamicId))
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create()
                .show();
    }

    /**
     * 删除图文动态
     *
     * @param dynamicId 图文动态Id
     */
    public void deleteDynamic(String dynamicId) {
        // On a successful delete the activity finishes and returns to the previous screen. On
        // failure it only toasts "图文删除失败" (delete failed) and stays open.
        UserApi userApi = new UserApi(mContext, baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                finish();
            } else {
                showToast("图文删除失败");
            }
        });
        //图文删除-V1.2
        userApi.deleteDynamicV12(dynamicId, "", "");
    }


    @Override
    @OnClick({R.id.iv_user_head, R.id.ck_attention, R.id.cl_shop_info, R.id.tv_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_user_head:
                // The user type defaults to "1" when the detail has not loaded or has no userType.
                if (!TextUtils.isEmpty(mUserId)) {
                    String userType = "1";
                    if (mImageTextDetailBean != null && !TextUtils.isEmpty(mImageTextDetailBean.userType)) {
                        userType = mImageTextDetailBean.userType;
                    }
                    UserHomeActivity.showUserInfoActivity(DynamicDetailEditActivityV3.this, mUserId, userType);
                }
                break;

            case R.id.ck_attention:
                //去登陆
                if (!AppContext.getInstance().isLogin()) {
                    VideoIntroActivity.Companion.start(DynamicDetailEditActivityV3.this);
                    return;
                }
                // The analytics event "follow_pic" is reported only after the login check passes
                // and the follow request has been sent.
                toFollow();
                AnalysisUtil.INSTANCE.reportData("follow_pic");

                break;

            case R.id.cl_shop_info:

                // An empty mStoreId means no store card was filled, so the tap is ignored.
                if (!TextUtils.isEmpty(mStoreId)) {
                    startActivity(ShoppingDetailActivity.getIntent(DynamicDetailEditActivityV3.this, mStoreId));
                }
                break;


            case R.id.tv_edit: // 编辑图文动态
                if (mImageTextDetailBean != null) {
                }
                break;
        }

    }

    /**
     * 关注
     */
    private void toFollow() {
        // Posts the author to heat/follow/followUser, doing nothing until the detail has loaded.
        // On success it re-fetches the detail so the button reflects the server's value. It also
        // updates mAttentionStatus as a toggle: 0 to 1 and 1 to 0, or 2 to 3 and 3 to 2, each with
        // a matching toast. An empty or unknown status changes nothing and shows no toast.
        if (mImageTextDetailBean != null && !TextUtils.isEmpty(mImageTextDetailBean.userId)) {
            AttentionUserDTO dto = new AttentionUserDTO();
            dto.setUserId(mImageTextDetailBean.userId);
            // Marks this screen as the follow source and attaches the post id as bizId when the
            // post has one.
            dto.source = "1";
            if (!TextUtils.isEmpty(mImageTextDetailBean.dynamicId)) {
                dto.bizId = mImageTextDetailBean.dynamicId;
            }

            if (!TextUtils.isEmpty(mImageTextDetailBean.userType)) {
                // toUserType copies the author's userType, defaulting to "1" as the avatar tap
                // does.
                dto.toUserType = mImageTextDetailBean.userType;
            } else {
                dto.toUserType = "1";
            }

            PostRequest request = IRequest.post(this, ApiConstant.getUrl("heat/follow/followUser"), new BaseDTO(dto)).loading(true);
            request.execute(new AbstractResponse<RSBase<String>>() {
                @Override
                public void onSuccess(RSBase<String> result) {
                    if (result.isSuccess()) {
                        getDynamicDetail();
                        if (TextUtils.equals("0", mAttentionStatus)) {
                            mAttentionStatus = "1";
                            ToastUtils.showShort("关注成功");
                        } else if (TextUtils.equals("1", mAttentionStatus)) {
                            mAttentionStatus = "0";
                            ToastUtils.showShort("取消关注");
                        } else if (TextUtils.equals("2", mAttentionStatus)) {
                            mAttentionStatus = "3";
                            ToastUtils.showShort("互相关注成功");
                        } else if (TextUtils.equals("3", mAttentionStatus)) {
                            mAttentionStatus = "2";
                            ToastUtils.showShort("取消关注");
                        }
                    } else {
                        // A failed follow shows the server's message as a long toast; the local
                        // status and button are left unchanged.
                        ToastUtil.toastLongMessage(result.getMsg());
                    }
                }
            });
        }
    }

    private void setReplay(String commentId, String userName) {
    }

    private void addCommentReplay(String content, String commentId) {
    }

    @Override
    protected boolean needRegisterEvent() {
        // Returning true asks the base class to register this activity for the @Subscribe handlers
        // below.
        return true;
    }

    @Subscribe
    public void commentReplay(CommentReplayModel commentReplayModel) {
        setReplay(commentReplayModel.getCommentRid(), commentReplayModel.getFromUserName());
    }

    @Subscribe
    public void commentReplay(RefreshEvent refreshType) {
        getDynamicDetail();
    }

    @Override
    public void onItemClick(View view, VideoCommentBean.ReplyBean bean, int position) {
        if (!TextUtils.isEmpty(bean.replyId)) {
            String userId = "";
            String userName = "";
            if (!TextUtils.isEmpty(bean.userId)) {
                userId = bean.userId;
            }
            if (!TextUtils.isEmpty(bean.userName)) {
                userName = bean.userName;
            }
            initInputTextMsgDialog(view, true, bean.commentId, bean.replyId, userId, userName, position);
        }
    }

    @Override
    public void onLikeClick(View layout, VideoCommentBean.ReplyBean bean, int position) {
        prise(bean.replyId, 1, bean, null, position);
    }

    @Override
    public void onLongClick(View layout, VideoCommentBean.ReplyBean bean, int position) {
        if (bean == null) return;
        if (!TextUtils.equals(bean.userId, AppContext.getInstance().getAppPref().getUserInfo1().userId)) {
            return;
        }
        new DeleteCommentBottomDialog.Builder(mContext).setDeleteCallBack(() -> {
            if (!TextUtils.isEmpty(bean.replyId)) {
                deleteCommentOrReply(bean.replyId, position, false, bean.childPosition);
            }
        }).show();
    }

    /**
     * Resets paging to the first page in replace mode, builds the list views and listeners, then
     * shows the count and requests page 1.
     */
    private void initViewComment() {
        mPage = 1;
        isPullAndPush = true;
        initViewLayout();
        initDataLayout();
    }

    /**
     * 评论数量
     */
    private void initDataLayout() {
        if (mCommentCount > 0) {
            // From 10000 up the count is divided by 10000 through NumUtils.div and suffixed with
            // "w" (ten thousand). Below that it is shown as is; for example 5320 becomes "5320评论"
            // and "5320".
            if (mCommentCount >= 10000) {
                mTvCommentCount.setText(NumUtils.div(mCommentCount + "", "10000", 1) + "w" + "评论");
                tv_icon_comment_num.setText(NumUtils.div(mCommentCount + "", "10000", 1) + "w");
            } else {
                mTvCommentCount.setText(String.format("%s评论", mCommentCount));
                tv_icon_comment_num.setText(String.format("%s", mCommentCount));
            }
        } else {
            // A count of 0 or less ends with an empty header label; the bottom counter keeps
            // whatever setDynamicData wrote.
            mTvCommentCount.setText(String.format("%s评论", "0"));
            mTvCommentCount.setText("");
        }

        //获取评论列表数据
        getCommentListData(1);
    }

    /**
     * Finds the comment views, builds the state layout manager and adapter, and wires the bottom
     * action bar.
     */
    private void initViewLayout() {
        mLinearLayout = findViewById(R.id.ll_layout_state);
        //页面状态布局管理器
        mStateLayoutManager = new StateLayoutManager.Builder(mContext, mLinearLayout)
                .emptyStateView(new DefaultEmptyCommentState())
                .loadingStateView(new DefaultLoadingState())
                .networkStateView(new DefaultNetworkState(new OnRetryListener() {
                    @Override
                    public void onRetry() {
                    }
                }))
                .build();

        mTvCommentCount = findViewById(R.id.tv_comment_count);
        mRecyclerView = findViewById(R.id.recyclerView);
        // The adapter is built over mDataList; getCommentListData and addComment change mDataList
        // and then notify the adapter.
        mCommentListAdapter = new DialogCommentListAdapter(mContext, mDataList, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mCommentListAdapter);

        // Adapter listeners are attached here, after the adapter exists, so they are in place
        // before the first page arrives.
        initListener();
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        //底部评论
        findViewById(R.id.tv_bottom_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commenting requires login. A guest is sent to VideoIntroActivity and no dialog
                // opens.
                if (!AppContext.getInstance().isLogin()) {
                    VideoIntroActivity.Companion.start(DynamicDetailEditActivityV3.this);
                    return;
                }

                // Posts under review or rejected cannot be commented on; the check uses mStatus
                // from the last detail load.
                if (TextUtils.equals(mStatus, "FH0019.01")) {
                    function.utils.ToastUtils.show("内容正在审核中，暂不能操作");
                    return;
                }
                if (TextUtils.equals(mStatus, "FH0019.03")) {
                    function.utils.ToastUtils.show("内容审核未通过，暂不能操作");
                    return;
                }

                // No anchor view and isReply false, so the dialog publishes a top-level comment
                // through addComment without scrolling the list.
                initInputTextMsgDialog(null, false, "", "", "", "", 0);
            }
        });
        //点赞
        findViewById(R.id.ll_icon_love).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppContext.getInstance().isLogin()) {
                    VideoIntroActivity.Companion.start(DynamicDetailEditActivityV3.this);
                    return;
                }
                // The like event is reported before the bean and audit checks, so it is counted
                // even when the like is then refused.
                AnalysisUtil.INSTANCE.reportData("pic_thumbs_up");

                if (mImageTextDetailBean != null) {
                    if (TextUtils.equals(mStatus, "FH0019.01")) {
                        function.utils.ToastUtils.show("内容正在审核中，暂不能操作");
                        return;
                    }
                    if (TextUtils.equals(mStatus, "FH0019.03")) {
                        function.utils.ToastUtils.show("内容审核未通过，暂不能操作");
                        return;
                    }
                    // Sends the post's own id and type from the loaded detail, not the launch
                    // extras.
                    getDynamicPraise(mImageTextDetailBean.dynamicId, mImageTextDetailBean.dynamicType);
                }
            }
        });
        //评论
        findViewById(R.id.ll_icon_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppContext.getInstance().isLogin()) {
                    VideoIntroActivity.Companion.start(DynamicDetailEditActivityV3.this);
                    return;
                }
                if (TextUtils.equals(mStatus, "FH0019.01")) {
                    function.utils.ToastUtils.show("内容正在审核中，暂不能操作");
                    return;
                }
                if (TextUtils.equals(mStatus, "FH0019.03")) {
                    function.utils.ToastUtils.show("内容审核未通过，暂不能操作");
                    return;
                }


                // If any part of the comment area is on screen, the page scrolls to it and the
                // input dialog opens. Otherwise the first tap only scrolls, and a second tap opens
                // the dialog.
                if (getLocalVisibleRect(DynamicDetailEditActivityV3.this, ll_comment_list, 10)) {
                    mNestedScrollView.scrollTo(0, mScrollheight);
                    initInputTextMsgDialog(null, false, "", "", "", "", 0);
                } else {
                    mNestedScrollView.scrollTo(0, mScrollheight);
                }
            }
        });

        //分享
        findViewById(R.id.ll_icon_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sharing needs the loaded detail and has no login check. Unlike comment and like,
                // it reads auditState from the bean rather than mStatus.
                if (mImageTextDetailBean == null)
                    return;

                if (TextUtils.equals(mImageTextDetailBean.auditState, "FH0019.01")) {
                    function.utils.ToastUtils.show("内容正在审核中，暂不能操作");
                    return;
                }
                if (TextUtils.equals(mImageTextDetailBean.auditState, "FH0019.03")) {
                    function.utils.ToastUtils.show("内容审核未通过，暂不能操作");
                    return;
                }

                String dynamicBizId = "";
                String dynamicType = "";
                if (!TextUtils.isEmpty(mImageTextDetailBean.dynamicId)) {
                    dynamicBizId = mImageTextDetailBean.dynamicId;
                }
                if (!TextUtils.isEmpty(mImageTextDetailBean.dynamicType)) {
                    dynamicType = mImageTextDetailBean.dynamicType;
                }

                String imgUrl = "";
                // The first image, if any, becomes the share thumbnail; a post without images
                // shares with an empty thumbnail URL.
                if (mImageTextDetailBean.imgList != null && mImageTextDetailBean.imgList.size() > 0) {
                    imgUrl = mImageTextDetailBean.imgList.get(0);
                }

                new ShareBottomDialog.Builder(DynamicDetailEditActivityV3.this)
                        .setTitle("精彩内容，尽在拷贝商机")
                        .setContent(mImageTextDetailBean.content)
                        .setUrl(SystemApi.getShareUrl())
                        .setType(ShareBottomDialog.shareType.HTML.type)
                        .setDynamicBizId(dynamicBizId)
                        .setDynamicType(dynamicType)
                        .setThumbImageUrl(imgUrl)
                        .setShareSuccessCallBack(() -> {
                            // After a successful share the detail is reloaded so the share counter
                            // updates.
                            getDynamicDetail();
                        })
                        .show();
            }
        });

        mTvCommentCount.setOnClickListener(v -> {

        });
    }

    private void initListener() {
        // Registers the three child views whose clicks reach the item child click listener: the
        // reply entry, the like area and the expand toggle.
        mCommentListAdapter.addChildClickViewIds(R.id.look_at_all);
        mCommentListAdapter.addChildClickViewIds(R.id.ll_praise);
        mCommentListAdapter.addChildClickViewIds(R.id.ll_group);

        // Only the reply entry accepts long clicks, so a long press anywhere else on a comment
        // does not open the delete dialog.
        mCommentListAdapter.addChildLongClickViewIds(R.id.look_at_all);
        //长按自己的评论弹出删除
        mCommentListAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            VideoCommentBean.ListBean firstLevelBean = mCommentListAdapter.getData().get(position);
            if (firstLevelBean == null) return false;
            if (!TextUtils.equals(firstLevelBean.userId, AppContext.getInstance().getAppPref().getUserInfo1().userId)) return false;
            //弹出删除评论提示弹窗
            new DeleteCommentBottomDialog.Builder(mContext).setDeleteCallBack(() -> {
                if (!TextUtils.isEmpty(firstLevelBean.commentId)) {
                    deleteCommentOrReply(firstLevelBean.commentId, position, true, -1);
                }
            }).show();

            // Returns true once the dialog is shown so the long click is consumed.
            return true;
        });

        mCommentListAdapter.setOnMoreLoadListener(new DialogCommentListAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request; getCommentListData decrements it again
                // if the load fails.
                mPage++;
                isPullAndPush = false;
                getCommentListData(2);
            }
        });

        mCommentListAdapter.setOnItemChildClickListener((adapter, childView, position) -> {
            // position indexes the adapter's data, the list the listeners and deleteCommentOrReply
            // read and change.
            VideoCommentBean.ListBean firstLevelBean = mCommentListAdapter.getData().get(position);
            if (firstLevelBean == null) {
                return;
            }

            // 点赞
            if (childView.getId() == R.id.ll_praise) {
                prise(firstLevelBean.commentId, 0, null, firstLevelBean, position);
            }

            // 展开
            if (childView.getId() == R.id.ll_group) {
                // 调用回复列表接口拿到回复列表，做局部刷新
                if (!firstLevelBean.isUnfold) {
                    // Replies are fetched only when expanding a comment whose replies have never
                    // been loaded, and only if it has both ids. Collapsing, or expanding again
                    // later, reuses the loaded list.
                    if (firstLevelBean.replies == null) {
                        if (!TextUtils.isEmpty(firstLevelBean.commentId) && !TextUtils.isEmpty(firstLevelBean.dynamicBizId)) {
                            getReplyList(firstLevelBean.commentId, firstLevelBean.dynamicBizId, 1, position, firstLevelBean.replyCount);
                        }
                    }
                }

                //切换展开状态
                firstLevelBean.isUnfold = !firstLevelBean.isUnfold;
                // The fold flag flips and the list redraws at once. The reply response arrives
                // later and triggers its own notifyItemChanged.
                mCommentListAdapter.notifyDataSetChanged();
            }

            // 发表回复评论
            if (childView.getId() == R.id.look_at_all) {
                String userId = "";
                String userName = "";
                if (!TextUtils.isEmpty(firstLevelBean.userId)) {
                    userId = firstLevelBean.userId;
                }
                if (!TextUtils.isEmpty(firstLevelBean.userName)) {
                    userName = firstLevelBean.userName;
                }
                // The item's parent view is passed as the anchor, so the list scrolls by its top
                // offset while the dialog is open.
                initInputTextMsgDialog((View) childView.getParent(), true, firstLevelBean.commentId, "", "", userName, position);

            }

        });

        // Hiding the soft keyboard closes and discards the input dialog, which also scrolls the
        // list back by offsetY.
        mKeyBoardListener = new SoftKeyBoardListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                //软键盘隐藏
                dismissInputDialog();
            }
        });
    }

    /**
     * 删除评论回复
     *
     * @param bizId         评论或者回复Id
     * @param position      Item Position
     * @param isComment     True评论,False回复
     * @param childPosition Item 子条目标位置，负1为父条目
     */
    private void deleteCommentOrReply(String bizId, int position, boolean isComment, int childPosition) {
        // On success a top-level comment is removed only if position is inside the data list. A
        // reply is removed from its parent's replies only if childPosition is inside that list,
        // and replyCount is then recomputed from the list size. For example, three replies with
        // childPosition 1 leave two replies and replyCount 2.
        ShortVideoDetailsApi replyApi = new ShortVideoDetailsApi(mContext, baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                if (isComment) {
                    // 删除评论刷新
                    if (mCommentListAdapter != null && mCommentListAdapter.getData().size() > 0 && mCommentListAdapter.getData().size() > position) {
                        mCommentListAdapter.getData().remove(position);
                        mCommentListAdapter.notifyDataSetChanged();
                    }
                } else {
                    // 删除回复刷新
                    if (mCommentListAdapter != null && mCommentListAdapter.getData().size() > 0 && mCommentListAdapter.getData().get(position) != null) {
                        VideoCommentBean.ListBean data = mCommentListAdapter.getData().get(position);
                        if (data != null) {
                            if (data.replies != null && data.replies.size() > childPosition) {
                                data.replies.remove(childPosition);
                                data.replyCount = data.replies.size();
                            }
                            // The parent stays expanded after a reply is deleted, so the remaining
                            // replies stay visible.
                            data.isUnfold = true;
                        }
                        mCommentListAdapter.notifyItemChanged(position);
                    }
                }

                // The success toast is shown after either kind of deletion; failures show nothing
                // here.
                ToastUtils.showShort("删除成功");
            }
        });

        //删除评论或者回复
        replyApi.deleteCommentOrReply(bizId);
    }


    /**
     * 评论详情，失败时提示服务端返回的信息
     */
    private void commentDetail(String commentId) {
        ShortVideoDetailsApi replyApi = new ShortVideoDetailsApi(mContext, baseRestApi -> {
            // Only a failed response is handled: its "msg" field, if present and non-empty, is
            // toasted. A successful response is ignored.
            if (!ApiHelper.filterError(baseRestApi) && baseRestApi != null) {

                try {
                    if (baseRestApi.responseData != null && baseRestApi.responseData.has("msg") &&
                            !TextUtils.isEmpty(baseRestApi.responseData.getString("msg"))) {
                        ToastUtils.showShort(baseRestApi.responseData.getString("msg"));
                    }
                } catch (JSONException e) {
                    // A malformed msg field is logged and otherwise ignored.
                    e.printStackTrace();
                }
            }
        });
        replyApi.commentDetail(commentId);
    }


    /**
     * 获取回复列表
     *
     * @param commentId    评论Id
     * @param dynamicBzId  动态Id
     * @param currentPage  页码
     * @param position     父Item Position
     * @param commentCount 评论的总数量，作为每页条数
     */
    private void getReplyList(String commentId, String dynamicBzId, int currentPage, int position, int commentCount) {
        // Replaces the parent comment's replies with the fetched list and redraws that row. A null
        // or empty result leaves replies null, so the next expand tries again.
        ShortVideoDetailsApi replyApi = new ShortVideoDetailsApi(mContext, baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                VideoReplyBean videoReplyBean = JSONUtils.getObject(baseRestApi.responseData, VideoReplyBean.class);
                if (videoReplyBean != null && videoReplyBean.list != null && videoReplyBean.list.size() > 0) {
                    if (mCommentListAdapter != null && mCommentListAdapter.getData().size() > 0 && mCommentListAdapter.getData().get(position) != null) {
                        VideoCommentBean.ListBean data = mCommentListAdapter.getData().get(position);
                        data.replies = videoReplyBean.list;
                        mCommentListAdapter.notifyItemChanged(position);
                    }
                }
            }
        });

        // 获取回复列表
        replyApi.shortVideoRepliesList(commentId, dynamicBzId, currentPage, commentCount);

    }

    /**
     * 初始化评论发送占位弹窗
     */
    private void initInputTextMsgDialog(View view, boolean isReply, String commentId, String commentRid, String toUserId, String userName, int position) {
        // Any open dialog is dismissed and set to null first, so the null check below always
        // passes. Each call therefore builds a fresh dialog tied to this call's reply target and
        // position.
        dismissInputDialog();
        offsetY = 0;
        if (view != null) {
            // The anchor's top is scrolled by and stored in the offsetY field so the dialog's
            // dismiss callback can scroll back by the same amount; without an anchor both moves
            // are 0.
            offsetY = view.getTop();
            scrollLocation(offsetY);
        }

        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(mContext, R.style.dialog);
            // A hint is set only for replies with a name. Names over 8 characters are cut to 8
            // followed by "...".
            if (!TextUtils.isEmpty(userName)) {
                if (userName.length() > 8) {
                    userName = userName.substring(0, 8) + "...";
                }
                inputTextMsgDialog.setHint("回复 @" + userName);
            }
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    // ClickUtils.isFastDoubleClick, called with the anchor view (null for
                    // top-level comments), decides whether a quick repeated send is dropped.
                    if (ClickUtils.isFastDoubleClick(view)) return;
                    if (isReply) {
                        addCommentReplay(msg, commentId, commentRid, toUserId, position);
                    } else {
                        addComment(msg);
                    }
                }

                @Override
                public void dismiss() {
                    scrollLocation(-offsetY);
                }
            });
        }
        showInputTextMsgDialog();
    }

    /**
     * 添加评论回复(父Item)
     *
     * @param content   回复内容
     * @param commentId 父评论Id
     * @param position  父Item Position
     */
    private void addCommentReplay(String content, String commentId, String commentRid, String toUserId, int position) {
        // On success the new reply is placed first in the parent's replies, creating the list if
        // needed, replyCount goes up by one and the parent is expanded so the reply is visible.
        CommentApi commentApi = new CommentApi(mContext, baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                VideoCommentBean.ReplyBean videoReplyBean = JSONUtils.getObject(baseRestApi.responseData, VideoCommentBean.ReplyBean.class);
                if (videoReplyBean != null) {
                    if (mCommentListAdapter != null) {
                        if (mCommentListAdapter.getData().size() > 0 && mCommentListAdapter.getData().get(position) != null) {
                            VideoCommentBean.ListBean data = mCommentListAdapter.getData().get(position);

                            if (data != null) {
                                if (data.replies != null) {
                                    data.replies.add(0, videoReplyBean);
                                } else {
                                    List<VideoCommentBean.ReplyBean> arrayList = new ArrayList<>();
                                    arrayList.add(videoReplyBean);
                                    data.replies = arrayList;
                                }

                                // 回复数量加 1
                                data.replyCount++;
                                data.isUnfold = true;
                            }
                            mCommentListAdapter.notifyItemChanged(position);
                        }
                    }
                }
                // 埋点
                AnalysisUtil.INSTANCE.reportData("send_pic_discuss");
            }
        });

        //发表评论回复
        commentApi.publishCommentReply(content, mDynamicBizId, mDynamicType, commentId, commentRid, toUserId);
    }

    /**
     * 父Item 评论列表评论
     *
     * @param content 评论内容
     */
    private void addComment(String content) {
        // Publishes a top-level comment to heat/comment/publishComment with the post id and type.
        // On success the returned comment is placed first in mDataList, the state area switches to
        // content, and the count labels are redrawn.
        ListCommentDTO dto = new ListCommentDTO();
        dto.setDynamicType(mDynamicType);
        dto.setDynamicBizId(mDynamicBizId);
        dto.setContent(content);
        dto.setRows(null);

        PostRequest request = IRequest.post(mContext, ApiConstant.getUrl("heat/comment/publishComment"), new BaseDTO(dto)).loading(true);

        request.execute(new AbstractResponse<RSBase<VideoCommentBean.ListBean>>() {
            @Override
            public void onSuccess(RSBase<VideoCommentBean.ListBean> result) {
                if (result != null && result.isSuccess()) {
                    if (result.getData() != null) {
                        mDataList.add(0, result.getData());
                        // The list may have been showing the empty state before this first
                        // comment, so content is shown again explicitly.
                        mStateLayoutManager.showContent();
                        mCommentListAdapter.notifyDataSetChanged();
                    }

                    // The count goes up even when the response has no data. For example, 9999
                    // becomes 10000 and switches both labels to the "w" form.
                    mCommentCount = mCommentCount + 1;
                    if (mCommentCount > 0) {
                        if (mCommentCount >= 10000) {
                            mTvCommentCount.setText(NumUtils.div(mCommentCount + "", "10000", 1) + "w" + "评论");
                            tv_icon_comment_num.setText(NumUtils.div(mCommentCount + "", "10000", 1) + "w");
                        } else {
                            mTvCommentCount.setText(String.format("%s评论", mCommentCount));
                            tv_icon_comment_num.setText(mCommentCount + "");
                        }
                    } else {
                        mTvCommentCount.setText(String.format("%s评论", "0"));
                        mTvCommentCount.setText("");
                    }

                    // 埋点
                    AnalysisUtil.INSTANCE.reportData("send_pic_discuss");
                } else {
                    // A rejected comment shows the server's message and changes nothing else.
                    com.sytelio.basic.util.ToastUtils.shortToast(mContext, result.getMsg());
                }
            }
        });
    }

    /**
     * Dismisses the dialog if it is showing, cancels it and drops the reference, so the next open
     * must build a new one.
     */
    private void dismissInputDialog() {
        if (inputTextMsgDialog != null) {
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
    }

    private void showInputTextMsgDialog() {
        // Requires inputTextMsgDialog to be non-null; its only caller creates the dialog just
        // before.
        inputTextMsgDialog.show();
    }

    /**
     * Scrolls the comment RecyclerView vertically by offsetY, positive downward. Any exception is
     * printed and swallowed, so a failed scroll never interrupts opening or closing the dialog.
     */
    public void scrollLocation(int offsetY) {
        try {
            mRecyclerView.smoothScrollBy(0, offsetY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点赞
     *
     * @param commentId        评论ID
     * @param type             评论还是回复
     * @param bean             回复
     * @param firstLevelBean   评论
     * @param position         父Item Position
     */
    private void prise(String commentId, int type, VideoCommentBean.ReplyBean bean, VideoCommentBean.ListBean firstLevelBean, int position) {
        CommentPraiseDTO mModel = new CommentPraiseDTO();
        mModel.setCommentId(commentId);
        mModel.setCommentType(type);
        mModel.setDynamicType(mDynamicType);
        mModel.setDynamicBizId(mDynamicBizId);

        PostRequest request = IRequest.post(mContext, ApiConstant.getUrl("heat/praise/commentPraise"), new BaseDTO(mModel)).loading(true);
        request.execute(new AbstractResponse<RSBase>() {
            @Override
            public void onSuccess(RSBase result) {
                if (result.isSuccess()) {
                    if (type == 0) {
                        if (firstLevelBean != null) {

                            //局部刷新
                            int praiseCount = firstLevelBean.praiseCount;
                            // A negative count is clamped to 0 before toggling. For example,
                            // praised true with count 5 becomes false with 4, and praised false
                            // with count -2 becomes true with 1.
                            if (praiseCount < 0) {
                                praiseCount = 0;
                            }
                            if (firstLevelBean.praised) {
                                firstLevelBean.praised = false;
                                praiseCount = praiseCount - 1;
                            } else {
                                praiseCount = praiseCount + 1;
                                firstLevelBean.praised = true;
                            }

                            firstLevelBean.praiseCount = praiseCount;
                        }
                    } else {
                        if (bean != null) {
                            //局部刷新
                            int praiseCount = bean.praiseCount;
                            if (praiseCount < 0) {
                                praiseCount = 0;
                            }
                            if (bean.praised) {
                                bean.praised = false;
                                praiseCount = praiseCount - 1;
                            } else {
                                praiseCount = praiseCount + 1;
                                bean.praised = true;
                            }

                            bean.praiseCount = praiseCount;

                            if (mCommentListAdapter.getData().size() > 0 && mCommentListAdapter.getData().get(position) != null) {
                                if (mCommentListAdapter.getData().get(position).replies != null) {
                                    // Writes the updated reply back into the parent's replies at
                                    // its childPosition.
                                    mCommentListAdapter.getData().get(position).replies.set(bean.childPosition, bean);
                                }
                            }
                        }
                    }
                    // Only the parent comment's row is redrawn, whether the like was on the
                    // comment or on one of its replies.
                    mCommentListAdapter.notifyItemChanged(position);

                } else {
                    com.sytelio.basic.util.ToastUtils.shortToast(mContext, result.getMsg());
                }
            }
        });
    }

    /**
     * 获取动态评论列表
     *
     * @param loading 1 首次加载，2 加载更多
     */
    private void getCommentListData(int loading) {
        ListCommentDTO dto = new ListCommentDTO();
        dto.setPage(mPage);
        dto.setDynamicType(mDynamicType);
        dto.setDynamicBizId(mDynamicBizId);

        // isLoading returns false for both 1 and 2, so this list request never asks for the
        // loading overlay.
        PostRequest request = IRequest.post(mContext, ApiConstant.getUrl("heat/comment/listComment"), new BaseDTO(dto)).loading(isLoading(loading));

        request.execute(new AbstractResponse<RSBase<VideoCommentBean>>() {
            @Override
            public void onSuccess(RSBase<VideoCommentBean> result) {

                if (result == null) {
                    return;
                }

                // Only code 200 counts as success; any other code goes to the toast-and-rollback
                // branch below.
                if (result.getCode() == 200) {
                    if (onListDataEmpty(isPullAndPush, result)) {
                        mStateLayoutManager.showEmpty();
                    }

                    // 没有数据且列表为空时显示空页面
                    if ((result.getData() == null || result.getData().list == null || result.getData().list.size() == 0) && mCommentListAdapter.getData().size() == 0) {
                        mStateLayoutManager.showEmpty();
                    }

                    if (isPullAndPush) {
                        mDataList.clear();
                        if (result.getData() != null && result.getData().list != null && result.getData().list.size() > 0) {
                            mDataList.addAll(result.getData().list);
                        }
                        //复位加载状态
                        mCommentListAdapter.getLoadMoreModule().setEnableLoadMore(true);
                    } else {
                        if (result.getData() != null && result.getData().list != null && result.getData().list.size() > 0) {
                            mDataList.addAll(result.getData().list);
                        } else {
                            mCommentListAdapter.getLoadMoreModule().setEnableLoadMore(false);
                        }
                    }


                    // An empty load-more page, or a first page shorter than BasicConfig.PAGE_SIZE,
                    // turns load more off because no further page can exist. Any other response
                    // only ends the current load-more spinner.
                    if (result.getData() != null && result.getData().list != null && result.getData().list.size() == 0 && !isPullAndPush) {
                        mCommentListAdapter.getLoadMoreModule().setEnableLoadMore(false);
                    } else if (result.getData() != null && result.getData().list != null && result.getData().list.size() < BasicConfig.PAGE_SIZE && isPullAndPush) {
                        mCommentListAdapter.getLoadMoreModule().setEnableLoadMore(false);
                    } else {
                        mCommentListAdapter.getLoadMoreModule().loadMoreComplete();
                    }

                    mCommentListAdapter.notifyDataSetChanged();
                } else {
                    com.sytelio.basic.util.ToastUtils.shortToast(mContext, result.getMsg());
                    // 判断是否是上拉加载更多
                    if (isPullAndPush && 1 == loading) {
                        mStateLayoutManager.showEmpty();
                    } else if (!isPullAndPush && 2 == loading) {
                        // 数据加载失败触发 - 这里需要 page-- ，因为不成功拿不到数据还原底部状态
                        mPage--;
                        mCommentListAdapter.getLoadMoreModule().loadMoreFail();
                    }
                }
            }

            @Override
            public void onFailed(Exception e) {
                super.onFailed(e);
                // After a transport failure only load-more is rolled back; a failed first page is
                // shown through onResponseState instead.
                if (!isPullAndPush) {
                    // 数据加载失败触发 - 这里需要 page-- ，因为不成功拿不到数据还原底部状态
                    mPage--;
                    mCommentListAdapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void onResponseState(ResponseModel model) {
                super.onResponseState(model);
                // Only the first-page request drives the state layout, so load more never replaces
                // the visible list with a loading or error view.
                if (1 == loading) {
                    onStateLayout(model, mStateLayoutManager);
                }
            }
        });
    }

    /**
     * Maps the load mode to whether the loading overlay is shown: only 3 returns true, and 1, 2
     * and any other value return false.
     */
    private boolean isLoading(int loading) {
        // 只有 3 显示loading
        if (loading == 1) {
            return false;
        } else if (loading == 2) {
            return false;
        } else if (loading == 3) {
            return true;
        }

        return false;
    }

    // 判断列表数据是否为空
    private boolean onListDataEmpty(boolean isSwipeRefresh, Object result) {
        if (result instanceof RSBaseList) {
            RSBaseList data = (RSBaseList) result;
            return isSwipeRefresh && (data.getData() == null || data.getData().size() == 0);
        }
        return false;
    }

    /**
     * Maps request states to the state layout. 开始 (start) shows loading, 成功 (success) shows
     * content, and 失败 (failure) shows the network view. Any other state leaves the layout
     * unchanged.
     */
    public void onStateLayout(ResponseModel model, StateLayoutManager stateLayoutManager) {
        if (stateLayoutManager == null || model == null) {
            return;
        }

        switch (model.getState()) {
            case 开始:
                stateLayoutManager.showLoading();

                break;
            case 成功:
                stateLayoutManager.showContent();

                break;
            case 失败:
                // With a connection still present, the failure is shown as "网络似乎开小差了" (the network
                // seems to be misbehaving) with a "重试" (retry) button. Without a connection, the
                // default network view is used.
                if (NetworkUtils.isNetworkConnected(stateLayoutManager.getContext())) {
                    stateLayoutManager.getNetworkState().showNetwork("网络似乎开小差了", "重试");
                } else {
                    stateLayoutManager.showNetwork();
                }
                break;
        }
    }

    private void getDynamicPraise(String dynamicBizId, String dynamicType) {
        // Likes or unlikes the post itself. On success it flips mIsPrise, then posts a Bundle with
        // the post id and new flag on EventBus under "detail_prise_data". It then reloads the
        // detail, which resets the flag, icon and counter from the server.
        ShortVideoDetailsApi homeApi = new ShortVideoDetailsApi(this, baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                // 点赞
                mIsPrise = !mIsPrise;
                Bundle bundle = new Bundle();
                bundle.putString("home_data_id", dynamicBizId);
                bundle.putBoolean("home_data_prise", mIsPrise);
                EventBus.getDefault().post(bundle, "detail_prise_data");

                // 刷新详情数据
                getDynamicDetail();
            }
        });

        //动态点赞、取消点赞-V1.2
        homeApi.dynamicPraiseV12(dynamicBizId, dynamicType, "1", "");
    }


    /**
     * Scroll offset applied when the input dialog opens and reversed when it is dismissed; it is
     * shared because the dismiss callback runs after initInputTextMsgDialog has returned.
     */
    private int offsetY;

    /**
     * Waits for the next layout pass, removes the listener straight away so it runs only once,
     * then stores the view's measured height in mScrollheight. barHeight is computed only for the
     * log output.
     */
    private void getViewHeight(View view) {
        ViewTreeObserver vto2 = view.getViewTreeObserver();
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = view.getMeasuredWidth();
                int height = view.getMeasuredHeight();
                float barHeight = ScreenUtils.dp2px(DynamicDetailEditActivityV3.this, 48);
                LogUtil.d("onResourceReady=====>", "view = width:" + width);
                LogUtil.d("onResourceReady=====>", "view = height:" + height + ":::::::::::barHeight:" + barHeight);
                mScrollheight = height;
            }
        });
    }

    /**
     * Returns whether any part of the view is currently visible in its window.
     * View.getLocalVisibleRect replaces the screen-sized rect with the visible part. The view's
     * window y coordinate is stored as its tag.
     */
    public boolean getLocalVisibleRect(Activity activity, View view, int offsetY) {
        Point p = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(p);
        int screenWidth = p.x;
        int screenHeight = p.y;

        Rect rect = new Rect(0, 0, screenWidth, screenHeight);
        int[] location = new int[2];
        location[1] += SocializeUtils.dip2Px(activity, offsetY);
        view.getLocationInWindow(location);
        view.setTag(location[1]);
        if (view.getLocalVisibleRect(rect)) {
            //可见
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results to UMShareAPI so share flows started from ShareBottomDialog receive their
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
