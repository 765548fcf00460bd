/*
 * Binds the SearchCelebrity activity's single back image to the view with that id, taking the
 * window's decor view as root when no other root is given, and clears it on unbind.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmevia.androidgrantedapp.R;

public class SearchCelebrity_ViewBinding implements Unbinder {
  private SearchCelebrity target;

  public SearchCelebrity_ViewBinding(SearchCelebrity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchCelebrity_ViewBinding(SearchCelebrity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchCelebrity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the target marks the binding spent, so calling unbind again throws.
    this.target = null;

    target.back = null;
  }
}
