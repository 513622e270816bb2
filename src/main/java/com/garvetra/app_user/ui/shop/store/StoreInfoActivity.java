/*
 * Runs the screen where a shop fills in or edits its store profile, then hands a StoreInfoModel to
 * StoreInfoExtraActivity. initData either takes the business type and invitation code from a model
 * passed in the intent, or fetches the saved store and lets initStoreInfo fill the views and the
 * review-status banner. The time, industry, life-type and address pickers write labels into the
 * views and ids or times into the shared mStoreInfoModel. submitAction checks the fields in a
 * fixed order, copies the typed text into that model through initUploadData and only then opens
 * the next screen. onActivityResult merges the business type and invitation code returned by a
 * screen started for a result.
 */
package com.garvetra.app_user.ui.shop.store;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.garvetra.app_user.R;
import com.garvetra.app_user.enums.ShopStatus;
import com.garvetra.app_user.helper.CommonApiHelper;
import com.garvetra.app_user.helper.IntentHelper;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.model.StoreInfoModel;
import com.garvetra.app_user.popup.SelectBusinessTime;
import com.garvetra.app_user.popup.SelectIndustryPop;
import com.garvetra.app_user.ui.brand.store.model.ProvinceBean;
import com.garvetra.app_user.ui.brand.store.popup.SelectCityBottomPop;
import com.garvetra.app_user.ui.client.mine.api.AddressApi;
import com.garvetra.app_user.ui.launch.VideoIntroActivity;
import com.garvetra.app_user.ui.shop.model.CommonCategoryModel;
import com.wb.base.manager.BaseEnumManager;

import function.base.activity.BaseActivity;
import function.callback.ICallback1;
import function.callback.ICallback2;
import function.utils.IdCardUtil;
import function.utils.JSONUtils;
import function.utils.JudgeInfoUtils;
import function.utils.StringUtil;
import function.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 店铺资料
 */

public class StoreInfoActivity extends BaseActivity {

    /**
     * Store name input; submitAction rejects an empty value first, and initUploadData copies it
     * into the model as the business name.
     */
    @BindView(R.id.edt_user_name)
    EditText edtUserName;

    @BindView(R.id.edt_legal_person)
    EditText edtLegalPerson;

    @BindView(R.id.edt_identity_card)
    EditText edtIdentityCard;

    @BindView(R.id.txt_select_open_time)
    TextView txtSelectTime;

    @BindView(R.id.txt_select_profession_type)
    TextView txtSelectIndustry;

    @BindView(R.id.txt_select_life_type)
    TextView txtLifeType;

    @BindView(R.id.edt_phone)
    EditText edtPhone;

    @BindView(R.id.txt_select_address)
    TextView txtSelectAddress;

    @BindView(R.id.edt_address)
    EditText edtAddress;

    @BindView(R.id.edt_desc)
    EditText edtDesc;

    @BindView(R.id.button_next)
    Button buttonNext;

    @BindView(R.id.right_title)
    TextView mTxtSelect;

    @BindView(R.id.txt_hint_title)
    TextView txtHintTitle;

    @BindView(R.id.txt_hint_info)
    TextView txtHintInfo;

    /**
     * Model built up across the whole screen. initStoreInfo may swap it for the fetched object,
     * the pickers and initUploadData write into it, and submitAction passes it on. It starts as an
     * empty model, so it is never null.
     */
    StoreInfoModel mStoreInfoModel = new StoreInfoModel();

    /**
     * Review status of the loaded store. It stays 0 when initData takes the intent branch or the
     * fetch returns null, and 0 means no banner text is set. It also decides whether the
     * right-title link is shown.
     */
    int status;
    /**
     * Read from the "isLogin" extra with a default of false; only onBackPressed uses it.
     */
    private boolean isLogin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_info;

    }

    /**
     * Only forwards to the superclass; the screen adds no behaviour when a panel closes.
     */
    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        super.onPanelClosed(featureId, menu);
    }

    /**
     * Starts the screen without a "data" extra, so initData always takes the fetch branch for
     * screens opened this way.
     */
    public static void showStoreInfoActivity(Context context, boolean isLogin) {
        Intent intent = new Intent(context, StoreInfoActivity.class);
        intent.putExtra("isLogin", isLogin);
        context.startActivity(intent);
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // When a "data" model is passed, only its business type and invitation code are copied and
        // nothing is fetched, so the form fields stay as the layout defines them.
        StoreInfoModel storeInfoModel = (StoreInfoModel) getIntent().getSerializableExtra("data");
        isLogin = getIntent().getBooleanExtra("isLogin", false);
        if (storeInfoModel != null) {
            mStoreInfoModel.setBusinessType(storeInfoModel.getBusinessType());

            mStoreInfoModel.setCommerciaCode(storeInfoModel.getCommerciaCode());
            mStoreInfoModel.setUserType(BaseEnumManager.AppType.SHOP.type);
        } else {
            // The method reference makes initStoreInfo the fetch callback; the views are filled
            // only when that call returns.
            CommonApiHelper.getInstance().getStoreInfo(this, this::initStoreInfo);
        }
    }

    private void initStoreInfo(StoreInfoModel storeInfoModel) {
        // After this assignment the field and the parameter are the same object, so the setter
        // calls further down write each value back onto that object. When the fetch yields null,
        // the field keeps its earlier model.
        this.mStoreInfoModel = storeInfoModel != null ? storeInfoModel : mStoreInfoModel;
        if (storeInfoModel != null) {

            // Each non-zero code is matched against the ShopStatus values. A code that matches
            // none of them leaves the banner as the layout set it.
            status = storeInfoModel.getStatus();
            if (status != 0) {
                if (status == ShopStatus.品牌商待审核.getCode()) {
                    txtHintTitle.setText("审核中");
                    txtHintTitle.setTextColor(Color.parseColor("#4DA4F5"));
                    txtHintInfo.setText("资料审核中");
                } else if (status == ShopStatus.品牌商审核通过.getCode()) {
                    txtHintTitle.setText("审核通过");
                    txtHintTitle.setTextColor(getResources().getColor(R.color.green));
                    txtHintInfo.setText("资料审核已通过");
                } else if (status == ShopStatus.品牌商审核驳回.getCode()) {
                    txtHintTitle.setText("审核驳回");
                    txtHintTitle.setTextColor(Color.parseColor("#FF6582"));
                    // For both rejection states, the banner detail shows the reason sent with the
                    // store instead of a fixed message.
                    txtHintInfo.setText(storeInfoModel.getReason());
                } else if (status == ShopStatus.平台审核通过.getCode()) {
                    txtHintTitle.setText("平台审核通过");
                    txtHintTitle.setTextColor(getResources().getColor(R.color.green));
                    txtHintInfo.setText("平台审核已通过");
                } else if (status == ShopStatus.平台审核驳回.getCode()) {
                    txtHintTitle.setText("平台审核驳回");
                    txtHintTitle.setTextColor(Color.parseColor("#FF6582"));
                    txtHintInfo.setText(storeInfoModel.getReason());
                }
            }
            edtUserName.setText(storeInfoModel.getBusinessName());
            edtLegalPerson.setText(storeInfoModel.getLegalName());
            edtIdentityCard.setText(storeInfoModel.getLegalIdcard());
            // Shows the deepest filled level: level three, else level two, else level one. For
            // example, an empty level three and a level two "A" shows "A". If all three are empty,
            // the label keeps its layout text.
            if (!TextUtils.isEmpty(storeInfoModel.getIndustryThreeName())) {
                txtSelectIndustry.setText(storeInfoModel.getIndustryThreeName());
            } else if (!TextUtils.isEmpty(storeInfoModel.getIndustryTwoName())) {
                txtSelectIndustry.setText(storeInfoModel.getIndustryTwoName());
            } else if (!TextUtils.isEmpty(storeInfoModel.getIndustryOneName())) {
                txtSelectIndustry.setText(storeInfoModel.getIndustryOneName());
            }

            if (!TextUtils.isEmpty(storeInfoModel.getLifeThreeName())) {
                txtLifeType.setText(storeInfoModel.getLifeThreeName());
            } else if (!TextUtils.isEmpty(storeInfoModel.getLifeTwoName())) {
                txtLifeType.setText(storeInfoModel.getLifeTwoName());
            } else if (!TextUtils.isEmpty(storeInfoModel.getLifeOneName())) {
                txtLifeType.setText(storeInfoModel.getLifeOneName());
            }
            edtPhone.setText(storeInfoModel.getPhone());

            String province = storeInfoModel.getProvinceName();
            String city = storeInfoModel.getCityName();
            String county = storeInfoModel.getAreaName();
            // Province, city and county are joined with no separator, in the same way the address
            // picker builds the label.
            txtSelectAddress.setText(StringUtil.getString(province) + StringUtil.getString(city) + StringUtil.getString(county));
            edtAddress.setText(storeInfoModel.getAddress());
            edtDesc.setText(storeInfoModel.getDescriptions());
            // The label always contains the separator, even when both times are missing. After a
            // load it is therefore never empty, and the time check in submitAction passes.
            txtSelectTime.setText(StringUtil.getString(storeInfoModel.getBusinessStartTime()) + "至" + StringUtil.getString(storeInfoModel.getBusinessEndTime()));
            // The loaded store is marked with the SHOP type here, as initData and onActivityResult
            // also do.
            mStoreInfoModel.setUserType(BaseEnumManager.AppType.SHOP.type);
            mStoreInfoModel.setIndustryOneId(storeInfoModel.getIndustryOneId());
            mStoreInfoModel.setIndustryTwoId(storeInfoModel.getIndustryTwoId());
            mStoreInfoModel.setIndustryThreeId(storeInfoModel.getIndustryThreeId());
            mStoreInfoModel.setLifeOneId(storeInfoModel.getLifeOneId());
            mStoreInfoModel.setLifeTwoId(storeInfoModel.getLifeTwoId());
            mStoreInfoModel.setLifeThreeId(storeInfoModel.getLifeThreeId());
            mStoreInfoModel.setProvinceId(storeInfoModel.getProvinceId());
            mStoreInfoModel.setProvinceName(storeInfoModel.getProvinceName());
            mStoreInfoModel.setCityId(storeInfoModel.getCityId());
            mStoreInfoModel.setCityName(storeInfoModel.getCityName());
            mStoreInfoModel.setAreaId(storeInfoModel.getAreaId());
            mStoreInfoModel.setAreaName(storeInfoModel.getAreaName());
            mStoreInfoModel.setImagePathList(storeInfoModel.getImagePathList());
            mStoreInfoModel.setLicenseImagePath(storeInfoModel.getLicenseImagePath());
            mStoreInfoModel.setFrontCardImagePath(storeInfoModel.getFrontCardImagePath());
            mStoreInfoModel.setBackCardImagePath(storeInfoModel.getBackCardImagePath());
            mStoreInfoModel.setBusinessStartTime(storeInfoModel.getBusinessStartTime());
            mStoreInfoModel.setBusinessEndTime(storeInfoModel.getBusinessEndTime());
            // These fields mirror the loaded times, because initUploadData writes the fields back
            // into the model. Without them the loaded times would be replaced unless the user
            // picked new ones.
            businessStartTime = storeInfoModel.getBusinessStartTime();
            businessEndTime = storeInfoModel.getBusinessEndTime();
            // Copies the text fields that were just filled back into the model, so the model and
            // the views agree before any edit.
            initUploadData();
        }
        // Runs even when the fetch yields null. The link is hidden only for the platform-approved
        // status and stays visible while status is 0.
        mTxtSelect.setVisibility(status == ShopStatus.平台审核通过.getCode() ? View.GONE : View.VISIBLE);
    }

    @Override
    @OnClick({R.id.button_next, R.id.left_image, R.id.right_title, R.id.txt_select_open_time, R.id.txt_select_profession_type, R.id.txt_select_life_type, R.id.txt_select_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_next:
                submitAction();
                break;
            case R.id.left_image:
                onBackPressed();
                break;
            case R.id.right_title://如何选择
                SelectStoreTypeActivity.showSelectStoreTypeActivity(this, this.mStoreInfoModel);
                break;
            case R.id.txt_select_open_time:
                selectTime();
                break;
            case R.id.txt_select_profession_type:
                selectIndustryType();
                break;
            case R.id.txt_select_life_type:
                selectLifeType();
                break;
            case R.id.txt_select_address:
                selectAddress();
                break;
        }
    }

    /**
     * When the screen was opened as part of login, back does not finish this activity and opens
     * the video intro screen instead.
     */
    @Override
    public void onBackPressed() {
        if (!isLogin) {
            finish();
        } else {
            VideoIntroActivity.Companion.start(this);
        }
    }

    /**
     * Business hours in the form sent on submit, with seconds added to the picker's value. They
     * stay null until either a load or the time picker sets them.
     */
    private String businessStartTime;
    private String businessEndTime;

    private void selectTime() {
        SelectBusinessTime selectBusinessTime = new SelectBusinessTime(this, new ICallback2<String, String>() {
            @Override
            public void callback(String startTime, String endTime) {
                // The picker returns hour:minute and ":00" is appended, so "09:30" is stored as
                // "09:30:00", while the label shows "09:30至18:00" without seconds.
                businessStartTime = startTime + ":00";
                businessEndTime = endTime + ":00";
                txtSelectTime.setText(startTime + "至" + endTime);
            }
        });
        new XPopup.Builder(this)
                .asCustom(selectBusinessTime)
                .show();
    }

    /**
     * 选择行业类型
     */
    private void selectIndustryType() {
        // Fetches the category tree and opens the three-level picker once the list arrives. The
        // popup can be closed only through its own controls, not by touching outside it.
        CommonApiHelper.getInstance().getAllCategory(this, 3, 0, commonCategoryModels -> {
            SelectIndustryPop selectIndustryPop = new SelectIndustryPop(this, commonCategoryModels, new SelectIndustryPop.SelectResultCallback() {
                @Override
                public void result(CommonCategoryModel model1, CommonCategoryModel model2, CommonCategoryModel model3) {
                    // A result that arrives after the activity is destroyed is dropped, so
                    // destroyed views and the model are not touched.
                    if (isDestroy) {
                        return;
                    }
                    // Each non-null level overwrites the label, so the label ends on the deepest
                    // chosen level. Each null level sets its id to 0. For example, A, B and null
                    // gives the label B and the ids A, B and 0. All null keeps the old label but
                    // clears all three ids.
                    if (model1 != null) {
                        txtSelectIndustry.setText(model1.getName());
                        mStoreInfoModel.setIndustryOneId(model1.getId());
                    } else {
                        mStoreInfoModel.setIndustryOneId(0);
                    }
                    if (model2 != null) {
                        txtSelectIndustry.setText(model2.getName());
                        mStoreInfoModel.setIndustryTwoId(model2.getId());
                    } else {
                        mStoreInfoModel.setIndustryTwoId(0);
                    }
                    if (model3 != null) {
                        txtSelectIndustry.setText(model3.getName());
                        mStoreInfoModel.setIndustryThreeId(model3.getId());
                    } else {
                        mStoreInfoModel.setIndustryThreeId(0);
                    }

                }
            });
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asCustom(selectIndustryPop).show();
        });
    }

    /**
     * 选择生活类型
     */
    private void selectLifeType() {
        // Same picker flow as the industry type, but the results go to the life-type label and the
        // life ids.
        CommonApiHelper.getInstance().getAllCategory(this, 2, 0, commonCategoryModels -> {
            SelectIndustryPop selectIndustryPop = new SelectIndustryPop(this, commonCategoryModels, new SelectIndustryPop.SelectResultCallback() {
                @Override
                public void result(CommonCategoryModel model1, CommonCategoryModel model2, CommonCategoryModel model3) {

                    // Results are dropped after destruction, as in the industry picker.
                    if (isDestroy) {
                        return;
                    }
                    // The deepest non-null level wins the label, and each missing level sets its
                    // id to 0, as described for the industry picker.
                    if (model1 != null) {
                        txtLifeType.setText(model1.getName());
                        mStoreInfoModel.setLifeOneId(model1.getId());
                    } else {
                        mStoreInfoModel.setLifeOneId(0);
                    }

                    if (model2 != null) {
                        txtLifeType.setText(model2.getName());
                        mStoreInfoModel.setLifeTwoId(model2.getId());
                    } else {
                        mStoreInfoModel.setLifeTwoId(0);
                    }
                    if (model3 != null) {
                        txtLifeType.setText(model3.getName());
                        mStoreInfoModel.setLifeThreeId(model3.getId());
                    } else {
                        mStoreInfoModel.setLifeThreeId(0);
                    }
                }
            });
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asCustom(selectIndustryPop).show();
        });

    }

    private void selectAddress() {
        // The request is sent by the getAllAddress(true) call at the end, and this callback runs
        // when the response arrives.
        new AddressApi(this, new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi baseRestApi) {
                // The picker opens only when filterError accepts the response and a "data" array
                // is present. Otherwise nothing visible happens.
                if (ApiHelper.filterError(baseRestApi)) {
                    JSONArray jsonArray = JSONUtils.getJSONArray(baseRestApi.responseData, "data", null);
                    if (jsonArray != null) {
                        ArrayList<ProvinceBean> data = JSONUtils.getObjectList(jsonArray, ProvinceBean.class);
                        SelectCityBottomPop selectCityBottomPop = new SelectCityBottomPop(StoreInfoActivity.this, data, new SelectCityBottomPop.SelectResultCallback() {
                            @Override
                            public void result(ProvinceBean provinceBean, ProvinceBean province2, ProvinceBean province3) {
                                // All three chosen levels are read directly. The label is built
                                // the same way as in initStoreInfo, and both the ids and the names
                                // of each level go into the model.
                                String province = provinceBean.getAreaName();
                                String city = province2.getAreaName();
                                String county = province3.getAreaName();
                                txtSelectAddress.setText(StringUtil.getString(province) + StringUtil.getString(city) + StringUtil.getString(county));
                                mStoreInfoModel.setProvinceId(provinceBean.getId());
                                mStoreInfoModel.setProvinceName(provinceBean.getAreaName());
                                mStoreInfoModel.setCityId(province2.getId());
                                mStoreInfoModel.setCityName(province2.getAreaName());
                                mStoreInfoModel.setAreaId(province3.getId());
                                mStoreInfoModel.setAreaName(province3.getAreaName());

                            }
                        });


                        new XPopup.Builder(StoreInfoActivity.this)
                                .dismissOnTouchOutside(false)
                                .asCustom(selectCityBottomPop).show();
                    }
                }
            }
        }).getAllAddress(true);
    }

    /**
     * 初始化上传的数据
     */
    private void initUploadData() {
        // Copies only the free-text inputs and the two time fields. Category and address ids are
        // written by their pickers, not here.
        mStoreInfoModel.setBusinessName(edtUserName.getText().toString());
        mStoreInfoModel.setLegalName(edtLegalPerson.getText().toString());
        mStoreInfoModel.setLegalIdcard(edtIdentityCard.getText().toString());
        // Takes the fields, not the label, so the times are null if neither a load nor the picker
        // has set them.
        mStoreInfoModel.setBusinessStartTime(businessStartTime);
        mStoreInfoModel.setBusinessEndTime(businessEndTime);
        mStoreInfoModel.setPhone(edtPhone.getText().toString());
        mStoreInfoModel.setAddress(edtAddress.getText().toString());
        mStoreInfoModel.setDescriptions(edtDesc.getText().toString());
    }

    /**
     * Checks the inputs in a fixed order. The first failure shows a toast and returns, and the
     * model is not updated from the text fields until every check passes.
     */
    private void submitAction() {
        if (TextUtils.isEmpty(edtUserName.getText().toString())) {
            ToastUtils.show("店铺名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(edtLegalPerson.getText().toString())) {
            ToastUtils.show("法人代表不能为空");
            return;
        }
        if (TextUtils.isEmpty(edtIdentityCard.getText().toString())) {
            ToastUtils.show("法人代表身份证号不能为空");
            return;
        }
        // The format is checked only after the emptiness check, so an empty number gets the
        // "cannot be empty" message instead.
        if (!IdCardUtil.IDCardValidate(edtIdentityCard.getText().toString())) {
            ToastUtils.show("法人代表身份证号格式错误");
            return;
        }
        // Tests the label, not the time fields. After a load the label already holds the
        // separator, so in practice this check stops only an untouched screen whose label is empty
        // in the layout.
        if (TextUtils.isEmpty(txtSelectTime.getText().toString())) {
            ToastUtils.show("营业时间不能为空");
            return;
        }
        if (TextUtils.isEmpty(txtSelectIndustry.getText().toString())) {
            ToastUtils.show("行业类型不能为空");
            return;
        }
        if (TextUtils.isEmpty(txtLifeType.getText().toString())) {
            ToastUtils.show("生活类型不能为空");
            return;
        }
        if (TextUtils.isEmpty(edtPhone.getText().toString())) {
            ToastUtils.show("店铺电话不能为空");
            return;
        }

        // Checked only after the phone number is known to be non-empty, as with the identity card.
        if (!JudgeInfoUtils.isMobilePhoneVerify(edtPhone.getText().toString())) {
            ToastUtils.show("品牌电话格式错误");
            return;
        }
        if (TextUtils.isEmpty(txtSelectAddress.getText().toString())) {
            ToastUtils.show("店铺地址不能为空");
            return;
        }
        if (TextUtils.isEmpty(edtAddress.getText().toString())) {
            ToastUtils.show("详细地址不能为空");
            return;
        }

        if (TextUtils.isEmpty(edtDesc.getText().toString())) {
            ToastUtils.show("店铺简介不能为空");
            return;
        }
        // A business type of 0 means no store type was chosen. It is set only from the intent
        // extra, the fetched model or onActivityResult.
        if (mStoreInfoModel.getBusinessType() == 0) {
            ToastUtils.show("请选择店铺类型");
            return;
        }
        // Type 3 is the only type that needs no invitation code. Every other non-zero type must
        // carry one.
        if (mStoreInfoModel.getBusinessType() != 3) {
            if (StringUtil.isEmpty(mStoreInfoModel.getCommerciaCode())) {
                ToastUtils.show("品牌商邀请码不能为空");
                return;
            }
        }

        // Text values are copied at this point so the next screen receives what is currently
        // typed, not what was loaded.
        initUploadData();

        IntentHelper.startActivity(mContext, StoreInfoExtraActivity.class, mStoreInfoModel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result intent is read only on RESULT_OK. Only the business type and invitation code
        // are merged, and the SHOP user type is reapplied, so the other form data is kept.
        if (resultCode == RESULT_OK) {
            StoreInfoModel storeInfoModel = (StoreInfoModel) data.getSerializableExtra("store");
            if (storeInfoModel != null) {
                mStoreInfoModel.setBusinessType(storeInfoModel.getBusinessType());
                mStoreInfoModel.setCommerciaCode(storeInfoModel.getCommerciaCode());

                mStoreInfoModel.setUserType(BaseEnumManager.AppType.SHOP.type);
            }
        }
    }
}
