/*
 * Hosts SearchBrandGoodsFragment for the category passed in "cateId" and owns the search box.
 * Pressing the keyboard's search action posts PageType.搜索商品 on the event bus. The fragment
 * subscribes to that event, reloads, and reads its keyword from etSearch.
 */
package com.garvetra.app_user.ui.client.brand;

import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.garvetra.app_user.R;
import com.wb.base.enums.PageType;

import function.base.activity.BaseActivity;
import function.base.event.BusProvider;

/**
 * 搜索品牌商品
 */
public class SearchBrandGoodsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.container)
    FrameLayout container;
    private String cateId;

    /**
     * The launcher stores the category under "cateId", which initView reads back.
     */
    public static void showSearchShopGoodsActivity(Context context, String cateId) {
        Intent intent = new Intent(context, SearchBrandGoodsActivity.class);
        intent.putExtra("cateId", cateId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_brand_goods;
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void initView() {
        ivBack.setOnClickListener(v -> finish());
        // Returns false so the editor's default handling of the action still runs after the event
        // is posted.
        etSearch.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                BusProvider.getInstance().post(PageType.搜索商品);
            }
            return false;
        });

        this.cateId = getIntent().getStringExtra("cateId");
        // 搜索商品
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, SearchBrandGoodsFragment.getSearchGoodsFragment(cateId)).commit();
    }

    @Override
    protected void initData() {

    }
}
