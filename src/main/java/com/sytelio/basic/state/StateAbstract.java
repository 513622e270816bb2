/*
 * Base for full-area state views such as empty, error or timeout: a subclass supplies a layout id
 * through onCreateView, and onViewCreated swaps that layout into a given LinearLayout. The context
 * and container are kept in protected fields so subclasses can reach them after that call.
 */
package com.sytelio.basic.state;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;

public abstract class StateAbstract {

    protected Context mContext;

    protected LinearLayout root;

    public StateAbstract() {
    }

    /**
     * onCreateView
     *
     * @return layout resource id
     */
    @LayoutRes
    public abstract int onCreateView();

    public void onViewCreated(Context context, LinearLayout parent) {
        mContext = context;
        root = parent;
        // Only GONE is changed here; an INVISIBLE parent stays hidden.
        if (parent.getVisibility() == View.GONE) {
            parent.setVisibility(View.VISIBLE);
        }
        // Clearing first leaves only this state's view in the container, replacing any earlier
        // state.
        removeViews(parent);
        ViewStub viewStub = new ViewStub(context);
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        viewStub.setLayoutParams(layoutParams);
        viewStub.setLayoutResource(onCreateView());
        parent.addView(viewStub);
        // Inflation has to follow addView, because a ViewStub with no parent cannot inflate. The
        // inflated layout then takes the stub's place with its MATCH_PARENT params.
        viewStub.inflate();
    }

    public void removeViews(LinearLayout parent) {
        parent.removeAllViews();
    }
}
