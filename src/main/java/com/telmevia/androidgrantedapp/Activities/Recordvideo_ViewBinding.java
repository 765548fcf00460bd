/*
 * Binds the frontcam and close image views of a Recordvideo activity by ID and nulls both on
 * unbind. The views are looked up under the window's decor view unless a root is passed. The
 * lookups are required and type-checked, and a second unbind throws IllegalStateException.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmevia.androidgrantedapp.R;

public class Recordvideo_ViewBinding implements Unbinder {
  private Recordvideo target;

  public Recordvideo_ViewBinding(Recordvideo target) {
    this(target, target.getWindow().getDecorView());
  }

  public Recordvideo_ViewBinding(Recordvideo target, View source) {
    this.target = target;

    target.frontcam = Utils.findRequiredViewAsType(source, R.id.frontcam, "field 'frontcam'", ImageView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
  }

  @Override
  public void unbind() {
    Recordvideo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frontcam = null;
    target.close = null;
  }
}
