/*
 * Shows the comments and replies the current user has received as a refreshable list, and lets
 * each row be replied to, praised, or opened. loadListData fetches a page and hands it to
 * setListData, which leads to BindViewHolder for each row. BindViewHolder fills the row and puts
 * the row's ids into holders that its click listeners read later. A reply tap opens an input
 * dialog that posts through addCommentReplay. A praise tap goes through
 * CommentReceivedClickListener, onPriseClick and prise, then redraws the row. The input dialog,
 * the scroll offset and the keyboard listener are shared by all rows.
 */
package com.garvetra.app_user.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.MessageCommentBean;
import com.garvetra.app_user.dialog.InputTextMsgDialog;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.comment.api.CommentApi;
import com.garvetra.app_user.ui.comment.bean.param.CommentPraiseDTO;
import com.garvetra.app_user.ui.dynamic.ShortVideoDetailsActivity;
import com.garvetra.app_user.ui.dynamic.api.ShortVideoDetailsApi;
import com.garvetra.app_user.ui.user.api.UserApi;
import com.garvetra.app_user.ui.user.userinfo.UserHomeActivity;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBase;
import com.wb.base.constant.ApiConstant;
import com.wb.base.custom.RoundAngleImageView;
import com.wb.base.listener.SoftKeyBoardListener;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.request.IRequest;

import de.hdodenhof.circleimageview.CircleImageView;

import function.adapter.viewholder.BaseViewHolder;
import function.base.activity.RefreshActivity;
import function.utils.ClickUtils;
import function.utils.JSONUtils;
import function.utils.ToastUtils;
import function.utils.imageloader.ImageLoader;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;

/**
 * Description: 收到的评论列表
 */
public class CommentReceivedActivity extends RefreshActivity {

    /**
     * Launch helper; the boolean is carried as the "isHaveNewMessage" extra and decides which
     * status code loadListData sends.
     */
    public static void start(Context context, boolean isHaveNewMessage) {
        Intent intent = new Intent(context, CommentReceivedActivity.class);
        intent.putExtra("isHaveNewMessage", isHaveNewMessage);
        context.startActivity(intent);
    }

    /**
     * Defaults to false when the activity is started without the extra.
     */
    private boolean mIsHaveNewMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is read before super.onCreate, so the field already holds it when the base
        // class's creation steps run.
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("isHaveNewMessage")) {
                mIsHaveNewMessage = intent.getBooleanExtra("isHaveNewMessage", false);
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getSpacingInPixels() {
        // Spacing passed to the base refresh list, in pixels.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_layout_v1;
    }

    @Override
    protected void initView() {
        super.initView();
        // Hiding the soft keyboard also closes the reply dialog, so the dialog never stays open
        // without the keyboard.
        mKeyBoardListener = new SoftKeyBoardListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                dismissInputDialog();
            }
        });
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("收到的评论")
                .builder();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void loadListData() {
        // Every failure path ends in setListData with an empty list: a filtered error, null
        // responseData, an unparsable body, or an empty list. The base list is therefore always
        // updated for the current page.
        UserApi userApi = new UserApi(this, response -> {
            if (ApiHelper.filterError(response)) {
                if (response.responseData != null) {
                    MessageCommentBean messageCommentBean = JSONUtils.getObject(response.responseData, MessageCommentBean.class);
                    if (messageCommentBean != null && messageCommentBean.list != null && messageCommentBean.list.size() > 0) {
                        setListData(messageCommentBean.list);
                    } else {
                        setListData(new ArrayList());
                    }
                } else {
                    setListData(new ArrayList());
                }
            } else {
                setListData(new ArrayList());
            }
        });
        // The flag only selects the status string sent with the page number kPage: true sends "0",
        // false sends "2".
        if (mIsHaveNewMessage) {
            userApi.getCommentMessageList(kPage, "0");
        } else {
            userApi.getCommentMessageList(kPage, "2");
        }
    }


    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // A single row layout is used, whatever the view type.
        return new BaseViewHolder(inflateContentView(R.layout.item_comment_received));
    }

    /**
     * Created in initView, and released in onDestroy by clearing its callback.
     */
    private SoftKeyBoardListener mKeyBoardListener;
    /**
     * Scroll distance of the last reply tap, kept so the dialog's dismiss callback can scroll back
     * by the same amount.
     */
    private int offsetY;

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder viewHolder, int viewType, int position, Object data) {
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        MessageCommentBean.ListBean bean = (MessageCommentBean.ListBean) data;
        CircleImageView img_avatar = (CircleImageView) holder.findViewById(R.id.img_avatar);
        TextView tv_nickname = (TextView) holder.findViewById(R.id.tv_nickname);
        TextView tv_desc = (TextView) holder.findViewById(R.id.tv_desc);
        TextView tv_time = (TextView) holder.findViewById(R.id.tv_time);
        RoundAngleImageView img_content = (RoundAngleImageView) holder.findViewById(R.id.img_content);
        TextView tv_comment_content = (TextView) holder.findViewById(R.id.tv_comment_content);
        TextView tv_reply = (TextView) holder.findViewById(R.id.tv_reply);
        TextView tv_my_content = (TextView) holder.findViewById(R.id.tv_my_content);
        ImageView img_prise = (ImageView) holder.findViewById(R.id.img_prise);
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.sendTimeStr)) {
                tv_time.setText(bean.sendTimeStr);
            } else {
                tv_time.setText("");
            }
            if (!TextUtils.isEmpty(bean.title)) {
                tv_desc.setText(bean.title);
            } else {
                tv_desc.setText("");
            }
            // The anonymous listeners below can only capture effectively final locals, so these
            // one-slot holders carry the values chosen while binding. Each bind creates new
            // holders, so a recycled row never shares them with its previous item. The defaults
            // are praise type 0, empty ids and user type "1".
            final AtomicReference<Integer> priseType = new AtomicReference<>(0);
            final AtomicReference<String> commentOrReplyId = new AtomicReference<>("");
            final AtomicReference<String> mDynamicBizId = new AtomicReference<>("");
            // Untyped, but only Strings are stored in it, which is why the readers cast it with
            // (String).
            final AtomicReference mDynamicType = new AtomicReference<>("");
            final AtomicReference<String> userId = new AtomicReference<>("");
            final AtomicReference<String> commentId = new AtomicReference<>("");
            final AtomicReference<String> replyId = new AtomicReference<>("");
            final AtomicReference<String> userType = new AtomicReference<>("1");
            final AtomicReference<String> detailUserId = new AtomicReference<>("");
            if (bean.extendBizInfo != null) {
                if (bean.extendBizInfo.dynamic != null) {
                    if (!TextUtils.isEmpty(bean.extendBizInfo.dynamic.cover)) {
                        // The cover of the commented content is loaded if present; otherwise the
                        // default image is shown, so a recycled row never keeps an old cover.
                        ImageLoader.loadImage(this, img_content, bean.extendBizInfo.dynamic.cover, R.mipmap.icon_default_image);
                    } else {
                        Glide.with(this).load(R.mipmap.icon_default_image).into(img_content);
                    }
                    if (!TextUtils.isEmpty(bean.extendBizInfo.dynamic.dynamicId)) {
                        mDynamicBizId.set(bean.extendBizInfo.dynamic.dynamicId);
                    }
                    if (!TextUtils.isEmpty(bean.extendBizInfo.dynamic.dynamicType)) {
                        mDynamicType.set(bean.extendBizInfo.dynamic.dynamicType);
                    }
                    if (!TextUtils.isEmpty(bean.extendBizInfo.dynamic.userId)) {
                        // This id belongs to the owner of the commented content, not to the
                        // commenter. It is what the detail screens receive.
                        detailUserId.set(bean.extendBizInfo.dynamic.userId);
                    }
                }
                // The praise icon state comes only from isPraised, which prise flips after the
                // server accepts a praise.
                img_prise.setSelected(bean.extendBizInfo.isPraised);
                if (bean.extendBizInfo.commentUserInfo != null) {
                    // Praise type 0 marks a comment. The comment id becomes the praise target
                    // unless a reply overrides it below.
                    priseType.set(0);
                    if (!TextUtils.isEmpty(bean.extendBizInfo.commentUserInfo.avatar)) {
                        ImageLoader.loadImage(this, img_avatar, bean.extendBizInfo.commentUserInfo.avatar, R.mipmap.default_nor_avatar);
                    } else {
                        Glide.with(this).load(R.mipmap.default_nor_avatar).into(img_avatar);
                    }
                    if (!TextUtils.isEmpty(bean.extendBizInfo.commentUserInfo.userName)) {
                        tv_nickname.setText(bean.extendBizInfo.commentUserInfo.userName);
                    } else {
                        tv_nickname.setText("");
                    }
                    if (!TextUtils.isEmpty(bean.extendBizInfo.commentUserInfo.userId)) {
                        userId.set(bean.extendBizInfo.commentUserInfo.userId);
                    }
                    if (!TextUtils.isEmpty(bean.extendBizInfo.commentUserInfo.userType)) {
                        userType.set(bean.extendBizInfo.commentUserInfo.userType);
                    }
                    if (!TextUtils.isEmpty(bean.extendBizInfo.commentContent)) {
                        tv_comment_content.setText(bean.extendBizInfo.commentContent);
                    } else {
                        tv_comment_content.setText("");
                    }
                    if (!TextUtils.isEmpty(bean.extendBizInfo.commentId)) {
                        commentOrReplyId.set(bean.extendBizInfo.commentId);
                        commentId.set(bean.extendBizInfo.commentId);
                    }
                }
                // When both comment and reply info exist, the reply wins for avatar, name, text,
                // user id, user type, praise target and praise type (1). For example, with comment
                // id c1 and reply id r1, a praise sends r1 with type 1. The reply dialog still
                // receives commentId c1 and replyId r1.
                if (bean.extendBizInfo.replyUserInfo != null) { //回复内容
                    priseType.set(1);
                    if (!TextUtils.isEmpty(bean.extendBizInfo.replyUserInfo.avatar)) {
                        ImageLoader.loadImage(this, img_avatar, bean.extendBizInfo.replyUserInfo.avatar, R.mipmap.default_nor_avatar);
                    } else {
                        Glide.with(this).load(R.mipmap.default_nor_avatar).into(img_avatar);
                    }
                    if (!TextUtils.isEmpty(bean.extendBizInfo.replyUserInfo.userName)) {
                        tv_nickname.setText(bean.extendBizInfo.replyUserInfo.userName);
                    } else {
                        tv_nickname.setText("");
                    }
                    if (!TextUtils.isEmpty(bean.extendBizInfo.replyContent)) {
                        tv_comment_content.setText(bean.extendBizInfo.replyContent);
                    } else {
                        tv_comment_content.setText("");
                    }
                    // Under a reply, the commented text is shown below it. The text is filled
                    // only when commentUserInfo is present; otherwise it is cleared.
                    tv_my_content.setVisibility(View.VISIBLE);
                    if (bean.extendBizInfo.commentUserInfo != null) {
                        if (!TextUtils.isEmpty(bean.extendBizInfo.commentContent)) {
                            tv_my_content.setText(bean.extendBizInfo.commentContent);
                        } else {
                            tv_my_content.setText("");
                        }
                    } else {
                        tv_my_content.setText("");
                    }
                    if (!TextUtils.isEmpty(bean.extendBizInfo.replyId)) {
                        commentOrReplyId.set(bean.extendBizInfo.replyId);
                        replyId.set(bean.extendBizInfo.replyId);
                    }
                    if (!TextUtils.isEmpty(bean.extendBizInfo.replyUserInfo.userId)) {
                        userId.set(bean.extendBizInfo.replyUserInfo.userId);
                    }
                    if (!TextUtils.isEmpty(bean.extendBizInfo.replyUserInfo.userType)) {
                        userType.set(bean.extendBizInfo.replyUserInfo.userType);
                    }
                } else {
                    // Without a reply the quoted line is hidden, so a recycled reply row does not
                    // show old text.
                    tv_my_content.setVisibility(View.GONE);
                }

                //回复
                tv_reply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // For a plain comment row replyId stays "", so the reply is posted against
                        // the comment alone. The tapped view is passed so the list can scroll to
                        // the row.
                        initInputTextMsgDialog(v, commentId.get(), replyId.get(), userId.get(), mDynamicBizId.get(), (String) mDynamicType.get());
                    }
                });

                //点赞
                img_prise.setOnClickListener(new CommentReceivedClickListener(this, commentOrReplyId, priseType, bean, mDynamicBizId, mDynamicType, position));

                //查看个人主页
                img_avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps are ignored when neither the commenter nor the replier had a user
                        // id.
                        if (!TextUtils.isEmpty(userId.get())) {
                            UserHomeActivity.showUserInfoActivity(CommentReceivedActivity.this, userId.get(), userType.get());
                        }
                    }
                });


                //查看内容详情
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Repeated taps are dropped, so the detail request or screen is not
                        // started twice.
                        if (ClickUtils.isFastDoubleClick(v)) {
                            return;
                        }
                        // All four values must be present before anything opens. The content's
                        // user id is passed on, but the check is on the commenter's or replier's
                        // user id.
                        if (bean.extendBizInfo.dynamic != null && !TextUtils.isEmpty(bean.extendBizInfo.dynamic.dynamicType) && !TextUtils.isEmpty(bean.extendBizInfo.dynamic.dynamicId) && !TextUtils.isEmpty(userId.get())) {
                            // Short videos are first checked with a detail request, and the screen
                            // opens only if that request succeeds.
                            if (TextUtils.equals(bean.extendBizInfo.dynamic.dynamicType, "FH0018.02")) { //短视频
                                loadVideoDetail(bean.extendBizInfo.dynamic.dynamicId, detailUserId.get(), commentOrReplyId.get());
                            }
                            // Dynamics open their detail screen directly. Any other dynamicType
                            // makes the tap do nothing.
                            if (TextUtils.equals(bean.extendBizInfo.dynamic.dynamicType, "FH0018.01")) { //动态
                                // commentOrReplyId is passed so the detail screen receives the id
                                // of the praised or replied item.
                                DynamicDetailEditActivityV3.showDynamicDetailActivity(CommentReceivedActivity.this, bean.extendBizInfo.dynamic.dynamicId, bean.extendBizInfo.dynamic.dynamicType, detailUserId.get(), commentOrReplyId.get());
                            }

                        }
                    }
                });
            } else {
                // Rows without extended info are reset and all their listeners are removed.
                // Without this, a recycled view holder would still react to the previous item's
                // taps.
                Glide.with(this).load(R.mipmap.default_nor_avatar).into(img_avatar);
                Glide.with(this).load(R.mipmap.icon_default_image).into(img_content);
                tv_nickname.setText("");
                tv_comment_content.setText("");
                tv_my_content.setVisibility(View.GONE);
                img_prise.setSelected(false);
                tv_reply.setOnClickListener(null);
                img_prise.setOnClickListener(null);
                img_avatar.setOnClickListener(null);
                holder.itemView.setOnClickListener(null);
            }
        }

    }

    /**
     * The praise tap of a row, handed on by CommentReceivedClickListener.
     */
    void onPriseClick(AtomicReference<String> commentOrReplyId, AtomicReference<Integer> priseType, MessageCommentBean.ListBean bean, AtomicReference<String> mDynamicBizId, AtomicReference mDynamicType, int position, View v) {
        // No request is made when the row had neither a comment id nor a reply id.
        if (!TextUtils.isEmpty(commentOrReplyId.get())) {
            prise(commentOrReplyId.get(), priseType.get(), bean.extendBizInfo, mDynamicBizId.get(), (String) mDynamicType.get(), position);
        }
    }

    /**
     * Built again for each reply tap and released by dismissInputDialog.
     */
    private InputTextMsgDialog inputTextMsgDialog;

    private void initInputTextMsgDialog(View view, String commentId, String commentRid, String toUserId, String mDynamicBizId, String mDynamicType) {
        // Any earlier dialog is torn down first. The send listener below captures this row's ids,
        // so reusing an old dialog would post the reply to the wrong comment.
        dismissInputDialog();
        if (view != null) {
            View itemView = mRecyclerView.findContainingItemView(view);
            // The tapped row's top, with the tapped view's own top used if no row contains it. For
            // example, a row whose top is at 600 px scrolls the list by 600 so the row sits near
            // the top above the dialog. Dismissing the dialog scrolls by -600.
            offsetY = itemView != null ? itemView.getTop() : view.getTop();
            scrollLocation(offsetY);
        }
        // Always true here, because dismissInputDialog has just set the field to null.
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(mContext, R.style.dialog);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    //发表回复
                    addCommentReplay(msg, commentId, commentRid, toUserId, mDynamicBizId, mDynamicType);
                }

                @Override
                public void dismiss() {
                    // Reads the field offsetY, not a captured copy, so it undoes the latest
                    // scroll.
                    scrollLocation(-offsetY);
                }

            });
        }
        // The dialog exists at this point, since the branch above creates it when missing.
        showInputTextMsgDialog();
    }

    private void dismissInputDialog() {
        if (inputTextMsgDialog != null) {
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }
            // cancel runs even when the dialog is not showing. The reference is then cleared, so
            // the next reply builds a new dialog.
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;

        }
    }


    private void showInputTextMsgDialog() {
        inputTextMsgDialog.show();
    }


    /**
     * A positive value scrolls the content up, and a negative one scrolls it back. Any exception
     * from the scroll is printed and ignored.
     */
    public void scrollLocation(int offsetY) {
        try {
            mRecyclerView.smoothScrollBy(0, offsetY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity goes away, so it does not outlive its
        // window.
        dismissInputDialog();
        super.onDestroy();
        // The keyboard callback is cleared so it cannot call dismissInputDialog after destruction.
        if (mKeyBoardListener != null) {
            mKeyBoardListener.setOnSoftKeyBoardChangeListener(null);
            mKeyBoardListener = null;
        }
    }

    private void addCommentReplay(String content, String commentId, String commentRid, String toUserId, String mDynamicBizId, String mDynamicType) {
        // Only success is reported to the user. A failed reply shows nothing here, and the list is
        // not reloaded in either case.
        CommentApi commentApi = new CommentApi(mContext, response -> {
            if (ApiHelper.filterError(response)) {
                ToastUtils.show("回复成功");
            }
        });
        // The dynamic id and type place the reply under its content. commentRid is empty for plain
        // comments, and toUserId is the person being answered.
        commentApi.publishCommentReply(content, mDynamicBizId, mDynamicType, commentId, commentRid, toUserId);
    }

    //点赞
    private void prise(String commentId, int type, MessageCommentBean.ExtendBizInfoBean bean, String mDynamicBizId, String mDynamicType, int position) {
        // The praise target is the comment or reply id, with type 0 for a comment and 1 for a
        // reply, taken from the binding.
        CommentPraiseDTO dto = new CommentPraiseDTO();
        dto.setCommentId(commentId);
        dto.setCommentType(type);
        dto.setDynamicType(mDynamicType);
        dto.setDynamicBizId(mDynamicBizId);
        IRequest.post(mContext, ApiConstant.getUrl("heat/praise/commentPraise"), new BaseDTO(dto)).loading(true).execute(new AbstractResponse<RSBase>() {
            @Override
            public void onSuccess(RSBase result) {
                // The praise state is flipped locally only after the server reports success.
                // isPraised toggles, so the same request is used both to praise and to remove a
                // praise.
                if (result.isSuccess()) {
                    if (bean != null) {
                        if (bean.isPraised) {
                            bean.isPraised = false;
                        } else {
                            bean.isPraised = true;
                        }
                    }
                    // The row is rebound, which reads the new isPraised into the icon. The row is
                    // redrawn even when the info bean is null.
                    _adapter.notifyItemChanged(position);
                } else {
                    // A server rejection shows the server's message and leaves the icon as it was.
                    ToastUtils.show(result.getMsg());
                }
            }
        });
    }


    private void loadVideoDetail(String id, String userId, String commentIdOrReplyId) {
        // The response body is not read on success; the request only decides whether the video
        // screen opens.
        ShortVideoDetailsApi nearbyApi = new ShortVideoDetailsApi(this, response -> {
            if (ApiHelper.filterError(response)) {
                // Opens the video with the content owner's id and the comment or reply id. The
                // false argument is passed as given.
                ShortVideoDetailsActivity.showShortVideoDetailsActivity(this, id, userId, false, commentIdOrReplyId);
            } else {
                try {
                    // On failure, the "msg" field of the response is shown only if it exists and
                    // is non-empty. Otherwise nothing is shown, and JSON errors are only printed.
                    if (response != null && response.responseData != null && response.responseData.has("msg") && !TextUtils.isEmpty(response.responseData.getString("msg"))) {
                        com.blankj.utilcode.util.ToastUtils.showShort(response.responseData.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
        // Runs the request that the callback above waits on.
        nearbyApi.shortVideoDetail(id);
    }


}
