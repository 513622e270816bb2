/*
 * Butter Knife view binding for CommentActivity: the constructors look up the input, emoji icon
 * and title views and assign them to the activity's fields, and unbind clears those fields again.
 * The one-argument form searches the activity's decor view.
 */
package com.garvetra.app_user.ui.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;

import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  public CommentActivity_ViewBinding(CommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentActivity_ViewBinding(CommentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has another type, naming the field in
    // the message.
    target.etCommend = Utils.findRequiredViewAsType(source, R.id.et_commend, "field 'etCommend'", EmojiconEditText.class);
    target.ivExpression = Utils.findRequiredViewAsType(source, R.id.iv_expression, "field 'ivExpression'", ImageView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mTxtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentActivity target = this.target;
    // Calling unbind a second time fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCommend = null;
    target.ivExpression = null;
    target.mTxtTitle = null;
  }
}
