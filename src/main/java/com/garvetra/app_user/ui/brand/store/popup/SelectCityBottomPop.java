/*
 * Bottom sheet with three cascading wheels for picking a province, a city under it and a county
 * under that, from a ProvinceBean tree passed to the constructor. onCreate first flattens the tree
 * into a province list plus two maps keyed by the decimal string of a parent id, then wires the
 * wheels. Choosing a row reloads every wheel below it and resets their picks to the first row;
 * confirm hands the three current picks to the callback, with null for an empty level.
 */
package com.garvetra.app_user.ui.brand.store.popup;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.brand.store.model.ProvinceBean;

import function.widget.pickerview.adapter.ArrayWheelAdapter;
import function.widget.pickerview.view.WheelView;
import function.widget.pickerview.wheelview.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @description 底部弹框
 */
public class SelectCityBottomPop extends BottomPopupView {

    private WheelView mWheelView1, mWheelView2, mWheelView3;
    private List<ProvinceBean> mOptions1Items = new ArrayList<>();
    private HashMap<String, List<ProvinceBean>> mOptions2Items = new HashMap<>();
    private HashMap<String, List<ProvinceBean>> mOptions3Items = new HashMap<>();
    private SelectResultCallback selectResultCallback;
    /**
     * Caller's list, kept by reference and read once in initData; a null list makes the for-each
     * there throw NullPointerException.
     */
    private List<ProvinceBean> mTotalItems;
    private TextView txtCancel, txtSure;
    /**
     * Current picks, overwritten on every reload and wheel change and read only when confirm is
     * tapped; city and county are null while their level has no rows.
     */
    private ProvinceBean mProvinceModel;
    private ProvinceBean mCityModel;
    private ProvinceBean mCountyModel;


    public SelectCityBottomPop(Context context, List<ProvinceBean> provinceBeans, SelectResultCallback callback) {
        super(context);
        selectResultCallback = callback;
        mTotalItems = provinceBeans;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Data must be built first, because initView immediately reads mOptions1Items and the maps
        // to fill the wheels.
        initData();
        initView();
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_select_industry;
    }

    /**
     * Keys are "" + id, so every lookup must format ids the same way. A repeated id replaces the
     * earlier entry, so two cities sharing an id end up sharing one county list.
     */
    private void initData() {
        for (ProvinceBean model : mTotalItems) {
            mOptions1Items.add(model);
            List<ProvinceBean> secondCategories = model.getChildrenList();
            if (secondCategories != null && secondCategories.size() > 0) {
                mOptions2Items.put("" + model.getId(), secondCategories);
                for (ProvinceBean secModel : secondCategories) {
                    List<ProvinceBean> thirdCategories = secModel.getChildrenList();
                    if (thirdCategories != null && thirdCategories.size() > 0) {
                        mOptions3Items.put("" + secModel.getId(), thirdCategories);
                    } else {
                        // A city without children still gets an entry, an empty list; reloadWheel3
                        // treats empty and missing alike.
                        mOptions3Items.put("" + secModel.getId(), new ArrayList<>());
                    }
                }
            } else {
                // May store null or an empty list; reloadWheel2 checks both before use.
                mOptions2Items.put("" + model.getId(), secondCategories);
            }
        }
    }

    private void initView() {
        txtCancel = findViewById(com.selmevia.foundation.R.id.txt_cancel);
        txtSure = findViewById(R.id.txt_sure);
        txtCancel.setOnClickListener(v -> {
            dismiss();
        });
        // Confirm passes the picks as they stand, possibly null, then closes whether or not a
        // callback is set.
        txtSure.setOnClickListener(v -> {
            if (null != selectResultCallback) {
                selectResultCallback.result(mProvinceModel, mCityModel, mCountyModel);
            }
            dismiss();
        });


        mWheelView1 = findViewById(R.id.wheelview1);
        mWheelView1.setCyclic(false);
        mWheelView1.setTextSize(18f);


        mWheelView2 = findViewById(R.id.wheelview2);
        mWheelView2.setCyclic(false);
        mWheelView2.setTextSize(18f);

        mWheelView3 = findViewById(R.id.wheelview3);
        mWheelView3.setCyclic(false);
        mWheelView3.setTextSize(18f);

        mWheelView1.setAdapter(new ArrayWheelAdapter(mOptions1Items));
        mWheelView1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                System.out.println("========>1111");
                // Example: turning to row 2 sets mProvinceModel to the third province, then
                // reloadWheel2 makes its first city and that city's first county the current
                // picks.
                mProvinceModel = mOptions1Items.get(index);
                reloadWheel2(mOptions1Items.get(index).getId());
            }
        });

        // Seeds the picks from row 0 so confirming without touching a wheel still returns the
        // first province with its first city and county.
        if (mOptions1Items.size() > 0) {
            mProvinceModel = mOptions1Items.get(0);
            reloadWheel2(mOptions1Items.get(0).getId());
        } else {
            // With no provinces, "-1" is looked up, which falls to the empty branch unless some
            // entry has id -1.
            reloadWheel2(-1);
        }
    }

    private void reloadWheel2(long id) {
        List<ProvinceBean> secondModels = mOptions2Items.get("" + id);
        if (secondModels != null && secondModels.size() > 0) {
            mCityModel = secondModels.get(0);
            mWheelView2.setCurrentItem(0);
            mWheelView2.setAdapter(new ArrayWheelAdapter(secondModels));
            // Replaced on each reload so the listener indexes into this province's list rather
            // than the one a previous province installed.
            mWheelView2.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    System.out.println("========>2222");
                    mCityModel = secondModels.get(index);
                    reloadWheel3(secondModels.get(index).getId());
                }
            });
            reloadWheel3(secondModels.get(0).getId());
        } else {
            mCityModel = null;
            mWheelView2.setAdapter(new ArrayWheelAdapter(new ArrayList()));
            // A no-op listener replaces the old one, so a selection event cannot index into a
            // previous province's list.
            mWheelView2.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {

                }
            });
            reloadWheel3(-1);
        }
    }

    /**
     * Same pattern one level down: fills the county wheel from mOptions3Items and resets
     * mCountyModel to its first row, or null when there is none.
     */
    private void reloadWheel3(long id) {
        List<ProvinceBean> thirdModels = mOptions3Items.get("" + id);
        if (thirdModels != null && thirdModels.size() > 0) {
            mCountyModel = thirdModels.get(0);
            mWheelView3.setCurrentItem(0);
            mWheelView3.setAdapter(new ArrayWheelAdapter(thirdModels));
            mWheelView3.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    System.out.println("========>3333");
                    mCountyModel = thirdModels.get(index);
                }
            });
        } else {
            mCountyModel = null;
            mWheelView3.setAdapter(new ArrayWheelAdapter(new ArrayList()));
            mWheelView3.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {

                }
            });
        }
    }


    /**
     * Replaces the constructor's callback; whichever is set when confirm is tapped is used.
     */
    public void setSelectResultCallback(SelectResultCallback selectResultCallback) {
        this.selectResultCallback = selectResultCallback;
    }

    public interface SelectResultCallback {
        void result(ProvinceBean provinceModel, ProvinceBean cityModel, ProvinceBean countyModel);
    }
}
