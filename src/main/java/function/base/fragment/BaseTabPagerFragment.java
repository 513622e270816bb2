/*
 * Abstract base that fills an XTabLayout strip and a ViewPager from titles and fragments supplied
 * by the subclass, pairing them by index in a pager adapter over the child fragment manager.
 */
package function.base.fragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.selmevia.foundation.R;

import function.adapter.BaseFragmentPagerAdapter;
import function.utils.ArrayUtils;

import java.util.ArrayList;

abstract public class BaseTabPagerFragment extends BaseFragment {


    protected BaseFragmentPagerAdapter pageAdapter;
    protected XTabLayout tabPageIndicator;
    protected ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_tab_pager;
    }

    @Override
    protected void initData() {

    }

    protected abstract  ArrayList<Fragment> fragmentClasses();
    protected abstract  String[] getTitles();

    @Override
    protected void initView() {
        // getView is non-null here because initView runs from onActivityCreated, after
        // onCreateView; the layout must contain the tabLayout and viewPager ids.
        tabPageIndicator = getView().findViewById(R.id.tabLayout);
        viewPager = getView().findViewById(R.id.viewPager);
        String[] strings = getTitles();
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Titles set the page count: fragmentClasses is called once per index and must supply at
        // least as many fragments as there are titles, and any extra fragments are ignored.
        for (int i = 0; i < strings.length;i++){
            Fragment fragment = fragmentClasses().get(i);
            fragments.add(fragment);
        }
        pageAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(),
                ArrayUtils.getStringList(strings), fragments);
        viewPager.setAdapter(pageAdapter);
        tabPageIndicator.setupWithViewPager(viewPager);
        // A limit equal to the page count keeps every created page alive, so switching tabs does
        // not recreate them.
        viewPager.setOffscreenPageLimit(strings.length);
        viewPager.setCurrentItem(setCurrentPosition());

    }

    /**
     * Rebuilds the adapter from new titles; viewPager and tabPageIndicator are assigned in
     * initView, so these setters only work after it has run.
     */
    public void setTitles(String[] strTitles) {
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < strTitles.length;i++){
            Fragment fragment = fragmentClasses().get(i);
            fragments.add(fragment);
        }
        pageAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(),
                ArrayUtils.getStringList(strTitles), fragments);
        viewPager.setAdapter(pageAdapter);
        tabPageIndicator.setupWithViewPager(viewPager);
        viewPager.setOffscreenPageLimit(strTitles.length);
        viewPager.setCurrentItem(setCurrentPosition());
    }
    public void setTitles(String[] strTitles,ArrayList<Fragment> fragments) {

        pageAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(),
                ArrayUtils.getStringList(strTitles), fragments);
        viewPager.setAdapter(pageAdapter);
        tabPageIndicator.setupWithViewPager(viewPager);
        viewPager.setOffscreenPageLimit(strTitles.length);
        viewPager.setCurrentItem(setCurrentPosition());
    }

    /**
     * Sets the initial page index; override to open on another tab.
     */
    protected int setCurrentPosition() {
        return 0;
    }

}
