/*
 * Shows a tabbed goods picker whose tabs depend on the app type. getTitles and fragmentClasses
 * branch on the same three cases (user app, shop app, anything else), so titles and pages line up
 * by index, and initView wires them into a view pager with its tab strip. Every page is a
 * SelectGoodsFragment for one list type, given the caller's "type" extra.
 */
package com.garvetra.app_user.ui.shop.goods;

import androidx.fragment.app.Fragment;

import com.androidkun.xtablayout.XTabLayout;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.brand.goods.fragment.SelectGoodsFragment;
import com.wb.base.manager.AppManager;
import com.wb.base.manager.BaseEnumManager;

import function.adapter.BaseFragmentPagerAdapter;
import function.base.activity.BaseTabPagerActivity;
import function.utils.ArrayUtils;
import function.utils.navigationbar.NavigationBar;
import function.widget.MyViewPager;

import java.util.ArrayList;

public class SelectGoodsActivity extends BaseTabPagerActivity {

    public static String INAGE_TEXT = "1";
    public static String VIDEO = "2";
    public static String LIVE = "3";

    @Override
    protected String[] getTitles() {
        // User and shop apps get three titles and any other app type gets two. The count and order
        // must match the pages built in fragmentClasses.
        int appType = AppManager.getInstance().getAppType();
        if(appType == BaseEnumManager.AppType.USER.type){
            return new String[]{"推广过的商品", "我的商库", "推广大厅"};
        }else if(appType == BaseEnumManager.AppType.SHOP.type){
            return new String[]{"推广过的商品", "秒杀商品", "全部商品"};
        }else{
            return new String[]{"推广过的商品", "全部商品"};
        }
    }

    @Override
    protected void initView() {
        tabPageIndicator = (XTabLayout) findViewById(R.id.tabLayout);
        viewPager = (MyViewPager) findViewById(R.id.viewPager);
        String[] titles = getTitles();

        // The adapter pairs titles and fragments by position, so adding a tab means changing both
        // methods in step.
        pageAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), ArrayUtils.getStringList(titles), fragmentClasses());
        pageAdapter.setDestroyItem(true);
        viewPager.setAdapter(pageAdapter);
        tabPageIndicator.setupWithViewPager(viewPager);
        // The pager opens on the index returned by setCurrentPosition.
        viewPager.setCurrentItem(setCurrentPosition());
    }

    @Override
    protected ArrayList<Fragment> fragmentClasses() {
        // The caller's "type" extra, which may be null, is handed unchanged to every page.
        String type = getIntent().getStringExtra("type");
        ArrayList<Fragment> goodsFragments = new ArrayList<>();
        int type_ = AppManager.getInstance().getAppType();
        // The promoted-goods page is always first, so index 0 means the same in all three app
        // types. In the shop app, for example, the pages are promoted, flash-sale and all goods,
        // matching the titles "推广过的商品", "秒杀商品" and "全部商品".
        goodsFragments.add(SelectGoodsFragment.getInstance(BaseEnumManager.GoodsListType.推广过, type));
        if(type_ == BaseEnumManager.AppType.USER.type){
            goodsFragments.add(SelectGoodsFragment.getInstance(BaseEnumManager.GoodsListType.我的商库, type));
            goodsFragments.add(SelectGoodsFragment.getInstance(BaseEnumManager.GoodsListType.推广大厅, type));
        }else if(type_ == BaseEnumManager.AppType.SHOP.type){
            goodsFragments.add(SelectGoodsFragment.getInstance(BaseEnumManager.GoodsListType.秒杀商品, type));
            goodsFragments.add(SelectGoodsFragment.getInstance(BaseEnumManager.GoodsListType.全部商品, type));
        }else {
            goodsFragments.add(SelectGoodsFragment.getInstance(BaseEnumManager.GoodsListType.全部商品, type));
        }
        return goodsFragments;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("添加商品").builder();
    }
}
