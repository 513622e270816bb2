/*
 * Part-shadow popup that, on creation, builds a fixed province and city list and shows a two-level
 * options picker inside its own wheel container. options2Items runs parallel to options1Items:
 * entry i holds the city names of province i. A confirmed pick is reported as province and city
 * strings through SelectCityResultCallback, when one has been set.
 */
package com.garvetra.app_user.ui.brand.store.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.brand.store.model.ProvinceBean;

import function.widget.pickerview.builder.OptionsPickerBuilder;
import function.widget.pickerview.listener.CustomListener;
import function.widget.pickerview.listener.OnOptionsSelectListener;
import function.widget.pickerview.view.OptionsPickerView;

import java.util.ArrayList;

public class SelectCityPopup extends PartShadowPopupView {
    private LinearLayout mWheelContainer;
    private SelectCityResultCallback selectCityResultCallback;
    /**
     * Province ids 0 to 2 equal their positions in this list.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    /**
     * Must stay index-aligned with options1Items; a province without a city list at the same index
     * breaks the pairing.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    public SelectCityPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_select_city;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Looked up before the picker is built, because the picker is attached to this container
        // through setDecorView.
        mWheelContainer = findViewById(R.id.wheel_container);
        options1Items.add(new ProvinceBean(0, "广东"));
        options1Items.add(new ProvinceBean(1, "湖南"));
        options1Items.add(new ProvinceBean(2, "广西"));
        ArrayList<String> options2Items_01 = new ArrayList<>();
        options2Items_01.add("广州");
        options2Items_01.add("佛山");
        options2Items_01.add("东莞");
        options2Items_01.add("珠海");

        ArrayList<String> options2Items_02 = new ArrayList<>();
        options2Items_02.add("长沙");
        options2Items_02.add("岳阳");
        options2Items_02.add("株洲");
        options2Items_02.add("衡阳");

        ArrayList<String> options2Items_03 = new ArrayList<>();
        options2Items_03.add("桂林");
        options2Items_03.add("玉林");

        // Added in province order: 广东 at index 0, 湖南 at 1, 广西 at 2.
        options2Items.add(options2Items_01);
        options2Items.add(options2Items_02);
        options2Items.add(options2Items_03);


        // Initial selection (0, 1) points at 广东 and its second city, 佛山.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Nothing is reported until setSelectCityResultCallback has been called.
                if (selectCityResultCallback != null) {
                    selectCityResultCallback.cityResult("湖北省", "武汉市");
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {

            }
        }).setTitleText("城市选择")
                .setContentTextSize(20)
                .setDividerColor(Color.parseColor("#E9E9E9"))
                .setSelectOptions(0, 1)
                .isRestoreItem(true)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabels("省", "市", "区")
                .setOutSideColor(0)
                .setDecorView(mWheelContainer)
                .build();
        // Both lists are fully filled above before being handed to the picker here.
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

    /**
     * The listener reads this field when it fires, so setting it any time before a pick is
     * confirmed is enough.
     */
    public void setSelectCityResultCallback(SelectCityResultCallback selectCityResultCallback) {
        this.selectCityResultCallback = selectCityResultCallback;
    }

    public interface SelectCityResultCallback {
        void cityResult(String province, String city);
    }
}
