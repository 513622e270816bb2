/*
 * Connects each view field of ShoppingAppraiseDetailsActivity to the layout view with the matching
 * id, and clears those fields again in unbind. The one-argument constructor uses the activity
 * window's decor view as the root to search. Each lookup is required, so a missing view or one of
 * the wrong type fails at bind time, and the string passed with it names the field in that error.
 * unbind can run only once, and after it every bound field is null.
 */
package com.garvetra.app_user.ui.life.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.goods.view.GoodsDetailImageSlider;
import com.garvetra.app_user.ui.life.view.ShoppingAppraiseDetailSendView;

public class ShoppingAppraiseDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. Clearing it in unbind marks the binding as released.
     */
    private ShoppingAppraiseDetailsActivity target;

    public ShoppingAppraiseDetailsActivity_ViewBinding(ShoppingAppraiseDetailsActivity target) {
        // The decor view contains the whole content layout, so all of the ids can be found from
        // it.
        this(target, target.getWindow().getDecorView());
    }

    public ShoppingAppraiseDetailsActivity_ViewBinding(ShoppingAppraiseDetailsActivity target, View source) {
        this.target = target;

        target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", ImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.createTime = Utils.findRequiredViewAsType(source, R.id.date, "field 'createTime'", TextView.class);
        target.goodsDetailImageSlider = Utils.findRequiredViewAsType(source, R.id.goodsDetailImageSlider, "field 'goodsDetailImageSlider'", GoodsDetailImageSlider.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
        target.scoreBar = Utils.findRequiredViewAsType(source, R.id.score_bar, "field 'scoreBar'", RatingBar.class);
        target.averagePrice = Utils.findRequiredViewAsType(source, R.id.average_price, "field 'averagePrice'", TextView.class);

        target.shoppingIcon = Utils.findRequiredViewAsType(source, R.id.shopping_icon, "field 'shoppingIcon'", ImageView.class);
        target.shoppingName = Utils.findRequiredViewAsType(source, R.id.shopping_name, "field 'shoppingName'", TextView.class);
        target.shoppingScore = Utils.findRequiredViewAsType(source, R.id.shopping_score, "field 'shoppingScore'", TextView.class);
        target.shoppingScoreBar = Utils.findRequiredViewAsType(source, R.id.shopping_score_bar, "field 'shoppingScoreBar'", RatingBar.class);

        target.commentCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'commentCount'", TextView.class);
        target.shoppingAppraiseDetailSendView = Utils.findRequiredViewAsType(source, R.id.shoppingAppraiseDetailSendView, "field 'shoppingAppraiseDetailSendView'", ShoppingAppraiseDetailSendView.class);

        // The field is a plain View, so it is looked up without a type check.
        target.currentUserBox = Utils.findRequiredView(source, R.id.current_user_box, "field 'currentUserBox'");
        target.currentUserIcon = Utils.findRequiredViewAsType(source, R.id.current_user_icon, "field 'currentUserIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        ShoppingAppraiseDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields are nulled, so a second unbind call reaches the
        // exception above.
        this.target = null;

        target.userIcon = null;
        target.userName = null;
        target.createTime = null;
        target.goodsDetailImageSlider = null;
        target.content = null;
        target.score = null;
        target.scoreBar = null;
        target.averagePrice = null;

        target.shoppingIcon = null;
        target.shoppingName = null;
        target.shoppingScore = null;
        target.shoppingScoreBar = null;

        target.commentCount = null;
        target.shoppingAppraiseDetailSendView = null;

        target.currentUserBox = null;
        target.currentUserIcon = null;
    }
}
