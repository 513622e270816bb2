/*
 * Collects free-text feedback and submits it to the server. A click on the submit button passes
 * two gates: the text must be non-empty, and ClickUtils must not flag the click as a fast repeat.
 * Only then does addFeedBack run. It creates a UserApi whose callback shows a success toast and
 * closes the screen once ApiHelper.filterError accepts the response.
 */
package com.garvetra.app_user.ui.set.feedback;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.ui.user.api.UserApi;

import function.base.activity.BaseActivity;
import function.utils.ClickUtils;
import function.utils.navigationbar.NavigationBar;

public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.bt_submit)
    Button btSubmit;

    /**
     * Builds an explicit intent with no extras, so any Context that can start activities can open
     * this screen.
     */
    public static void start(Context context){
        Intent starter = new Intent(context, FeedBackActivity.class);
        context.startActivity(starter);
    }

    private String getContent() {
        return edtContent.getText().toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back_layout;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("意见反馈").builder();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.bt_submit})
    @Override
    public void onClick(View view) {
        // The empty check runs before the double-click check, so the prompt shows on every empty
        // tap, even rapid repeats.
        if (TextUtils.isEmpty(getContent())){
            showToast("请输入内容");
            return;
        }

        if (ClickUtils.isFastDoubleClick(view)) {
            return;
        }

        addFeedBack();
    }

    private void addFeedBack(){
        // A new UserApi is built per submit. When filterError returns false the activity stays
        // open with the typed text intact, so the user can submit again.
        UserApi api = new UserApi(this,(BaseRestApi data) -> {
            if (ApiHelper.filterError(data)) {
                showToast("提交成功");
                finish();
            }
        });
        api.addFeedBack(getContent());
    }
}
