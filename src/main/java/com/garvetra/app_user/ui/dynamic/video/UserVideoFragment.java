/*
 * Lists one user's videos in a paged three-column grid and sends taps either to a detail screen
 * or, for drafts, to the publish editor. getInstance stores the user id in the arguments, and
 * initIntentExtras reads it back; initDatas registers on the event bus and starts the first load.
 * Pull-to-refresh, load-more and the publish-success event all end in doLoadList, whose mode
 * argument separates first load, append and refresh. A tap on a non-draft item refills the static
 * sVideoModels list and opens the detail screen with the item's index in that list.
 */
package com.garvetra.app_user.ui.dynamic.video;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.video.HomeRecommendVideo;
import com.garvetra.app_user.model.VideoModel;
import com.garvetra.app_user.ui.brand.activity.PublishVideoActiviy;
import com.garvetra.app_user.ui.dynamic.PublishVideoDetailActivity;
import com.garvetra.app_user.ui.dynamic.video.model.RSDraftUserVideos;
import com.garvetra.app_user.ui.dynamic.video.vh.UserVideoVH;
import com.garvetra.app_user.ui.user.bean.param.ListUserArticlesDTO;
import com.squareup.otto.Subscribe;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBase;
import com.wb.base.constant.ApiConstant;
import com.wb.base.constant.ApiConstants;
import com.wb.base.delegate.BaseFragmentDelegateImpl;
import com.wb.base.enums.RefreshEvent;
import com.wb.base.manager.BaseEnumManager;
import com.sytelio.basic.adapter.CommonAdapter;
import com.sytelio.basic.base.BaseListFragment;
import com.sytelio.basic.delegate.BaseFragmentDelegate;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.model.ResponseModel;
import com.sytelio.network.request.IRequest;
import com.sytelio.network.request.PostRequest;

import function.base.event.BusProvider;
import function.utils.DimensUtils;
import function.utils.imageloader.ImageLoader;
import function.widget.decortion.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class UserVideoFragment extends BaseListFragment<UserVideoVH, VideoModel> {

    /**
     * Guards registerEvent and unRegisterEvent, so the bus is registered at most once and
     * unregistered only while registered.
     */
    private boolean isRegisterEvent;
    private static final String RESULT_USER_ID = "user_id";
    private String query_user_id;

    /**
     * Puts the user id into the fragment arguments, where initIntentExtras reads it back as
     * query_user_id for every list request.
     */
    public static UserVideoFragment getInstance(String user_id){
        UserVideoFragment videoFragment = new UserVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(RESULT_USER_ID, user_id);
        videoFragment.setArguments(bundle);
        return videoFragment;
    }

    @Override
    protected void initIntentExtras(Bundle bundle) {
        super.initIntentExtras(bundle);
        query_user_id = bundle.getString(RESULT_USER_ID);
    }

    @Override
    protected BaseFragmentDelegate initDelegate() {
        return new BaseFragmentDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_user_video;
    }

    /**
     * Registers for bus events, hands the swipe layout to the base list fragment through its
     * swipe_to_load_layout field, then starts the first request through onReload.
     */
    @Override
    protected void initDatas() {
        registerEvent();
        swipe_to_load_layout = mVH.swipe_to_load_layout;
        onReload();
    }

    @Override
    protected void initEvents() {
        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                // Load-more sends mode 2 after setPushAction; unlike mode 1, mode 2 never updates
                // the state layout in onResponseState.
                setPushAction();
                doLoadList(2);
            }
        });
        mVH.swipe_to_load_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                onReload();
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                //如果是发布成功的就走详情，如果是草稿就走编辑
                if (mData.get(position).getStatus() != 1) {
                    // The static list is rebuilt from scratch on each tap and holds every
                    // non-draft item of mData in list order; drafts (status 1) are left out.
                    sVideoModels.clear();
                    for (VideoModel datum : mData) {
                        if (datum.getStatus() != 1) {
                            sVideoModels.add(datum);
                        }
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("dynamic_biz_id", mData.get(position).getDynamicBizId());
                    // Finds the tapped item's index within the filtered list by matching
                    // dynamicBizId. Example: statuses [2, 1, 2, 2] and a tap on position 2 give a
                    // filtered list of items 0, 2 and 3, so index is 1. With duplicate ids, the
                    // first match wins.
                    for (int i = 0; i < sVideoModels.size(); i++) {
                        if (sVideoModels.get(i).getDynamicBizId().equals(mData.get(position).getDynamicBizId())){
                            bundle.putInt("index",i);
                            break;
                        }
                    }
                    UserVideoFragment.this.IStartActivity(bundle, PublishVideoDetailActivity.class);
                } else {
                    // Drafts are not opened directly: their saved content is fetched first, and
                    // the editor is opened from the response.
                    loadVideoDraft(mData.get(position).getDynamicBizId());
                }
            }
        });
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        // Keeps the grid out of nested scrolling with an enclosing scrolling parent.
        mVH.swipe_target.setNestedScrollingEnabled(false);
        GridLayoutManager manager = new GridLayoutManager(getContext(),
                3 // 跨度的列数
        );
        mVH.swipe_target.setLayoutManager(manager);
        // Adds spacing for the same three columns, with a 3dp gap converted to pixels.
        mVH.swipe_target.addItemDecoration(new GridSpaceItemDecoration(3, DimensUtils.dip2px(getActivity(), 3), true));
        mAdapter = new CommonAdapter<VideoModel>(R.layout.item_user_video, mData) {
            @Override
            protected void convert(BaseViewHolder helper, VideoModel item) {

                ImageView ivVideoImage = helper.getView(R.id.iv_video_image);
                TextView tv_play_count = helper.getView(R.id.tv_play_count);
                // Live items show the view count followed by the watching suffix; other items show
                // the bare number.
                boolean isLive = item.isLive();
                if (isLive) {
                    tv_play_count.setText(item.getViewCount() + "观看");
                } else {
                    tv_play_count.setText(String.valueOf(item.getViewCount()));
                }
                ImageLoader.loadImage(getActivity(), ivVideoImage, item.getCover());
                TextView tv_video_review_state = helper.getView(R.id.tv_video_review_state);
                tv_video_review_state.setVisibility(View.VISIBLE);
                // A pending review shows the in-review label and a rejected one shows the
                // see-reason label; any other audit state hides the label.
                if (item.getAuditState().equals(BaseEnumManager.VideoAuditState.待审核.state)) {//审核中
                    tv_video_review_state.setText("审核中");
                } else if (item.getAuditState().equals(BaseEnumManager.VideoAuditState.未通过.state)) {//审核失败
                    tv_video_review_state.setText("查看失败原因");
                } else {//审核通过
                    tv_video_review_state.setVisibility(View.GONE);
                }
                //草稿
                if (item.getStatus() == 1) {
                    // Runs after the audit check, so the draft label overrides whatever that check
                    // set, and drafts also hide the play count and download views.
                    tv_video_review_state.setVisibility(View.VISIBLE);
                    tv_video_review_state.setText("草稿");

                    helper.getView(R.id.ll_play_count).setVisibility(View.GONE);
                    helper.getView(R.id.iv_download).setVisibility(View.GONE);

                } else {
                    // A recycled row may have been hidden for a draft, so non-draft rows set both
                    // views back to visible.
                    helper.getView(R.id.ll_play_count).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_download).setVisibility(View.VISIBLE);
                }
                //下载视频
                helper.getView(R.id.iv_download).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                    }
                });
                //删除视频
                helper.getView(R.id.iv_delete_video).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                    }
                });


            }
        };
        mVH.swipe_target.setAdapter(mAdapter);
    }

    /**
     * loading is a mode: 1 for the first load into an empty list, 2 for load-more and 3 for a
     * refresh of a non-empty list. It is passed to isLoading to choose the request's loading
     * setting, and only mode 1 updates the state layout.
     */
    private void doLoadList(final int loading) {

        ListUserArticlesDTO listExpertsDTO = new ListUserArticlesDTO(query_user_id);
        listExpertsDTO.setPage(mPage);
        // Posts the user id and the current page, wrapped in BaseDTO, to the user-video endpoint.
        IRequest.post(getActivity(), ApiConstant.getUrl("media/dynamic/userVideo"), new BaseDTO(listExpertsDTO))
                .loading(isLoading(loading))
                .execute(new AbstractResponse<RSBase<HomeRecommendVideo>>() {
                    @Override
                    public void onSuccess(RSBase<HomeRecommendVideo> result) {
                        if (result != null && result.getData() != null) {
                            // A missing list reaches neither setFill nor setListLoadFail.
                            if (result.getData().list != null) {
                                setFill(result.getData().list, loading, 10);
                            }
                        }
                    }

                    @Override
                    public void onFailed(Exception e) {
                        // The base handler runs first, then setListLoadFail switches the list to
                        // its failed state.
                        super.onFailed(e);
                        setListLoadFail();
                    }


                    @Override
                    public void onResponseState(ResponseModel result) {
                        super.onResponseState(result);
                        // Only the first load into an empty list drives the state layout, so a
                        // refresh or load-more leaves it untouched.
                        if (1 == loading)
                            setStateLayout(result);
                    }
                });
    }

    private void loadVideoDraft(String id) {

        // Sends the draft id as a form-encoded field with a loading indicator; a response that is
        // not a success does nothing.
        PostRequest postRequest = IRequest.post(getActivity(), ApiConstants.视频草稿.getUrl());
        postRequest.contentType("application/x-www-form-urlencoded");
        postRequest.loading(true);
        postRequest.params("id", id);
        postRequest.execute(new AbstractResponse<RSBase<RSDraftUserVideos>>() {
            @Override
            public void onSuccess(RSBase<RSDraftUserVideos> result) {
                if (result.isSuccess()) {
                    Bundle bundle = new Bundle();
                    // The draft object goes to the publish screen under the key video_draft, so
                    // RSDraftUserVideos must stay Serializable.
                    bundle.putSerializable("video_draft", result.getData());
                    UserVideoFragment.this.IStartActivity(bundle, PublishVideoActiviy.class);
                }
            }
        });
    }

    /**
     * Reads mVH, so it is only usable after the view holder has been created.
     */
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mVH.swipe_to_load_layout;
    }

    @Override
    public void onReload() {
        super.onReload();
        setPullAction();
        // setPullAction runs before the request. Example: with 0 items the mode is 1 and the state
        // layout gets updated; with 12 items the mode is 3 and it does not.
        doLoadList(mData.size() == 0 ? 1 : 3);
    }

    /**
     * Otto delivers posted RefreshEvents here while the fragment is registered; only the
     * publish-success value reloads the list.
     */
    @Subscribe
    public void refresh(RefreshEvent refreshEvent) {
        if (refreshEvent == RefreshEvent.视频发布成功) {
            onReload();

        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        unRegisterEvent();
    }
    private void registerEvent() {
        if (!isRegisterEvent) {
            BusProvider.getInstance().register(this);
            isRegisterEvent = true;
        }
    }

    private void unRegisterEvent() {
        if (isRegisterEvent) {
            BusProvider.getInstance().unregister(this);
            isRegisterEvent = false;
        }
    }

    //所有视频对象，用于给详情使用直接将对象存取使用
    public static List<VideoModel> sVideoModels = new ArrayList<>();
    /**
     * Returns the same view as getSwipeToLoadLayout.
     */
    public SwipeToLoadLayout getSwipe_to_load_layout() {
        return mVH.swipe_to_load_layout;
    }
}
