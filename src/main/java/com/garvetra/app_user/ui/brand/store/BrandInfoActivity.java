/*
 * Shows and edits a brand merchant's profile, then hands the collected data to the next step.
 * initData loads the saved store info, which fills the form, seeds mUploadStoreModel and the set
 * of chosen tag ids. Only after that response does it fetch the tag list, so saved tags can be
 * preselected when the labels are drawn. The time, industry, life and address pickers each write
 * both the visible text and the matching ids into mUploadStoreModel. The next button checks the
 * fields in a fixed order, stops at the first failure with a toast, copies the form into the
 * model, adds the chosen tag ids as JSON and opens UserMetaExtraActivity with the model.
 */
package com.garvetra.app_user.ui.brand.store;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.garvetra.app_user.R;
import com.garvetra.app_user.enums.BrandStatus;
import com.garvetra.app_user.helper.CommonApiHelper;
import com.garvetra.app_user.helper.IntentHelper;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.AppConfigApi;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.model.StoreInfoModel;
import com.garvetra.app_user.popup.SelectIndustryPop;
import com.garvetra.app_user.ui.brand.model.FunctionModel;
import com.garvetra.app_user.ui.brand.store.api.BrandStoreApi;
import com.garvetra.app_user.ui.brand.store.model.ProvinceBean;
import com.garvetra.app_user.ui.brand.store.model.UploadStoreModel;
import com.garvetra.app_user.ui.brand.store.popup.SelectCityBottomPop;
import com.garvetra.app_user.ui.client.mine.api.AddressApi;
import com.garvetra.app_user.ui.shop.model.CommonCategoryModel;

import function.base.activity.BaseActivity;
import function.callback.ICallback1;
import function.utils.DateUtils;
import function.utils.IdCardUtil;
import function.utils.JSONUtils;
import function.utils.JudgeInfoUtils;
import function.utils.StringUtil;
import function.utils.ToastUtils;
import function.utils.navigationbar.NavigationBar;
import function.widget.labels.LabelsView;
import function.widget.pickerview.builder.TimePickerBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class BrandInfoActivity extends BaseActivity {
    @BindView(R.id.button_next)
    Button buttonNext;
    @BindView(R.id.label)
    LabelsView label;
    @BindView(R.id.txt_hint_info)
    TextView txtHintInfo;
    @BindView(R.id.img_status)
    ImageView img_status;
    @BindView(R.id.txt_hint_title)
    TextView txtHintTitle;

    @BindView(R.id.edt_user_name)
    EditText edtUserName;
    @BindView(R.id.edt_legal_person)
    EditText edtLegalPerson;
    @BindView(R.id.edt_identity_card)
    EditText edtIdentityCard;
    @BindView(R.id.edt_open)
    EditText edtOpen;
    @BindView(R.id.txt_select_time)
    TextView txtSelectTime;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_address)
    EditText edtAddress;
    @BindView(R.id.edt_desc)
    EditText edtDesc;

    @BindView(R.id.edt_begin_money)
    EditText edtBeginMoney;

    @BindView(R.id.edt_end_money)
    EditText edtEndMoney;

    @BindView(R.id.txt_select_address)
    TextView txtSelectAddress;

    @BindView(R.id.txt_select_industry)
    TextView txtSelectIndustry;//选择行业分类
    @BindView(R.id.txt_select_life)
    TextView txtSelectLife;//选择生活分类

    /**
     * Registration date used by the checks in submitAction. It is set by the time picker or parsed
     * from the server's businessRegTime. It stays null when neither has produced a date, and
     * submitAction then refuses to continue.
     */
    private Date date;

    /**
     * Used as a set of chosen tag ids: key and value are both the id as a string, so adding an id
     * twice keeps one entry. It is seeded from joinProvide in initStoreInfo and changed by the
     * label listener. Its keys become the submitted joinProvide list.
     */
    private HashMap<String, String> mTagHashMap = new HashMap<>();

    /**
     * Collects everything passed to the next screen. Picker callbacks write ids here at once,
     * while the text fields are copied in only by initUploadData.
     */
    UploadStoreModel mUploadStoreModel = new UploadStoreModel();

    /**
     * Tag list from the last successful getTag call; while it is empty, submitAction skips the
     * check that a label is selected.
     */
    private ArrayList<FunctionModel> functionModels = new ArrayList<>();//标签数据


    /**
     * Raw, untrimmed text of the minimum fee field; submitAction uses it only for the emptiness
     * check.
     */
    private String getBeginMoney() {
        return edtBeginMoney.getText().toString();
    }

    private String getEndMoney() {
        return edtEndMoney.getText().toString();
    }


    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("品牌商资料")
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                })
                .builder();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void initView() {
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_meta;
    }

    /**
     * Starts the load chain: getStoreInfo fills the form and then calls getTag, so the tag labels
     * are always built after the saved selection is known.
     */
    @Override
    protected void initData() {
        getStoreInfo();
    }

    /**
     * One handler for every bound click target; each id leads to one picker or to submitAction,
     * and other ids do nothing.
     */
    @OnClick({R.id.txt_select_time, R.id.txt_select_industry, R.id.txt_select_life, R.id.txt_select_address, R.id.button_next})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_select_time:
                selectTime();
                break;
            case R.id.txt_select_address:
                selectAddress();
                break;
            case R.id.txt_select_industry:
                selectIndustryType();
                break;
            case R.id.txt_select_life:
                selectLifeType();
                break;

            case R.id.button_next:
                submitAction();
                break;
        }
    }

    /**
     * Opens a dialog picker with all six column flags on, matching the "yyyy-MM-dd HH:mm:ss" text
     * written back to txtSelectTime.
     */
    private void selectTime() {
        TimePickerBuilder pv = new TimePickerBuilder(this, (date, v) -> {
            // The lambda parameter hides the field of the same name, so this.date is needed to
            // keep the picked value for the checks in submitAction.
            this.date = date;//保存所选时间
            txtSelectTime.setText(DateUtils.getDate(date, "yyyy-MM-dd HH:mm:ss"));
        }).isDialog(true);

        pv.setType(new boolean[]{true, true, true, true, true, true});
        pv.build().show();
    }

    /**
     * Parses only a leading "yyyy-MM-dd". SimpleDateFormat.parse(String) ignores trailing text, so
     * "2020-05-01 10:30:00" gives midnight of 2020-05-01. Any failure, including null or text that
     * does not start with a date, is caught and returns null. The Calendar is set but never read,
     * so it has no effect on the result.
     */
    public Date getDate(String temp) {
        Calendar cal = Calendar.getInstance();
        Date date = null;
        try {
            SimpleDateFormat format_date = new SimpleDateFormat("yyyy-MM-dd");
            date = format_date.parse(temp);
            cal.setTime(date);
        } catch (Exception e) {
            return null;
        }
        return date;
    }

    //选择行业类型
    private void selectIndustryType() {
        // Fetches the category tree first and opens the three-level picker only once the list
        // arrives; dismissOnTouchOutside(false) means the popup closes only from inside.
        CommonApiHelper.getInstance().getAllCategory(this, 3, 0, list -> {
            SelectIndustryPop pop = new SelectIndustryPop(this, list,new SelectIndustryPop.SelectResultCallback() {
                @Override
                public void result(CommonCategoryModel one, CommonCategoryModel two, CommonCategoryModel third) {
                    // Returns without touching views or the model once isDestroy is set, because
                    // the popup may call back after the screen has gone.
                    if (isDestroy) return;


                    // Each level that comes back null gets an empty name and id 0, so an earlier
                    // choice at that level is cleared. For example, one = "A", two = "B" and third
                    // = null give the text "A B " and an IndustryThreeId of 0.
                    String one_name = "";
                    String two_name = "";
                    String third_name = "";
                    if (one != null) {
                        one_name = one.getName();
                        mUploadStoreModel.setIndustryOneId(one.getId());
                    } else {
                        mUploadStoreModel.setIndustryOneId(0);
                    }

                    if (two != null) {
                        two_name = two.getName();
                        mUploadStoreModel.setIndustryTwoId(two.getId());
                    } else {
                        mUploadStoreModel.setIndustryTwoId(0);
                    }


                    if (third != null) {
                        third_name = third.getName();
                        mUploadStoreModel.setIndustryThreeId(third.getId());
                    } else {
                        mUploadStoreModel.setIndustryThreeId(0);
                    }


                    // The joined text always holds two spaces, so once this callback has run, the
                    // emptiness check on txtSelectIndustry in submitAction passes even if every
                    // level was null.
                    txtSelectIndustry.setText(one_name + " " + two_name + " " + third_name);

                }
            });
            new XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(pop).show();

        });

    }

    //选择生活类型
    private void selectLifeType() {
        // Same flow as selectIndustryType, with a different category argument, and it fills the
        // life ids and txtSelectLife.
        CommonApiHelper.getInstance().getAllCategory(this, 2, 0, list -> {
            SelectIndustryPop pop = new SelectIndustryPop(this, list,new SelectIndustryPop.SelectResultCallback() {
                @Override
                public void result(CommonCategoryModel one, CommonCategoryModel two, CommonCategoryModel third) {
                    if (isDestroy) return;

                    String one_name = "";
                    String two_name = "";
                    String third_name = "";
                    if (one != null) {
                        one_name = one.getName();
                        mUploadStoreModel.setLifeOneId(one.getId());
                    } else {
                        mUploadStoreModel.setLifeOneId(0);
                    }

                    if (two != null) {
                        two_name = two.getName();
                        mUploadStoreModel.setLifeTwoId(two.getId());
                    } else {
                        mUploadStoreModel.setLifeTwoId(0);
                    }


                    if (third != null) {
                        third_name = third.getName();
                        mUploadStoreModel.setLifeThreeId(third.getId());
                    } else {
                        mUploadStoreModel.setLifeThreeId(0);
                    }

                    // As with the industry text, this string is never empty after a selection,
                    // which is what the life check in submitAction tests.
                    txtSelectLife.setText(one_name + " " + two_name + " " + third_name);

                }
            });
            new XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(pop).show();
        });



    }


    //选择地址
    private void selectAddress() {

        // Loads the full address tree and shows the province, city and area picker only if the
        // call passes filterError and the response has a "data" array; otherwise nothing happens.
        new AddressApi(this, new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi obj) {
                if (ApiHelper.filterError(obj)) {
                    JSONArray mJsonArray = JSONUtils.getJSONArray(obj.responseData, "data", null);
                    if (mJsonArray != null) {
                        ArrayList<ProvinceBean> mProvinceBeans = JSONUtils.getObjectList(mJsonArray, ProvinceBean.class);

                        SelectCityBottomPop pop = new SelectCityBottomPop(BrandInfoActivity.this, mProvinceBeans, new SelectCityBottomPop.SelectResultCallback() {


                            @Override
                            public void result(ProvinceBean provice, ProvinceBean city, ProvinceBean area) {
                                // Reads all three levels without null checks, so this relies on
                                // the picker always passing a province, a city and an area.
                                String mProvince = provice.getAreaName();
                                String mCity = city.getAreaName();
                                String mArea = area.getAreaName();
                                // The names are joined with no separator; for example, "A" + "B" +
                                // "C" gives "ABC". The ids and names also go into the model so the
                                // next screen gets both.
                                txtSelectAddress.setText(StringUtil.getString(mProvince) + StringUtil.getString(mCity) + StringUtil.getString(mArea));
                                mUploadStoreModel.setProvinceId(provice.getId());
                                mUploadStoreModel.setProvinceName(provice.getAreaName());
                                mUploadStoreModel.setCityId(city.getId());
                                mUploadStoreModel.setCityName(city.getAreaName());
                                mUploadStoreModel.setAreaId(area.getId());
                                mUploadStoreModel.setAreaName(area.getAreaName());
                            }
                        });
                        new XPopup.Builder(BrandInfoActivity.this).dismissOnTouchOutside(false).asCustom(pop).show();

                    }
                }
            }
        }).getAllAddress(true);

    }


    /**
     * Fetches the tag list with argument 2. On success it replaces functionModels and draws the
     * labels. On failure or missing "data" both stay as they were, so the label check in
     * submitAction is skipped.
     */
    private void getTag() {
        new AppConfigApi(this, new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi obj) {
                if (ApiHelper.filterError(obj)) {
                    JSONArray jsonArray = JSONUtils.getJSONArray(obj.responseData, "data", null);
                    if (jsonArray != null) {
                        functionModels = JSONUtils.getObjectList(jsonArray, FunctionModel.class);
                        initLabels(functionModels);
                    }
                }
            }
        }).getTagList(2);//获取标签列表
    }


    /**
     * Draws one label per model showing its name, then preselects the positions whose id, as a
     * string, is in mTagHashMap. For example, ids [5, 8, 9] with the key "8" in the map select
     * position 1.
     */
    private void initLabels(ArrayList<FunctionModel> list) {
        label.setLabels(list, new LabelsView.LabelTextProvider<FunctionModel>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, FunctionModel data) {
                return data.getName();
            }
        });
        List<Integer> selectList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (mTagHashMap.get("" + list.get(i).getId()) != null) {
                selectList.add(i);
            }
        }
        label.setSelects(selectList);
        // The listener is attached after setSelects, so the preselection does not run through it;
        // the map already holds those ids.
        label.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                // The cast holds because the labels were set from a FunctionModel list.
                FunctionModel mFunctionModel = (FunctionModel) data;
                if (isSelect) {
                    // Selecting a label adds its id as a string and deselecting it removes that
                    // key, keeping the map in step with the labels.
                    mTagHashMap.put("" + mFunctionModel.getId(), "" + mFunctionModel.getId());
                } else {
                    mTagHashMap.remove("" + mFunctionModel.getId());
                }

            }
        });
    }

    private void getStoreInfo() {
        new BrandStoreApi(this, new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi obj) {
                // The response can arrive after the screen is destroyed; returning here also skips
                // getTag.
                if (isDestroy) return;
                if (ApiHelper.filterError(obj)) {
                    StoreInfoModel model = JSONUtils.getObject(obj.responseData, StoreInfoModel.class);
                    initStoreInfo(model);
                }
                // Runs whether or not the store info call succeeded, so the tag labels load even
                // for a new merchant with no saved data.
                getTag();//获取标签
            }
        }).getStoreInfo();

    }

    /**
     * Does nothing for a null model. Status 0 leaves the banner as laid out; each known status
     * sets the banner title, colour and text. The approved status keeps the current image, and the
     * rejected status shows the server's reason.
     */
    private void initStoreInfo(StoreInfoModel model) {

        if (model != null) {
            int status = model.getStatus();
            if (status == 0) {

            } else if (status == BrandStatus.待审核.getCode()) {
                txtHintTitle.setText("审核中");
                txtHintTitle.setTextColor(Color.parseColor("#4DA4F5"));
                txtHintInfo.setText("资料审核中");
                img_status.setImageResource(R.mipmap.ic_rule_sh);
            } else if (status == BrandStatus.审核通过.getCode()) {
                txtHintTitle.setText("审核通过");
                txtHintTitle.setTextColor(getResources().getColor(R.color.green));
                txtHintInfo.setText("资料审核已通过");
            } else if (status == BrandStatus.审核驳回.getCode()) {
                txtHintTitle.setText("审核驳回");
                txtHintTitle.setTextColor(Color.parseColor("#FF6582"));
                txtHintInfo.setText(model.getReason());
                img_status.setImageResource(R.mipmap.ic_rule_bh);
            }
            edtUserName.setText(model.getBusinessName());
            edtLegalPerson.setText(model.getLegalName());
            edtIdentityCard.setText(model.getLegalIdcard());

            // Empty names are dropped and each non-last name is followed by two spaces. For
            // example, one = "A", an empty two and third = "C" give "A  C".
            String one_name_temp = TextUtils.isEmpty(model.getIndustryOneName()) ? "" : model.getIndustryOneName() + "  ";
            String two_name_temp = TextUtils.isEmpty(model.getIndustryTwoName()) ? "" : model.getIndustryTwoName() + "  ";
            String third_name_temp = TextUtils.isEmpty(model.getIndustryThreeName()) ? "" : model.getIndustryThreeName();

            txtSelectIndustry.setText(one_name_temp + two_name_temp + third_name_temp);//行业
            String one_name_Life_temp = TextUtils.isEmpty(model.getLifeOneName()) ? "" : model.getLifeOneName() + "  ";
            String two_name_Life_temp = TextUtils.isEmpty(model.getLifeTwoName()) ? "" : model.getLifeTwoName() + "  ";
            String third_name_Life_temp = TextUtils.isEmpty(model.getLifeThreeName()) ? "" : model.getLifeThreeName();

            txtSelectLife.setText(one_name_Life_temp + two_name_Life_temp + third_name_Life_temp);//生活

            edtOpen.setText(model.getBusinessArticle());
            // A saved time that does not start with yyyy-MM-dd leaves date null, so submitAction
            // will ask the user to pick the time again.
            date = getDate(model.getBusinessRegTime());

            txtSelectTime.setText(model.getBusinessRegTime());//日期
            edtPhone.setText(model.getPhone());

            String mProvince = model.getProvinceName();
            String mCity = model.getCityName();
            String mArea = model.getAreaName();
            txtSelectAddress.setText(StringUtil.getString(mProvince) + StringUtil.getString(mCity) + StringUtil.getString(mArea));
            edtAddress.setText(model.getAddress());
            edtDesc.setText(model.getDescriptions());
            edtBeginMoney.setText(model.getJoinMinFee());
            edtEndMoney.setText(model.getJoinMaxFee());

            mUploadStoreModel.setUserType(2);
            mUploadStoreModel.setIndustryOneId(model.getIndustryOneId());
            mUploadStoreModel.setIndustryTwoId(model.getIndustryTwoId());
            mUploadStoreModel.setIndustryThreeId(model.getIndustryThreeId());

            mUploadStoreModel.setLifeOneId(model.getLifeOneId());
            mUploadStoreModel.setLifeTwoId(model.getLifeTwoId());
            mUploadStoreModel.setLifeThreeId(model.getLifeThreeId());

            mUploadStoreModel.setProvinceId(model.getProvinceId());
            mUploadStoreModel.setProvinceName(model.getProvinceName());
            mUploadStoreModel.setCityId(model.getCityId());
            mUploadStoreModel.setCityName(model.getCityName());
            mUploadStoreModel.setAreaId(model.getAreaId());
            mUploadStoreModel.setAreaName(model.getAreaName());

            // getJoinProvide is tested as a string below, so toJson here turns it into a quoted
            // JSON string. submitAction replaces this value with the current tag ids before the
            // model leaves the screen.
            mUploadStoreModel.setJoinProvide(new Gson().toJson(model.getJoinProvide()));
            mUploadStoreModel.setImagePathList(model.getImagePathList());
            mUploadStoreModel.setLicenseImagePath(model.getLicenseImagePath());//营业执照
            mUploadStoreModel.setFrontCardImagePath(model.getFrontCardImagePath());//身份证正面
            mUploadStoreModel.setBackCardImagePath(model.getBackCardImagePath());//身份证反面
            // Called after the fields are set, so the model takes the text just shown instead of
            // reading the server model a second time.
            initUploadData();

            // joinProvide is read as a JSON list of id strings and each entry becomes a key. For
            // example, ["3","7"] gives the keys "3" and "7". This runs before getTag, so
            // initLabels can preselect those labels.
            if (!TextUtils.isEmpty(model.getJoinProvide())) {

                List<String> mUserTypeList = new Gson().fromJson(model.getJoinProvide(), new TypeToken<List<String>>() {
                }.getType());
                if (mUserTypeList != null && mUserTypeList.size() > 0) {
                    for (int i = 0; i < mUserTypeList.size(); i++) {
                        mTagHashMap.put("" + mUserTypeList.get(i), "" + mUserTypeList.get(i));
                    }
                }
            }

        }
    }

    /**
     * Copies the current text of the form into the model. A fee is set only when its field is not
     * empty, so an empty field keeps the model's earlier value. Integer.parseInt throws
     * NumberFormatException for text that is not a whole number within int range.
     */
    private void initUploadData() {
        mUploadStoreModel.setBusinessName(edtUserName.getText().toString());
        mUploadStoreModel.setLegalName(edtLegalPerson.getText().toString());
        mUploadStoreModel.setLegalIdcard(edtIdentityCard.getText().toString());
        mUploadStoreModel.setBusinessArticle(edtOpen.getText().toString());
        mUploadStoreModel.setBusinessRegTime(txtSelectTime.getText().toString());
        mUploadStoreModel.setPhone(edtPhone.getText().toString());
        mUploadStoreModel.setAddress(edtAddress.getText().toString());
        if (!StringUtil.isEmpty(edtBeginMoney.getText().toString())) {
            mUploadStoreModel.setJoinMinFee(Integer.parseInt(edtBeginMoney.getText().toString()));
        }
        if (!StringUtil.isEmpty(edtEndMoney.getText().toString())) {
            mUploadStoreModel.setJoinMaxFee(Integer.parseInt(edtEndMoney.getText().toString()));
        }
        mUploadStoreModel.setDescriptions(edtDesc.getText().toString());
    }

    /**
     * Checks run top to bottom and the first failure shows a toast and returns, so at most one
     * message appears per tap. Nothing is sent to the next screen until every check passes.
     */
    private void submitAction() {
        if (TextUtils.isEmpty(edtUserName.getText().toString())) {
            ToastUtils.show("品牌商名称不能为空");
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
        // Runs only after the emptiness check above, so IdCardUtil always gets a non-empty string.
        if (!IdCardUtil.IDCardValidate(edtIdentityCard.getText().toString())) {
            ToastUtils.show("法人代表身份证号格式错误");
            return;
        }
        if (TextUtils.isEmpty(txtSelectIndustry.getText().toString())) {
            ToastUtils.show("行业类型不能为空");
            return;
        }

        if (TextUtils.isEmpty(txtSelectLife.getText().toString())) {
            ToastUtils.show("生活类型不能为空");
            return;
        }

        if (TextUtils.isEmpty(edtOpen.getText().toString())) {
            ToastUtils.show("主营类目不能为空");
            return;
        }


        if (TextUtils.isEmpty(txtSelectTime.getText().toString())) {
            ToastUtils.show("品牌注册时间不能为空");
            return;
        }

        // Reached when the text holds a date but the field was filled from the server and could
        // not be parsed; the user must pick the time once more.
        if (date == null) {
            ToastUtils.show("请选择品牌注册时间");
            return;
        }
        // Compared with the current clock in milliseconds, so a time picked later today is also
        // refused.
        if (date.getTime() > System.currentTimeMillis()) {
            ToastUtils.show("品牌注册时间不能大于当前时间");
            return;
        }

        if (TextUtils.isEmpty(edtPhone.getText().toString())) {
            ToastUtils.show("品牌电话不能为空");
            return;
        }
        if (!JudgeInfoUtils.isMobilePhoneVerify(edtPhone.getText().toString())) {
            ToastUtils.show("品牌电话格式错误");
            return;
        }
        if (TextUtils.isEmpty(txtSelectAddress.getText().toString())) {
            ToastUtils.show("公司所在地不能为空");
            return;
        }
        if (TextUtils.isEmpty(edtAddress.getText().toString())) {
            ToastUtils.show("详细地址不能为空");
            return;
        }
        if (TextUtils.isEmpty(edtAddress.getText().toString())) {
            ToastUtils.show("详细地址不能为空");
            return;
        }

        if (TextUtils.isEmpty(getBeginMoney())) {
            ToastUtils.show("加盟费用最低值不能为空");
            return;
        }

        // The messages treat the fee fields as counts of 万: "0" is refused here, and the maximum
        // check below refuses values over 2000, such as "2500".
        if (Integer.parseInt(edtBeginMoney.getText().toString()) < 1) {
            ToastUtils.show("加盟费用最低值不能小于1万");
            return;
        }

        if (TextUtils.isEmpty(edtEndMoney.getText().toString())) {
            ToastUtils.show("加盟费用最高值不能为空");
            return;
        }

        if (Integer.parseInt(edtEndMoney.getText().toString()) > 2000) {
            ToastUtils.show("加盟费用最高值不能大于2000万");
            return;
        }

        // Tests the id set rather than the widget, so saved tags that match no label in the loaded
        // list still count as a selection.
        if (mTagHashMap.size() <= 0) {
            ToastUtils.show("加盟福利至少要选择一个");
            return;
        }

        if (TextUtils.isEmpty(edtDesc.getText().toString())) {
            ToastUtils.show("品牌简介不能为空");
            return;
        }

        // This second check uses the label widget and applies only when a tag list has loaded;
        // with no tags loaded, the id set alone decides.
        if (functionModels != null && functionModels.size() > 0) {
            if (label.getSelectLabels().size() < 1) {
                ToastUtils.show("请选择加盟标签");
                return;
            }
        }


        // Refreshes the model from the form just before sending, so edits made after loading are
        // included.
        initUploadData();
        List<String> mFunctionList = new ArrayList<>();

        // HashMap order is not defined, so the keys {"3","7"} may be sent as ["7","3"].
        Iterator iter = mTagHashMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            String key = (String) entry.getKey();
            mFunctionList.add(key);
        }

        mUploadStoreModel.setJoinProvide(new Gson().toJson(mFunctionList));

        System.out.println("=====>"+mUploadStoreModel.toString());

        // Passes the filled model to UserMetaExtraActivity through IntentHelper, which continues
        // the profile flow.
        IntentHelper.startActivity(mContext, UserMetaExtraActivity.class, mUploadStoreModel);
    }
}
