/*
 * Butter Knife view binding for Uploadvideo: the constructors look up seven views by id in a
 * source view (by default the activity window's decor view) and store them in the activity's
 * fields, and unbind() sets those fields back to null. Each lookup is required and typed, so a
 * missing id or a view of another class makes construction throw.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmevia.androidgrantedapp.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class Uploadvideo_ViewBinding implements Unbinder {
  private Uploadvideo target;

  public Uploadvideo_ViewBinding(Uploadvideo target) {
    this(target, target.getWindow().getDecorView());
  }

  public Uploadvideo_ViewBinding(Uploadvideo target, View source) {
    this.target = target;

    // The layout id videoView1 feeds the field named videoView.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView1, "field 'videoView'", PlayerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.volup = Utils.findRequiredViewAsType(source, R.id.volup, "field 'volup'", ImageView.class);
    target.volmute = Utils.findRequiredViewAsType(source, R.id.volmute, "field 'volmute'", ImageView.class);
    target.uploadvideo = Utils.findRequiredViewAsType(source, R.id.uploadvideo, "field 'uploadvideo'", ImageView.class);
    target.bgimage = Utils.findRequiredViewAsType(source, R.id.bgimage, "field 'bgimage'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    Uploadvideo target = this.target;
    // A second unbind() on the same binding throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.progress = null;
    target.volup = null;
    target.volmute = null;
    target.uploadvideo = null;
    target.bgimage = null;
    target.back = null;
  }
}
