/*
 * Joins a category filter, a fee-range filter and a sort-order filter into one bar, and reports
 * the combined choice through one callback whenever any of them changes. The child views are bound
 * in onFinishInflate, so initData must run after inflation; it seeds the category and order and
 * attaches each child's listener. The category, fee bounds and order are kept in shared fields.
 * doBrandFilter reads all four on every change, so changing one filter resends the others as they
 * are.
 */
package com.garvetra.app_user.ui.brand.view.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetra.app_user.R;
import com.garvetra.app_user.model.Category;
import com.garvetra.app_user.util.StringUtil;

import java.util.ArrayList;

public class BrandFilterView extends RelativeLayout {

    @BindView(R.id.category_filter)
    public CategoryFilterView categoryFilterView;
    @BindView(R.id.fee_filter)
    public SimpleFilterView feeFilterView;

    @BindView(R.id.order_filter)
    public SimpleFilterView orderFilterView;

    private Category category;
    /**
     * A value of -1 for both bounds means no fee limit; it matches the first fee entry and is the
     * value used until the user picks a range.
     */
    private int minFee = -1;
    private int maxFee = -1;
    private String orderBy;
    private BrandFilterViewCallBack brandFilterViewCallBack;

    public BrandFilterView(Context context) {
        super(context);
    }

    public BrandFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Fills the three @BindView fields; initData depends on them being set.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

    }


    /**
     * Shows the titles in the popup and keeps the numeric bounds in a parallel list. Because the
     * callback's index is looked up in dataList, the two lists must stay in the same order.
     */
    private void initFeeView() {

        feeFilterView.setTitle("\u52a0\u76df\u8d39");
        // each entry: title, minimum fee, maximum fee
        final ArrayList<Object[]> dataList = new ArrayList<>();
        dataList.add(new Object[]{"全部", -1, -1});
        dataList.add(new Object[]{"1万以下", 0, 1});
        dataList.add(new Object[]{"1~5万", 1, 5});
        dataList.add(new Object[]{"5~10万", 5, 10});
        dataList.add(new Object[]{"10~20万", 10, 20});
        dataList.add(new Object[]{"20~50万", 20, 50});
        dataList.add(new Object[]{"50~100万", 50, 100});
        dataList.add(new Object[]{"100~200万", 100, 200});

        ArrayList<String> dataStrArray = new ArrayList<>();

        for (Object[] item : dataList) {
            dataStrArray.add(String.valueOf(item[0]));
        }

        feeFilterView.setData(dataStrArray);

        // Example: picking the third row gives index 2, which sets minFee to 1 and maxFee to 5.
        // The (int) casts unbox the Integers that were autoboxed into the Object arrays.
        feeFilterView.setSimpleFilterCallBack((index, str) -> {
            Object[] dataArray = dataList.get(index);
            minFee = (int) dataArray[1];
            maxFee = (int) dataArray[2];
            doBrandFilter();
        });
    }

    /**
     * The title shows the seeded category's name, or a fixed fallback when there is none.
     */
    private void initCategoryView() {

        if (category != null) {
            categoryFilterView.setTitle(category.name);
            categoryFilterView.setCurrentCategory(category);
        } else {
            categoryFilterView.setTitle("全部类目");
        }

        categoryFilterView.setCategoryFilterCallBack(new CategoryFilterView.CategoryFilterCallBack() {
            @Override
            public void callBack(Category category) {

                // The qualified name is needed because the callback parameter shadows the field. A
                // null category is stored too, so the next report sends an empty id.
                BrandFilterView.this.category = category;

                // When the category is null, the title is left as it was, but the filter is still
                // reported.
                if (category != null) {
                    categoryFilterView.setTitle(category.name);
                    categoryFilterView.setCurrentCategory(category);
                }


                doBrandFilter();
            }
        });
    }

    /**
     * The fields are set before the init methods run because initCategoryView and initOrderByView
     * read them. This method never calls doBrandFilter, so setting up fires no callback.
     */
    public void initData(Category category, String orderBy) {
        this.category = category;
        this.orderBy = orderBy;
        initCategoryView();
        initFeeView();
        initOrderByView();
    }

    private void doBrandFilter() {
        if (brandFilterViewCallBack != null) {
            // A missing category is sent as an empty id rather than null.
            brandFilterViewCallBack.callBack(category != null ? category.id : "", minFee, maxFee,  orderBy);
        }
    }

    public void setBrandFilterViewCallBack(BrandFilterViewCallBack brandFilterViewCallBack) {
        this.brandFilterViewCallBack = brandFilterViewCallBack;
    }


    /**
     * Picks the entry whose code matches orderBy and shows its title. Example: "POPULARITY_BRAND"
     * selects index 1. If no code matches, currentIndex stays 0, so orderBy is replaced by the
     * first entry's code.
     */
    private void initOrderByView() {


        ArrayList<String[]> dataArray = new ArrayList<>();
        dataArray.add(new String[]{"智能推荐", "RECOMMEND_BRAND"});
        dataArray.add(new String[]{"人气优先", "POPULARITY_BRAND"});

        int currentIndex = 0;
        ArrayList<String> titles = new ArrayList<>();
        for (int i = 0; i < dataArray.size(); i++) {
            String[] item = dataArray.get(i);
            titles.add(item[0]);

            if (StringUtil.equal(orderBy, item[1])) {
                currentIndex = i;
            }
        }
        String[] item = dataArray.get(currentIndex);
        orderBy = item[1];
        orderFilterView.setTitle(item[0]);
        orderFilterView.setData(currentIndex, titles);

        orderFilterView.setSimpleFilterCallBack((index, s) -> {
            // The popup index selects the code from the same list that supplied the titles.
            orderBy = dataArray.get(index)[1];
            doBrandFilter();
        });
    }

    /**
     * A fee bound of -1 means that side is unset.
     */
    public interface BrandFilterViewCallBack {
        void callBack(String categoryId, int minFee, int maxFee,  String orderBy);
    }
}
