/*
 * Shows one user's published videos as a two-column staggered grid and, when the viewed user is
 * the logged-in user, puts a draft-box card at the head of the list built from locally cached
 * video drafts. Loading goes from loadListData to getUserHomeVideoList, whose response either goes
 * to setListData or, when there is nothing usable, to draftBox, which edits the list the adapter
 * already holds. The draft card is a synthetic item with viewType 9999, and getListItemViewType,
 * getViewHolder and BindViewHolder all branch on that value. Rows can be deleted or liked in
 * place, and bus events and later resumes trigger a reload.
 */
package com.garvetra.app_user.ui.dynamic.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.anupcowkur.reservoir.Reservoir;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.ImageTextDetailBean;
import com.garvetra.app_user.bean.video.UserDynamicVideoBean;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.model.VideoModel;
import com.garvetra.app_user.ui.DraftBox.DraftBoxActivity;
import com.garvetra.app_user.ui.client.home.recommend.RecommendApi;
import com.garvetra.app_user.ui.dynamic.ShortVideoDetailsActivity;
import com.garvetra.app_user.ui.dynamic.api.ShortVideoDetailsApi;
import com.garvetra.app_user.ui.launch.VideoIntroActivity;
import com.garvetra.app_user.ui.user.api.UserApi;
import com.squareup.otto.Subscribe;
import com.tencent.qcloud.ugckit.dialog.PromptDialogTheme;
import com.wb.base.enums.RefreshEvent;
import com.wb.base.util.json.JsonUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import function.adapter.viewholder.BaseViewHolder;
import function.base.fragment.RefreshFragment;
import function.magicindicator.buildins.UIUtil;
import function.utils.ClickUtils;
import function.utils.JSONUtils;
import function.utils.NumUtils;
import function.utils.ToastUtils;
import function.utils.UiUtil;
import function.utils.imageloader.ImageLoader;
import function.widget.decortion.StaggeredDividerItemDecoration2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class UserVideoFragmentV1 extends RefreshFragment<UserDynamicVideoBean.ListBean> {

    /**
     * Bundle key shared by getInstance, which writes the user id, and onAttach, which reads it
     * back.
     */
    private static final String RESULT_USER_ID = "user_id";
    private String query_user_id;
    /**
     * Set once in onAttach; it controls whether drafts are merged in and whether the delete button
     * and audit-state label appear on each row.
     */
    private boolean isMine;
    /**
     * Holds the page last requested; it is set from kPage right after each request is sent.
     */
    private int mPage = 1;
    /**
     * Static, so one list is shared by every instance of this fragment and lives as long as the
     * class stays loaded.
     */
    public static List<VideoModel> sVideoModels = new ArrayList<>();
    /**
     * Video drafts picked out of the cached draft list; it is cleared and refilled on each cache
     * read, and its size becomes the count shown on the draft card.
     */
    private List<ImageTextDetailBean> mDraftBoxVideoData = new ArrayList<>();
    /**
     * Reservoir needs the full generic type to rebuild the cached JSON as a List of
     * ImageTextDetailBean, because the element type is erased from a plain List class.
     */
    Type cacheType = new JsonUtil.TypeToken<List<ImageTextDetailBean>>() {
    }.getType();

    /**
     * The user id goes into the arguments bundle rather than a constructor argument, so it
     * survives when the system recreates the fragment.
     */
    public static UserVideoFragmentV1 getInstance(String userId) {
        UserVideoFragmentV1 videoFragment = new UserVideoFragmentV1();
        Bundle bundle = new Bundle();
        bundle.putString(RESULT_USER_ID, userId);
        videoFragment.setArguments(bundle);
        return videoFragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_home;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getArguments() is non-null only when the fragment was made by getInstance; the id read
        // here is what every list request sends.
        query_user_id = getArguments().getString(RESULT_USER_ID);
        String userId = AppContext.getInstance().getAppPref().getUserInfo1().userId;
        // TextUtils.equals treats two nulls as equal, so a null query id with a null logged-in id
        // also counts as one's own profile.
        if (TextUtils.equals(userId, query_user_id)) {
            isMine = true;
        }
    }

    @Override
    protected boolean getGrid() {
        return false;
    }


    @Override
    protected int getSpacingInPixels() {
        return 8;
    }

    @Override
    public void initView() {
        super.initView();
        // Pull-to-refresh and load-more are both switched off, so reloads come only from
        // loadListData, bus events and onResume.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        final StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE the manager does not move items between columns by itself;
        // calling invalidateSpanAssignments on each scroll-state change makes it reassign columns,
        // which closes gaps left when cover images resize rows after loading.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                manager.invalidateSpanAssignments();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Spacing uses spacingInPixels with a span count of 2, matching the two columns of the
        // layout manager above.
        mRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration2(getContext(), spacingInPixels, 2));
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
    }

    //获取用户视频列表
    private void getUserHomeVideoList() {
        // Requests page kPage of the user's videos. The callback resets mLoadingMore, merges the
        // draft card on the first page of one's own profile, and always ends by finishing the
        // refresh layout. A failed, empty or unparsable response goes to draftBox, so the draft
        // card can still show when there are no published videos.
        RecommendApi recommendApi = new RecommendApi(getActivity(), new BaseRestApi.IHttpResponse() {
            @Override
            public void onHttpResponse(BaseRestApi baseRestApi) {
                mLoadingMore = false;
                if (ApiHelper.filterError(baseRestApi)) {
                    if (baseRestApi.responseData != null) {
                        UserDynamicVideoBean userVideoBean = JSONUtils.getObject(baseRestApi.responseData, UserDynamicVideoBean.class);
                        if (userVideoBean != null && userVideoBean.list != null && userVideoBean.list.size() > 0) {
                            // Drafts are merged only on page 1 and only on one's own profile; if
                            // the cache key is missing, page 1 is shown with no draft card.
                            if (kPage == 1 && isMine) {
                                try {
                                    //走后台缓存文件
                                    if (Reservoir.contains("draft_box_cache_key_" + AppContext.getInstance().getAppPref().getUserInfo1().userId)) {
                                        List<ImageTextDetailBean> imageTextDetailBeans = Reservoir.get("draft_box_cache_key_" + AppContext.getInstance().getAppPref().getUserInfo1().userId, cacheType);
                                        // Only drafts with isVideo set count. Example: a cache of
                                        // 3 drafts where 2 are videos gives draftNum "2", and the
                                        // card takes the first video draft's cover when that cover
                                        // is non-empty.
                                        mDraftBoxVideoData.clear();
                                        if (imageTextDetailBeans != null && imageTextDetailBeans.size() > 0) {
                                            for (ImageTextDetailBean bean : imageTextDetailBeans) {
                                                if (bean.isVideo) {
                                                    mDraftBoxVideoData.add(bean);
                                                }
                                            }
                                            if (mDraftBoxVideoData.size() > 0) {
                                                UserDynamicVideoBean.ListBean bean = new UserDynamicVideoBean.ListBean();
                                                bean.draftNum = "" + mDraftBoxVideoData.size();
                                                bean.viewType = 9999;
                                                if (mDraftBoxVideoData.get(0) != null) {
                                                    if (!TextUtils.isEmpty(mDraftBoxVideoData.get(0).cover)) {
                                                        bean.cover = mDraftBoxVideoData.get(0).cover;
                                                    }
                                                }
                                                // Prepended to the fresh server list, so after
                                                // setListData the card sits at position 0 ahead of
                                                // every video.
                                                userVideoBean.list.add(0, bean);
                                            } else {
                                                // With no video drafts, a card left at index 0 of
                                                // the list currently shown is removed; setListData
                                                // below then replaces the list anyway.
                                                if (_adapter != null) {
                                                    ArrayList<UserDynamicVideoBean.ListBean> list = getList();
                                                    if (list != null && list.size() > 0 && list.get(0) != null) {
                                                        if (list.get(0).viewType == 9999) {
                                                            list.remove(0);
                                                            _adapter.notifyDataSetChanged();
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            if (_adapter != null) {
                                                ArrayList<UserDynamicVideoBean.ListBean> list = getList();
                                                if (list != null && list.size() > 0 && list.get(0) != null) {
                                                    if (list.get(0).viewType == 9999) {
                                                        list.remove(0);
                                                        _adapter.notifyDataSetChanged();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    // A cache read or parse failure is logged and treated like
                                    // having no drafts, so the server page still loads.
                                    e.printStackTrace();
                                    //有异常忽略
                                    if (_adapter != null) {
                                        ArrayList<UserDynamicVideoBean.ListBean> list = getList();
                                        if (list != null && list.size() > 0 && list.get(0) != null) {
                                            if (list.get(0).viewType == 9999) {
                                                list.remove(0);
                                                _adapter.notifyDataSetChanged();
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached for every successful non-empty page, on any profile, with or
                            // without a card.
                            setListData(userVideoBean.list);
                        } else {
                            draftBox();
                        }
                    } else {
                        draftBox();
                    }
                } else {
                    draftBox();
                }
                refreshLayout.finishRefresh();
            }
        });
        recommendApi.getUserHomeVideoList(kPage, query_user_id);
        // mPage is recorded as soon as the request is sent, so it reflects the page asked for even
        // before any response arrives.
        mPage = kPage;
    }

    /**
     * Runs when the server gives no videos. It edits the list the adapter already holds: an
     * existing card at index 0 is swapped for a new one, a missing card is inserted at 0, and when
     * there are no video drafts the old card is removed or, if there is none, the list is set to
     * empty. Most branches go through a null check on _adapter; only the missing-cache-key branch
     * sets the empty list without one.
     */
    private void draftBox() {
        try {
            if (Reservoir.contains("draft_box_cache_key_" + AppContext.getInstance().getAppPref().getUserInfo1().userId)) {
                List<ImageTextDetailBean> imageTextDetailBeans = Reservoir.get("draft_box_cache_key_" + AppContext.getInstance().getAppPref().getUserInfo1().userId, cacheType);
                if (imageTextDetailBeans != null && imageTextDetailBeans.size() > 0) {
                    mDraftBoxVideoData.clear();
                    for (ImageTextDetailBean bean : imageTextDetailBeans) {
                        if (bean.isVideo) {
                            mDraftBoxVideoData.add(bean);
                        }
                    }
                    if (mDraftBoxVideoData.size() > 0) {
                        UserDynamicVideoBean.ListBean bean = new UserDynamicVideoBean.ListBean();
                        bean.draftNum = "" + mDraftBoxVideoData.size();
                        bean.viewType = 9999;
                        if (mDraftBoxVideoData.get(0) != null) {
                            if (!TextUtils.isEmpty(mDraftBoxVideoData.get(0).cover)) {
                                bean.cover = mDraftBoxVideoData.get(0).cover;
                            }
                        }
                        if (_adapter != null) {
                            ArrayList<UserDynamicVideoBean.ListBean> list = getList();
                            if (list != null && list.size() > 0 && list.get(0) != null) {
                                // Removing the old card and adding the new one at the same index
                                // refreshes the count and cover without leaving two cards.
                                if (list.get(0).viewType == 9999) {
                                    list.remove(0);
                                    list.add(0, bean);
                                    _adapter.notifyDataSetChanged();
                                } else {
                                    _adapter.addItem(bean, 0);
                                }
                            } else {
                                _adapter.addItem(bean, 0);
                            }
                        }
                    } else {
                        if (_adapter != null && getList() != null) {
                            ArrayList<UserDynamicVideoBean.ListBean> list = getList();
                            if (list.size() > 0 && list.get(0) != null && list.get(0).viewType == 9999) {
                                list.remove(0);
                                _adapter.notifyDataSetChanged();
                            } else {
                                // There is no card to remove, so an empty list is set, which also
                                // clears any rows still shown.
                                setListData(new ArrayList<UserDynamicVideoBean.ListBean>());
                            }
                        }
                    }
                } else {
                    if (_adapter != null && getList() != null) {
                        ArrayList<UserDynamicVideoBean.ListBean> list = getList();
                        if (list.size() > 0 && list.get(0) != null && list.get(0).viewType == 9999) {
                            list.remove(0);
                            _adapter.notifyDataSetChanged();
                        } else {
                            setListData(new ArrayList<UserDynamicVideoBean.ListBean>());
                        }
                    }
                }
            } else {
                // No cache entry exists for this user at all, so an empty list is shown.
                setListData(new ArrayList<UserDynamicVideoBean.ListBean>());
            }
        } catch (Exception e) {
            e.printStackTrace();
            //有异常忽略
            if (_adapter != null && getList() != null) {
                ArrayList<UserDynamicVideoBean.ListBean> list = getList();
                if (list.size() > 0 && list.get(0) != null && list.get(0).viewType == 9999) {
                    list.remove(0);
                    _adapter.notifyDataSetChanged();
                } else {
                    setListData(new ArrayList<UserDynamicVideoBean.ListBean>());
                }
            }
        }
    }

    /**
     * The positive slot carries the cancel label and only dismisses; the confirming label sits on
     * the negative button, which starts the delete.
     */
    private void showDeleteTipDialog(String dynamicBizId, int position) {
        PromptDialogTheme dialog = PromptDialogTheme.builder(getActivity())
                .setAutoDismiss(true)
                .setNoTitle(false)
                .setTitle("提示")
                .setMessage("确定删除视频？")
                .setPositiveButton("取消", (dialogInterface, which) -> dialogInterface.dismiss())
                .setNegativeButton("确定", (dialogInterface, which) -> {
                    deleteUserHomeVideo(dynamicBizId, position);
                    dialogInterface.dismiss();
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create();

        dialog.show();
    }

    /**
     * Sends the delete for dynamicBizId; the row is removed from the list only after the server
     * accepts it.
     */
    private void deleteUserHomeVideo(String dynamicBizId, int position) {
        UserApi userApi = new UserApi(getActivity(), new BaseRestApi.IHttpResponse() {
            @Override
            public void onHttpResponse(BaseRestApi baseRestApi) {
                if (ApiHelper.filterError(baseRestApi)) {
                    if (getList() != null && getList().size() > 0) {
                        ArrayList<UserDynamicVideoBean.ListBean> list = getList();
                        // The row is matched by dynamicBizId, which stays correct even if
                        // positions have moved since binding. The loop breaks right after remove,
                        // so the for-each iterator is never advanced over the changed list.
                        for (UserDynamicVideoBean.ListBean item : list) {
                            if (TextUtils.equals(item.dynamicBizId, dynamicBizId)) {
                                list.remove(item);
                                _adapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                    ToastUtils.show("删除成功");
                } else {
                    // On failure the server's msg is shown only when the key exists and its value
                    // is non-empty; a malformed field is caught and only logged.
                    try {
                        if (baseRestApi != null && baseRestApi.responseData != null && baseRestApi.responseData.has("msg")) {
                            if (!TextUtils.isEmpty(baseRestApi.responseData.getString("msg"))) {
                                ToastUtils.show(baseRestApi.responseData.getString("msg"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                refreshLayout.finishRefresh();
            }
        });
        userApi.deleteDynamic(dynamicBizId);
        mPage = kPage;
    }

    @Subscribe
    public void refresh(RefreshEvent refreshEvent) {
        // Publish success reloads the list through loadListData; a user-info update calls
        // loadData, and only while logged in.
        if (refreshEvent == RefreshEvent.视频发布成功) {
            loadListData();
        }
        if (refreshEvent == RefreshEvent.更新用户信息) {
            if (AppContext.getInstance().isLogin()) {
                loadData();
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void loadListData() {
        getUserHomeVideoList();
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        View itemView = null;
        // The draft card and video rows use different layouts; viewType comes from
        // getListItemViewType.
        if (viewType == 9999) {
            itemView = inflateContentView(R.layout.item_user_draft);
        } else {
            itemView = inflateContentView(R.layout.item_user_video_v1);
        }
        return new BaseViewHolder(itemView);
    }

    @Override
    public int getListItemViewType(int position) {
        // Returns the item's own viewType, so the draft card yields 9999; with an empty list it
        // falls back to 0.
        int viewType = 0;
        if (getList() != null && getList().size() > 0) {
            UserDynamicVideoBean.ListBean videoModel = getList().get(position);
            viewType = videoModel.viewType;
        }
        return viewType;
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int viewType, int position, Object data) {
        // Data is cast straight to the list bean; a null item binds nothing. In the video branch,
        // text fields and the cover are reset on empty values, so a recycled holder does not keep
        // another item's content.
        UserDynamicVideoBean.ListBean videoModel = (UserDynamicVideoBean.ListBean) data;
        //根据position绑定数据
        BaseViewHolder contentHolder = (BaseViewHolder) holder;
        if (videoModel != null) {
            if (viewType == 9999) {
                RelativeLayout all_ll = (RelativeLayout) contentHolder.findViewById(R.id.all_ll);
                ImageView iv_subscribe_desc = (ImageView) contentHolder.findViewById(R.id.image);
                TextView tv_num = (TextView) contentHolder.findViewById(com.wb.base.R.id.tv_num);
                //图像显示宽度
                int width = UIUtil.getScreenWidth(getActivity()) / 2 - UiUtil.dip2px(12.0F);
                int height = (int) (94.5f * width / 175.5f);
                RelativeLayout.LayoutParams mImgParams = new RelativeLayout.LayoutParams(UIUtil.getScreenWidth(getActivity()) / 2 - UiUtil.dip2px(12.0F), height);
                all_ll.setLayoutParams(mImgParams);
                if (!TextUtils.isEmpty(videoModel.draftNum)) {
                    // Example: draftNum "2" gives "有2个内容待发布".
                    tv_num.setText(String.format("有%s个内容待发布", videoModel.draftNum));
                }
                if (!TextUtils.isEmpty(videoModel.cover)) {
                    ImageLoader.loadImage(getActivity(), iv_subscribe_desc, videoModel.cover);
                }
                contentHolder.itemView.setOnClickListener(view -> {
                    // Fast repeat taps are ignored, so the draft box is not opened twice.
                    if (ClickUtils.isFastDoubleClick(view)) {
                        return;
                    }
                    DraftBoxActivity.start(getActivity(), true);
                });
            } else {
                ImageView iv_video_image = (ImageView) contentHolder.findViewById(R.id.iv_video_image);
                TextView tv_state = (TextView) contentHolder.findViewById(R.id.tv_state);
                ImageView iv_delete_video = (ImageView) contentHolder.findViewById(R.id.iv_delete_video);
                RelativeLayout all_ll = (RelativeLayout) contentHolder.findViewById(R.id.all_ll);
                TextView tv_content = (TextView) contentHolder.findViewById(R.id.tv_content);
                TextView tv_nickname = (TextView) contentHolder.findViewById(R.id.tv_nickname);
                TextView tv_prise_num = (TextView) contentHolder.findViewById(R.id.tv_prise_num);
                CircleImageView img_avatar = (CircleImageView) contentHolder.findViewById(R.id.img_avatar);
                ImageView img_prise = (ImageView) contentHolder.findViewById(R.id.img_prise);
                // Caption and nickname are set to empty strings on empty values, so a recycled row
                // does not keep the previous item's text.
                if (!TextUtils.isEmpty(videoModel.content)) {
                    tv_content.setText(videoModel.content);
                } else {
                    tv_content.setText("");
                }
                if (!TextUtils.isEmpty(videoModel.userName)) {
                    tv_nickname.setText(videoModel.userName);
                } else {
                    tv_nickname.setText("");
                }
                if (!TextUtils.isEmpty(videoModel.avatar)) {
                    ImageLoader.loadImage(getActivity(), img_avatar, videoModel.avatar);
                } else {
                    Glide.with(mContext).load(R.mipmap.default_nor_avatar).into(img_avatar);
                }
                // Counts of 10000 and up are passed through NumUtils.div by 10000 to one decimal
                // and get a "w" suffix, e.g. 12345 becomes NumUtils.div("12345", "10000", 1) plus
                // "w"; 1 to 9999 show as plain digits, and 0 or below shows the like label.
                if (videoModel.praiseCount > 0) {
                    if (videoModel.praiseCount >= 10000) {
                        tv_prise_num.setText(String.format("%sw", NumUtils.div(String.valueOf(videoModel.praiseCount), "10000", 1)));
                    } else {
                        tv_prise_num.setText(String.valueOf(videoModel.praiseCount));
                    }
                } else {
                    tv_prise_num.setText("赞");
                }
                if (videoModel.praised) {
                    img_prise.setImageResource(R.mipmap.icon_dz_xz);
                } else {
                    img_prise.setImageResource(R.mipmap.icon_dz_wxz);
                }
                // The tag records which item this view was last bound to; the bitmap callback
                // compares it by identity and drops results for a row since rebound to another
                // item.
                all_ll.setTag(videoModel);
                if (!TextUtils.isEmpty(videoModel.cover)) {
                    Glide.with(getActivity())
                            .asBitmap()
                            .load(videoModel.cover)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                    if (all_ll.getTag() != videoModel) {
                                        return;
                                    }
                                    int width = bitmap.getWidth();
                                    int height = bitmap.getHeight();
                                    // The row is one column wide, (screen width - 24dp) / 2 in
                                    // integer pixels, and its height follows the cover's aspect
                                    // ratio. Example: a 1080px screen with 24dp as 72px gives 504
                                    // wide; a 720 x 1280 cover gives 504 * 1280 / 720 = 896 high.
                                    int imgHeight = (int) ((float) ((UiUtil.getScreenWidth() - UiUtil.dip2px(24.0F)) / 2) * height / width);
                                    RelativeLayout.LayoutParams mImgParams = new RelativeLayout.LayoutParams((UiUtil.getScreenWidth() - UiUtil.dip2px(24.0F)) / 2, imgHeight);
                                    all_ll.setLayoutParams(mImgParams);
                                    Log.d("onResourceReady=====>", "width====>" + width + "====height=====" + height);
                                    // The bitmap above only sizes the row; the picture itself is
                                    // loaded into iv_video_image here, with a default placeholder.
                                    ImageLoader.loadImage(UserVideoFragmentV1.this.getActivity(), iv_video_image, videoModel.cover, R.mipmap.icon_default_image);
                                }
                            });
                } else {
                    // Without a cover, the pending request is cleared and the drawable removed, so
                    // an earlier item's image cannot appear in this reused view.
                    Glide.with(mContext).clear(iv_video_image);
                    iv_video_image.setImageDrawable(null);
                }
                //是否显示修改删除按钮
                if (isMine) {
                    iv_delete_video.setVisibility(View.VISIBLE);
                    tv_state.setVisibility(View.VISIBLE);
                } else {
                    iv_delete_video.setVisibility(View.GONE);
                    tv_state.setVisibility(View.GONE);
                }
                //审核状态（FH0019.01审核中  FH0019.02 审核通过 FH0019.03 审核未通过”）
                if (!TextUtils.isEmpty(videoModel.auditState)) {
                    // This runs after the isMine visibility and overrides it: in-review and
                    // rejected states show the label even on another user's profile, and approved
                    // hides it even on one's own. An unrecognised state leaves both the isMine
                    // visibility and the previous label text as they were.
                    switch (videoModel.auditState) {
                        case "FH0019.01":
                            //审核中
                            tv_state.setText("审核中");
                            tv_state.setVisibility(View.VISIBLE);
                            tv_state.setTextColor(Color.parseColor("#FEB70C"));
                            break;
                        case "FH0019.02":
                            //审核通过
                            tv_state.setText("");
                            tv_state.setVisibility(View.GONE);
                            break;
                        case "FH0019.03":
                            //审核未通过
                            if (!TextUtils.isEmpty(videoModel.remark)) {
                                tv_state.setText("审核未通过: " + videoModel.remark);
                            } else {
                                tv_state.setText("审核未通过：内容违规!");
                            }
                            tv_state.setVisibility(View.VISIBLE);
                            tv_state.setTextColor(Color.parseColor("#FF6582"));
                            break;
                        default:
                            break;
                    }
                } else {
                    tv_state.setText("");
                    tv_state.setVisibility(View.GONE);
                }
                contentHolder.findViewById(R.id.iv_delete_video).setOnClickListener(v -> {
                    //删除动态
                    if (!TextUtils.isEmpty(videoModel.dynamicBizId)) {
                        showDeleteTipDialog(videoModel.dynamicBizId, position);
                    }
                });
                img_prise.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Guests are sent to the intro screen, and items in review or rejected
                        // cannot be liked.
                        if (!AppContext.getInstance().isLogin()) {
                            VideoIntroActivity.Companion.start(getActivity());
                            return;
                        }
                        if (TextUtils.equals(videoModel.auditState, "FH0019.01")) {
                            ToastUtils.show("内容正在审核中，暂不能操作");
                            return;
                        }
                        if (TextUtils.equals(videoModel.auditState, "FH0019.03")) {
                            ToastUtils.show("内容审核未通过，暂不能操作");
                            return;
                        }
                        // The row updates at once, before the request, using the same formatting
                        // as binding. Example: unliking at count 1 gives 0, so the like label
                        // replaces the number; liking at 9999 gives 10000 and switches to the "w"
                        // form. The model's count and praised flag are both changed, so a later
                        // rebind shows the new state.
                        if (!TextUtils.isEmpty(videoModel.dynamicBizId) && !TextUtils.isEmpty(videoModel.dynamicType)) {
                            //调用动态点赞接口
                            if (videoModel.praised) {
                                //取消点赞
                                if (((videoModel.praiseCount) - 1) > 0) {
                                    if (videoModel.praiseCount - 1 >= 10000) {
                                        tv_prise_num.setText(NumUtils.div("" + ((videoModel.praiseCount) - 1), "10000", 1) + "w");
                                    } else {
                                        tv_prise_num.setText(String.valueOf(videoModel.praiseCount - 1));
                                    }
                                    videoModel.praiseCount = videoModel.praiseCount - 1;
                                } else {
                                    // Any count that would drop to 0 or below is clamped to 0 and
                                    // shown as the like label.
                                    tv_prise_num.setText("赞");
                                    videoModel.praiseCount = 0;
                                }
                                videoModel.praised = false;
                                img_prise.setImageResource(R.mipmap.icon_dz_wxz);
                            } else {
                                //点赞
                                if (videoModel.praiseCount > 0) {
                                    if (videoModel.praiseCount + 1 >= 10000) {
                                        //直接添加
                                        tv_prise_num.setText(String.format("%sw",
                                                NumUtils.div("" + (videoModel.praiseCount + 1), "10000", 1)));
                                    } else {
                                        tv_prise_num.setText(String.valueOf(videoModel.praiseCount + 1));
                                    }
                                    videoModel.praiseCount = videoModel.praiseCount + 1;
                                } else {
                                    // Liking from a count of 0 or below sets it to exactly 1.
                                    tv_prise_num.setText("1");
                                    videoModel.praiseCount = 1;
                                }
                                videoModel.praised = true;
                                img_prise.setImageResource(R.mipmap.icon_dz_xz);
                            }
                            // The same call is made for both like and unlike; no direction is
                            // passed to it.
                            getDynamicPraise(videoModel.dynamicBizId, videoModel.dynamicType);
                        }
                    }
                });
                contentHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a row opens video details only when both userId and dynamicBizId
                        // are present.
                        if (!TextUtils.isEmpty(videoModel.userId)) {
                            if (!TextUtils.isEmpty(videoModel.dynamicBizId)) {
                                ShortVideoDetailsActivity.showShortVideoDetailsActivity(getActivity(), videoModel.dynamicBizId, videoModel.userId, 1);
                            }
                        }
                    }
                });
            }
        }
    }

    private void getDynamicPraise(String dynamicBizId, String dynamicType) {
        // The response only goes through ApiHelper.filterError; the row's count and icon, already
        // changed on tap, are not touched by it.
        ShortVideoDetailsApi shortVideoDetailsApi = new ShortVideoDetailsApi(getActivity(), baseRestApi -> ApiHelper.filterError(baseRestApi));
        shortVideoDetailsApi.dynamicPraise(dynamicBizId, dynamicType);
    }

    @Override
    protected boolean needRegisterEvent() {
        // Opts in to event registration, which the @Subscribe handler refresh depends on.
        return true;
    }

    @Override
    protected View getEmptyView() {
        // The empty-state layout is inflated with no parent view.
        return View.inflate(getActivity(), R.layout.empty_layout_v1, null);
    }


    //非首次显示时重新刷新数据
    private boolean isSecond = false;

    @Override
    public void onResume() {
        super.onResume();
        // The first resume only sets the flag; each later resume calls refresh(), so changes made
        // on screens opened from here, such as the draft box, show up on return.
        if (isSecond) {
            refresh();
        }
        isSecond = true;
    }

}
