/*
 * Binds Notificationssetting's nine annotated view fields to views found by id, and clears them
 * again on unbind. The two-argument constructor looks up each required view in the given root and
 * casts it to the field's type; the one-argument form uses the activity window's decor view as
 * that root.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmevia.androidgrantedapp.R;
import com.suke.widget.SwitchButton;

public class Notificationssetting_ViewBinding implements Unbinder {
    private Notificationssetting target;

    public Notificationssetting_ViewBinding(Notificationssetting target) {
        this(target, target.getWindow().getDecorView());
    }

    public Notificationssetting_ViewBinding(Notificationssetting target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes findRequiredViewAsType throw, with the
        // quoted field name in its message.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.switch_push = Utils.findRequiredViewAsType(source, R.id.switch_push, "field 'switch_push'", SwitchButton.class);
        target.switch_email = Utils.findRequiredViewAsType(source, R.id.switch_email, "field 'switch_email'", SwitchButton.class);
        target.switch_propush = Utils.findRequiredViewAsType(source, R.id.switch_propush, "field 'switch_propush'", SwitchButton.class);
        target.switch_proemail = Utils.findRequiredViewAsType(source, R.id.switch_proemail, "field 'switch_proemail'", SwitchButton.class);
        target.switch_protextmsg = Utils.findRequiredViewAsType(source, R.id.switch_protextmsg, "field 'switch_protextmsg'", SwitchButton.class);
        target.switch_prophcalls = Utils.findRequiredViewAsType(source, R.id.switch_prophcalls, "field 'switch_prophcalls'", SwitchButton.class);
        target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // The target is cleared before the fields are, so a second unbind call hits the guard and
        // throws instead of running again.
        Notificationssetting target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.switch_push = null;
        target.switch_email = null;
        target.switch_propush = null;
        target.switch_proemail = null;
        target.switch_protextmsg = null;
        target.switch_prophcalls = null;
        target.save = null;
        // Nulling the fields drops the activity's references to its views once the bindings are
        // released.
        target.mSwipeRefreshLayout = null;
    }
}
