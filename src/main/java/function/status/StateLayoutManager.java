/*
 * Builds one StateFrameLayout per manager: the content layout is inflated as child 0 in the
 * constructor, and each state layout is added to the same frame, hidden, when it is first
 * requested. Every show method goes through show, which walks the frame's children and leaves only
 * the target visible. A layout id of 0 means that state has no view, and its show call does
 * nothing. Views are never removed, so changes to them, such as texts or the bottom layout's
 * visibility, persist across later shows.
 */
package function.status;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Switches a screen between its content and the loading, empty-data, error and network-error
 * views. The content view is inflated when the manager is built; the other views are inflated the
 * first time they are needed. Tapping the error view calls the retry listener; tapping the
 * network-error view calls the network listener and then the retry listener.
 */
public class StateLayoutManager {
    /**
     * Used to inflate every layout and to create the root frame.
     */
    private final Context mContext;
    /**
     * Created in the constructor; getRootLayout hands it to the caller to put on screen, and every
     * state view becomes its child.
     */
    private final StateFrameLayout mRootLayout;

    /**
     * A layout id of 0 means the state has no view, because inflateState returns null for it.
     */
    private final int mEmptyDataLayoutId;
    private final int mErrorLayoutId;
    private final int mLoadingLayoutId;
    private final int mNetWorkErrorLayoutId;
    /**
     * Ids of views inside the empty-data layout; an id of 0 makes showEmptyData skip that part.
     */
    private final int mEmptyDataIconImageId;
    private final int mEmptyDataTextTipId;
    private final int mEmptyDataBottomTextId;
    private final int mEmptyDataBottomBtId;
    private final int mEmptyDataBottomLayoutId;
    private final OnRetryListener mOnRetryListener;
    private final OnNetworkListener mOnNetworkListener;

    /**
     * Null until first requested. They stay null if their layout id is 0, in which case every
     * request calls inflateState again and gets null.
     */
    private View mEmptyDataView;
    private View mErrorView;
    private View mLoadingView;
    private View mNetWorkErrorView;

    /**
     * Copies every builder field, so changing the builder afterwards does not affect this manager.
     */
    private StateLayoutManager(Builder builder) {
        mContext = builder.context;
        mEmptyDataLayoutId = builder.emptyDataLayoutId;
        mErrorLayoutId = builder.errorLayoutId;
        mLoadingLayoutId = builder.loadingLayoutId;
        mNetWorkErrorLayoutId = builder.netWorkErrorLayoutId;
        mEmptyDataIconImageId = builder.emptyDataIconImageId;
        mEmptyDataTextTipId = builder.emptyDataTextTipId;
        mEmptyDataBottomTextId = builder.emptyDataBottomTextId;
        mEmptyDataBottomBtId = builder.emptyDataBottomBtId;
        mEmptyDataBottomLayoutId = builder.emptyDataBottomLayoutId;
        mOnRetryListener = builder.onRetryListener;
        mOnNetworkListener = builder.onNetworkListener;
        mRootLayout = new StateFrameLayout(mContext);
        // Unlike the state views, the content layout has no 0 check, so contentView must be set
        // before build. It is inflated with the frame as parent but not attached, then added at
        // index 0, so state views added later stack above it.
        mRootLayout.setContentView(LayoutInflater.from(mContext).inflate(builder.contentLayoutId, mRootLayout, false));
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public StateFrameLayout getRootLayout() {
        return mRootLayout;
    }

    public void showContent() {
        show(mRootLayout.getContentView());
    }

    public void showLoading() {
        show(getLoadingView());
    }

    /**
     * False until showLoading has created the loading view, and afterwards true only while that
     * view is the visible one.
     */
    public boolean isShowLoading() {
        return mLoadingView != null && mLoadingView.getVisibility() == View.VISIBLE;
    }

    /**
     * Hides the loading view without showing another, so the frame shows nothing until the next
     * show call.
     */
    public void goneLoading() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    public void showEmptyData() {
        show(getEmptyDataView());
    }

    /**
     * An icon of 0 keeps the layout's image, and a null text keeps its message.
     */
    public void showEmptyData(int iconImage, String textTip) {
        // Getting the view first lets the icon and text be set before show makes it visible. With
        // no empty-data layout, view is null and show ignores it.
        View view = getEmptyDataView();
        if (view != null) {
            // The icon is also null when the layout has no view with that id, and then the image
            // is left unchanged.
            ImageView icon = mEmptyDataIconImageId != 0 ? view.findViewById(mEmptyDataIconImageId) : null;
            if (icon != null && iconImage != 0) {
                icon.setImageResource(iconImage);
            }
            TextView tip = mEmptyDataTextTipId != 0 ? view.findViewById(mEmptyDataTextTipId) : null;
            if (tip != null && textTip != null) {
                tip.setText(textTip);
            }
        }
        show(view);
    }

    /**
     * Also shows the bottom part of the empty view with a hint and a button text, both string
     * resource ids.
     */
    public void showEmptyData(int iconImage, String textTip, int bottomText, int bottomBt) {
        // Sets the bottom parts, then the shorter overload sets the icon and text and shows the
        // view. The bottom layout stays visible for later plain showEmptyData calls too, because
        // nothing here hides it again.
        View view = getEmptyDataView();
        if (view != null) {
            View bottomLayout = mEmptyDataBottomLayoutId != 0 ? view.findViewById(mEmptyDataBottomLayoutId) : null;
            if (bottomLayout != null) {
                bottomLayout.setVisibility(View.VISIBLE);
            }
            TextView bottomHint = mEmptyDataBottomTextId != 0 ? view.findViewById(mEmptyDataBottomTextId) : null;
            if (bottomHint != null && bottomText != 0) {
                bottomHint.setText(bottomText);
            }
            TextView bottomButton = mEmptyDataBottomBtId != 0 ? view.findViewById(mEmptyDataBottomBtId) : null;
            if (bottomButton != null && bottomBt != 0) {
                bottomButton.setText(bottomBt);
            }
        }
        showEmptyData(iconImage, textTip);
    }

    public void showError() {
        show(getErrorView());
    }

    public void showNetWorkError() {
        show(getNetWorkErrorView());
    }

    /**
     * Inflates the empty-data view if needed, so a caller can set it up before it is shown. Null
     * when no empty-data layout was given.
     */
    public View getEmptyDataView() {
        // Inflated on the first call and reused after that; a null result (layout id 0) is not
        // cached, so each call checks again.
        if (mEmptyDataView == null) {
            mEmptyDataView = inflateState(mEmptyDataLayoutId);
        }
        return mEmptyDataView;
    }

    private View getLoadingView() {
        if (mLoadingView == null) {
            mLoadingView = inflateState(mLoadingLayoutId);
        }
        return mLoadingView;
    }

    private View getErrorView() {
        if (mErrorView == null) {
            mErrorView = inflateState(mErrorLayoutId);
            // The click listener is attached once, when the view is inflated; it reads the
            // listener fields only when the view is tapped.
            if (mErrorView != null) {
                mErrorView.setOnClickListener(v -> {
                    if (mOnRetryListener != null) {
                        mOnRetryListener.onRetry();
                    }
                });
            }
        }
        return mErrorView;
    }

    private View getNetWorkErrorView() {
        if (mNetWorkErrorView == null) {
            mNetWorkErrorView = inflateState(mNetWorkErrorLayoutId);
            if (mNetWorkErrorView != null) {
                // Both listeners are optional; on a tap the network listener runs first, then the
                // retry listener.
                mNetWorkErrorView.setOnClickListener(v -> {
                    if (mOnNetworkListener != null) {
                        mOnNetworkListener.onNetwork();
                    }
                    if (mOnRetryListener != null) {
                        mOnRetryListener.onRetry();
                    }
                });
            }
        }
        return mNetWorkErrorView;
    }

    private View inflateState(int layoutId) {
        if (layoutId == 0) {
            return null;
        }
        // Passing the frame as parent without attaching keeps the layout params from the layout
        // file. addView then appends the view after the content view, so it draws above it.
        View view = LayoutInflater.from(mContext).inflate(layoutId, mRootLayout, false);
        // Hidden at once, so adding it does not cover the current view before show chooses it.
        view.setVisibility(View.GONE);
        mRootLayout.addView(view);
        return view;
    }

    /**
     * Makes target the one visible child; a null target (no layout for that state) changes
     * nothing.
     */
    private void show(View target) {
        if (target == null) {
            return;
        }
        // Every other child of the frame is set to GONE, including any child not added by this
        // manager.
        for (int i = 0; i < mRootLayout.getChildCount(); i++) {
            View child = mRootLayout.getChildAt(i);
            child.setVisibility(child == target ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The setters only store values; nothing is inflated until build calls the constructor.
     */
    public static class Builder {
        private final Context context;
        private int contentLayoutId;
        private int emptyDataLayoutId;
        private int errorLayoutId;
        private int loadingLayoutId;
        private int netWorkErrorLayoutId;
        private int emptyDataIconImageId;
        private int emptyDataTextTipId;
        private int emptyDataBottomTextId;
        private int emptyDataBottomBtId;
        private int emptyDataBottomLayoutId;
        // The error view keeps the icon and text of its layout; these ids are accepted for
        // symmetry with the empty-data view.
        private int errorIconImageId;
        private int errorTextTipId;
        /**
         * Optional; if it is null, tapping the error view does nothing, and tapping the
         * network-error view only calls the network listener.
         */
        private OnRetryListener onRetryListener;
        private OnNetworkListener onNetworkListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder contentView(int layoutId) {
            contentLayoutId = layoutId;
            return this;
        }

        public Builder emptyDataView(int layoutId) {
            emptyDataLayoutId = layoutId;
            return this;
        }

        public Builder errorView(int layoutId) {
            errorLayoutId = layoutId;
            return this;
        }

        public Builder loadingView(int layoutId) {
            loadingLayoutId = layoutId;
            return this;
        }

        public Builder netWorkErrorView(int layoutId) {
            netWorkErrorLayoutId = layoutId;
            return this;
        }

        public Builder emptyDataIconImageId(int id) {
            emptyDataIconImageId = id;
            return this;
        }

        public Builder emptyDataTextTipId(int id) {
            emptyDataTextTipId = id;
            return this;
        }

        public Builder emptyDataBottomTextId(int id) {
            emptyDataBottomTextId = id;
            return this;
        }

        public Builder emptyDataBottomBtId(int id) {
            emptyDataBottomBtId = id;
            return this;
        }

        public Builder emptyDataBottomLayoutId(int id) {
            emptyDataBottomLayoutId = id;
            return this;
        }

        public Builder errorIconImageId(int id) {
            errorIconImageId = id;
            return this;
        }

        public Builder errorTextTipId(int id) {
            errorTextTipId = id;
            return this;
        }

        public Builder onRetryListener(OnRetryListener listener) {
            onRetryListener = listener;
            return this;
        }

        public Builder onNetworkListener(OnNetworkListener listener) {
            onNetworkListener = listener;
            return this;
        }

        /**
         * Each call makes a new manager with its own frame and its own views.
         */
        public StateLayoutManager build() {
            return new StateLayoutManager(this);
        }
    }
}
