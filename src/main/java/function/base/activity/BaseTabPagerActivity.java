/*
 * Base activity for a tab strip over a swipeable pager. Subclasses supply the fragments and the
 * titles. initView builds a BaseFragmentPagerAdapter from them, links the XTabLayout to the
 * MyViewPager, then applies the start page, the swipe switch and the shadow visibility from the
 * overridable hooks.
 */
package function.base.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.androidkun.xtablayout.XTabLayout;
import com.selmevia.foundation.R;

import function.adapter.BaseFragmentPagerAdapter;
import function.utils.ArrayUtils;
import function.utils.shadow.ShadowLayout;
import function.widget.MyViewPager;

import java.util.ArrayList;

public abstract class BaseTabPagerActivity extends BaseActivity {

    protected XTabLayout tabPageIndicator;
    protected MyViewPager viewPager;

    protected BaseFragmentPagerAdapter pageAdapter;

    protected abstract ArrayList<Fragment> fragmentClasses();

    protected abstract String[] getTitles();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_tab_pager;
    }


    private ShadowLayout mShadowLayout;

    @Override
    protected void initView() {
        mShadowLayout = findViewById(R.id.shadowLayout);
        tabPageIndicator = findViewById(R.id.tabLayout);
        viewPager = (MyViewPager) findViewById(R.id.viewPager);
        String[] fragmentTitles = getTitles();
        pageAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(),
                ArrayUtils.getStringList(fragmentTitles), fragmentClasses());
        viewPager.setAdapter(pageAdapter);
        // The tabs are linked after the adapter is set, so the pager already has its pages when
        // the tab strip reads them.
        tabPageIndicator.setupWithViewPager(viewPager);

        // The default hook returns 0, so the first page is shown unless a subclass overrides
        // setCurrentPosition.
        viewPager.setCurrentItem(setCurrentPosition());
        viewPager.isEnable(setViewPagerEnabled());
        // Returning true here hides the whole ShadowLayout.
        if (hideLastDivider()) {
            mShadowLayout.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs right after super.onCreate, so the hooks it calls must already return
        // valid data at that point.
        initView();
    }

    @Override
    protected void initData() {

    }

    protected int setCurrentPosition() {
        return 0;
    }

    protected boolean setViewPagerEnabled() {
        return true;
    }

    protected boolean hideLastDivider() {
        return false;
    }


}
