/*
 * Shows a count for each message category, fetched through UserApi in onResume. Tapping a category
 * opens its screen and passes whether that category had unread items. The flags come from the last
 * parsed MessageNumBean; only the system flag can also come from the launching Intent. A zero
 * count is hidden, and a failed or unparseable response leaves the earlier counts on screen.
 */
package com.garvetra.app_user.ui.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.MessageNumBean;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.user.api.UserApi;

import function.base.activity.BaseActivity;
import function.utils.JSONUtils;
import function.utils.navigationbar.NavigationBar;

/**
 * Description: 消息中心，评论、赞、新粉丝和系统通知四类，各带未读条数
 */
public class MessageActivity extends BaseActivity {

    /**
     * Starts from the Intent extra and is replaced by sysUnreadNum > 0 after each parsed response,
     * so the extra matters only until the first response.
     */
    private boolean mIsHaveNewSystemMessage;
    /**
     * A freshly built bean until the first successful fetch, so taps before then use its initial
     * counts.
     */
    private MessageNumBean mMessageNumBean = new MessageNumBean();
    private TextView tv_comment_num;
    private TextView tv_prise_num;
    private TextView tv_follow_num;
    private TextView tv_system_num;

    public static void start(Context context) {
        start(context, false);
    }

    public static void start(Context context, boolean isHaveNewSystemMessage) {
        Intent intent = new Intent(context, MessageActivity.class);
        // The key must match the one read in initView; a missing extra reads as false.
        intent.putExtra("isHaveNewSystemMessage", isHaveNewSystemMessage);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("消息中心")
                .builder();
    }

    @Override
    protected void initView() {
        // Read once here rather than in onResume, so a later response overrides it for the rest of
        // the activity's life.
        mIsHaveNewSystemMessage = getIntent().getBooleanExtra("isHaveNewSystemMessage", false);
        tv_comment_num = findViewById(R.id.tv_comment_num);
        tv_prise_num = findViewById(R.id.tv_prise_num);
        tv_follow_num = findViewById(R.id.tv_follow_num);
        tv_system_num = findViewById(R.id.tv_system_num);
        // The activity itself is the listener; onClick below switches on these four ids.
        findViewById(R.id.layout_comment).setOnClickListener(this);
        findViewById(R.id.layout_prise).setOnClickListener(this);
        findViewById(R.id.layout_follow).setOnClickListener(this);
        findViewById(R.id.layout_system).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read lists count as read, so the counts are fetched again on every return.
        getMessageNum();
    }

    private void getMessageNum() {
        UserApi userApi = new UserApi(this, api -> {
            // Only a response that ApiHelper.filterError accepts is parsed; otherwise nothing
            // changes.
            if (ApiHelper.filterError(api)) {
                MessageNumBean bean = JSONUtils.getObject(api.responseData, MessageNumBean.class);
                // A null parse keeps the earlier bean and the numbers already on screen.
                if (null != bean) {
                    mMessageNumBean = bean;
                    mIsHaveNewSystemMessage = bean.sysUnreadNum > 0;
                    showNum(tv_comment_num, bean.commentNum);
                    showNum(tv_prise_num, bean.praiseNum);
                    showNum(tv_follow_num, bean.followNum);
                    showNum(tv_system_num, bean.sysUnreadNum);
                }
            }
        });
        userApi.getMessageNum();
    }

    private void showNum(TextView textView, int num) {
        // Example: 3 shows "3" and the view is visible; 0 still sets "0" but hides the view.
        textView.setText(String.valueOf(num));
        textView.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Each screen is told whether its category had unread items at the last fetch; the system
        // entry uses mIsHaveNewSystemMessage, which may still hold the Intent value.
        switch (view.getId()) {
            case R.id.layout_comment:
                CommentReceivedActivity.start(this, mMessageNumBean.commentNum > 0);
                break;
            case R.id.layout_prise:
                LikesReceivedActivity.start(this, mMessageNumBean.praiseNum > 0);
                break;
            case R.id.layout_follow:
                NewAttentionActivity.start(this, mMessageNumBean.followNum > 0);
                break;
            case R.id.layout_system:
                SystemMessageActivity.start(this, mIsHaveNewSystemMessage);
                break;
        }
    }
}
