/*
 * Lets the user pick a category up to three levels deep on three linked wheels and reports the
 * three chosen CommonCategoryModel values, where the lower two may be null. initData first
 * flattens the tree into a top-level list plus two maps from a parent's id, as a string, to its
 * children; initView then fills the first wheel. Choosing an item on one wheel refills the next
 * wheel from the maps and preselects its first entry, cascading down, and the picks are kept in
 * mFirstModel, mSecondModel and mThirdModel. Confirm passes those three fields to
 * SelectResultCallback.
 */
package com.garvetra.app_user.popup;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.shop.model.CommonCategoryModel;

import function.widget.pickerview.adapter.ArrayWheelAdapter;
import function.widget.pickerview.view.WheelView;
import function.widget.pickerview.wheelview.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectIndustryPop extends BottomPopupView {

    private TextView txtCancel;
    private TextView txtSure;

    private WheelView mWheelView1;
    private WheelView mWheelView2;
    private WheelView mWheelView3;

    private List<CommonCategoryModel> mTotalItems;
    /**
     * Top-level categories in the order given.
     */
    private List<CommonCategoryModel> mOptions1Items = new ArrayList<>();
    /**
     * Keyed by a first-level id as a string; the value is that category's children list, which is
     * null or empty when it has none.
     */
    private HashMap<String, List<CommonCategoryModel>> mOptions2Items = new HashMap<>();
    /**
     * Keyed by a second-level id as a string; second-level items with no children map to a new
     * empty list.
     */
    private HashMap<String, List<CommonCategoryModel>> mOptions3Items = new HashMap<>();

    private CommonCategoryModel mFirstModel, mSecondModel, mThirdModel;
    private SelectResultCallback selectResultCallback;


    @Override
    protected void onCreate() {
        super.onCreate();

        // initData must run before initView, since filling the first wheel reads the lists and
        // maps built here.
        initData();
        initView();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_select_industry;
    }

    public SelectIndustryPop(Context context, List<CommonCategoryModel> totalItems, SelectResultCallback callback) {
        super(context);
        selectResultCallback = callback;
        mTotalItems = totalItems;
    }

    /**
     * For example, a top item A with id 1 whose child B has id 5 and children C and D gives
     * mOptions2Items {"1": [B]} and mOptions3Items {"5": [C, D]}.
     */
    private void initData() {
        //第一层
        for (CommonCategoryModel commonCategoryModel : mTotalItems) {
            mOptions1Items.add(commonCategoryModel);
            List<CommonCategoryModel> children = commonCategoryModel.getChildren();
            if (children != null && children.size() > 0) {
                mOptions2Items.put(commonCategoryModel.getId() + "", children);
                for (CommonCategoryModel child : children) {
                    List<CommonCategoryModel> children2 = child.getChildren();
                    if (children2 != null && children2.size() > 0) {
                        mOptions3Items.put(child.getId() + "", children2);
                    } else {
                        mOptions3Items.put(child.getId() + "", new ArrayList<>());
                    }
                }
            } else {
                mOptions2Items.put(commonCategoryModel.getId() + "", children);
            }
        }

    }

    private void initView() {
        txtCancel = (TextView) findViewById(com.selmevia.foundation.R.id.txt_cancel);
        txtSure = (TextView) findViewById(R.id.txt_sure);

        txtCancel.setOnClickListener(v ->

                {
                    dismiss();
                }
        );
        txtSure.

                setOnClickListener(v ->

                {
                    // Reports the current three fields even when some are null, then closes;
                    // cancel closes without reporting.
                    if (selectResultCallback != null) {
                        selectResultCallback.result(mFirstModel, mSecondModel, mThirdModel);
                    }
                    dismiss();
                }
        );
        mWheelView1 = (

                WheelView) findViewById(R.id.wheelview1);
        mWheelView1.setCyclic(false);
        mWheelView1.setTextSize(18);
        mWheelView2 = (WheelView) findViewById(R.id.wheelview2);
        mWheelView2.setCyclic(false);
        mWheelView2.setTextSize(18);
        mWheelView3 = (WheelView) findViewById(R.id.wheelview3);
        mWheelView3.setCyclic(false);
        mWheelView3.setTextSize(18);
        mWheelView1.setAdapter(new ArrayWheelAdapter(mOptions1Items));
        mWheelView1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Only scrolling the first wheel changes mFirstModel; the lower wheels follow
                // through reloadWheel2.
                mFirstModel = mOptions1Items.get(index);
                reloadWheel2(mOptions1Items.get(index).getId());

            }
        });
        // Preselects the first top category and cascades, so with the example above the fields
        // become A, B and C. With no categories, -1 is looked up, and when no entry has that key
        // both lower wheels are cleared.
        if (mOptions1Items.size() > 0) {
            mFirstModel = mOptions1Items.get(0);
            reloadWheel2(mOptions1Items.get(0).getId());
        } else {
            reloadWheel2(-1);
        }

    }

    /**
     * Fills the second wheel with the children of the given first-level id and preselects the
     * first child; an id with no children empties the second and third wheels and sets their
     * fields to null.
     */
    private void reloadWheel2(int id) {
        List<CommonCategoryModel> secondModels = mOptions2Items.get(id + "");
        if (secondModels != null && secondModels.size() > 0) {
            mSecondModel = secondModels.get(0);
            mWheelView2.setCurrentItem(0);
            mWheelView2.setAdapter(new ArrayWheelAdapter(secondModels));
            // A new listener is installed on each reload because it captures this secondModels
            // list, so a wheel index is read against the list currently shown.
            mWheelView2.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    mSecondModel = secondModels.get(index);
                    reloadWheel3(secondModels.get(index).getId());
                }
            });

            // Cascades to the first child's own children, so the third wheel is refilled for the
            // newly preselected second item.
            reloadWheel3(secondModels.get(0).getId());
        } else {
            mSecondModel = null;
            mWheelView2.setAdapter(new ArrayWheelAdapter(new ArrayList()));
            // The empty listener replaces one bound to an earlier list, so a selection on the
            // empty wheel reads nothing.
            mWheelView2.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                }
            });

            reloadWheel3(-1);
        }
    }

    /**
     * Same pattern one level down: the second-level id is looked up in mOptions3Items, the first
     * child becomes mThirdModel, and no children leaves mThirdModel null with an empty wheel.
     */
    private void reloadWheel3(int id) {
        List<CommonCategoryModel> thirdModels = mOptions3Items.get(id + "");
        if (thirdModels != null && thirdModels.size() > 0) {
            mThirdModel = thirdModels.get(0);
            mWheelView3.setCurrentItem(0);
            mWheelView3.setAdapter(new ArrayWheelAdapter(thirdModels));
            mWheelView3.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    mThirdModel = thirdModels.get(index);
                }
            });
        } else {
            mThirdModel = null;
            mWheelView3.setAdapter(new ArrayWheelAdapter(new ArrayList()));
            mWheelView3.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                }
            });
        }

    }

    /**
     * Receives the first, second and third level picks; the second and third are null when the
     * chosen path has no items at that level.
     */
    public interface SelectResultCallback {
        void result(CommonCategoryModel mFirstModel, CommonCategoryModel mSecondModel, CommonCategoryModel mThirdModel);
    }

    /**
     * Replaces the callback given to the constructor; confirm uses whichever was set last.
     */
    public void setSelectResultCallback(SelectResultCallback selectResultCallback) {
        this.selectResultCallback = selectResultCallback;
    }

}
