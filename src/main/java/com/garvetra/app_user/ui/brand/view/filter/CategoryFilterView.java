/*
 * Acts as a dropdown category filter. The first createContentView builds a scrolling column of
 * rows and starts the category request. When the response arrives, drawItems adds an "All" row
 * followed by the server's categories. Tapping a row stores it as currentCategory, updates the
 * check marks, hides the dropdown and calls the callback. setCurrentCategory shares that same
 * field, so a choice set before the rows exist is marked when they are drawn.
 */
package com.garvetra.app_user.ui.brand.view.filter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.model.Category;
import com.garvetra.app_user.ui.brand.api.BrandApi;
import com.garvetra.app_user.ui.brand.model.AllCategory;
import com.garvetra.app_user.util.StringUtil;

import function.utils.DensityUtil;
import function.utils.JSONUtils;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * 类目筛选：下拉列出“全部”与品牌类目（首次打开时从服务端取），选中后回调所选类目；“全部”是一个
 * 不带 id 的 AllCategory。
 */
public class CategoryFilterView extends FilterBarView {
    /**
     * Null until the first createContentView. Once set, the view is not built or fetched again.
     */
    private ScrollView contentView;
    private LinearLayout itemsView;
    /**
     * Null means nothing is chosen. Rows are matched to it by id, not by object.
     */
    private Category currentCategory;
    private CategoryFilterCallBack categoryFilterCallBack;

    public CategoryFilterView(Context context) {
        super(context);
    }

    public CategoryFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View createContentView() {
        // loadCategories runs only here, so the categories are requested once per view instance.
        if (contentView == null) {
            itemsView = new LinearLayout(getContext());
            itemsView.setOrientation(LinearLayout.VERTICAL);
            itemsView.setDividerDrawable(getResources().getDrawable(R.drawable.line_divider));
            itemsView.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            itemsView.setPadding(DensityUtil.dip2px(getContext(), 15), 0, DensityUtil.dip2px(getContext(), 15), 0);
            contentView = new ScrollView(getContext());
            contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            contentView.setBackgroundColor(Color.WHITE);
            contentView.addView(itemsView);
            // The column stays empty until the request answers.
            loadCategories();
        }
        return contentView;
    }

    private void loadCategories() {
        BrandApi brandApi = new BrandApi(getContext(), api -> {
            // On a failed call nothing is drawn, and because contentView is already set, no later
            // call requests again.
            if (ApiHelper.filterError(api)) {
                // A missing "data" key gives null, and then only the "All" row is drawn.
                JSONArray array = JSONUtils.getJSONArray(api.responseData, "data", null);
                ArrayList<Category> categories = new ArrayList<>();
                // The "All" row is added first, so it is always the top row whatever the server
                // returns.
                categories.add(new AllCategory(null));
                if (array != null) {
                    categories.addAll(JSONUtils.getObjectList(array, Category.class));
                }
                drawItems(categories);
            }
        });
        brandApi.getBrandCategory(1);
    }

    private void drawItems(ArrayList<Category> categories) {
        // Old rows are removed first, so drawing again replaces the list rather than adding to it.
        itemsView.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (Category category : categories) {
            TextView tv = (TextView) inflater.inflate(R.layout.simple_filter_item, itemsView, false);
            tv.setText(category.name);
            // The tag carries the Category, so the click handler and updateItemStatus read it back
            // from the row.
            tv.setTag(category);
            // The order matters: the choice is stored and marked, then the dropdown hides, and the
            // callback runs last with the chosen category.
            tv.setOnClickListener(v -> {
                Category chosen = (Category) v.getTag();
                currentCategory = chosen;
                updateItemStatus();
                hide();
                if (categoryFilterCallBack != null) {
                    categoryFilterCallBack.callBack(chosen);
                }
            });
            itemsView.addView(tv);
        }
        // This applies a category set earlier through setCurrentCategory to the freshly drawn
        // rows.
        updateItemStatus();
    }

    /**
     * Marks the row of the current category; with none chosen, "全部".
     */
    private void updateItemStatus() {
        for (int i = 0; i < itemsView.getChildCount(); i++) {
            TextView child = (TextView) itemsView.getChildAt(i);
            Category category = (Category) child.getTag();
            // With currentCategory id "5", only the row whose category id is "5" gets marked.
            String currentId = currentCategory != null ? currentCategory.id : null;
            boolean marked = StringUtil.equal(currentId, category.id);
            // A marked row gets the pink color and the check icon at its end. The others get gray
            // and no icon.
            child.setTextColor(marked ? Color.rgb(0xff, 0x65, 0x82) : Color.rgb(0x66, 0x66, 0x66));
            Drawable drawable = marked ? getResources().getDrawable(R.mipmap.true_icon) : null;
            // Passing null clears a check icon left from an earlier mark.
            child.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
    }

    /**
     * Before the content exists itemsView is null, so the category is only stored. The callback is
     * not called here.
     */
    public void setCurrentCategory(Category category) {
        this.currentCategory = category;
        if (itemsView != null) {
            updateItemStatus();
        }
    }

    public void setCategoryFilterCallBack(CategoryFilterCallBack categoryFilterCallBack) {
        this.categoryFilterCallBack = categoryFilterCallBack;
    }

    /**
     * Receives the chosen category after the dropdown has hidden, or an AllCategory without an id
     * for "All".
     */
    public interface CategoryFilterCallBack {
        void callBack(Category category);
    }
}
