package com.sytelio.basic.state;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Switches a container between the loading, empty and network views and the page content. Each
 * show call inflates the chosen state view into the container (replacing the previous one);
 * showContent empties the container and hides it, so the content under it shows.
 */
public class StateLayoutManager {

    private final Context mContext;
    private final LinearLayout mContainer;
    private final EmptyState mEmptyState;
    private final LoadingState mLoadingState;
    private final NetworkState mNetworkState;

    private StateLayoutManager(Builder builder) {
        mContext = builder.context;
        mContainer = builder.container;
        mEmptyState = builder.emptyState;
        mLoadingState = builder.loadingState;
        mNetworkState = builder.networkState;
    }

    public Context getContext() {
        return mContext;
    }

    public void showLoading() {
        show(mLoadingState);
    }

    public void showEmpty() {
        show(mEmptyState);
    }

    public void showNetwork() {
        show(mNetworkState);
    }

    /**
     * Shows the network view and returns it, so the caller can change its texts.
     */
    public NetworkState getNetworkState() {
        showNetwork();
        return mNetworkState;
    }

    public void showContent() {
        mContainer.removeAllViews();
        mContainer.setVisibility(View.GONE);
    }

    private void show(StateAbstract state) {
        if (state == null) {
            // No view was given for this state: nothing covers the content.
            showContent();
            return;
        }
        state.onViewCreated(mContext, mContainer);
    }

    public static class Builder {
        private final Context context;
        private final LinearLayout container;
        private EmptyState emptyState;
        private LoadingState loadingState;
        private NetworkState networkState;

        public Builder(Context context, LinearLayout container) {
            this.context = context;
            this.container = container;
        }

        public Builder emptyStateView(EmptyState emptyState) {
            this.emptyState = emptyState;
            return this;
        }

        public Builder loadingStateView(LoadingState loadingState) {
            this.loadingState = loadingState;
            return this;
        }

        public Builder networkStateView(NetworkState networkState) {
            this.networkState = networkState;
            return this;
        }

        public StateLayoutManager build() {
            return new StateLayoutManager(this);
        }
    }
}
