/*
 * Looks up each of the activity's ten bound views by id inside a source view and assigns it to the
 * matching field, then clears those fields on unbind. The one-argument constructor uses the
 * window's decor view as the source, so the activity's content view must already be set.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmevia.androidgrantedapp.R;

public class Addbank_information_ViewBinding implements Unbinder {
  private Addbank_information target;

  public Addbank_information_ViewBinding(Addbank_information target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails, naming the quoted field, if the id is missing from source or the view found
   * is not of the given type.
   */
  public Addbank_information_ViewBinding(Addbank_information target, View source) {
    this.target = target;

    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
    target.editlayout = Utils.findRequiredViewAsType(source, R.id.editlayout, "field 'editlayout'", RelativeLayout.class);
    target.bankname = Utils.findRequiredViewAsType(source, R.id.bankname, "field 'bankname'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.nobanklayout = Utils.findRequiredViewAsType(source, R.id.nobanklayout, "field 'nobanklayout'", LinearLayout.class);
    target.addbank = Utils.findRequiredViewAsType(source, R.id.addbank, "field 'addbank'", Button.class);
    target.savebtn = Utils.findRequiredViewAsType(source, R.id.savebtn, "field 'savebtn'", RelativeLayout.class);
    target.bankdetaillayout = Utils.findRequiredViewAsType(source, R.id.bankdetaillayout, "field 'bankdetaillayout'", LinearLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
  }

  /**
   * Works once per binding: target is dropped before the fields are cleared, so a second call
   * throws IllegalStateException instead of touching the activity again.
   */
  @Override
  public void unbind() {
    Addbank_information target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.save = null;
    target.editlayout = null;
    target.bankname = null;
    target.username = null;
    target.nobanklayout = null;
    target.addbank = null;
    target.savebtn = null;
    target.bankdetaillayout = null;
    target.back = null;
    target.delete = null;
  }
}
