/*
 * Binds the music-picker activity's view fields to views found under a root view, and clears them
 * again in unbind. The one-argument constructor uses the activity window's decor view as that
 * root. Each lookup goes through findRequiredViewAsType, which fails with the quoted field
 * description if the id is missing or the view has another type. The binding holds the activity
 * until unbind, which may run only once.
 */
package com.garvetra.app_user.ui.video;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectVideoMusicListActivity_ViewBinding implements Unbinder {
  private SelectVideoMusicListActivity target;

  public SelectVideoMusicListActivity_ViewBinding(SelectVideoMusicListActivity target) {
    // Searching from the decor view covers the whole window, so the activity's content view must
    // already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SelectVideoMusicListActivity_ViewBinding(SelectVideoMusicListActivity target, View source) {
    this.target = target;

    // The quoted field description is used only in the error raised when a lookup fails.
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", ImageView.class);
    target.search_search = Utils.findRequiredViewAsType(source, R.id.search_search, "field 'search_search'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.one_rl = Utils.findRequiredViewAsType(source, R.id.one_rl, "field 'one_rl'", RelativeLayout.class);
    target.swipe_target = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipe_target'", RecyclerView.class);
    target.smallLabel = Utils.findRequiredViewAsType(source, R.id.smallLabel, "field 'smallLabel'", SmartRefreshLayout.class);
    target.two_rl = Utils.findRequiredViewAsType(source, R.id.two_rl, "field 'two_rl'", RelativeLayout.class);
    target.swipe_target2 = Utils.findRequiredViewAsType(source, R.id.swipe_target2, "field 'swipe_target2'", RecyclerView.class);
    target.smallLabel2 = Utils.findRequiredViewAsType(source, R.id.smallLabel2, "field 'smallLabel2'", SmartRefreshLayout.class);
    target.radi_group = Utils.findRequiredViewAsType(source, R.id.radi_group, "field 'radi_group'", RadioGroup.class);
    target.music_radio = Utils.findRequiredViewAsType(source, R.id.music_radio, "field 'music_radio'", RadioButton.class);
  }

  @Override
  public void unbind() {
    SelectVideoMusicListActivity target = this.target;
    // A second unbind throws, because the first call nulls target, so each binding must be paired
    // with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding stops holding the
    // activity even though the fields are cleared through the local copy.
    this.target = null;

    target.ll_back = null;
    target.search_search = null;
    target.et_search = null;
    target.one_rl = null;
    target.swipe_target = null;
    target.smallLabel = null;
    target.two_rl = null;
    target.swipe_target2 = null;
    target.smallLabel2 = null;
    target.radi_group = null;
    target.music_radio = null;
  }
}
