// Part of the stand-ins for SmartRefreshLayout (1.x and 2.x) and SwipeToLoadLayout (libraries not
// served): the one pull-to-refresh / load-more engine behind all three layouts. Its first child
// (or the child the subclass names) is the content. Dragging down while the content is at its top
// shows a header; released past the header's height it starts a refresh. Dragging up while the
// content is at its end, or scrolling a full content to its end, starts a load-more, unless the
// no-more-data state is set, in which case the footer only says so.
// finishRefresh / finishLoadMore hold the finished state for the delay given, then return the
// content to rest.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public abstract class PullLayout extends FrameLayout {
    protected static final int DEFAULT_FINISH_DELAY = 300;

    private final TextView header;
    private final ClassicsFooter footer;
    private final int indicatorHeight;
    private final int touchSlop;
    private View content;
    private RefreshState state = RefreshState.None;
    private float dragRate = 0.5f;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean loadMoreSetManually = false;
    private boolean noMoreData = false;
    private boolean footerFollowWhenNoMoreData = false;
    private boolean loadMoreWhenContentNotFull = true;
    private boolean scrollContentWhenLoaded = true;
    private float downY;
    private float lastY;
    private boolean dragging;
    private int offset;
    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = this::onContentScrolled;
    private final Runnable backToRest = () -> {
        state = RefreshState.None;
        moveTo(0);
    };

    public PullLayout(Context context) {
        this(context, null);
    }

    public PullLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setTextColor(Color.GRAY);
        footer = new ClassicsFooter(context);
    }

    // ---- what the subclasses report to their own listeners ----

    /** A refresh has started; the subclass calls its refresh listener. */
    protected abstract void onRefreshStarted();

    /** A load-more has started; the subclass calls its load-more listener. */
    protected abstract void onLoadMoreStarted();

    /** Whether a load-more listener is set (load-more needs one). */
    protected abstract boolean hasLoadMoreListener();

    /** The id of the child that is the content; 0 means the first child. */
    protected int contentId() {
        return 0;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        attachIndicators();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child != header && child != footer && content == null
                && (contentId() == 0 || child.getId() == contentId())) {
            content = child;
        }
    }

    private void attachIndicators() {
        if (header.getParent() == null) {
            addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, indicatorHeight, Gravity.TOP));
            addView(footer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, indicatorHeight, Gravity.BOTTOM));
            moveTo(offset);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachIndicators();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        removeCallbacks(backToRest);
        super.onDetachedFromWindow();
    }

    // ---- state and settings ----

    public RefreshState getState() {
        return state;
    }

    public boolean isEnableRefresh() {
        return enableRefresh;
    }

    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    protected void setEnableRefreshInternal(boolean enabled) {
        enableRefresh = enabled;
    }

    protected void setEnableLoadMoreInternal(boolean enabled) {
        loadMoreSetManually = true;
        enableLoadMore = enabled;
    }

    /** A load-more listener turns load-more on unless it was set by hand. */
    protected void loadMoreListenerSet() {
        if (!loadMoreSetManually) enableLoadMore = true;
    }

    protected void setDragRateInternal(float rate) {
        dragRate = rate;
    }

    protected void setNoMoreDataInternal(boolean noMore) {
        noMoreData = noMore;
        updateFooterText();
    }

    protected void setFooterFollowWhenNoMoreDataInternal(boolean follow) {
        footerFollowWhenNoMoreData = follow;
    }

    protected void setLoadMoreWhenContentNotFullInternal(boolean enabled) {
        loadMoreWhenContentNotFull = enabled;
    }

    protected void setScrollContentWhenLoadedInternal(boolean enabled) {
        scrollContentWhenLoaded = enabled;
    }

    // ---- starting and finishing ----

    /** Starts a refresh as if the header had been pulled; false when one cannot start now. */
    protected boolean autoRefresh() {
        if (!enableRefresh || state == RefreshState.Refreshing || state == RefreshState.Loading) return false;
        startRefresh();
        return true;
    }

    /** Starts a load-more as if the footer had been pulled; false when one cannot start now. */
    protected boolean autoLoadMore() {
        if (!canLoadMore()) return false;
        startLoadMore();
        return true;
    }

    private boolean canLoadMore() {
        return enableLoadMore && hasLoadMoreListener() && !noMoreData && isEnabled()
                && (state == RefreshState.None || state == RefreshState.LoadFinish);
    }

    private void startRefresh() {
        removeCallbacks(backToRest);
        state = RefreshState.Refreshing;
        header.setText("正在刷新...");
        moveTo(indicatorHeight);
        onRefreshStarted();
    }

    private void startLoadMore() {
        removeCallbacks(backToRest);
        state = RefreshState.Loading;
        footer.setText(ClassicsFooter.REFRESH_FOOTER_LOADING);
        moveTo(-indicatorHeight);
        onLoadMoreStarted();
    }

    /** Ends a refresh (and the no-more-data state, which a new first page starts over). */
    protected void finishRefreshInternal(int delayed, boolean success) {
        noMoreData = false;
        updateFooterText();
        if (state != RefreshState.Refreshing && state != RefreshState.PullDownToRefresh
                && state != RefreshState.ReleaseToRefresh) {
            return;
        }
        state = RefreshState.RefreshFinish;
        header.setText(success ? "刷新完成" : "刷新失败");
        dragging = false;
        restAfter(delayed);
    }

    protected void finishLoadMoreInternal(int delayed, boolean success) {
        if (state != RefreshState.Loading && state != RefreshState.PullUpToLoad
                && state != RefreshState.ReleaseToLoad) {
            return;
        }
        state = RefreshState.LoadFinish;
        footer.setText(noMoreData ? ClassicsFooter.REFRESH_FOOTER_NOTHING
                : success ? ClassicsFooter.REFRESH_FOOTER_FINISH : "加载失败");
        dragging = false;
        if (success && scrollContentWhenLoaded && content != null && content.canScrollVertically(1)) {
            content.scrollBy(0, indicatorHeight);
        }
        restAfter(delayed);
    }

    private void restAfter(int delayed) {
        removeCallbacks(backToRest);
        if (delayed <= 0) {
            backToRest.run();
        } else {
            postDelayed(backToRest, delayed);
        }
    }

    private void updateFooterText() {
        if (state == RefreshState.Loading) return;
        footer.setText(noMoreData ? ClassicsFooter.REFRESH_FOOTER_NOTHING : ClassicsFooter.REFRESH_FOOTER_PULLING);
    }

    private void moveTo(int newOffset) {
        offset = newOffset;
        if (content != null) content.setTranslationY(offset);
        header.setTranslationY(offset - indicatorHeight);
        footer.setTranslationY(indicatorHeight + offset);
    }

    // ---- gestures ----

    private boolean contentAtTop() {
        return content == null || !content.canScrollVertically(-1);
    }

    private boolean contentAtEnd() {
        return content == null || !content.canScrollVertically(1);
    }

    private boolean contentFull() {
        return content != null && (content.canScrollVertically(-1) || content.canScrollVertically(1));
    }

    /** With no more data the footer is pulled only to say so, and only when it follows the content. */
    private boolean mayPullUp() {
        return enableLoadMore && (loadMoreWhenContentNotFull || contentFull())
                && (!noMoreData || footerFollowWhenNoMoreData);
    }

    private void onContentScrolled() {
        if (!dragging && contentFull() && contentAtEnd() && canLoadMore()) {
            startLoadMore();
        }
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        // The content's own scrolling asks this; the layout still watches for pulls past the ends.
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(disallow);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || state == RefreshState.Refreshing || state == RefreshState.Loading) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev);
                break;
            default:
                break;
        }
        return dragging;
    }

    /** A move far enough down at the content's top, or up at its end, starts a drag. */
    private void startDragIfPulled(MotionEvent ev) {
        float dy = ev.getY() - downY;
        if ((dy > touchSlop && enableRefresh && contentAtTop()) || (dy < -touchSlop && mayPullUp() && contentAtEnd())) {
            dragging = true;
            downY = lastY = ev.getY();
            state = RefreshState.None;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            // Content that takes no touches leaves them here; watch them for a pull as well.
            if (!isEnabled() || state == RefreshState.Refreshing || state == RefreshState.Loading) {
                return super.onTouchEvent(ev);
            }
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downY = lastY = ev.getY();
                super.onTouchEvent(ev);
                return true;
            }
            if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) startDragIfPulled(ev);
            if (!dragging) return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                lastY = ev.getY();
                int pulled = (int) ((lastY - downY) * dragRate);
                if (pulled > 0 && enableRefresh) {
                    state = pulled >= indicatorHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh;
                    header.setText(pulled >= indicatorHeight ? "释放立即刷新" : "下拉可以刷新");
                    moveTo(pulled);
                } else if (pulled < 0 && mayPullUp()) {
                    if (noMoreData) {
                        pulled = Math.max(pulled, -indicatorHeight);
                        state = RefreshState.PullUpToLoad;
                    } else {
                        state = -pulled >= indicatorHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad;
                        footer.setText(-pulled >= indicatorHeight ? ClassicsFooter.REFRESH_FOOTER_RELEASE
                                : ClassicsFooter.REFRESH_FOOTER_PULLING);
                    }
                    moveTo(pulled);
                } else {
                    moveTo(0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && state == RefreshState.ReleaseToRefresh) {
                    startRefresh();
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && state == RefreshState.ReleaseToLoad
                        && hasLoadMoreListener() && !noMoreData) {
                    startLoadMore();
                } else {
                    state = RefreshState.None;
                    updateFooterText();
                    moveTo(0);
                }
                return true;
            default:
                return true;
        }
    }
}
