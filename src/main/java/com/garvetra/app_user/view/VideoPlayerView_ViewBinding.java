/*
 * Binds the three child views of VideoPlayerView by id from a source view and routes clicks on the
 * start button to startAndStop. Calling unbind undoes the field assignments and the click
 * listener.
 */
package com.garvetra.app_user.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class VideoPlayerView_ViewBinding implements Unbinder {
  private VideoPlayerView target;

  private View startBtnView;

  public VideoPlayerView_ViewBinding(VideoPlayerView target) {
    this(target, target);
  }

  public VideoPlayerView_ViewBinding(final VideoPlayerView target, View source) {
    this.target = target;

    View view;
    // Looked up once and reused for both the startBtn field and the click listener; the
    // description string appears in the error if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_start, "field 'startBtn' and method 'startAndStop'");
    target.startBtn = Utils.castView(view, R.id.iv_start, "field 'startBtn'", ImageView.class);
    startBtnView = view;
    // The debouncing listener filters rapid repeat clicks before calling startAndStop, so one
    // burst of taps does not toggle play twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startAndStop();
      }
    });
    target.previewImageView = Utils.findRequiredViewAsType(source, R.id.preview, "field 'previewImageView'", ImageView.class);
    target.txCloudVideoView = Utils.findRequiredViewAsType(source, R.id.player_cloud_view, "field 'txCloudVideoView'", TXCloudVideoView.class);
  }

  @Override
  public void unbind() {
    VideoPlayerView target = this.target;
    // Because target is cleared right after this check, a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startBtn = null;
    target.previewImageView = null;
    target.txCloudVideoView = null;

    // Removing the listener drops its reference to the target, along with the cleared fields.
    startBtnView.setOnClickListener(null);
    startBtnView = null;
  }
}
