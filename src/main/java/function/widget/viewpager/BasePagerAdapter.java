package function.widget.viewpager;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * PagerAdapter whose pages are plain Views made by {@link #getView(Context, int)}. Pages that
 * implement {@link Page} get onPageInit when they are created; the live pages can be looked up
 * by position.
 */
public abstract class BasePagerAdapter extends PagerAdapter {
    private final SparseArray<View> mPages = new SparseArray<>();

    /**
     * 创建指定位置的页面View
     */
    protected abstract View getView(Context context, int position);

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = getView(container.getContext(), position);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        mPages.put(position, view);
        if (view instanceof Page) {
            ((Page) view).onPageInit();
        }
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        if (mPages.get(position) == object) {
            mPages.remove(position);
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * 当前存在的页面View，未创建或已销毁时为null
     */
    public View getPageView(int position) {
        return mPages.get(position);
    }
}
