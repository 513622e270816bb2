/*
 * Takes the store from the intent and shows its name. On a publish tap it sends the trimmed text,
 * an empty image list, an anonymous flag of 1 or 0, and the trimmed spend amount. A failed request
 * shows the server's message and keeps the page open so the user can try again.
 */
package com.garvetra.app_user.ui.life.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.life.api.ShoppingAppraiseApi;
import com.garvetra.app_user.ui.life.event.AppraiseEvent;
import com.garvetra.app_user.ui.life.model.Store;
import com.garvetra.app_user.util.StringUtil;

import function.base.activity.BaseActivity;
import function.utils.ToastUtils;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Writes an appraise of a store: the text, what was spent per person and whether to appear
 * anonymously. Once published, an AppraiseEvent of type 1 makes the store's appraise list reload.
 */
public class ShoppingAppraisePublishActivity extends BaseActivity {
    public TextView shoppingName;
    public EditText content;
    public EditText money;
    public CheckBox anonymous;

    private Store store;

    public static Intent getIntent(Context context, Store store) {
        return new Intent(context, ShoppingAppraisePublishActivity.class).putExtra("store", store);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.life_shopping_appraise_publish;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("写评价").builder();
    }

    @Override
    protected void initView() {
        shoppingName = findViewById(R.id.shopping_name);
        content = findViewById(R.id.content);
        money = findViewById(R.id.money);
        anonymous = findViewById(R.id.anonymous);
        findViewById(R.id.publish).setOnClickListener(v -> publish());
    }

    @Override
    protected void initData() {
        // A missing or null extra leaves store null, and publish then does nothing.
        store = (Store) getIntent().getSerializableExtra("store");
        if (store != null) {
            shoppingName.setText(store.storeName);
        }
    }

    private void publish() {
        String text = content.getText().toString().trim();
        // Without a store there is nothing to attach the appraise to, so the tap is silently
        // ignored.
        if (store == null) {
            return;
        }
        // Text made only of whitespace counts as empty, because it was trimmed above.
        if (StringUtil.isEmpty(text)) {
            ToastUtils.show("请输入评价内容");
            return;
        }
        ShoppingAppraiseApi api = new ShoppingAppraiseApi(this, response -> {
            if (ApiHelper.filterError(response)) {
                ToastUtils.show("评价成功");
                // Posted before finish; the second argument carries no appraise data.
                EventBus.getDefault().post(new AppraiseEvent(1, null));
                finish();
            } else {
                ToastUtils.show(response.msg);
            }
        });
        // The spend amount is sent as typed, without checks, and may be an empty string.
        api.publishAppraise(store.id, text, new ArrayList<>(), anonymous.isChecked() ? 1 : 0,
                money.getText().toString().trim());
    }
}
