/*
 * Shows the user's code in one text view. The view is first filled from the user profile stored in
 * app preferences, then a server request may replace it. The start helper opens the screen and
 * passes a code in the intent extras.
 */
package com.garvetra.app_user.ui.brand.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.user.api.UserApi;
import com.garvetra.app_user.ui.user.model.UserBrandCodeModel;

import function.base.activity.BaseActivity;
import function.utils.JSONUtils;
import function.utils.navigationbar.NavigationBar;

import model.UserModel;

public class BrandCodeActivity extends BaseActivity {

    @BindView(R.id.txt_brand_code)
    TextView txtBrandCode;

    /**
     * Opens the screen from any context and passes the given code under the extra key
     * "commerciaCode".
     */
    public static void start(Context context, String bandCode) {
        Intent intent = new Intent(context, BrandCodeActivity.class);
        intent.putExtra("commerciaCode", bandCode);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand_code;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("直播招商")
                .setBackgroundColor(Color.parseColor("#FFF7F9"))
                .builder();
    }

    @Override
    protected void initView() {
        // Fills the field from the locally stored profile, so it has a value without waiting for
        // the request made in getBrandCode.
        UserModel userModel = AppContext.getInstance().getAppPref().getUserInfo();
        txtBrandCode.setText(userModel.getCommerciaCode());
    }

    @Override
    protected void initData() {
        getBrandCode();
    }

    private void getBrandCode() {
        UserApi userApi = new UserApi(this, baseRestApi -> {
            // Only a reply that ApiHelper.filterError accepts is parsed; any other reply leaves
            // the text from the stored profile in place.
            if (ApiHelper.filterError(baseRestApi)) {
                UserBrandCodeModel model = JSONUtils.getObject(baseRestApi.responseData, UserBrandCodeModel.class);
                // A null or empty code from the server keeps the earlier value rather than
                // blanking the field.
                if (!TextUtils.isEmpty(model.getCode())) {
                    txtBrandCode.setText(model.getCode());
                }
            }
        });
        userApi.getUserBrandCode();
    }

}
