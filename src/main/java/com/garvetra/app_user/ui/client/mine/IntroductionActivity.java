/*
 * Lets the user edit a profile introduction and save it. start() passes the current text under the
 * "introduction" extra, and initData pre-fills the field from it. The counter tracks length
 * against 100 while typing. The title bar's save action sends non-empty text through
 * UserApi.modifyUserInfo with "3" as the first argument. On an accepted response it posts 更新用户信息
 * on the bus, which MineFragment listens for to reload the profile, then closes.
 */
package com.garvetra.app_user.ui.client.mine;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.user.api.UserApi;
import com.wb.base.enums.RefreshEvent;
import com.wb.base.util.MaxTextLengthFilter;

import function.base.activity.BaseActivity;
import function.base.event.BusProvider;
import function.utils.ToastUtils;
import function.utils.navigationbar.NavigationBar;

/**
 * Describe: 修改用户简介页
 */

public class IntroductionActivity extends BaseActivity {
    @BindView(R.id.et_desc)
    EditText mEtDesc;

    @BindView(com.wb.base.R.id.tv_num)
    TextView mTvNum;

    /**
     * Starts as an empty string, so when the extra is absent initData leaves the field blank
     * instead of filling it.
     */
    private String mIntroduction = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_introduction;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("修改个人简介")
                .setRightText("保存")
                .setRightClickListener((View v) -> {
                    // TextUtils.isEmpty only rejects zero length, so empty input gets a hint
                    // toast, while text made only of spaces is still sent.
                    if (!TextUtils.isEmpty(mEtDesc.getText().toString())) {
                        // 设置简介
                        updateUserInfo(mEtDesc.getText().toString());
                    } else {
                        ToastUtils.show("有趣的简介可以吸引粉丝");
                    }
                })
                .builder();
    }

    @Override
    protected void initView() {
        // The 100 here matches the denominator of the counter text below, so the two must be
        // changed together.
        mEtDesc.setFilters(new InputFilter[]{new MaxTextLengthFilter(100)});
        mEtDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows length over the limit, e.g. 37 characters display as "37/100"; text set
                // from code, such as the pre-fill in initData, also passes through this listener
                // once it is attached.
                mTvNum.setText(String.format("%s/100", s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("introduction")) {
            // getStringExtra yields null when start() was given a null tag; the isEmpty check
            // below treats that like a missing extra.
            mIntroduction = intent.getStringExtra("introduction");
        }
        if (!TextUtils.isEmpty(mIntroduction)) {
            mEtDesc.setText(mIntroduction);
        }
    }

    private void updateUserInfo(String text) {
        UserApi userApi = new UserApi(this, baseRestApi -> {
            // Only when ApiHelper.filterError accepts the response do the toast, bus event and
            // finish happen; otherwise the page stays open with the typed text intact.
            if (ApiHelper.filterError(baseRestApi)) {
                showToast("审核中");
                // Posted before finish so subscribers such as MineFragment reload the profile
                // while this page closes.
                BusProvider.getInstance().post(RefreshEvent.更新用户信息);
                finish();
            }
        });
        userApi.modifyUserInfo("3", text);
    }

    /**
     * tag is stored under the same "introduction" key that initData reads back.
     */
    public static void start(Context context, String tag) {
        Intent intent = new Intent(context, IntroductionActivity.class);
        intent.putExtra("introduction", tag);
        context.startActivity(intent);
    }
}
