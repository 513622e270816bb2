/*
 * Lets the user pick one of three store business types and, for the two brand types, enter a code
 * that is checked through CommonApiHelper before moving on. The screen is filled either from the
 * StoreInfoModel passed in the intent or, when none is passed, from a store-info fetch, and both
 * paths go through initSelect. The radio listener keeps businessType, the input row and the code
 * field's enabled state in step. onClick then either returns the result to the caller or opens
 * StoreInfoActivity, depending on whether a model came in.
 */
package com.garvetra.app_user.ui.shop.store;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_user.R;
import com.garvetra.app_user.enums.BusinessType;
import com.garvetra.app_user.helper.CommonApiHelper;
import com.garvetra.app_user.helper.IntentHelper;
import com.garvetra.app_user.model.StoreInfoModel;
import com.garvetra.app_user.ui.launch.VideoIntroActivity;
import com.wb.base.manager.AppManager;
import com.wb.base.manager.BaseEnumManager;

import function.base.activity.BaseActivity;
import function.utils.StringUtil;
import function.utils.ToastUtils;
import function.utils.navigationbar.NavigationBar;

/**
 * 此类作用: 店铺类型选择
 */
public class SelectStoreTypeActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.select_store_type_layout;
    }

    /**
     * Launch with request code 1. A non-null model makes this an edit flow: the chosen type (for
     * the brand types, after the code is validated) is returned under "store" instead of opening
     * the next screen.
     */
    public static void showSelectStoreTypeActivity(Activity context, StoreInfoModel storeTypeBean) {
        Intent it = new Intent(context, SelectStoreTypeActivity.class);
        it.putExtra("store", storeTypeBean);
        context.startActivityForResult(it, 1);
    }

    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;

    @BindView(R.id.radio_direct)
    RadioButton radioDirect;
    @BindView(R.id.radio_join)
    RadioButton radioJoin;
    @BindView(R.id.radio_self)
    RadioButton radioSelf;

    @BindView(R.id.edt_brand_code)
    EditText edtBrandCode;

    @BindView(R.id.button_next)
    Button buttonNext;

    @BindView(R.id.ll_input)
    LinearLayout llInput;

    /**
     * Model from the launching intent, where null means the first-time flow; it decides back
     * navigation and whether a result is returned, and is replaced by a new model before leaving.
     */
    StoreInfoModel storeTypeBean;

    /**
     * Code of the selected type, set by initSelect and by each radio change, and written into the
     * outgoing model.
     */
    private int businessType = 1;

    /**
     * Set by initSelect when the code comes from the brand app type or from an existing commerce
     * code; once set, radio changes keep the code field disabled.
     */
    private boolean codeLocked = false;

    private String getBrandCode(){
        return edtBrandCode.getText().toString();
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setLeftClickListener(view ->onBackPressed())
                .setTitle("选择店铺类型")
                .builder();
    }

    @Override
    protected void initView() {

        storeTypeBean = (StoreInfoModel) getIntent().getSerializableExtra("store");
        // Without a model the current store info is fetched and applied when the helper calls
        // back; with one, it is applied at once.
        if (storeTypeBean == null) {
            CommonApiHelper.getInstance().getStoreInfo(this, storeInfoModel -> initSelect(storeInfoModel));
        } else {
            initSelect(storeTypeBean);
        }

        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radio_direct) {//品牌直营店
                businessType = BusinessType.品牌直营店.getCode();
                llInput.setVisibility(View.VISIBLE);
            }else if (checkedId == R.id.radio_join) {//品牌加盟店
                businessType = BusinessType.品牌加盟店.getCode();
                llInput.setVisibility(View.VISIBLE);
            } else if (checkedId == R.id.radio_self) {//自营店
                businessType = BusinessType.自营店.getCode();
                llInput.setVisibility(View.GONE);
            }
            // Editable only when the code is not locked and the type is not 自营店.
            edtBrandCode.setEnabled(!codeLocked && businessType != BusinessType.自营店.getCode());
        });

    }

    @Override
    protected void initData() {
    }

    /**
     * Applies a model's type and code to the views. On the intent path this runs before the radio
     * listener is registered, so check() does not fire it and the enabled state is set here
     * directly.
     */
    private void initSelect( StoreInfoModel storeInfoModel) {
        businessType = storeInfoModel.getBusinessType();
        if (businessType == BusinessType.品牌直营店.getCode()) {
            mRadioGroup.check(R.id.radio_direct);
        }else if (businessType == BusinessType.品牌加盟店.getCode()) {
            mRadioGroup.check(R.id.radio_join);
        } else if (businessType == BusinessType.自营店.getCode()) {
            mRadioGroup.check(R.id.radio_self);
        }
        edtBrandCode.setEnabled(businessType != BusinessType.自营店.getCode());

        // The brand app type locks the field with the model's brand code; otherwise a non-empty
        // commerce code locks it with that code, and with neither the field keeps the state set
        // above.
        int appType = AppManager.getInstance().getAppType();
        if(appType == BaseEnumManager.AppType.BRADN.type){
            codeLocked = true;
            edtBrandCode.setEnabled(false);
            edtBrandCode.setText(storeInfoModel.getBrandCode());
        }else if(StringUtil.isNotEmpty( storeInfoModel.getCommerciaCode())){
            codeLocked = true;
            edtBrandCode.setEnabled(false);
            edtBrandCode.setText(storeInfoModel.getCommerciaCode());
        }
    }


    @Override
    public void onBackPressed() {
        // In the first-time flow, back opens the video intro screen and closes this one instead of
        // returning to the previous screen.
        if (storeTypeBean == null) {
            VideoIntroActivity.Companion.start(this);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    @OnClick(R.id.button_next)
    public void onClick(View view) {
        if (view.getId() == R.id.button_next) {
            // This type needs no code, so a fresh model carrying only the type is returned to the
            // caller in the edit flow, or handed to the next screen otherwise.
            if(businessType == 3) {//自营店
                boolean edit = storeTypeBean != null;
                storeTypeBean = new StoreInfoModel();
                storeTypeBean.setBusinessType(businessType);
                if (edit) {
                    setResult(RESULT_OK, new Intent().putExtra("store", storeTypeBean));
                } else {
                    IntentHelper.startActivity(this, StoreInfoActivity.class,storeTypeBean);
                }
                finish();
            }else{
                // Brand types need a code: an empty field shows a toast and stops here.
                if(TextUtils.isEmpty( getBrandCode())){
                    ToastUtils.show("品牌商码不能为空");
                    return;
                }
                if(StringUtil.isNotEmpty( getBrandCode()))
                    validCommerciaCode();
            }
        }
    }

    /**
     * Sends the typed code to the helper; in its callback an existing model gets the code and type
     * and is returned as the result, while in the first-time flow a new model is built and passed
     * to StoreInfoActivity, and either way the screen then finishes.
     */
    private void validCommerciaCode(){
        CommonApiHelper.getInstance().validCommerciaCode(this, getBrandCode(), () -> {
            if (storeTypeBean != null) {
                storeTypeBean.setCommerciaCode(getBrandCode());
                storeTypeBean.setBusinessType(businessType);
                Intent it = new Intent();
                it.putExtra("store", storeTypeBean);
                setResult(RESULT_OK, it);
            } else {
                storeTypeBean = new StoreInfoModel();
                storeTypeBean.setCommerciaCode(getBrandCode());
                storeTypeBean.setBusinessType(businessType);

                IntentHelper.startActivity(this, StoreInfoActivity.class,storeTypeBean);
            }
            finish();
        });
    }
}
