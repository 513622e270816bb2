/*
 * Lets the user create a new delivery address or edit one passed in the launch intent. setTitleBar
 * reads that AddressModel and picks the title, then initData fills the form from it. The region is
 * kept in three strings, set either from the model or from the city picker popup. Tapping the
 * toggle bumps a counter whose parity is the default setting. Submit validates the form and sends
 * everything in one AddressApi.editAddress call, which posts a refresh event and closes the screen
 * on success.
 */
package com.garvetra.app_user.ui.client.mine.address;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopupext.listener.CityPickerListener;
import com.lxj.xpopupext.popup.CityPickerPopup;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.AddressModel;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.client.mine.api.AddressApi;
import com.wb.base.enums.RefreshEvent;

import function.base.activity.BaseActivity;
import function.base.event.BusProvider;
import function.task.SimpleAsyncTask;
import function.utils.JudgeInfoUtils;
import function.utils.ToastUtils;
import function.utils.navigationbar.NavigationBar;

public class AddAddressActivity extends BaseActivity {

    @BindView(R.id.edt_user_name)
    EditText mEdtUserName;
    @BindView(R.id.edt_user_phone)
    EditText mEdtUserPhone;
    @BindView(R.id.edt_address)
    TextView mEdtAddress;
    @BindView(R.id.edt_address_detail)
    EditText mEdtAddressDetail;
    @BindView(R.id.btn_choose)
    ImageView btnChoose;
    @BindView(R.id.submit)
    TextView submit;

    /**
     * Region parts are kept apart from the displayed text so they can be sent separately; areaName
     * also serves as the check that a region was chosen.
     */
    private String areaName;
    private String cityName;
    private String provinceName;

    private String getUserName() {
        return mEdtUserName.getText().toString().trim();
    }
    private String getUserPhone() {
        return mEdtUserPhone.getText().toString().trim();
    }
    private String getAddressDetail() {
        return mEdtAddressDetail.getText().toString().trim();
    }


    // Odd value means the address is marked as default
    private int flag = 0;

    /**
     * Null when creating a new address; assigned only from the intent extra in setTitleBar.
     */
    private AddressModel address;

    public static void start(Context context) {
        Intent starter = new Intent(context, AddAddressActivity.class);
        context.startActivity(starter);
    }
    /**
     * The address travels under the "address" key, which setTitleBar reads back.
     */
    public static void start(Context context, AddressModel address) {
        Intent starter = new Intent(context, AddAddressActivity.class);
        starter.putExtra("address",address);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void setTitleBar() {
        // The extra is read here rather than in initData, and initData relies on it already being
        // set; the title depends only on whether an address was passed.
        address = (AddressModel) getIntent().getSerializableExtra("address");
        String title;
        if(address == null) {
            title = "新增收货地址";
        }else {
            title = "编辑收货地址";
        }
        NavigationBar.getInstance(this).setTitle(title).builder();
        new SimpleAsyncTask<Void>() {
            @Override
            protected Void doInBackground() {
                return null;
            }
        }.execute();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // For a new address every field stays empty and flag stays 0, so the toggle starts off.
        if(address != null) {
            initAddress();
        }
    }

    /**
     * Copying the three region names into the fields lets an edited address pass the areaName
     * check in addAddress without reopening the picker. The region text here is joined without
     * separators, unlike the " - " form the picker writes.
     */
    private void initAddress() {
        areaName = address.getAreaName();
        cityName = address.getCityName();
        provinceName = address.getProvinceName();
        mEdtUserName.setText(!TextUtils.isEmpty(address.getReceiveName())?address.getReceiveName():"");
        mEdtUserName.setSelection(getUserName().length());
        mEdtUserPhone.setText(!TextUtils.isEmpty(address.getReceivePhone())?address.getReceivePhone():"");
        String address_text = address.getProvinceName()+address.getCityName()+address.getAreaName();
        mEdtAddress.setText(address_text);
        mEdtAddressDetail.setText(!TextUtils.isEmpty(address.getAddress())?address.getAddress():"");

        // Any defaultFlag other than 1 is treated as not default.
        if (address.getDefaultFlag() == 1) {
            flag = 1;
            btnChoose.setImageResource(R.mipmap.icon_on);
        } else {
            flag = 0;
            btnChoose.setImageResource(R.mipmap.icon_off);
        }
    }

    @OnClick({R.id.edt_address, R.id.btn_choose,R.id.submit})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edt_address:
                showPickerView();
                break;
            case R.id.btn_choose:
                // The counter only grows and its parity is the state. For example, editing a
                // default address starts at 1; one tap gives 2 (even, off icon) and a second gives
                // 3 (odd, on icon).
                flag++;
                if (flag % 2 != 0) {
                    btnChoose.setImageResource(R.mipmap.icon_on);
                } else {
                    btnChoose.setImageResource(R.mipmap.icon_off);
                }
                break;
            case R.id.submit:
                addAddress();
                break;
        }
    }

    public void showPickerView() {
        CityPickerPopup cityPicker = new CityPickerPopup(this);
        cityPicker.setCityPickerListener(new CityPickerListener() {
            @Override
            public void onCityChange(String province, String city, String area) {

            }

            @Override
            public void onCityConfirm(String province, String city, String area, View view) {
                // Fields change only on confirm, and onCityChange does nothing, so a picker closed
                // without confirming keeps the previous region.
                areaName = area;
                cityName = city;
                provinceName = province;
                mEdtAddress.setText(province + " - " + city + " - " + area);
            }
        });
        new XPopup.Builder(this)
                .asCustom(cityPicker)
                .show();
    }

    private void addAddress(){
        // Checks run in a fixed order and stop at the first failure with a toast: name, phone
        // present, phone format, detail, then region. Because the format check comes after the
        // empty check, a blank phone gets its own message.
        if (StringUtils.isEmpty(getUserName())) {
            ToastUtils.show("请输入收件人姓名");
            return;
        }
        if (StringUtils.isEmpty(getUserPhone())) {
            ToastUtils.show("请输入联系电话");
            return;
        }
        if(!JudgeInfoUtils.isMobilePhoneVerify(getUserPhone())){
            showToast("请输入正确的手机号");
            return;
        }
        if (StringUtils.isEmpty(getAddressDetail())) {
            ToastUtils.show("请输入详细地址");
            return;
        }

        if (StringUtils.isEmpty(areaName)) {
            ToastUtils.show("请选择城市");
            return;
        }

        // On success a RefreshEvent is posted on the bus and the screen closes; when filterError
        // rejects the response, the screen stays open with the input intact.
        AddressApi api = new AddressApi(this, bean -> {
            if (ApiHelper.filterError(bean)) {
                BusProvider.getInstance().post(RefreshEvent.地址添加成功);
                finish();
            }
        });
        // One call serves both create and edit: the id is empty for a new address and the model's
        // id otherwise. flag % 2 turns the counter into "0" or "1"; for example, flag 3 sends "1".
        api.editAddress(getAddressDetail(),"", areaName,"", cityName,   (flag % 2)+"",
                address == null ? "":address.getId(),"",provinceName,getUserName(),getUserPhone());
    }

}
