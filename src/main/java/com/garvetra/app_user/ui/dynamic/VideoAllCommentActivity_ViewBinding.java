/*
 * Binds VideoAllCommentActivity's parent-comment header views, comment input and reply list into
 * its fields. Clicks on the praise count and on the input go to onViewClicked. The one-argument
 * constructor searches the activity's decor view, while the two-argument one can bind against any
 * root that holds these ids. unbind nulls every bound field and detaches both listeners, and it
 * throws if called again.
 */
package com.garvetra.app_user.ui.dynamic;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;
import de.hdodenhof.circleimageview.CircleImageView;
import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

/**
 * Binds the views of VideoAllCommentActivity by id and routes its clicks; unbind reverses it.
 */
public class VideoAllCommentActivity_ViewBinding implements Unbinder {
  private VideoAllCommentActivity target;

  /**
   * Saved views for the two clickable ids, so unbind can remove their listeners after it has
   * nulled the activity's fields.
   */
  private View viewTvPriseNum;

  private View viewEtCommend;

  public VideoAllCommentActivity_ViewBinding(VideoAllCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoAllCommentActivity_ViewBinding(final VideoAllCommentActivity target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvParentName = Utils.findRequiredViewAsType(source, R.id.tv_parentName, "field 'tvParentName'", TextView.class);
    // The praise count is both a field and a click target, and the message names both so a missing
    // id reports what needed it.
    view = Utils.findRequiredView(source, R.id.tv_priseNum, "field 'tvPriseNum' and method 'onViewClicked'");
    target.tvPriseNum = Utils.castView(view, R.id.tv_priseNum, "field 'tvPriseNum'", TextView.class);
    viewTvPriseNum = view;
    // Both listeners call the same onViewClicked, which has to branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTimeAgo = Utils.findRequiredViewAsType(source, R.id.tv_timeAgo, "field 'tvTimeAgo'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_commend, "field 'etCommend' and method 'onViewClicked'");
    // The cast fails if the layout puts a plain EditText at this id, because the field needs the
    // emoji subclass.
    target.etCommend = Utils.castView(view, R.id.et_commend, "field 'etCommend'", EmojiconEditText.class);
    viewEtCommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup is independent, so the order of these bindings does not matter.
    target.recycleChild = Utils.findRequiredViewAsType(source, R.id.recycle_child, "field 'recycleChild'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoAllCommentActivity target = this.target;
    // Throws if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvParentName = null;
    target.tvPriseNum = null;
    target.tvTimeAgo = null;
    target.tvComment = null;
    target.etCommend = null;
    target.recycleChild = null;

    // Uses the saved views because target.tvPriseNum and target.etCommend were already nulled
    // above.
    viewTvPriseNum.setOnClickListener(null);
    viewTvPriseNum = null;
    viewEtCommend.setOnClickListener(null);
    viewEtCommend = null;
  }
}
