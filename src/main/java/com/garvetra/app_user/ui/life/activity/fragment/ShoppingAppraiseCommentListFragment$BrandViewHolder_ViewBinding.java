/*
 * Binds the five row views of a BrandViewHolder from an item view and clears them again, following
 * the ButterKnife convention that ButterKnife.bind resolves to this class for that holder. The
 * constructor looks up each view by id, and unbind nulls the same fields.
 */
package com.garvetra.app_user.ui.life.activity.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.life.view.ShoppingAppraiseCommentMoreBtn;

public class ShoppingAppraiseCommentListFragment$BrandViewHolder_ViewBinding implements Unbinder {
  private ShoppingAppraiseCommentListFragment.BrandViewHolder target;

  public ShoppingAppraiseCommentListFragment$BrandViewHolder_ViewBinding(
      ShoppingAppraiseCommentListFragment.BrandViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class.
    // The quoted field name only labels the error message.
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.reply_user_icon, "field 'userIcon'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.reply_user_name, "field 'userName'", TextView.class);
    target.replyDate = Utils.findRequiredViewAsType(source, R.id.reply_date, "field 'replyDate'", TextView.class);
    target.replyContent = Utils.findRequiredViewAsType(source, R.id.reply_content, "field 'replyContent'", TextView.class);
    target.shoppingAppraiseCommentMoreBtn = Utils.findRequiredViewAsType(source, R.id.shoppingAppraiseCommentMoreBtn, "field 'shoppingAppraiseCommentMoreBtn'", ShoppingAppraiseCommentMoreBtn.class);
  }

  @Override
  public void unbind() {
    ShoppingAppraiseCommentListFragment.BrandViewHolder target = this.target;
    // Unbind can run once per binding, because target is cleared next; a second call fails here
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIcon = null;
    target.userName = null;
    target.replyDate = null;
    target.replyContent = null;
    target.shoppingAppraiseCommentMoreBtn = null;
  }
}
