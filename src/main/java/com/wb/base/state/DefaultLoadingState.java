/*
 * Gives the state framework its loading view from `base_loading`; both lifecycle overrides only
 * defer to the parent class.
 */
package com.wb.base.state;

import android.content.Context;
import android.widget.LinearLayout;

import com.wb.base.R;
import com.sytelio.basic.state.LoadingState;

public class DefaultLoadingState extends LoadingState {

    @Override
    public int onCreateView() {
        return R.layout.base_loading;
    }

    @Override
    public void onViewCreated(Context context, LinearLayout containerLayout) {
        super.onViewCreated(context, containerLayout);
    }

    @Override
    public void removeViews(LinearLayout containerLayout) {
        super.removeViews(containerLayout);
    }
}
