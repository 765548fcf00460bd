/*
 * Fills the view fields of a CelebrityDetail activity from its layout and clears them again.
 * Either constructor does every lookup at once, and the one-argument form searches the activity's
 * window decor view. Each lookup casts to the named class (RecyclerView, NestedScrollView,
 * RelativeLayout, ProgressBar, ImageView or TextView) and fails at once when a view is missing or
 * of another type. unbind drops the target first, then nulls every field, and throws if called a
 * second time.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmevia.androidgrantedapp.R;

public class CelebrityDetail_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled; null after unbind, which is how a repeated unbind
   * is detected.
   */
  private CelebrityDetail target;

  public CelebrityDetail_ViewBinding(CelebrityDetail target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's content
    // are reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view that contains all thirty-one ids works as source, not only the activity window.
   */
  public CelebrityDetail_ViewBinding(CelebrityDetail target, View source) {
    this.target = target;

    // Each lookup is independent of the others, so their order has no effect; the first one that
    // fails stops the constructor and leaves later fields unset.
    target.categoriesrecyclerview = Utils.findRequiredViewAsType(source, R.id.categoriesrecyclerview, "field 'categoriesrecyclerview'", RecyclerView.class);
    target.bestvideosrecyclerview = Utils.findRequiredViewAsType(source, R.id.bestvideosrecyclerview, "field 'bestvideosrecyclerview'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.celename = Utils.findRequiredViewAsType(source, R.id.celename, "field 'celename'", TextView.class);
    target.nocatdata = Utils.findRequiredViewAsType(source, R.id.nocatdata, "field 'nocatdata'", TextView.class);
    target.novideosdata = Utils.findRequiredViewAsType(source, R.id.novideosdata, "field 'novideosdata'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bst_video = Utils.findRequiredViewAsType(source, R.id.bst_video, "field 'bst_video'", TextView.class);
    target.bookingtext = Utils.findRequiredViewAsType(source, R.id.bookingtext, "field 'bookingtext'", TextView.class);
    target.socialmedia_text = Utils.findRequiredViewAsType(source, R.id.socialmedia_text, "field 'socialmedia_text'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.cattext = Utils.findRequiredViewAsType(source, R.id.cattext, "field 'cattext'", TextView.class);
    target.sahreprofile = Utils.findRequiredViewAsType(source, R.id.sahreprofile, "field 'sahreprofile'", ImageView.class);
    target.pro_videothumbnail = Utils.findRequiredViewAsType(source, R.id.pro_videothumbnail, "field 'pro_videothumbnail'", ImageView.class);
    // The cast uses the androidx NestedScrollView class, so the layout element for this id must be
    // that class or a subclass of it.
    target.mainScrollView = Utils.findRequiredViewAsType(source, R.id.mainScrollView, "field 'mainScrollView'", NestedScrollView.class);
    target.vol = Utils.findRequiredViewAsType(source, R.id.vol, "field 'vol'", ImageView.class);
    target.celeimg = Utils.findRequiredViewAsType(source, R.id.celeimg, "field 'celeimg'", ImageView.class);
    target.insta = Utils.findRequiredViewAsType(source, R.id.insta, "field 'insta'", ImageView.class);
    target.fb = Utils.findRequiredViewAsType(source, R.id.fb, "field 'fb'", ImageView.class);
    target.twiter = Utils.findRequiredViewAsType(source, R.id.twiter, "field 'twiter'", ImageView.class);
    target.youtube = Utils.findRequiredViewAsType(source, R.id.youtube, "field 'youtube'", ImageView.class);
    target.tik_tok = Utils.findRequiredViewAsType(source, R.id.tik_tok, "field 'tik_tok'", ImageView.class);
    target.soundcloud = Utils.findRequiredViewAsType(source, R.id.soundcloud, "field 'soundcloud'", ImageView.class);
    target.twitch = Utils.findRequiredViewAsType(source, R.id.twitch, "field 'twitch'", ImageView.class);
    target.snapchat = Utils.findRequiredViewAsType(source, R.id.snapchat, "field 'snapchat'", ImageView.class);
    // These four ids are bound as RelativeLayout, so their layout elements must be RelativeLayout
    // or a subclass; a different container type makes this line throw.
    target.videolayout = Utils.findRequiredViewAsType(source, R.id.videolayout, "field 'videolayout'", RelativeLayout.class);
    target.volmute = Utils.findRequiredViewAsType(source, R.id.volmute, "field 'volmute'", ImageView.class);
    target.bookingbtn = Utils.findRequiredViewAsType(source, R.id.bookingbtn, "field 'bookingbtn'", RelativeLayout.class);
    target.video_mianlayout = Utils.findRequiredViewAsType(source, R.id.video_mianlayout, "field 'video_mianlayout'", RelativeLayout.class);
    target.editbtn = Utils.findRequiredViewAsType(source, R.id.editbtn, "field 'editbtn'", RelativeLayout.class);
    // The ProgressBar is the last lookup; if any earlier id is missing, this field stays unset.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CelebrityDetail target = this.target;
    // Guards against a second unbind, which would otherwise null fields on an activity that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means the binding no longer holds the activity even while the
    // field resets below are running.
    this.target = null;

    // Every field set in the constructor is reset here; a field added to one list and not the
    // other would keep its view after unbind.
    target.categoriesrecyclerview = null;
    target.bestvideosrecyclerview = null;
    target.back = null;
    target.celename = null;
    target.nocatdata = null;
    target.novideosdata = null;
    target.title = null;
    target.bst_video = null;
    target.bookingtext = null;
    target.socialmedia_text = null;
    target.desc = null;
    target.cattext = null;
    target.sahreprofile = null;
    target.pro_videothumbnail = null;
    target.mainScrollView = null;
    target.vol = null;
    target.celeimg = null;
    target.insta = null;
    target.fb = null;
    target.twiter = null;
    target.youtube = null;
    target.tik_tok = null;
    target.soundcloud = null;
    target.twitch = null;
    target.snapchat = null;
    target.videolayout = null;
    target.volmute = null;
    target.bookingbtn = null;
    target.video_mianlayout = null;
    target.editbtn = null;
    target.progress = null;
  }
}
