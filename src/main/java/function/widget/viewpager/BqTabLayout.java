/*
 * Builds a tab strip for a BqViewPager out of an inflated layout holding a tab container, a base
 * line and an UnderlinePageIndicator, styled from XML attributes in the constructor.
 * setupWithViewPage creates one tab per adapter page through a BqTabProvider and must run before
 * any click or page event, since those read bqViewPager. A tab click moves the pager using the
 * position stored in the tab's tag. Page events reach onPageSelected through the indicator, which
 * repaints every tab's state and then notifies the switch listener.
 */
package function.widget.viewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selmevia.foundation.R;

/*
使用示例代码
xml中
*<function.widget.viewpager.BqTabLayout
*                android:id="@+id/tab_layout"
*                android:layout_width="match_parent"
*                android:layout_height="45dp"
*                android:background="@android:color/black"
*                app:select_indicator_color="#FF8C15"
*                app:base_line_color="#1E1E1E"
*                />
* indicator默认和选中字的颜色一致
 *<function.widget.viewpager.BqViewPager
 *                android:id="@+id/bq_view_page"
 *                android:layout_width="match_parent"
 *                android:layout_below="@+id/tab_layout"
 *                android:layout_height="match_parent"
 *
逻辑代码中
mTabLayout.setupWithViewPage(mViewPage);
* */
public class BqTabLayout extends RelativeLayout implements  ViewPager.OnPageChangeListener, View.OnClickListener {
    private LinearLayout mTabContainer;
    private View mTabBaseLine;
    private UnderlinePageIndicator mPageIndicator;
    private BqViewPager bqViewPager;
    /**
     * Default provider: a single-line, centred 15sp TextView whose text colour switches between
     * two fixed ARGB values for the normal and selected states.
     */
    private BqTabProvider bqTabProvider = new BqTabProvider() {
        @Override
        public View createTab(Context context, int position) {
            TextView tv = new TextView(context);
            tv.setSingleLine();
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
            return tv;
        }

        @Override
        public void setTitle(View view, int position, CharSequence content) {
            // The cast holds only for views made by this provider's createTab, so a custom
            // provider has to replace all four methods together.
            TextView tv=(TextView)view;
            tv.setText(content);
        }

        @Override
        public void setNormalState(View view, int position) {
            TextView tv=(TextView)view;
            tv.setTextColor(0xFF999999);
        }

        @Override
        public void setSelectState(View view, int position) {
            TextView tv=(TextView)view;
            tv.setTextColor(0xFFF55B50);
        }
    };

    public BqTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context,R.layout.bq_tab_layout,this);
        mTabContainer=(LinearLayout)findViewById(R.id.tab_container);
        mTabBaseLine=findViewById(R.id.tab_base_line);
        mPageIndicator=(UnderlinePageIndicator)findViewById(R.id.indicator);
        mPageIndicator.setFades(false);
        // The layout does not listen on the pager itself; it gets selection events from the
        // indicator it registers with here.
        mPageIndicator.setOnPageChangeListener(this);
        // With null attrs none of the setters below run, and the indicator and base line keep
        // their own defaults.
        if(attrs!=null){
            TypedArray ta=context.obtainStyledAttributes(attrs,R.styleable.BqTabLayout);
            int select_indicator_color=ta.getColor(R.styleable.BqTabLayout_select_indicator_color,0xFFF55B50);
            // A default of 0 is a fully transparent ARGB colour, so the base line is invisible
            // unless the attribute is given.
            int base_line_color=ta.getColor(R.styleable.BqTabLayout_base_line_color,0);
            int indicator_marginBottom=ta.getDimensionPixelSize(R.styleable.BqTabLayout_indicator_marginBottom,0);
            // Integer.MAX_VALUE is what setUnderlineWidth receives when the attribute is absent.
            int indicator_width=ta.getDimensionPixelSize(R.styleable.BqTabLayout_indicator_width, Integer.MAX_VALUE);

            setSelectIndicatorColor(select_indicator_color);
            setBaseLineColor(base_line_color);
            setIndicatorMarginBottom(indicator_marginBottom);
            setIndicatorWidth(indicator_width);
            ta.recycle();
        }
    }

    /**
     * A null provider is accepted here, but setupWithViewPage then throws.
     */
    public void setTabProvider(BqTabProvider bqTabProvider){
        this.bqTabProvider=bqTabProvider;
    }

    /*
    * 设置选中指示条颜色
    * */
    public void setSelectIndicatorColor(int color){
        mPageIndicator.setSelectedColor(color);
    }
    public void setBaseLineColor(int color){
        this.mTabBaseLine.setBackgroundColor(color);
    }
    public void setIndicatorMarginBottom(int bottom){
        // The same bottom margin goes to the indicator and the base line so they stay level. Only
        // the params fields change and no layout is requested, so the change shows on the next
        // layout pass.
        MarginLayoutParams bqLayout= (MarginLayoutParams) mPageIndicator.getLayoutParams();
        bqLayout.bottomMargin=bottom;
        MarginLayoutParams mb_layout=(MarginLayoutParams) mTabBaseLine.getLayoutParams();
        mb_layout.bottomMargin=bottom;
    }

    public void setIndicatorHeight(int indicator_height){
        MarginLayoutParams bqLayout= (MarginLayoutParams) mPageIndicator.getLayoutParams();
        bqLayout.height=indicator_height;
    }
    public void setTabContainer(int gravity){
        mTabContainer.setGravity(gravity);
    }
    public void setIndicatorWidth(int indicator_width){
        mPageIndicator.setUnderlineWidth(indicator_width);
    }

    public void useTabViewWidth(boolean isUse){
        mPageIndicator.useTabViewWidth(isUse);
    }
    /*
    * 关联BqViewPager,模仿TabLayout 的功能
    * */
    public void setupWithViewPage(BqViewPager bqViewPager){
        setupWithViewPage(bqViewPager,0);
    }
    /**
     * The pager's adapter must already be set, since its count and titles are read straight away.
     * removeAllViews makes a repeated call rebuild the tabs instead of appending to them.
     */
    public void setupWithViewPage(BqViewPager bqViewPager,int firstPosition){
        if(bqTabProvider==null){
            throw new RuntimeException("必须提供BqTabProvider");
        }
        mTabContainer.removeAllViews();
        this.bqViewPager=bqViewPager;
        mPageIndicator.setViewPager(bqViewPager);
        PagerAdapter pagerAdapter=bqViewPager.getAdapter();
        int counts=pagerAdapter.getCount();

        for(int i=0;i<counts;i++){
            View tab=bqTabProvider.createTab(getContext(),i);
            if(i==0){
                // Only tab 0 is handed to the indicator, whatever firstPosition is.
                mPageIndicator.setTabView(tab);
            }
            // Layout params supplied by the provider are kept. Otherwise each tab gets weight 1
            // and zero width, so 4 tabs in a 400px container get 100px each.
            if(tab.getLayoutParams()==null){
                LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.weight=1;
                tab.setLayoutParams(layoutParams);
            }
            mTabContainer.addView(tab);
            //设置tab title
            bqTabProvider.setTitle(tab,i,pagerAdapter.getPageTitle(i));
            //设置默认选择状态
            if(i==firstPosition){
                bqTabProvider.setSelectState(tab,i);
            }else{
                bqTabProvider.setNormalState(tab,i);
            }
            //添加监听
            tab.setOnClickListener(this);
            // The position is stored as a boxed Integer, which onClick unboxes, so overwriting a
            // tab's tag breaks clicks on it.
            tab.setTag(i);
        }
        //设置要显示的页签
        bqViewPager.showPage(firstPosition);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // The loop pairs adapter positions with container children, so it relies on the adapter
        // count still matching the last setup. For position 2 of 4 pages, tab 2 is selected and
        // tabs 0, 1 and 3 are set to normal.
        int counts=bqViewPager.getAdapter().getCount();

        for(int i=0;i<counts;i++){
            if(i==position){
                bqTabProvider.setSelectState(mTabContainer.getChildAt(i),i);
            }else{
                bqTabProvider.setNormalState(mTabContainer.getChildAt(i),i);
            }
        }
        if(bqTabLayoutSwitchListener!=null){
            bqTabLayoutSwitchListener.onTabSwitch(this,position);
        }
    }

    @Override
    public void onClick(View v) {
        // The tag comes from setupWithViewPage and holds the tab's position.
        Integer tag=(Integer)v.getTag();
        clickTab(tag.intValue());
    }
    private void clickTab(int tag){
        // Clicking the tab that is already current does nothing.
        if(bqViewPager.getCurrentItem()!=tag){
            bqViewPager.setCurrentItem(tag);
        }
    }

    /*
    * 获取某个页签view
    * */
    public View getTabView(int position){
        // Returns null for a position outside the range of created tabs.
        return mTabContainer.getChildAt(position);
    }

    /*
    * 获取当前页签
    * */
    public int getCurrentTab(){
        // bqViewPager is only assigned in setupWithViewPage, so that call has to come first.
        return bqViewPager.getCurrentItem();
    }

    /*
    * tab数目
    * */
    public int getTabCount(){
        // Counts the views built by the last setupWithViewPage.
        return mTabContainer.getChildCount();
    }

    private BqTabLayoutSwitchListener bqTabLayoutSwitchListener;
    public void setBqTabLayoutSwitchListener(BqTabLayoutSwitchListener bqTabLayoutSwitchListener) {
        this.bqTabLayoutSwitchListener = bqTabLayoutSwitchListener;
    }

    /**
     * Called from onPageSelected after every tab's state has been refreshed.
     */
    public interface BqTabLayoutSwitchListener{
        void onTabSwitch(BqTabLayout bqTabLayout, int position);
    }

    /**
     * createTab and setTitle are called once per page during setup. The state methods are called
     * at setup and again for every tab on each selection.
     */
    public interface BqTabProvider{
        View createTab(Context context, int position);
        void setTitle(View tab,int position,CharSequence content);
        void setNormalState(View tab,int position);
        void setSelectState(View tab,int position);
    }

    public UnderlinePageIndicator getPageIndicator(){
        return mPageIndicator;
    }
}
