/*
 * Callbacks for a pager page: initialisation, and being hidden or shown.
 */
package function.widget.viewpager;

public interface Page {
	/**
	 * 页面进行必要的初始化,e.g.设置Adapter
	 */
	public void onPageInit();
	
	/**
	 * 页面隐藏时触发
	 */
	public void onPageHide();
	
	/**
	 * 页面显示时触发
	 */
	public void onPageShow();
}
