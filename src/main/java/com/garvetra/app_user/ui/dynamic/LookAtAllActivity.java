/*
 * Shows one comment as a header, pages through its replies beneath it, and lets the user post a
 * new reply. The comment arrives as a serialized CommentModel extra. onCreate fills the header,
 * builds the adapter around that header, wires pull-to-refresh and load-more, and then requests
 * page 1. Every fetch goes through getNearLive, which reads the shared page counter to decide
 * whether to replace mList or append to it. A successful reply bumps the reply count, resets page
 * to 1 and reloads.
 */
package com.garvetra.app_user.ui.dynamic;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.ui.comment.model.CommentModel;
import com.garvetra.app_user.ui.comment.model.CommentReplayModel;
import com.garvetra.app_user.ui.dynamic.api.LookAtAllApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.ugckit.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import function.utils.JSONUtils;
import function.utils.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class LookAtAllActivity extends AppCompatActivity {

    /**
     * The adapter is built on this list, and fetch results are written into it in place before
     * notifyDataSetChanged is called.
     */
    private List<CommentReplayModel> mList = new ArrayList<>();
    private BaseQuickAdapter<CommentReplayModel, BaseViewHolder> mAdapter;
    /**
     * The header is inflated in setData and attached in initAdapter, so setData must run first.
     */
    private View head_look_at;
    /**
     * The page to request. At 1 the response replaces the list, and at higher values it appends.
     * Refresh resets it, load-more increments it, and a failed load-more steps it back.
     */
    private int page = 1;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smallLabel)
    SmartRefreshLayout smallLabel;
    @BindView(R.id.input_content)
    EditText input_content;

    private CommentModel mCommentModel;

    @BindView(R.id.title_tv)
    TextView title_tv;

    private CircleImageView iv_user_head;
    private TextView tv_name;
    private TextView tv_content;
    private LinearLayout ll_praise;
    private ImageView iv_action_praise;
    private TextView tv_praise;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_at_all);
        ButterKnife.bind(this);
        // setData, getNearLive and publishCommentReply all read mCommentModel without a null
        // check, so this extra has to be present.
        mCommentModel = (CommentModel) getIntent().getSerializableExtra("CommentModel");

        setData();

        initAdapter();

        setListener();

        // isLod is handed straight to the API calls. The first load passes true, while refresh and
        // load-more pass false.
        getNearLive(true);
    }

    @OnClick({R.id.img_back, R.id.iv_expression})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.iv_expression:

                // On this screen the expression icon acts as the send button. Empty text shows a
                // toast and nothing is sent.
                String content = input_content.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.toastLongMessage("请输入内容");
                    return;
                }

                // Posts the typed content with an empty commentRid.
                publishCommentReply("", content, true);
                break;
        }
    }

    private void setData() {
        head_look_at = LayoutInflater.from(this).inflate(R.layout.head_look_at_all, null);

        iv_user_head = (CircleImageView) head_look_at.findViewById(R.id.iv_user_head);
        tv_name = (TextView) head_look_at.findViewById(R.id.tv_name);
        tv_content = (TextView) head_look_at.findViewById(R.id.tv_content);
        ll_praise = (LinearLayout) head_look_at.findViewById(R.id.ll_praise);
        iv_action_praise = (ImageView) head_look_at.findViewById(R.id.iv_action_praise);
        tv_praise = (TextView) head_look_at.findViewById(R.id.tv_praise);

        ImageLoader.loadImage(this, iv_user_head, mCommentModel.getAvatar());
        tv_name.setText(mCommentModel.getUserName());
        tv_content.setText(mCommentModel.getContent());

        // The praise icon is set from the comment's praised flag only here. Nothing in this class
        // changes it afterwards.
        if (mCommentModel.isPraised()) {
            iv_action_praise.setImageResource(R.mipmap.icon_prize_check);
        } else {
            iv_action_praise.setImageResource(R.mipmap.icon_prize_normal);
        }
        // Appending an empty string turns the count into text. Passing an int to setText would
        // make it be read as a string resource id.
        tv_praise.setText(mCommentModel.getPraiseCount() + "");

        title_tv.setText(mCommentModel.getReplyCount() + "条回复");
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);


        // Each row shows the avatar, replier name, publish time and content from one
        // CommentReplayModel.
        mAdapter = new BaseQuickAdapter<CommentReplayModel, BaseViewHolder>(R.layout.item_look_at_all, mList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, CommentReplayModel item) {
                CircleImageView iv_user_head = baseViewHolder.getView(R.id.iv_user_head);
                ImageLoader.loadImage(LookAtAllActivity.this, iv_user_head, item.getAvatar());

                baseViewHolder.setText(R.id.tv_name, item.getFromUserName());
                baseViewHolder.setText(R.id.time_tv, item.getPublishTime());
                baseViewHolder.setText(R.id.tv_content, item.getContent());
            }
        };
        mAdapter.setHeaderView(head_look_at);


        recyclerView.setAdapter(mAdapter);
    }

    private void setListener() {
        smallLabel.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts over from page 1, so the response replaces the list.
                page = 1;
                getNearLive(false);
            }
        });
        smallLabel.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more moves to the next page before fetching. For example, page 2 becomes 3,
                // and if that request fails the response handler puts it back to 2.
                page++;
                getNearLive(false);
            }
        });
    }


    private void getNearLive(boolean isLod) {
        LookAtAllApi nearbyApi = new LookAtAllApi(this, new BaseRestApi.ResponseListener() {
            @Override
            public void onResponse(BaseRestApi baseRestApi) {
                if (ApiHelper.filterError(baseRestApi)) {
                    Log.e("推荐数据", baseRestApi.responseData.toString());
                    JSONArray jsonArray = JSONUtils.getJSONArray(baseRestApi.responseData, "data", null);
                    if (jsonArray != null) {
                        ArrayList<CommentReplayModel> nearbyModes = JSONUtils.getObjectList(jsonArray, CommentReplayModel.class);
                        // Page 1 replaces the list and any other page appends to it. A refresh
                        // after scrolling to page 3 therefore drops the earlier pages.
                        if (page == 1) {
                            mList.clear();
                        }
                        mList.addAll(nearbyModes);
                        mAdapter.notifyDataSetChanged();
                    }
                } else if (page > 1) {
                    // On failure past the first page, the counter steps back so the next load-more
                    // asks for the same page again.
                    page--;
                }

                // Both indicators are finished whichever gesture started the request, and also on
                // failure or a missing data array, so the spinner stops in each branch.
                smallLabel.finishLoadMore();
                smallLabel.finishRefresh();
            }
        });
        nearbyApi.listCommentReplies(page, mCommentModel.getCommentId(), isLod);
    }

    private void publishCommentReply(String commentRid, String content, boolean isLod) {
        LookAtAllApi nearbyApi = new LookAtAllApi(this, new BaseRestApi.ResponseListener() {
            @Override
            public void onResponse(BaseRestApi baseRestApi) {
                if (ApiHelper.filterError(baseRestApi)) {
                    Log.e("推荐数据", baseRestApi.responseData.toString());

                    try {
                        // Success needs both filterError and a code field of 200. Any other code
                        // shows the server message and keeps the typed text.
                        if (baseRestApi.responseData.getInt("code") == 200) {

                            // The reply count is updated locally on the model and in the title,
                            // without refetching the comment. For example, 4 becomes 5 and the
                            // title shows 5条回复.
                            int num = mCommentModel.getReplyCount() + 1;
                            mCommentModel.setReplyCount(num);

                            input_content.setText("");

                            title_tv.setText(num + "条回复");

                            // Reloading from page 1 replaces the list, so the new reply shows up.
                            page = 1;
                            getNearLive(true);
                        } else {
                            ToastUtil.toastLongMessage(baseRestApi.msg);
                        }
                    } catch (JSONException e) {
                        // A response without an integer code ends here. The stack trace is printed
                        // and the input is left as it was.
                        e.printStackTrace();
                    }
                }
            }
        });
        nearbyApi.publishCommentReply(mCommentModel.getCommentId(), commentRid, content, mCommentModel.getDynamicBizId(), mCommentModel.getDynamicType(), isLod);
    }

}
