/*
 * Shows a drawer for filtering goods by a keyword and a three-level category path. It starts from
 * an optional earlier GoodsFiltrate. The user picks each level from a list loaded for the parent
 * chosen above it, and the chosen ids and names are kept in fields alongside the labels. Submit
 * dismisses the drawer and returns a fresh GoodsFiltrate built from those fields. Clear wipes the
 * fields and sends null without dismissing.
 */
package com.garvetra.app_user.popup;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.CommonApiHelper;
import com.garvetra.app_user.ui.brand.goods.model.GoodsFiltrate;
import com.garvetra.app_user.ui.shop.model.CommonCategoryModel;

import function.callback.ICallback1;
import function.utils.ArrayUtils;
import function.utils.StringUtil;
import function.utils.ToastUtils;

import java.util.ArrayList;

public class SearchGoodsPop extends DrawerPopupView {

    private TextView clear;
    private TextView submit;
    private Context context;
    /**
     * Receives the new filter on submit and null on clear.
     */
    private ICallback1<GoodsFiltrate> callback1;
    private GoodsFiltrate goodsFiltrate;

    /**
     * Ids and names of the chosen categories. Their labels are set together with them, and a lower
     * level is reset whenever a level above it changes.
     */
    private Integer levelOneId;
    private Integer levelTwoId;
    private Integer levelThreeId;
    private String levelOneName;
    private String levelTwoName;
    private String levelThreeName;


    private CheckedTextView mTxtFirst;

    private EditText edtGoodsName;
    private TextView txtGoodsClassify;
    private CheckedTextView mTxtSecond;
    private CheckedTextView mTxtThird;

    private String getGoodsName() {
        return edtGoodsName.getText().toString();
    }

    /**
     * getFirst and getSecond are used to test whether the level above has been chosen before the
     * next list may open.
     */
    private String getFirst() {
        return mTxtFirst.getText().toString();
    }

    private String getSecond() {
        return mTxtSecond.getText().toString();
    }

    private String getThird() {
        return mTxtThird.getText().toString();
    }

    public SearchGoodsPop(Context context, GoodsFiltrate goodsFiltrate, ICallback1<GoodsFiltrate> callback1) {
        super(context);
        this.context = context;
        this.goodsFiltrate = goodsFiltrate;
        this.callback1 = callback1;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_search_goods;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        edtGoodsName = findViewById(R.id.edt_goods_name);
        txtGoodsClassify = findViewById(R.id.txt_goods_classify);
        mTxtFirst = findViewById(R.id.txt_first);
        mTxtSecond = findViewById(R.id.txt_second);
        mTxtThird = findViewById(R.id.txt_third);
        clear = findViewById(R.id.search_clear);
        submit = findViewById(R.id.search_submit);

        // Without an earlier filter, all ids and names start as null and the labels are left
        // unchanged.
        if (goodsFiltrate != null){
            mTxtFirst.setText(goodsFiltrate.getLevelOneName());
            mTxtSecond.setText(goodsFiltrate.getLevelTwoName());
            mTxtThird.setText(goodsFiltrate.getLevelThreeName());
            edtGoodsName.setText(goodsFiltrate.getKeyWord());

            levelOneId = goodsFiltrate.getLevelOneId();
            levelTwoId = goodsFiltrate.getLevelTwoId();
            levelThreeId = goodsFiltrate.getLevelThreeId();

            levelOneName = goodsFiltrate.getLevelOneName();
            levelTwoName = goodsFiltrate.getLevelTwoName();
            levelThreeName = goodsFiltrate.getLevelThreeName();
        }

        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clear does not dismiss the drawer, and the callback gets null rather than an
                // empty filter.
                clearData();
                if (callback1 != null) {
                    callback1.callback(null);
                }
            }
        });

        submit.setOnClickListener(view -> {
            dismiss();
            if (callback1 != null) {
                callback1.callback(getGoodsFiltrate());
            }
        });


        // Picking a new first or second level resets the lower-level ids, names and labels.
        mTxtFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Level one is requested with parent id 0.
                getCategory(1, 0);
            }
        });

        mTxtSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check reads the label, not the id. levelOneId is unboxed for the request, so
                // it must be non-null whenever the first label has text.
                if (StringUtil.isEmpty(getFirst())) {
                    ToastUtils.show("请选择一级分类");
                    return;
                }
                getCategory(2, levelOneId);
            }
        });

        mTxtThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtil.isEmpty(getSecond())) {
                    ToastUtils.show("请选择二级分类");
                    return;
                }
                getCategory(3, levelTwoId);
            }
        });


    }

    /**
     * Ids reset to 0 and names to empty strings, but a new selection in showCategory resets lower
     * levels to null. A submitted filter can therefore carry either form for an unset level.
     */
    private void clearData() {
        levelOneId = 0;
        levelTwoId = 0;
        levelThreeId = 0;
        edtGoodsName.setText("");
        mTxtFirst.setText("");
        mTxtSecond.setText("");
        mTxtThird.setText("");
        levelOneName = "";
        levelTwoName = "";
        levelThreeName = "";
    }

    @Override
    protected void onShow() {
        super.onShow();
        Log.e("tag", "CustomDrawerPopupView onShow");
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        Log.e("tag", "CustomDrawerPopupView onDismiss");
    }

    /**
     * The base teardown runs only while popupInfo is set, since destroy below nulls it.
     */
    @Override
    public void onDestroy() {
        if (dialog != null) dialog.dismiss();
        onDetachedFromWindow();
        if (popupInfo != null) super.onDestroy();
    }

    //    --------------------------------分类选择------------------------------------

    private GoodsFiltrate getGoodsFiltrate() {
        GoodsFiltrate goodsFiltrate = new GoodsFiltrate();
        goodsFiltrate.setKeyWord(getGoodsName());
        goodsFiltrate.setLevelOneId(levelOneId);
        goodsFiltrate.setLevelTwoId(levelTwoId);
        goodsFiltrate.setLevelThreeId(levelThreeId);
        goodsFiltrate.setLevelOneName(levelOneName);
        goodsFiltrate.setLevelTwoName(levelTwoName);
        goodsFiltrate.setLevelThreeName(levelThreeName);
        return goodsFiltrate;
    }


    /**
     * The request is made with parentId, and its result is shown as a selection list for the given
     * level.
     */
    private void getCategory(int level,int parentId) {
        CommonApiHelper.getInstance().getCategory(context, 1, parentId, commonCategoryModels ->
                showCategory(level,commonCategoryModels));
    }

    private void showCategory(int level,ArrayList<CommonCategoryModel> commonCategoryModels) {
        // Names are added in the models' order, so the position the list reports indexes the same
        // model in onSelect.
        ArrayList<String> category = new ArrayList<>();
        for (int i = 0; i < commonCategoryModels.size(); i++) {
            category.add(commonCategoryModels.get(i).getName());
        }


        XPopup.Builder builder;
        // The list is anchored at the label of its level. Any level other than 1 or 2 is treated
        // as the third.
        if (level == 1) {
            builder = new XPopup.Builder(context).atView(mTxtFirst);
        } else if (level == 2) {
            builder = new XPopup.Builder(context).atView(mTxtSecond);
        } else {
            builder = new XPopup.Builder(context).atView(mTxtThird);
        }


        builder.asCenterList(
                "选择分类",
                ArrayUtils.getStringArray(category),
                new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        if (level == 1) {
                            mTxtFirst.setText(text);
                            // Example: picking a first level with id 5 sets levelOneId to 5. It
                            // then empties the second and third labels and sets their ids and
                            // names to null, so an old child category can't remain under a new
                            // parent.
                            levelOneId = commonCategoryModels.get(position).getId();
                            levelOneName = commonCategoryModels.get(position).getName();
                            mTxtSecond.setText("");
                            levelTwoId = null;
                            levelTwoName = null;
                            mTxtThird.setText("");
                            levelThreeId = null;
                            levelThreeName = null;
                        } else if (level == 2) {
                            mTxtSecond.setText(text);
                            levelTwoId = commonCategoryModels.get(position).getId();
                            levelTwoName = commonCategoryModels.get(position).getName();
                            mTxtThird.setText("");
                            levelThreeId = null;
                            levelThreeName = null;
                        } else {
                            mTxtThird.setText(text);
                            levelThreeId = commonCategoryModels.get(position).getId();
                            levelThreeName = commonCategoryModels.get(position).getName();
                        }
                    }
                }).show();

    }


    @Override
    public void destroy() {
        if (dialog != null) dialog.dismiss();
        popupInfo.atView = null;
        popupInfo.watchView = null;
        popupInfo.xPopupCallback = null;
        popupInfo = null;
    }
}
