/*
 * Bottom sheet with a comment list and an input box for commenting on a video. Sending is driven
 * by the IME send action: the text goes to the constructor's callback either as a top-level
 * comment or as a reply to the comment last tapped, which childCommentModel tracks. Each parent
 * row nests its own RecyclerView that initChildList fills, and tapping a parent or child row opens
 * VideoAllCommentActivity. The list contents are built locally in initParentList and
 * initChildList, not passed in.
 */
package com.garvetra.app_user.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.IntentHelper;
import com.garvetra.app_user.ui.comment.model.CommentModel;
import com.garvetra.app_user.ui.dynamic.VideoAllCommentActivity;
import com.tamsiree.rxkit.view.RxToast;

import function.adapter.BaseRecyclerViewAdapter;
import function.adapter.viewholder.BaseViewHolder;
import function.utils.StringUtil;

import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

import java.util.ArrayList;

/**
 * 视频评论列表
 */

public class VideoCommondPopup extends BottomPopupView {

    private Context context = null;
    private RecyclerView mRecycleCommond;
    private BaseRecyclerViewAdapter parentAdapter = null;
    private BaseRecyclerViewAdapter childAdapter = null;
    private TextView mTvCommondNum;
    private EmojiconEditText mEtCommend;
    /**
     * Called without a null check on send, so a popup built with null throws on the first
     * non-empty send.
     */
    private VideoCommondCallBack commondCallBack = null;
    private int commentId = 0;
    /**
     * Null means a send replies to the top-level comment. It is set when a comment row is tapped
     * and cleared after the next reply is sent, so later sends go to the top level again.
     */
    private CommentModel childCommentModel = null;

    /**
     * 构造方法
     *
     * @param context
     */
    public VideoCommondPopup(Context context, VideoCommondCallBack commondCallBack) {
        super(context);
        this.context = context;
        this.commondCallBack = commondCallBack;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.video_commond_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        initView();
    }

    private void initView() {
        mTvCommondNum = findViewById(R.id.tv_commondNum);
        mRecycleCommond = findViewById(R.id.recycle_commond);
        mEtCommend = findViewById(R.id.et_commend);
        findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The emoji button, like close, only dismisses the sheet.
        findViewById(R.id.iv_emoj).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mEtCommend.setOnEditorActionListener((v, actionId, event) -> {
            // Other editor actions are ignored.
            if(actionId == EditorInfo.IME_ACTION_SEND){
                // Only the emptiness of the text is checked. The callbacks receive the text, and
                // child replies also the target comment; the input is then cleared.
                if(StringUtil.isNotEmpty(mEtCommend.getText().toString())){
                    if(childCommentModel == null){
                        //回复母评论
                        commondCallBack.parentBack(mEtCommend.getText().toString());
                    }else {
                        //回复子评论
                        commondCallBack.childBack(childCommentModel, mEtCommend.getText().toString());
                        childCommentModel = null;
                    }
                    mEtCommend.setText("");
                }else{
                    RxToast.showToast("请输入内容");
                }
            }
            // Returning false leaves the action unconsumed, so the IME's default handling for send
            // still runs after this code.
            return false;
        });

        initParentList();

    }

    private void initParentList() {
        // Creates two parent rows named "测试  0" and "测试  1"; no other fields are set on them.
        ArrayList<CommentModel> commentModels = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            CommentModel model = new CommentModel();
            model.setUserName("测试  " + i);
            commentModels.add(model);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        mRecycleCommond.setLayoutManager(linearLayoutManager);

        parentAdapter = new BaseRecyclerViewAdapter(context, commentModels) {
            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, Object data) {
                BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
                CommentModel commentModel = (CommentModel) data;
                RecyclerView childRecycler = baseViewHolder.findViewById(R.id.replay_list);

                // The tap both sets the reply target and opens the full comment screen; the sheet
                // stays open. Rebinding replaces the listener, so the row always sets the model it
                // currently shows.
                baseViewHolder.itemView.setOnClickListener(v -> {
                    childCommentModel = commentModel;
                    IntentHelper.startActivity(VideoCommondPopup.this.context, VideoAllCommentActivity.class);
                });

                // Runs on every bind, so each bind gives the nested list a fresh layout manager
                // and adapter. The childAdapter field ends up holding the adapter of whichever row
                // was bound last.
                initChildList(childRecycler);


            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder(LayoutInflater.from(VideoCommondPopup.this.context).inflate(R.layout.item_video_commond, null, false));
            }
        };

        mRecycleCommond.setAdapter(parentAdapter);

    }

    /**
     * Fills one nested list with a single child entry named "测试  0".
     */
    private void initChildList(RecyclerView childRecycler) {
        ArrayList<CommentModel> commentModels = new ArrayList<>();
        for (int i = 0; i < 1; i++) {
            CommentModel childModel = new CommentModel();
            childModel.setUserName("测试  " + i);
            commentModels.add(childModel);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        childRecycler.setLayoutManager(layoutManager);
        childAdapter = new BaseRecyclerViewAdapter(context, commentModels) {
            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, Object data) {
                BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
                // Child rows only open the comment screen. Unlike parent rows they leave the reply
                // target unchanged, so a later send still goes to the last tapped parent, or to
                // the top level.
                baseViewHolder.itemView.setOnClickListener(v -> {
                    IntentHelper.startActivity(VideoCommondPopup.this.context, VideoAllCommentActivity.class);
                });

            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder(LayoutInflater.from(VideoCommondPopup.this.context).inflate(R.layout.item_video_commond_child, null, false));
            }
        };
        childRecycler.setAdapter(childAdapter);
    }

    /**
     * Implemented by the host to post comments: parentBack for a top-level send, childBack with
     * the tapped comment for a reply.
     */
    public interface VideoCommondCallBack {
        void parentBack(String content);

        void childBack(CommentModel commentModel, String content);
    }
}
