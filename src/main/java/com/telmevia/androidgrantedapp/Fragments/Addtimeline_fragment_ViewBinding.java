/*
 * Binds the views of an inflated Addtimeline_fragment layout into that fragment's fields and later
 * clears them. The constructor looks up each id in the source view with ButterKnife's
 * Utils.findRequiredViewAsType, casts it to the field's widget type and writes it directly into
 * the fragment's package-visible fields, so the fragment has to stay in this package. unbind is
 * the only other entry point: it drops the target and nulls the same fields, and it may run only
 * once per binding. Each field set in the constructor has a matching null in unbind, so a view
 * added to one list must be added to the other.
 */
package com.telmevia.androidgrantedapp.Fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmevia.androidgrantedapp.R;

/**
 * One instance is returned per bind of one fragment and serves as the Unbinder for that fragment.
 */
public class Addtimeline_fragment_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null afterwards marks the bindings as already cleared.
   */
  private Addtimeline_fragment target;

  /**
   * source must contain every id looked up below. A missing id, or a view of another class, makes
   * the lookup throw, so a layout change that drops or retypes one of these views fails here
   * rather than later when the view is used.
   */
  public Addtimeline_fragment_ViewBinding(Addtimeline_fragment target, View source) {
    this.target = target;

    // The quoted string only labels the field in the lookup's error message, so it has to name the
    // field assigned on this line.
    target.categoriesrecyclerview = Utils.findRequiredViewAsType(source, R.id.categoriesrecyclerview, "field 'categoriesrecyclerview'", RecyclerView.class);
    target.bestvideosrecyclerview = Utils.findRequiredViewAsType(source, R.id.bestvideosrecyclerview, "field 'bestvideosrecyclerview'", RecyclerView.class);
    target.mainscrollview = Utils.findRequiredViewAsType(source, R.id.mainscrollview, "field 'mainscrollview'", NestedScrollView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.addmore = Utils.findRequiredViewAsType(source, R.id.addmore, "field 'addmore'", CardView.class);
    target.profilepic = Utils.findRequiredViewAsType(source, R.id.profilepic, "field 'profilepic'", ImageView.class);
    target.celeimg = Utils.findRequiredViewAsType(source, R.id.celeimg, "field 'celeimg'", ImageView.class);
    target.updateprofilevideo = Utils.findRequiredViewAsType(source, R.id.updateprofilevideo, "field 'updateprofilevideo'", ImageView.class);
    target.celename = Utils.findRequiredViewAsType(source, R.id.celename, "field 'celename'", TextView.class);
    target.reqprice = Utils.findRequiredViewAsType(source, R.id.reqprice, "field 'reqprice'", TextView.class);
    // celetitle and tellusmorm are bound as EditText, so for the cast to succeed their layout
    // views must be EditText or a subclass.
    target.celetitle = Utils.findRequiredViewAsType(source, R.id.celetitle, "field 'celetitle'", EditText.class);
    target.tellusmorm = Utils.findRequiredViewAsType(source, R.id.tellusmorm, "field 'tellusmorm'", EditText.class);
    target.profilepiclayout = Utils.findRequiredViewAsType(source, R.id.profilepiclayout, "field 'profilepiclayout'", CardView.class);
    target.cractercount = Utils.findRequiredViewAsType(source, R.id.cractercount, "field 'cractercount'", TextView.class);
    target.savebtn = Utils.findRequiredViewAsType(source, R.id.savebtn, "field 'savebtn'", RelativeLayout.class);
    target.addlayout = Utils.findRequiredViewAsType(source, R.id.addlayout, "field 'addlayout'", LinearLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.error_tellusmoremessage = Utils.findRequiredViewAsType(source, R.id.error_tellusmoremessage, "field 'error_tellusmoremessage'", TextView.class);
    target.error_titlemessage = Utils.findRequiredViewAsType(source, R.id.error_titlemessage, "field 'error_titlemessage'", TextView.class);
    target.error_pricemessage = Utils.findRequiredViewAsType(source, R.id.error_pricemessage, "field 'error_pricemessage'", TextView.class);
    target.tellusmorelayout = Utils.findRequiredViewAsType(source, R.id.tellusmorelayout, "field 'tellusmorelayout'", RelativeLayout.class);
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", RelativeLayout.class);
    target.pro_videothumbnail = Utils.findRequiredViewAsType(source, R.id.pro_videothumbnail, "field 'pro_videothumbnail'", ImageView.class);
    target.pricelayout = Utils.findRequiredViewAsType(source, R.id.pricelayout, "field 'pricelayout'", RelativeLayout.class);
    target.profileic_layout = Utils.findRequiredViewAsType(source, R.id.profileic_layout, "field 'profileic_layout'", FrameLayout.class);
    // This field and profileic_layout are typed FrameLayout; changing either view to another
    // layout class in the XML would make this typed lookup throw.
    target.sel_priceover_layout = Utils.findRequiredViewAsType(source, R.id.sel_priceover_layout, "field 'sel_priceover_layout'", FrameLayout.class);
    target.videolayout = Utils.findRequiredViewAsType(source, R.id.videolayout, "field 'videolayout'", RelativeLayout.class);
    target.add_social = Utils.findRequiredViewAsType(source, R.id.add_social, "field 'add_social'", ImageView.class);
    // The seven close cards are bound as CardView, and the social rows from insta_layout onward
    // are bound as RelativeLayout; each type here must match the layout.
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", CardView.class);
    target.closefb = Utils.findRequiredViewAsType(source, R.id.closefb, "field 'closefb'", CardView.class);
    target.close_twitter = Utils.findRequiredViewAsType(source, R.id.close_twitter, "field 'close_twitter'", CardView.class);
    target.close_youtube = Utils.findRequiredViewAsType(source, R.id.close_youtube, "field 'close_youtube'", CardView.class);
    target.close_tik_tok = Utils.findRequiredViewAsType(source, R.id.close_tik_tok, "field 'close_tik_tok'", CardView.class);
    target.close_soundcloud = Utils.findRequiredViewAsType(source, R.id.close_soundcloud, "field 'close_soundcloud'", CardView.class);
    target.close_twitch = Utils.findRequiredViewAsType(source, R.id.close_twitch, "field 'close_twitch'", CardView.class);
    target.close_snapchat = Utils.findRequiredViewAsType(source, R.id.close_snapchat, "field 'close_snapchat'", CardView.class);
    target.insta_layout = Utils.findRequiredViewAsType(source, R.id.insta_layout, "field 'insta_layout'", RelativeLayout.class);
    target.fb_layout = Utils.findRequiredViewAsType(source, R.id.fb_layout, "field 'fb_layout'", RelativeLayout.class);
    target.twitter_layout = Utils.findRequiredViewAsType(source, R.id.twitter_layout, "field 'twitter_layout'", RelativeLayout.class);
    target.twitch_layout = Utils.findRequiredViewAsType(source, R.id.twitch_layout, "field 'twitch_layout'", RelativeLayout.class);
    target.youtube_layout = Utils.findRequiredViewAsType(source, R.id.youtube_layout, "field 'youtube_layout'", RelativeLayout.class);
    target.tiktok_layout = Utils.findRequiredViewAsType(source, R.id.tiktok_layout, "field 'tiktok_layout'", RelativeLayout.class);
    target.socialmedia_layout = Utils.findRequiredViewAsType(source, R.id.socialmedia_layout, "field 'socialmedia_layout'", RelativeLayout.class);
    target.cloud_layout = Utils.findRequiredViewAsType(source, R.id.cloud_layout, "field 'cloud_layout'", RelativeLayout.class);
    target.snapchat_layout = Utils.findRequiredViewAsType(source, R.id.snapchat_layout, "field 'snapchat_layout'", RelativeLayout.class);
  }

  /**
   * Releases the fragment's references to its views, so they are not held after the view is gone;
   * a second call throws.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the fragment's fields are nulled
    // through the local.
    Addtimeline_fragment target = this.target;
    // The first call leaves this.target null, so any later call on the same binding ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding is marked as spent before any of the nulling below runs.
    this.target = null;

    // Fields are nulled in the same order the constructor set them. A field left out here would
    // keep its View, and through it the old view tree, reachable from the fragment.
    target.categoriesrecyclerview = null;
    target.bestvideosrecyclerview = null;
    target.mainscrollview = null;
    target.back = null;
    target.addmore = null;
    target.profilepic = null;
    target.celeimg = null;
    target.updateprofilevideo = null;
    target.celename = null;
    target.reqprice = null;
    target.celetitle = null;
    target.tellusmorm = null;
    target.profilepiclayout = null;
    target.cractercount = null;
    target.savebtn = null;
    target.addlayout = null;
    target.progress = null;
    target.error_tellusmoremessage = null;
    target.error_titlemessage = null;
    target.error_pricemessage = null;
    target.tellusmorelayout = null;
    target.title_layout = null;
    target.pro_videothumbnail = null;
    target.pricelayout = null;
    target.profileic_layout = null;
    target.sel_priceover_layout = null;
    target.videolayout = null;
    target.add_social = null;
    target.close = null;
    target.closefb = null;
    target.close_twitter = null;
    target.close_youtube = null;
    target.close_tik_tok = null;
    target.close_soundcloud = null;
    target.close_twitch = null;
    target.close_snapchat = null;
    target.insta_layout = null;
    target.fb_layout = null;
    target.twitter_layout = null;
    target.twitch_layout = null;
    target.youtube_layout = null;
    target.tiktok_layout = null;
    target.socialmedia_layout = null;
    target.cloud_layout = null;
    target.snapchat_layout = null;
  }
}
