/*
 * Wires SelectCoverActivity to its layout. The constructor assigns the video player, the recycler
 * view, the cover chooser and the image field. It sends clicks on the close icon and on the
 * next-step text to the same onClick(View) method. unbind clears the fields and listeners and may
 * run only once.
 */
package com.garvetra.app_user.ui.brand.activity;

import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.wb.base.view.ChoiceCover;

/**
 * Binds the views of SelectCoverActivity by id and routes its clicks; unbind reverses it.
 */
public class SelectCoverActivity_ViewBinding implements Unbinder {
  private SelectCoverActivity target;

  private View viewImgClose;

  private View viewTvNextStep;

  public SelectCoverActivity_ViewBinding(SelectCoverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectCoverActivity_ViewBinding(final SelectCoverActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when its id is absent or the view is not of the given class, and the
    // message names the field.
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'mVideoPlayer'", TXCloudVideoView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.choiceCover = Utils.findRequiredViewAsType(source, R.id.choiceCover, "field 'choiceCover'", ChoiceCover.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    viewImgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes on the clicked view, so the shared onClick receives which of the two views was
        // tapped.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_step, "method 'onClick'");
    viewTvNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectCoverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields and removing the listeners drops the references to the views and
    // to the activity held by the anonymous listeners.
    target.mVideoPlayer = null;
    target.mRecyclerview = null;
    target.choiceCover = null;
    target.img = null;

    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
    viewTvNextStep.setOnClickListener(null);
    viewTvNextStep = null;
  }
}
