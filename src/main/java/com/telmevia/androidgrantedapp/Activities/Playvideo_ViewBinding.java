/*
 * Assigns the annotated view fields of Playvideo by looking up each id in a root view, and clears
 * them on unbind. ButterKnife.bind locates this class by the target's class name plus
 * "_ViewBinding". Construction must happen after setContentView so the ids exist. unbind may be
 * called only once.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmevia.androidgrantedapp.R;

public class Playvideo_ViewBinding implements Unbinder {
    private Playvideo target;

    @UiThread
    public Playvideo_ViewBinding(Playvideo target) {
        // Uses the window's decor view as the search root, so every id in the activity's content
        // view can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Playvideo_ViewBinding(Playvideo target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is missing or the view is not of the given
        // type; the quoted field name goes into that message.
        target.mainlayout = Utils.findRequiredViewAsType(source, R.id.mainlayout, "field 'mainlayout'", LinearLayout.class);
        target.volup = Utils.findRequiredViewAsType(source, R.id.volup, "field 'volup'", ImageView.class);
        target.volmute = Utils.findRequiredViewAsType(source, R.id.volmute, "field 'volmute'", ImageView.class);
        target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", RelativeLayout.class);
        target.unlike = Utils.findRequiredViewAsType(source, R.id.unlike, "field 'unlike'", RelativeLayout.class);
        target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", ImageView.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", ImageView.class);
        target.reload = Utils.findRequiredViewAsType(source, R.id.reload, "field 'reload'", ImageView.class);
        target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
        target.exo_play = Utils.findRequiredViewAsType(source, R.id.exo_play, "field 'exo_play'", ImageButton.class);
        target.exo_pause = Utils.findRequiredViewAsType(source, R.id.exo_pause, "field 'exo_pause'", ImageButton.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", LinearLayout.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Playvideo target = this.target;
        // The target is cleared first, so a second unbind is detected here and rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.mainlayout = null;
        target.volup = null;
        target.volmute = null;
        target.like = null;
        target.unlike = null;
        target.menu = null;
        target.message = null;
        target.reload = null;
        target.thumbnail = null;
        target.exo_play = null;
        target.exo_pause = null;
        target.progressbar = null;
        target.back = null;
    }
}
