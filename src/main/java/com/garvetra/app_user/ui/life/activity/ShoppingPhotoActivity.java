/*
 * Shows a store photo list from image URLs passed in the "photoList" extra, using the tab-pager
 * base activity. Three titles are returned, but fragmentClasses supplies a single page and the tab
 * strip is hidden. The list is read before super.onCreate, so it is available to any base setup
 * that runs there.
 */
package com.garvetra.app_user.ui.life.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.life.activity.fragment.ShopingPhotoListFragment;

import function.base.activity.BaseTabPagerActivity;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

public class ShoppingPhotoActivity extends BaseTabPagerActivity {

    @BindView(R.id.tabLayout)
    public XTabLayout tabLayout;

    /**
     * Pages handed to the base class. fragmentClasses appends to this list, so each call adds
     * another page.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();

    /**
     * Image URLs from the intent. This becomes null if the "photoList" extra is absent.
     */
    ArrayList<String> mList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_tab_pager;
    }

    public static void startActivity(Context context, ArrayList<String> imgs) {
        Intent intent = new Intent(context, ShoppingPhotoActivity.class);
        intent.putStringArrayListExtra("photoList", imgs);
        context.startActivity(intent);
    }


    @Override
    protected String[] getTitles() {
        return new String[]{"全部", "商品", "环境"};
    }

    private void getKeyParam() {
        mList = getIntent().getStringArrayListExtra("photoList");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getKeyParam();
        super.onCreate(savedInstanceState);
        // Hides the tab strip, so none of the three titles is shown for the single page.
        tabLayout.setVisibility(View.GONE);
    }

    @Override
    protected ArrayList<Fragment> fragmentClasses() {
        // Every image URL goes to one ShopingPhotoListFragment. The 0 is passed through unchanged.
        mFragmentList.add(ShopingPhotoListFragment.newInstance(0, mList));

        return mFragmentList;
    }


    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("商户相册")
                .setRightClickListener(view -> {
                }).builder();
    }
}
