/*
 * Serves a fixed View array as pages: the count is the array length, and each position returns its
 * element.
 */
package function.widget.viewpager;

import android.content.Context;
import android.view.View;

/**
 * 以View数组作为页面数据的PagerAdapter。
 */
public class ViewArrayPagerAdapter extends BasePagerAdapter {
	
	private View[] views;
	
	public ViewArrayPagerAdapter(View[] views){
		// The array is stored by reference, not copied.
		this.views = views;
	}
	
	/**
	 * 返回数组中指定位置的页面View。
	 */
	@Override
	protected View getView(Context context, int position) {
		return views[position];
	}
	
	@Override
	public int getCount() {
		return views.length;
	}

}
