/*
 * Shows a dialog anchored to the bottom of the screen that lists the comments on one dynamic item.
 * It pages through them, lets the user toggle praise on each comment, shows each comment's replies
 * nested below it, and has a box for posting a new top-level comment. A caller sets the target
 * through setData, which resets paging, starts the first page request and shows the dialog.
 * loadData is the only fetch path, and its state code (1 first load, 2 load more, 3 refresh after
 * posting) decides whether a loading dialog appears, whether the state layout follows the request,
 * and how a failure is rolled back. mPage and isPullAndPush are shared by the load-more listener,
 * addComment and loadData, and must be set before each loadData call.
 */
package com.garvetra.app_user.ui.dynamic.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.comment.bean.param.CommentPraiseDTO;
import com.garvetra.app_user.ui.comment.bean.param.ListCommentDTO;
import com.garvetra.app_user.ui.comment.model.CommentModel;
import com.garvetra.app_user.ui.comment.model.CommentReplayModel;
import com.garvetra.app_user.ui.dynamic.LookAtAllActivity;
import com.garvetra.app_user.ui.dynamic.dialog.vh.VideoCommentVH;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBase;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.constant.ApiConstants;
import com.wb.base.state.DefaultEmptyState;
import com.wb.base.state.DefaultLoadingState;
import com.wb.base.state.DefaultNetworkState;
import com.sytelio.basic.adapter.CommonAdapter;
import com.sytelio.basic.base.BaseDialog;
import com.sytelio.basic.config.BasicConfig;
import com.sytelio.basic.state.OnRetryListener;
import com.sytelio.basic.state.StateLayoutManager;
import com.sytelio.basic.util.NetworkUtils;
import com.sytelio.basic.util.ToastUtils;
import com.sytelio.basic.util.Utils;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.model.ResponseModel;
import com.sytelio.network.request.IRequest;
import com.sytelio.network.request.PostRequest;

import de.hdodenhof.circleimageview.CircleImageView;

import function.listener.SoftKeyBoardListener;
import function.utils.StringUtil;
import function.utils.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class VideoCommentDialog extends BaseDialog<VideoCommentVH, String> {

    private CommonAdapter<CommentModel> mAdapter;
    /**
     * One-based page number sent with each list request; it is incremented before a load-more
     * request and decremented again if that request fails.
     */
    protected int mPage = 1;
    /**
     * True when the next response should replace the list (first load or refresh), and false when
     * it should be appended (load more).
     */
    protected boolean isPullAndPush = true;
    /**
     * Backing list owned by mAdapter; it is filled in place so the adapter keeps the same
     * reference.
     */
    private List<CommentModel> mData;
    private StateLayoutManager mStateLayoutManager;
    private String dynamicBizId;
    private String dynamicType;
    /**
     * Running comment total shown in the header; it starts from the count passed to setData and
     * grows by one per successful post.
     */
    public int mCommentCount;
    /**
     * View supplied by the caller; it is updated with the new total after each successful post.
     */
    private TextView tv_comment;
    /**
     * Posting is allowed only while this is empty, and the keyboard-hide listener resets it to
     * null.
     */
    private String commentId;

    public VideoCommentDialog(Context context) {
        super(context);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_video_comment;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void initDatas() {
        // The state container is made visible before the StateLayoutManager is built on it, so
        // that loading, empty and network views can appear there.
        mVH.ll_layout_state.setVisibility(View.VISIBLE);
        mStateLayoutManager = new StateLayoutManager.Builder(mActivity, mVH.ll_layout_state)
                .emptyStateView(new DefaultEmptyState())
                .loadingStateView(new DefaultLoadingState())
                .networkStateView(new DefaultNetworkState(new OnRetryListener() {
                    @Override
                    public void onRetry() {

                    }
                }))
                .build();
    }

    @Override
    protected void initEvents() {
        mVH.iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // This dereferences mAdapter, so initAdapter must already have run before this method.
        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                mPage++;
                // Switching to append mode makes loadData add the next page after the current
                // rows, and on failure it rolls mPage back.
                isPullAndPush = false;
                loadData(2);
            }
        });

        // 发送评论
        mVH.iv_expression.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input only shows a toast, and nothing is sent.
                if (StringUtil.isNotEmpty(mVH.et_commend.getText().toString())) {
                    if (StringUtil.isEmpty(commentId)) {
                        addComment(mVH.et_commend.getText().toString());
                    }
                } else {
                    ToastUtils.shortToast(mActivity, "请输入内容");
                }
            }
        });

        // 软键盘监听
        SoftKeyBoardListener.setListener(mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                // Hiding the keyboard restores the default hint and clears commentId, so the next
                // send is handled as a new top-level comment.
                mVH.et_commend.setHint("评论");
                commentId = null;
            }
        });
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        // The list is created here and handed to the adapter by reference; every later update
        // mutates this same instance.
        mData = new ArrayList<>();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new CommonAdapter<CommentModel>(R.layout.dialog_video_comment_item, mData) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, final CommentModel commentModel) {
                CircleImageView iv_user_head = baseViewHolder.getView(R.id.iv_user_head);
                LinearLayout look_at_all = baseViewHolder.getView(R.id.look_at_all);
                ImageLoader.loadImage(mActivity, iv_user_head, commentModel.getAvatar());
                baseViewHolder.setText(R.id.tv_content, commentModel.getContent());
                baseViewHolder.setText(R.id.tv_time, commentModel.getPublishTime());
                baseViewHolder.setText(R.id.tv_name, commentModel.getUserName());

                // 判断是否存在评论回复
                RecyclerView swipe_target = baseViewHolder.getView(R.id.swipe_target);
                // swipe_target 存在评论子级
                if (!Utils.isEmpty(commentModel.getReplyVOS())) {
                    // Replies get their own adapter each time a row is bound, and the nested list
                    // is hidden when a comment has no replies.
                    swipe_target.setVisibility(View.VISIBLE);
                    swipe_target.setLayoutManager(new LinearLayoutManager(mActivity));
                    BaseQuickAdapter<CommentReplayModel, BaseViewHolder> childAdapter = new BaseQuickAdapter<CommentReplayModel, BaseViewHolder>(R.layout.dialog_video_comment_item_child, commentModel.getReplyVOS()) {
                        @Override
                        protected void convert(BaseViewHolder baseViewHolder, CommentReplayModel item) {
                            baseViewHolder.setText(R.id.tv_content, item.getContent());
                            baseViewHolder.setText(R.id.tv_name, StringUtil.getString(item.getFromUserName()) + " 回复 " + item.getToUserName());
                        }
                    };
                    swipe_target.setAdapter(childAdapter);
                } else {
                    // 不存在评论子级
                    swipe_target.setVisibility(View.GONE);
                }

                baseViewHolder.setText(R.id.tv_praise, String.valueOf(commentModel.getPraiseCount()));
                // The praise icon and count reflect the model's local praised flag and count,
                // which the click handler below updates.
                baseViewHolder.setImageResource(R.id.iv_action_praise, commentModel.isPraised() ? R.mipmap.icon_prize_check : R.mipmap.icon_prize_normal);
                baseViewHolder.getView(R.id.ll_praise).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommentPraiseDTO commentPraiseDTT = new CommentPraiseDTO();
                        commentPraiseDTT.setCommentId(commentModel.getCommentId());
                        // Comment type 0 is sent for a top-level comment praise; nothing else in
                        // this dialog sends a different value.
                        commentPraiseDTT.setCommentType(0);
                        commentPraiseDTT.setDynamicBizId(commentModel.getDynamicBizId());
                        commentPraiseDTT.setDynamicType(commentModel.getDynamicType());
                        PostRequest post = IRequest.post(mActivity, ApiConstants.评论点赞.getUrl(), new BaseDTO(commentPraiseDTT));
                        post.loading(true).execute(new AbstractResponse<RSBase>() {
                            @Override
                            public void onSuccess(RSBase result) {
                                // The model is changed only after the server confirms. The same
                                // request both praises and unpraises, so the local state just
                                // flips: a count of 5 with praised false becomes 6 with praised
                                // true, and the next success takes it back to 5.
                                if (result.isSuccess()) {
                                    int praiseCount = commentModel.getPraiseCount();
                                    if (commentModel.isPraised()) {
                                        commentModel.setPraised(false);
                                        praiseCount -= 1;
                                    } else {
                                        praiseCount += 1;
                                        commentModel.setPraised(true);
                                    }
                                    commentModel.setPraiseCount(praiseCount);
                                    // The row is refreshed at the holder's current layout
                                    // position, so only that item is rebound.
                                    mAdapter.notifyItemChanged(baseViewHolder.getLayoutPosition());
                                } else {
                                    ToastUtils.shortToast(mActivity, result.getMsg());
                                }
                            }
                        });
                    }
                });

                look_at_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The whole model is passed under the extra key CommentModel so the full
                        // reply thread can be shown in its own screen.
                        mActivity.startActivity(new Intent(mActivity, LookAtAllActivity.class).putExtra("CommentModel", commentModel));
                    }
                });
            }
        };
        mVH.swipe_target.setAdapter(mAdapter);
    }

    /**
     * Sets the target item, resets to page 1 in replace mode, fires the first request with state
     * 1, then shows the dialog. It returns this so calls can be chained, and it requires mVH to be
     * set up already.
     */
    public VideoCommentDialog setData(String dynamicBizId, String DynamicType, int CommentNum, TextView tv_comment) {
        this.dynamicBizId = dynamicBizId;
        this.dynamicType = DynamicType;
        this.tv_comment = tv_comment;
        this.mCommentCount = CommentNum;
        this.mPage = 1;
        this.isPullAndPush = true;
        mVH.tv_comment_count.setText(String.format("%s评论", CommentNum));
        loadData(1);
        show();
        return this;
    }

    private void addComment(String comment) {
        ListCommentDTO dto = new ListCommentDTO();
        dto.setDynamicType(dynamicType);
        dto.setDynamicBizId(dynamicBizId);
        dto.setContent(comment);
        // Rows is cleared explicitly because the same DTO type also carries paging fields for list
        // requests.
        dto.setRows(null);
        PostRequest post = IRequest.post(mActivity, ApiConstants.发布评论.getUrl(), new BaseDTO(dto));
        post.loading(true).execute(new AbstractResponse<RSBase<Boolean>>() {
            @Override
            public void onSuccess(RSBase<Boolean> result) {
                if (result.isSuccess()) {
                    // Success needs both a successful response and a data flag of true; a null or
                    // false flag shows a failure toast instead.
                    if (result.getData() != null && result.getData()) {
                        mVH.et_commend.setText("");
                        mVH.et_commend.setHint("评论");
                        // The reload and counter updates are posted to the Handler's looper, so
                        // they run after this callback returns.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                mPage = 1;
                                isPullAndPush = true;
                                // If the list is still empty, state 1 is used so the state layout
                                // can switch from empty to content. Otherwise state 3 refreshes
                                // the list with a blocking loading dialog.
                                loadData(Utils.isEmpty(mData) ? 1 : 3);
                                mCommentCount += 1;
                                mVH.tv_comment_count.setText(String.format("%s评论", mCommentCount));
                                // The caller's counter view shows the bare number, while the
                                // dialog header uses the formatted label.
                                tv_comment.setText(String.valueOf(mCommentCount));
                            }
                        });
                    } else {
                        ToastUtils.shortToast(mActivity, "评论失败");
                    }
                } else {
                    ToastUtils.shortToast(mActivity, result.getMsg());
                }
            }
        });
    }

    /**
     * Fetches page mPage for the current item. In replace mode the list is swapped only after a
     * successful response; in append mode rows are added at the end. The state code controls the
     * loading dialog, the state layout, and what a failure undoes.
     */
    private void loadData(final int state) {
        ListCommentDTO articlePageDTO = new ListCommentDTO();
        articlePageDTO.setPage(mPage);
        articlePageDTO.setDynamicType(dynamicType);
        articlePageDTO.setDynamicBizId(dynamicBizId);
        PostRequest post = IRequest.post(mActivity, ApiConstants.评论列表.getUrl(), new BaseDTO
                (articlePageDTO));
        post.loading(isLoading(state)).execute(new AbstractResponse<RSBaseList<CommentModel>>() {
            @Override
            public void onSuccess(RSBaseList<CommentModel> result) {
                if (result.isSuccess()) {
                    // An empty first page in replace mode shows the empty view; processing still
                    // continues so the adapter ends up with an empty list.
                    if (onListDataEmpty(isPullAndPush, result)) {
                        mStateLayoutManager.showEmpty();
                    }
                    // A null page is turned into an empty list so the size checks below work on
                    // every success path.
                    if (result.getData() == null) {
                        result.setData(new ArrayList<CommentModel>());
                    }

                    if (isPullAndPush) {
                        //注意下拉状态中只有成功加载到数据才清除当前数据
                        mData.clear();
                        mData.addAll(result.getData());
                        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                    } else {
                        mData.addAll(result.getData());
                    }

                    // An empty load-more page stops further loading. A refresh page smaller than
                    // PAGE_SIZE also stops it; for example, with a page size of 10, a refresh
                    // returning 7 rows disables load more. Any other page just ends the current
                    // load-more spinner.
                    if (result.getData().size() == 0 && !isPullAndPush) {
                        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
                    } else if (result.getData().size() < BasicConfig.PAGE_SIZE && isPullAndPush) {
                        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
                    } else {
                        mAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.shortToast(mActivity, result.getMsg());
                    // A server-side error on the first load shows the empty view. On a load-more
                    // request it restores the page number so the next scroll asks for the same
                    // page again.
                    if (isPullAndPush && 1 == state) {
                        mStateLayoutManager.showEmpty();
                    } else if (!isPullAndPush && 2 == state) {
                        mPage--;
                        mAdapter.getLoadMoreModule().loadMoreFail();
                    }
                }
            }

            @Override
            public void onFailed(Exception e) {
                super.onFailed(e);
                // The pull-to-refresh indicator is always stopped on a transport failure.
                mVH.swipe_to_load_layout.setRefreshing(false);
                // Only load-more failures roll back mPage; a failed refresh leaves the page at 1.
                if (!isPullAndPush) {
                    mPage--;
                    if (mAdapter.getLoadMoreModule() != null)
                        mAdapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void onResponseState(ResponseModel result) {
                super.onResponseState(result);
                // Only the first load drives the full-screen state layout, so later refreshes and
                // load-more requests never replace the list with a loading or error view.
                if (1 == state) {
                    onStateLayout(result, mStateLayoutManager);
                }
            }
        });
    }

    // 1: 首次加载, 2: 加载更多, 3: 发布评论后刷新(显示加载框)
    private boolean isLoading(int state) {
        // Only state 3, the refresh after posting, shows a loading dialog. States 1 and 2, and any
        // unknown code, return false.
        if (state == 1) {
            return false;
        } else if (state == 2) {
            return false;
        } else if (state == 3) {
            return true;
        }
        return false;
    }

    /**
     * Returns true only for an RSBaseList in replace mode whose data is null or empty; any other
     * object, or append mode, returns false.
     */
    private boolean onListDataEmpty(boolean isPullAndPush, Object result) {
        if (result instanceof RSBaseList) {
            RSBaseList responseModel = (RSBaseList) result;
            return isPullAndPush && (responseModel.getData() == null || responseModel.getData().size() == 0);
        }
        return false;
    }

    /**
     * Maps a request's lifecycle state onto the state layout: start shows loading and success
     * shows content. Nothing happens if either argument is null or the state matches none of the
     * cases.
     */
    public void onStateLayout(ResponseModel state, StateLayoutManager stateLayout) {
        if (null == stateLayout || null == state) return;
        switch (state.getState()) {
            case 开始:
                stateLayout.showLoading();
                break;
            case 成功:
                stateLayout.showContent();
                break;
            case 失败:
                // When a network connection is present, the network view is shown with a custom
                // message and retry label; with no connection, the default network view is shown.
                if (NetworkUtils.isNetworkConnected(stateLayout.getContext())) {
                    stateLayout.getNetworkState().showNetwork(new String[]{"网络似乎开小差了", "重试"});
                } else {
                    stateLayout.showNetwork();
                }
                break;
        }
    }
}
