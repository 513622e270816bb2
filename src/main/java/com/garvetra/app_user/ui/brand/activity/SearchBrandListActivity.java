/*
 * Opens the brand list screen for search results. getIntent puts the keyword in the Intent and
 * sets "isShowFilterView" to false. BrandSearchActivity uses it to show its results.
 */
package com.garvetra.app_user.ui.brand.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 描述：搜索品牌列表
 */
public class SearchBrandListActivity extends BrandListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * The keyword is passed through unchanged, including a null value.
     */
    public static Intent getIntent(Context context,String keyWord) {
        return new Intent(context, SearchBrandListActivity.class).putExtra("keyWord", keyWord)
                .putExtra("isShowFilterView", false);
    }
}
