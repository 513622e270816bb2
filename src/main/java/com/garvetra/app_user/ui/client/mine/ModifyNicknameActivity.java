/*
 * Edits the user's nickname. start() passes the current name as "nick_name", and initData
 * pre-fills the field with it. A counter shows length over 20 while typing. The save action sends
 * non-empty text through UserApi.modifyUserInfo with "2" as the first argument. On an accepted
 * response it toasts, posts 更新用户信息 so MineFragment reloads the profile, and finishes.
 */
package com.garvetra.app_user.ui.client.mine;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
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

import function.base.activity.BaseActivity;
import function.base.event.BusProvider;
import function.utils.ToastUtils;
import function.utils.navigationbar.NavigationBar;

/**
 * Describe: 修改昵称页
 */

public class ModifyNicknameActivity extends BaseActivity {
    @BindView(R.id.et_nickname)
    EditText mEtNickname;

    @BindView(com.wb.base.R.id.tv_num)
    TextView mTvNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_nickname;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("修改昵称")
                .setRightText("保存")
                .setRightClickListener((View v) -> {
                    // Only zero-length input is refused with a hint; whitespace-only text is still
                    // sent.
                    if (!TextUtils.isEmpty(mEtNickname.getText().toString())) {
                        // 设置昵称
                        updateUserInfo(mEtNickname.getText().toString());
                    } else {
                        ToastUtils.show("请输入您的昵称");
                    }
                })
                .builder();
    }

    @Override
    protected void initView() {
        mEtNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, a 6-character name shows "6/20"; the pre-filled name from initData
                // updates the counter the same way once this listener is attached.
                mTvNum.setText(String.format("%s/20", s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void initData() {
        // Without the extra the field keeps its layout text; with it, the passed name replaces
        // that text.
        if (getIntent() != null && getIntent().hasExtra("nick_name")) {
            mEtNickname.setText(getIntent().getStringExtra("nick_name"));
        }
    }

    private void updateUserInfo(String text) {
        UserApi userApi = new UserApi(this, baseRestApi -> {
            // On a rejected response nothing happens here, so the page stays open and the user can
            // retry.
            if (ApiHelper.filterError(baseRestApi)) {
                showToast("审核中");
                BusProvider.getInstance().post(RefreshEvent.更新用户信息);
                finish();
            }
        });
        userApi.modifyUserInfo("2", text);
    }

    public static void start(Context context, String nickname) {
        Intent starter = new Intent(context, ModifyNicknameActivity.class);
        // The key must match the "nick_name" lookup in initData.
        starter.putExtra("nick_name", nickname);
        context.startActivity(starter);
    }
}
