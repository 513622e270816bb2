/*
 * Hosts a goods search screen for one category. The static starter passes the category id as an
 * extra; initView reads it back, hooks up the back button and the keyboard search action, and adds
 * a search-results fragment built with that id into the container. A search is not run here: the
 * screen posts a search page type on the event bus for subscribers to act on.
 */
package com.garvetra.app_user.ui.shop.goods;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.client.home.search.SearchGoodsFragment;
import com.wb.base.enums.PageType;

import function.base.activity.BaseActivity;
import function.base.event.BusProvider;

public class SearchShopGoodsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.container)
    FrameLayout container;

    private String cateId;

    /**
     * The extra key "cateId" must match the key read in initView. A null id is passed on to the
     * fragment as is.
     */
    public static void showSearchShopGoodsActivity(Context activity, String cateId){
        Intent starter = new Intent(activity, SearchShopGoodsActivity.class);
        starter.putExtra("cateId", cateId);
        activity.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_shop_goods;
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void initView() {

        ivBack.setOnClickListener(view -> {
            finish();
        });

        etSearch.setOnEditorActionListener((textView, i, keyEvent) -> {
            // Action id 3 is EditorInfo.IME_ACTION_SEARCH. Returning false lets the editor's
            // default handling continue after the event is posted.
            if(i == 3){
                BusProvider.getInstance().post(PageType.搜索商品);
            }
            return false;
        });

        cateId = getIntent().getStringExtra("cateId");
        // The fragment is added rather than replaced, so the container is expected to be empty
        // when this runs.
        getSupportFragmentManager().beginTransaction().add(R.id.container, SearchGoodsFragment.getSearchGoodsFragment(cateId)).commit();
    }

    @Override
    protected void initData() {

    }
}
