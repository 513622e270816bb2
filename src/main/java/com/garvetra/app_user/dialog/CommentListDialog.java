/*
 * A bottom-sheet dialog that lists the comments on one item, identified by a biz id and a type,
 * and lets the user post, reply, like, expand replies and delete their own entries. The
 * constructor builds the views (initViews, which calls initListener) and then runs initData, which
 * fills the header count and requests page 1. Later pages come through the adapter's load-more
 * hook. Typing goes through an InputTextMsgDialog, and each send is routed to addComment or
 * addCommentReplay. The comment count is kept locally in mCommentCount, mirrored into two
 * TextViews and reported through dismissCallBack. Network callbacks check mCommentListAdapter for
 * null, because dismiss clears it.
 */
package com.garvetra.app_user.dialog;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.adapter.DialogCommentListAdapter;
import com.garvetra.app_user.adapter.DialogReplyListAdapter;
import com.garvetra.app_user.bean.video.VideoCommentBean;
import com.garvetra.app_user.bean.video.VideoReplyBean;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.ui.comment.api.CommentApi;
import com.garvetra.app_user.ui.comment.bean.param.CommentPraiseDTO;
import com.garvetra.app_user.ui.comment.bean.param.ListCommentDTO;
import com.garvetra.app_user.ui.dynamic.api.ShortVideoDetailsApi;
import com.garvetra.app_user.ui.launch.VideoIntroActivity;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBase;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.constant.ApiConstant;
import com.wb.base.listener.SoftKeyBoardListener;
import com.wb.base.state.DefaultEmptyCommentState;
import com.wb.base.state.DefaultLoadingState;
import com.wb.base.state.DefaultNetworkState;
import com.wb.base.util.AnalysisUtil;
import com.wb.base.util.RecyclerViewUtil;
import com.sytelio.basic.config.BasicConfig;
import com.sytelio.basic.state.OnRetryListener;
import com.sytelio.basic.state.StateLayoutManager;
import com.sytelio.basic.util.NetworkUtils;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.model.ResponseModel;
import com.sytelio.network.request.IRequest;

import function.utils.ClickUtils;
import function.utils.DeviceUtils;
import function.utils.JSONUtils;
import function.utils.NumUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes itself to the comment adapter as the reply-row listener, so taps, likes and long presses
 * on nested replies arrive in onItemClick, onLikeClick and onLongClick with the parent comment's
 * position.
 */
public class CommentListDialog extends BottomSheetDialog implements DialogReplyListAdapter.CommentItemClickListener {
    private LinearLayout mLinearLayout;
    private StateLayoutManager mStateLayoutManager;
    private RecyclerView mRecyclerView;
    private DialogCommentListAdapter mCommentListAdapter;
    private RecyclerViewUtil mRecyclerViewUtil;
    /**
     * Handed to the adapter at construction. addComment and getCommentListData change this list
     * directly and then notify the adapter, while the other paths edit
     * mCommentListAdapter.getData().
     */
    private List<VideoCommentBean.ListBean> mDataList = new ArrayList<>();
    private InputTextMsgDialog inputTextMsgDialog;
    /**
     * Distance the list was scrolled to bring the tapped row up when the input opened; the input's
     * dismiss callback scrolls back by its negative.
     */
    private int offsetY;
    private SoftKeyBoardListener mKeyBoardListener;
    /**
     * Last offset reported by onSlide, read in onStateChanged to decide whether a settling drag
     * should close the dialog.
     */
    private float slideOffset = 0;
    private Activity mContext;
    private String mDynamicBizId = "";
    private String mCommentId;
    private String mDynamicType = "";
    /**
     * 1-based page for the next list request. It is incremented before a load-more and decremented
     * when that load fails, so a retry asks for the same page again.
     */
    protected int mPage = 1;
    /**
     * True while the next list response should replace the rows (first page); load-more sets it
     * false so responses are appended instead.
     */
    protected boolean isPullAndPush = true;
    /**
     * The caller's counter view, updated together with the dialog header whenever a comment is
     * added or deleted.
     */
    private TextView mTvCommentNum;
    private dismissCallBack mDismissCallBack;
    private TextView mTvCommentCount;
    /**
     * Running comment total, changed locally on add and delete rather than fetched again from the
     * server.
     */
    public int mCommentCount;

    /**
     * Receives the final comment count as a string when the dialog is dismissed, e.g. "12".
     */
    public interface dismissCallBack {
        void dismiss(String commentCount);
    }

    /**
     * The fields must be set before initViews and initData run: initData writes to
     * mTvCommentCount, which initViews creates, and sends mDynamicBizId and mDynamicType with its
     * request. mRecyclerViewUtil must exist first because initListener attaches it to the list.
     */
    public CommentListDialog(Activity context, String dynamicBizId, String dynamicType, int commentCount, TextView tv_comment, dismissCallBack pCallBack) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.mDynamicBizId = dynamicBizId;
        this.mDynamicType = dynamicType;
        this.mTvCommentNum = tv_comment;
        this.mCommentCount = commentCount;
        this.mDismissCallBack = pCallBack;
        mPage = 1;
        isPullAndPush = true;
        mRecyclerViewUtil = new RecyclerViewUtil();
        initViews();
        initData();
    }

    @Override
    public void onItemClick(View view, VideoCommentBean.ReplyBean bean, int position) {
        // Reply rows without a replyId are ignored. Missing user id or name falls back to "", and
        // the tapped view is passed so the list can scroll to it.
        if (!TextUtils.isEmpty(bean.replyId)) {
            String toUserId = "";
            String toUserName = "";
            if (!TextUtils.isEmpty(bean.userId)) {
                toUserId = bean.userId;
            }
            if (!TextUtils.isEmpty(bean.userName)) {
                toUserName = bean.userName;
            }
            initInputTextMsgDialog(view, true, bean.commentId, bean.replyId, toUserId, toUserName, position);
        }
    }

    @Override
    public void onLikeClick(View layout, VideoCommentBean.ReplyBean bean, int position) {
        // Comment type 1 marks a reply. No top-level bean is passed, and position is the parent
        // comment's index, used to refresh that row.
        prise(bean.replyId, 1, bean, null, position);
    }

    @Override
    public void onLongClick(View layout, final VideoCommentBean.ReplyBean bean, int position) {
        if (bean == null)
            return;
        // Only the signed-in user's own replies offer deletion; for any other reply the long press
        // does nothing.
        if (!TextUtils.equals(bean.userId, AppContext.getInstance().getAppPref().getUserInfo1().userId))
            return;
        new DeleteCommentBottomDialog.Builder(mContext)
                .setDeleteCallBack(() -> {
                    if (!TextUtils.isEmpty(bean.replyId)) {
                        // position is the parent comment's row and bean.childPosition is the
                        // reply's index within that parent's replies list.
                        deleteCommentOrReply(bean.replyId, position, false, bean.childPosition);
                    }
                }).show();
    }

    /**
     * Deletes on the server, then updates local state only when ApiHelper.filterError accepts the
     * response. isComment selects between removing a whole top-level row and removing one reply
     * inside the row at position.
     */
    private void deleteCommentOrReply(String bizId, int position, boolean isComment, int childPosition) {
        ShortVideoDetailsApi replyApi = new ShortVideoDetailsApi(mContext, baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                if (isComment) {
                    // Guards the removal against an index past the end of the adapter's data.
                    if (mCommentListAdapter != null && mCommentListAdapter.getData().size() > 0 && mCommentListAdapter.getData().size() > position) {
                        mCommentListAdapter.getData().remove(position);
                        mCommentListAdapter.notifyDataSetChanged();
                        mCommentCount = mCommentCount - 1;
                        // At 10000 or more, the count is shown divided by 10000 to one decimal
                        // place with a "w" suffix (25000 gives 2.5w). Below that it is shown as
                        // is, floored at 0, so a count that went negative still shows "0".
                        String countText = mCommentCount >= 10000 ? NumUtils.div(mCommentCount + "", "10000", 1) + "w" : String.valueOf(Math.max(mCommentCount, 0));
                        mTvCommentCount.setText(countText + "评论");
                        mTvCommentNum.setText(countText);
                    }
                } else {
                    if (mCommentListAdapter != null && mCommentListAdapter.getData().size() > 0 && mCommentListAdapter.getData().get(position) != null) {
                        VideoCommentBean.ListBean data = mCommentListAdapter.getData().get(position);
                        if (data != null) {
                            if (data.replies != null && data.replies.size() > childPosition) {
                                data.replies.remove(childPosition);
                                // replyCount is reset to the remaining list size instead of being
                                // decremented, so it matches what the row shows.
                                data.replyCount = data.replies.size();
                            }
                            // Keeps the parent expanded so the removal is visible after the row is
                            // redrawn.
                            data.isUnfold = true;
                        }
                        mCommentListAdapter.notifyItemChanged(position);
                    }
                }
                ToastUtils.showShort("删除成功");
            }
        });
        replyApi.deleteCommentOrReply(bizId);
    }

    @Override
    public void dismiss() {
        // Closes the window first, then releases the scroll helper and keyboard listener and
        // reports the count. The adapter is nulled last, so responses that arrive later find it
        // null and skip updating the list.
        super.dismiss();
        if (mRecyclerViewUtil != null) {
            mRecyclerViewUtil.destroy();
            mRecyclerViewUtil = null;
        }
        if (mKeyBoardListener != null) {
            mKeyBoardListener.setOnSoftKeyBoardChangeListener(null);
            mKeyBoardListener = null;
        }
        if (mDismissCallBack != null) {
            mDismissCallBack.dismiss("" + mCommentCount);
        }
        mCommentListAdapter = null;
    }

    private void initData() {
        // A count of zero or less shows "0评论"; at 10000 or more the "w" form is used, as on the
        // delete path.
        if (mCommentCount > 0) {
            if (mCommentCount >= 10000)
                mTvCommentCount.setText(NumUtils.div(mCommentCount + "", "10000", 1) + "w评论");
            else
                mTvCommentCount.setText(String.format("%s评论", mCommentCount));
        } else mTvCommentCount.setText(String.format("%s评论", "0"));
        // Loading mode 1 means no blocking progress dialog; the state layout shows loading and
        // result states through onResponseState instead.
        getCommentListData(1);
    }

    private void initViews() {
        View view = View.inflate(mContext, R.layout.dialog_video_comment_list, null);
        // Must run before BottomSheetBehavior.from below, which needs the content view to be
        // attached to the sheet container.
        setContentView(view);

        mLinearLayout = view.findViewById(R.id.ll_layout_state);
        // Wraps ll_layout_state so it can swap between empty, loading, network-error and content
        // views; the retry handler does nothing.
        mStateLayoutManager = new StateLayoutManager.Builder(mContext, mLinearLayout)
                .emptyStateView(new DefaultEmptyCommentState())
                .loadingStateView(new DefaultLoadingState())
                .networkStateView(new DefaultNetworkState(new OnRetryListener() {
                    @Override
                    public void onRetry() {
                    }
                }))
                .build();

        mTvCommentCount = view.findViewById(R.id.tv_comment_count);

        mRecyclerView = view.findViewById(R.id.recyclerView);
        // Takes mDataList and this dialog as the reply listener; initListener then registers
        // child-view ids on this adapter.
        mCommentListAdapter = new DialogCommentListAdapter(mContext, mDataList, this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mCommentListAdapter);
        //滚动监听
        initListener();


        // The behavior belongs to the sheet container that holds the content view. A peek height
        // equal to the screen height opens the sheet fully.
        final BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        mDialogBehavior.setPeekHeight(DeviceUtils.getScreenHeight(mContext));
        mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    // A hidden state is pushed back to collapsed, so swiping never leaves an
                    // invisible sheet; closing is done by the settling check instead.
                    mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (newState == BottomSheetBehavior.STATE_SETTLING) {
                    // slideOffset runs from 0 at collapsed toward -1 at hidden. If the last drag
                    // reached -0.28 or lower, the sheet is closed as soon as it starts settling.
                    if (slideOffset <= -0.28) {
                        dismiss();
                    }
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                CommentListDialog.this.slideOffset = slideOffset;
            }
        });

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pView) {
                dismiss();
            }
        });
        view.findViewById(R.id.layout_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pView) {
                // The bottom bar starts a new top-level comment: no anchor view to scroll to,
                // isReply false and no reply targets.
                initInputTextMsgDialog(null, false, "", "", "", "", 0);
            }
        });
    }

    private void initListener() {
        // Taps on these three ids inside a comment row reach the child-click listener below, which
        // tells them apart by view id.
        mCommentListAdapter.addChildClickViewIds(R.id.look_at_all);
        mCommentListAdapter.addChildClickViewIds(R.id.ll_praise);
        mCommentListAdapter.addChildClickViewIds(R.id.ll_group);

        // Only look_at_all takes long presses. Deletion is offered only when the comment belongs
        // to the signed-in user, and returning true consumes the press.
        mCommentListAdapter.addChildLongClickViewIds(R.id.look_at_all);
        mCommentListAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            VideoCommentBean.ListBean firstLevelBean = mCommentListAdapter.getData().get(position);
            if (firstLevelBean == null)
                return false;
            if (!TextUtils.equals(firstLevelBean.userId, AppContext.getInstance().getAppPref().getUserInfo1().userId))
                return false;
            new DeleteCommentBottomDialog.Builder(mContext)
                    .setDeleteCallBack(() -> {
                        if (!TextUtils.isEmpty(firstLevelBean.commentId)) {
                            // childPosition -1 is not read, because isComment true removes the
                            // whole row.
                            deleteCommentOrReply(firstLevelBean.commentId, position, true, -1);
                        }
                    }).show();
            return true;
        });
        mCommentListAdapter.setOnMoreLoadListener(new DialogCommentListAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request, and append mode is switched on;
                // getCommentListData rolls the page back if the request fails.
                mPage++;
                isPullAndPush = false;
                getCommentListData(2);
            }
        });

        mCommentListAdapter.setOnItemChildClickListener((adapter, childView, position) -> {
            VideoCommentBean.ListBean firstLevelBean = mCommentListAdapter.getData().get(position);
            if (firstLevelBean == null)
                return;
            if (childView.getId() == R.id.ll_praise) {
                //点赞
                prise(firstLevelBean.commentId, 0, null, firstLevelBean, position);
            }
            if (childView.getId() == R.id.ll_group) {
                //展开
                if (!firstLevelBean.isUnfold && firstLevelBean.replies == null) {
                    if (!TextUtils.isEmpty(firstLevelBean.commentId) && !TextUtils.isEmpty(firstLevelBean.dynamicBizId)) {
                        getReplyList(firstLevelBean.commentId, firstLevelBean.dynamicBizId, 1, position, firstLevelBean.replyCount);
                    }
                }
                firstLevelBean.isUnfold = !firstLevelBean.isUnfold;
                mCommentListAdapter.notifyDataSetChanged();
            }

            if (childView.getId() == R.id.look_at_all) {
                String toUserId = "";
                String toUserName = "";
                if (!TextUtils.isEmpty(firstLevelBean.userId)) {
                    toUserId = firstLevelBean.userId;
                }
                if (!TextUtils.isEmpty(firstLevelBean.userName)) {
                    toUserName = firstLevelBean.userName;
                }
                // Replies to the comment itself: commentRid and toUserId are empty, and the user
                // name only sets the input hint. The row, the child view's parent, is passed so
                // the list can scroll to it.
                initInputTextMsgDialog((View) childView.getParent(), true, firstLevelBean.commentId, "", "", toUserName, position);
            }
        });

        if (mRecyclerViewUtil != null)
            mRecyclerViewUtil.initScrollListener(mRecyclerView);

        // Hiding the keyboard closes the input dialog, so the input never stays open without a
        // keyboard.
        mKeyBoardListener = new SoftKeyBoardListener(mContext, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                dismissInputDialog();
            }
        });

    }

    /**
     * Writes the fetched replies into the parent row at position. An empty or failed result leaves
     * replies null, so the next expansion fetches again.
     */
    private void getReplyList(String commentId, String dynamicBizId, int page, int position, int pageSize) {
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
        replyApi.shortVideoRepliesList(commentId, dynamicBizId, page, pageSize);
    }


    private void initInputTextMsgDialog(View view, boolean isReply, String commentId, String commentRid, String toUserId, String userName, int position) {
        // Users who are not signed in are sent to the intro screen and no input opens.
        if (!AppContext.getInstance().isLogin()) {
            VideoIntroActivity.Companion.start(mContext);
            return;
        }
        // Clears any earlier input dialog. The field is then null, so a new dialog is built on
        // every call, and its listener captures this call's comment id, reply id, target user and
        // position.
        dismissInputDialog();
        offsetY = 0;
        if (view != null) {
            // getTop is the row's position inside the list, so scrolling by it brings the row near
            // the top while the input is shown. The dismiss callback below scrolls by the negative
            // to restore the list.
            offsetY = view.getTop();
            scrollLocation(offsetY);
        }

        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(mContext, R.style.dialog);
            if (!TextUtils.isEmpty(userName)) {
                if (userName.length() > 8) {
                    // Names longer than 8 characters are cut for the hint, e.g. "abcdefghij"
                    // becomes "回复 @abcdefgh...".
                    userName = userName.substring(0, 8) + "...";
                }
                inputTextMsgDialog.setHint("回复 @" + userName);
            }

            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    // Repeated sends in quick succession are dropped. The check is keyed on the
                    // anchor view, which is null for new top-level comments.
                    if (ClickUtils.isFastDoubleClick(view)) {
                        return;
                    }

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
     * Posts a reply. When the server accepts it and returns the reply, the reply is placed first
     * in the parent's list and the row is expanded. The analytics event fires on any accepted
     * response, even when the body cannot be parsed.
     */
    private void addCommentReplay(String content, String commentId, String commentRid, String toUserId, int position) {
        CommentApi commentApi = new CommentApi(mContext, (BaseRestApi baseRestApi) -> {
            if (ApiHelper.filterError(baseRestApi)) {
                VideoCommentBean.ReplyBean videoReplyBean = JSONUtils.getObject(baseRestApi.responseData, VideoCommentBean.ReplyBean.class);
                if (videoReplyBean != null) {
                    //回复成功
                    if (mCommentListAdapter != null && mCommentListAdapter.getData().size() > 0 && mCommentListAdapter.getData().get(position) != null) {
                        VideoCommentBean.ListBean data = mCommentListAdapter.getData().get(position);
                        if (data != null) {
                            if (data.replies != null) {
                                data.replies.add(0, videoReplyBean);
                            } else {
                                ArrayList<VideoCommentBean.ReplyBean> arrayList = new ArrayList<>();
                                arrayList.add(videoReplyBean);
                                data.replies = arrayList;
                            }
                            // Incremented rather than set from the list size, because replies may
                            // hold only a partial list or none at all.
                            data.replyCount = data.replyCount + 1;
                            data.isUnfold = true;
                        }
                        mCommentListAdapter.notifyItemChanged(position);
                    }
                }
                AnalysisUtil.INSTANCE.reportData("send_video_discuss");
            }
        });
        commentApi.publishCommentReply(content, mDynamicBizId, mDynamicType, commentId, commentRid, toUserId);
    }

    /**
     * Publishes a top-level comment with a progress dialog; rows is sent as null because no page
     * size applies to publishing.
     */
    private void addComment(String content) {
        ListCommentDTO dto = new ListCommentDTO();
        dto.setDynamicType(mDynamicType);
        dto.setDynamicBizId(mDynamicBizId);
        dto.setContent(content);
        dto.setRows(null);
        IRequest.post(mContext, ApiConstant.getUrl("heat/comment/publishComment"), new BaseDTO(dto))
                .loading(true)
                .execute(new AbstractResponse<RSBase<VideoCommentBean.ListBean>>() {
                    @Override
                    public void onSuccess(RSBase<VideoCommentBean.ListBean> result) {
                        if (result != null && result.isSuccess()) {
                            if (result.getData() != null) {
                                // The new comment goes to the top of the list, and showContent
                                // hides the empty view that a previously empty list would show.
                                mDataList.add(0, result.getData());
                                mStateLayoutManager.showContent();
                                if (mCommentListAdapter != null)
                                    mCommentListAdapter.notifyDataSetChanged();
                            }
                            // The counter update runs as a later message on the current thread's
                            // looper, after the list refresh has been queued.
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    mCommentCount = mCommentCount + 1;
                                    if (mCommentCount > 0) {
                                        // Same formatting as initData, also applied to the
                                        // caller's counter view without the "评论" suffix.
                                        if (mCommentCount >= 10000) {
                                            mTvCommentCount.setText(NumUtils.div(mCommentCount + "", "10000", 1) + "w评论");
                                            mTvCommentNum.setText(NumUtils.div(mCommentCount + "", "10000", 1) + "w");
                                        } else {
                                            mTvCommentCount.setText(String.format("%s评论", mCommentCount));
                                            mTvCommentNum.setText(String.format("%s", mCommentCount));
                                        }
                                    } else {
                                        mTvCommentCount.setText(String.format("%s评论", "0"));
                                        mTvCommentNum.setText(String.format("%s", "0"));
                                    }
                                }
                            });
                            AnalysisUtil.INSTANCE.reportData("send_video_discuss");
                        } else if (result != null && !TextUtils.isEmpty(result.getMsg())) {
                            // Failures are shown only when the server sends a message; a null
                            // result shows nothing.
                            com.sytelio.basic.util.ToastUtils.shortToast(mContext, result.getMsg());
                        }
                    }
                });
    }

    /**
     * Dismisses the dialog if it is showing, then cancels it and drops the reference. Callers rely
     * on the field being null afterwards.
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
        inputTextMsgDialog.show();
    }

    /**
     * Public so callers can shift the list. Any exception from the scroll is printed and ignored.
     */
    public void scrollLocation(int offsetY) {
        try {
            mRecyclerView.smoothScrollBy(0, offsetY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles a like on the server, then mirrors the change locally only when the server reports
     * success. type 0 updates firstLevelBean and type 1 updates the reply bean.
     */
    private void prise(String commentId, int type, VideoCommentBean.ReplyBean bean, VideoCommentBean.ListBean firstLevelBean, int position) {
        CommentPraiseDTO dto = new CommentPraiseDTO();
        dto.setCommentId(commentId);
        dto.setCommentType(type);//评论类型：0评论 1.回复
        dto.setDynamicType(mDynamicType);
        dto.setDynamicBizId(mDynamicBizId);

        IRequest.post(mContext, ApiConstant.getUrl("heat/praise/commentPraise"), new BaseDTO(dto))
                .loading(true)
                .execute(new AbstractResponse<RSBase>() {
                    @Override
                    public void onSuccess(RSBase result) {
                        if (result.isSuccess()) {
                            if (type == 0) {
                                if (null != firstLevelBean) {
                                    int praiseCount = firstLevelBean.praiseCount;
                                    // A negative count is floored before toggling: -3 on an
                                    // unliked item becomes 0 and then 1.
                                    if (praiseCount < 0) praiseCount = 0;
                                    if (firstLevelBean.praised) {
                                        firstLevelBean.praised = false;
                                        praiseCount--;
                                    } else {
                                        praiseCount++;
                                        firstLevelBean.praised = true;
                                    }
                                    firstLevelBean.praiseCount = praiseCount;
                                }
                            } else {
                                if (null != bean) {
                                    int praiseCount = bean.praiseCount;
                                    if (praiseCount < 0) praiseCount = 0;
                                    if (bean.praised) {
                                        bean.praised = false;
                                        praiseCount--;
                                    } else {
                                        praiseCount++;
                                        bean.praised = true;
                                    }
                                    bean.praiseCount = praiseCount;

                                    // Writes the updated reply back into the parent's replies at
                                    // its childPosition before the parent row is refreshed.
                                    if (mCommentListAdapter != null && mCommentListAdapter.getData().size() > 0 && mCommentListAdapter.getData().get(position) != null && mCommentListAdapter.getData().get(position).replies != null)
                                        mCommentListAdapter.getData().get(position).replies.set(bean.childPosition, bean);
                                }
                            }
                            if (mCommentListAdapter != null)
                                mCommentListAdapter.notifyItemChanged(position);
                        } else {
                            com.sytelio.basic.util.ToastUtils.shortToast(mContext, result.getMsg());
                        }
                    }
                });
    }

    /**
     * loading is 1 for the first load and 2 for load-more. It decides whether a blocking loader
     * shows, whether the state layout follows the request, and how an error code is handled. The
     * page sent is the current mPage.
     */
    private void getCommentListData(int loading) {
        ListCommentDTO dto = new ListCommentDTO();
        dto.setPage(mPage);
        dto.setDynamicType(mDynamicType);
        dto.setDynamicBizId(mDynamicBizId);
        IRequest.post(mContext, ApiConstant.getUrl("heat/comment/listComment"), new BaseDTO(dto))
                .loading(isLoading(loading))
                .execute(new AbstractResponse<RSBase<VideoCommentBean>>() {
                    @Override
                    public void onSuccess(RSBase<VideoCommentBean> result) {
                        if (mCommentListAdapter == null)
                            return;
                        if (result.getCode() == 200) {
                            // onListDataEmpty only reacts to RSBaseList results. The next check
                            // also shows the empty view when the page has no rows and the adapter
                            // holds none.
                            if (onListDataEmpty(isPullAndPush, result))
                                mStateLayoutManager.showEmpty();
                            if ((result.getData() == null || result.getData().list == null || result.getData().list.size() == 0) && 0 == mCommentListAdapter.getData().size()) {
                                mStateLayoutManager.showEmpty();
                            }
                            // First-page mode replaces all rows and turns load-more back on.
                            // Append mode adds rows, or turns load-more off when the page is
                            // empty.
                            if (isPullAndPush) {
                                mDataList.clear();
                                if (result.getData() != null && result.getData().list != null && result.getData().list.size() > 0)
                                    mDataList.addAll(result.getData().list);
                                mCommentListAdapter.getLoadMoreModule().setEnableLoadMore(true);
                            } else if (result.getData() != null && result.getData().list != null && result.getData().list.size() > 0)
                                mDataList.addAll(result.getData().list);
                            else
                                mCommentListAdapter.getLoadMoreModule().setEnableLoadMore(false);
                            // An empty appended page, or a first page with fewer rows than
                            // BasicConfig.PAGE_SIZE, ends paging. Otherwise the load-more footer
                            // is reset for the next page.
                            if ((result.getData() != null && result.getData().list != null && result.getData().list.size() == 0) && !isPullAndPush)
                                mCommentListAdapter.getLoadMoreModule().setEnableLoadMore(false);
                            else if ((result.getData() != null && result.getData().list != null && result.getData().list.size() < BasicConfig.PAGE_SIZE) && isPullAndPush) {
                                mCommentListAdapter.getLoadMoreModule().setEnableLoadMore(false);
                            } else {
                                mCommentListAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            mCommentListAdapter.notifyDataSetChanged();
                        } else {
                            com.sytelio.basic.util.ToastUtils.shortToast(mContext, result.getMsg());
                            // On an error code, a failed first load shows the empty view, while a
                            // failed load-more rolls mPage back and shows the footer's failure
                            // state.
                            if (isPullAndPush && 1 == loading) {
                                mStateLayoutManager.showEmpty();
                            } else if (!isPullAndPush && 2 == loading) {
                                mPage--;
                                mCommentListAdapter.getLoadMoreModule().loadMoreFail();
                            }
                        }
                    }

                    @Override
                    public void onFailed(Exception e) {
                        super.onFailed(e);
                        // A transport failure during load-more rolls back the page, so the footer
                        // retry requests the same page again.
                        if (!isPullAndPush && mCommentListAdapter != null) {
                            mPage--;
                            mCommentListAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onResponseState(ResponseModel model) {
                        super.onResponseState(model);
                        // Only the first load drives the state layout, so load-more requests never
                        // cover the list with the loading or error views.
                        if (1 == loading)
                            onStateLayout(model, mStateLayoutManager);
                    }
                });
    }

    /**
     * Maps a loading mode to the request's blocking progress flag: only 3 shows it, while 1, 2 and
     * any other value do not.
     */
    private boolean isLoading(int loading) {
        if (loading == 1)
            return false;
        else if (loading == 2)
            return false;
        else if (loading == 3)
            return true;
        return false;
    }

    /**
     * True only for an RSBaseList in first-page mode whose data is null or empty; any other result
     * type returns false.
     */
    private boolean onListDataEmpty(boolean isPullAndPush, Object result) {
        boolean isEmpty = false;
        if (result instanceof RSBaseList) {
            RSBaseList rs = (RSBaseList) result;
            if (isPullAndPush && (rs.getData() == null || rs.getData().size() == 0)) {
                isEmpty = true;
            }
        }
        return isEmpty;
    }

    /**
     * Maps request states to views: start shows loading, success shows content. On failure, a
     * connected device gets the network view with a custom message and retry label, and an offline
     * device gets the default network view.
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
                if (NetworkUtils.isNetworkConnected(stateLayoutManager.getContext())) {
                    stateLayoutManager.getNetworkState().showNetwork(new String[]{"网络似乎开小差了", "重试"});
                } else {
                    stateLayoutManager.showNetwork();
                }
                break;
        }
    }
}
