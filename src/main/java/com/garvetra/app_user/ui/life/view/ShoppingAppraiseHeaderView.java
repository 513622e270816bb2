/*
 * Fills the head of an appraise list with a store's score, star bar and appraise count, and opens
 * the appraise form. The views are found in onFinishInflate, so the layout must be inflated from
 * XML with these ids, and setStoreDetail must come after that. The write button reads the store
 * held by setStoreDetail; until one is set, a tap does nothing.
 */
package com.garvetra.app_user.ui.life.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.life.activity.ShoppingAppraisePublishActivity;
import com.garvetra.app_user.ui.life.model.Store;
import com.garvetra.app_user.util.NumberUtil;

/**
 * Head of a store's appraise list: the store's score and number of appraises, and the button
 * that opens the appraise form (after login).
 */
public class ShoppingAppraiseHeaderView extends RelativeLayout {
    private TextView score;
    private RatingBar scoreBar;
    private TextView commentCount;
    /**
     * Null until setStoreDetail is called with a store. Both the texts and the write button depend
     * on it.
     */
    private Store store;

    public ShoppingAppraiseHeaderView(Context context) {
        this(context, null);
    }

    public ShoppingAppraiseHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        score = findViewById(R.id.score);
        scoreBar = findViewById(R.id.score_bar);
        commentCount = findViewById(R.id.comment_count);
        // The store is read at tap time, and the form opens only after the login step that
        // AppContext runs.
        findViewById(R.id.write_btn).setOnClickListener(v -> {
            if (store != null) {
                AppContext.getInstance().executeAfterLogin(getContext(), () ->
                        getContext().startActivity(ShoppingAppraisePublishActivity.getIntent(getContext(), store)));
            }
        });
    }

    public void setStoreDetail(Store store) {
        this.store = store;
        if (store != null) {
            // 5f is the fallback passed to NumberUtil.parseFloat. For example, a commentStar of
            // "4.5" shows "4.5" and four and a half stars.
            float star = NumberUtil.parseFloat(store.commentStar, 5f);
            score.setText(String.valueOf(star));
            scoreBar.setRating(star);
            // commentNumber is formatted with %s, e.g. 12 shows "12条评价".
            commentCount.setText(String.format("%s条评价", store.commentNumber));
        }
    }
}
