/*
 * Pairs a RecyclerView tab strip with a ViewPager and marks only the tab of the current page as
 * selected. initView picks a horizontal strip that scrolls the chosen tab into view or a
 * two-column grid, depending on getIsMore. It wires both directions: a tab click moves the pager,
 * and a page change updates the tab marks. setTitles then supplies the tabs and fragments, so it
 * must be called after initView.
 */
package function.base.fragment;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selmevia.foundation.R;

import function.adapter.BaseFragmentPagerAdapter;
import function.adapter.MyTabAdapter;
import function.bean.TabBean;
import function.widget.webview.CenterLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class MyBaseTabPagerFragment extends BaseFragment {


    protected BaseFragmentPagerAdapter pageAdapter;
    protected ViewPager mViewPager;
    protected RecyclerView mTabView;
    /**
     * Handed to the tab adapter when it is created, and refilled in place by setTitles rather than
     * reassigned.
     */
    private List<TabBean> mTabList = new ArrayList<>();
    private MyTabAdapter mTabAdapter;
    /**
     * Set only in horizontal mode; the grid branch uses a local manager, so this field is not
     * assigned when getIsMore returns true.
     */
    private CenterLayoutManager mTabManager;
    private int mPosition;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_pager;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mTabView = getView().findViewById(R.id.recyclerTab);
        mViewPager = getView().findViewById(R.id.viewPager);
        // When getIsMore is false, tabs use the horizontal strip with item_brand_tab; when true,
        // they use the two-column grid with item_brand_tab_more and no auto-scroll.
        if (!getIsMore()) {
            mTabManager = new CenterLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            mTabView.setLayoutManager(mTabManager);
            mTabView.setHasFixedSize(true);
            mTabAdapter = new MyTabAdapter(getActivity(), R.layout.item_brand_tab, mTabList);
            mTabView.setAdapter(mTabAdapter);
            mTabAdapter.setOnItemClickListener((adapter, view1, position) -> {
                // Clears every mark before setting the clicked one, so only one tab shows as
                // selected; the position indexes both the tab data and the pager pages, so the two
                // lists line up by index.
                List<TabBean> data = mTabAdapter.getData();
                for (TabBean tabBean : data) {
                    tabBean.isSelected = false;
                }
                data.get(position).isSelected = true;
                mTabAdapter.notifyDataSetChanged();
                mViewPager.setCurrentItem(position);
                // Brings the chosen tab into view through the centering layout manager.
                mTabManager.smoothScrollToPosition(mTabView, new RecyclerView.State(), position);

            });
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Mirrors the click handler so swiping the pager also moves the selection and
                    // the strip; a click that changes the page runs both handlers.
                    List<TabBean> data = mTabAdapter.getData();
                    for (TabBean tabBean : data) {
                        tabBean.isSelected = false;
                    }
                    data.get(position).isSelected = true;
                    mTabAdapter.notifyDataSetChanged();
                    mTabManager.smoothScrollToPosition(mTabView, new RecyclerView.State(), position);

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            GridLayoutManager mTabManager = new GridLayoutManager(getActivity(), 2);
            mTabView.setLayoutManager(mTabManager);
            mTabView.setHasFixedSize(true);
            mTabAdapter = new MyTabAdapter(getActivity(), R.layout.item_brand_tab_more, mTabList);
            mTabView.setAdapter(mTabAdapter);
            mTabAdapter.setOnItemClickListener((adapter, view1, position) -> {
                List<TabBean> data = mTabAdapter.getData();
                for (TabBean tabBean : data) {
                    tabBean.isSelected = false;
                }
                data.get(position).isSelected = true;
                mTabAdapter.notifyDataSetChanged();
                mViewPager.setCurrentItem(position);
            });
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    List<TabBean> data = mTabAdapter.getData();
                    for (TabBean tabBean : data) {
                        tabBean.isSelected = false;
                    }
                    data.get(position).isSelected = true;
                    mTabAdapter.notifyDataSetChanged();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        }

    }

    /**
     * Override to return true for grid tabs.
     */
    public boolean getIsMore() {
        return false;
    }


    public void setTitles(List<TabBean> strTitles, ArrayList<Fragment> fragments) {
        // Null or empty input returns without changing the tabs or the pager.
        if (strTitles == null || strTitles.size() == 0) {
            return;
        }
        mTabList.clear();
        mTabList.addAll(strTitles);
        mTabAdapter.notifyDataSetChanged();
        ArrayList<String> titles = new ArrayList<>();
        titles.clear();
        for (TabBean tabBean : strTitles) {
            // Null beans and beans with an empty tabName add no title, so titles can be shorter
            // than strTitles while the tab list keeps every entry.
            if (tabBean!=null&&!TextUtils.isEmpty(tabBean.tabName)){
                titles.add(tabBean.tabName);
            }
        }
        pageAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(),
                titles, fragments);
        mViewPager.setAdapter(pageAdapter);
        // The limit uses the full tab count, which keeps all pages alive once created.
        mViewPager.setOffscreenPageLimit(strTitles.size());
        mViewPager.setCurrentItem(setCurrentPosition());
    }

    /**
     * Defaults to the second page, index 1; override to start elsewhere, for example 0 for the
     * first tab.
     */
    protected int setCurrentPosition() {
        return 1;
    }


}
