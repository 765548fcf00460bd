/*
 * Shows the timeline of one request as a list. Each row's type string picks which section of a
 * shared row layout is visible, and that section is filled with the item's title, description and
 * a relative time. Video rows show a thumbnail that opens the player screen, plus a thanks control
 * that sends a reaction through Services and asks the host to reload on success. Booking rows with
 * audio drive one MediaPlayer owned by the adapter: playrec prepares it, initializeSeekBar starts
 * a one-second Handler loop that mirrors its position, and stopplayer releases both. getTimeStamp
 * and translate_no turn epoch values and numbers into text, using Arabic wording and digits when
 * the stored pref_lang is "ar".
 */
package com.telmevia.androidgrantedapp.Adapters;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telmevia.androidgrantedapp.Activities.Playvideo;
import com.telmevia.androidgrantedapp.Models.LoginModel;
import com.telmevia.androidgrantedapp.Models.Videorequestdata;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.CheckValidations;
import com.telmevia.androidgrantedapp.Utils.Services;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;
import com.telmevia.androidgrantedapp.interfaces.GetResponseCallback;
import com.telmevia.androidgrantedapp.interfaces.Showerror;
import com.telmevia.androidgrantedapp.interfaces.Updatevideosdetail;
import com.facebook.FacebookSdk;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The adapter holds a single MediaPlayer and a single seek-bar runnable for all rows, so at most
 * one audio clip is loaded at any moment, whichever row started it. The hosting screen has to call
 * stopplayer to free them.
 */
public class MyVideodetailadapter extends RecyclerView.Adapter {

    /**
     * Durations in milliseconds used by the getTimeStamp thresholds: one minute is 60,000 and one
     * hour is 3,600,000.
     */
    private static final long MINUTE_MILLIS = 60000L;
    private static final long HOUR_MILLIS = 3600000L;

    /**
     * Rows in display order. Binding, the click handlers and playrec all read items by adapter
     * position, so the list must not change unless the adapter is notified.
     */
    ArrayList<Videorequestdata> videorequestdata;
    Context context;
    /**
     * Created by playrec on the first start tap and set back to null by stopplayer. Null means the
     * next start tap loads audio from scratch.
     */
    MediaPlayer mediaPlayer;
    // False while the shared player is loading its source, when only release is allowed on it.
    boolean audioprepared;
    /**
     * Sent to the player screen as the request_id extra and used as the request argument of the
     * reaction call, whichever row was tapped.
     */
    String bookinid;
    /**
     * Host callback run after a reaction succeeds, so the host can reload the request details.
     */
    Updatevideosdetail updatevideosdetail;
    /**
     * Wi-Fi address of the device in dotted form. It is read once in the constructor and sent with
     * every reaction.
     */
    String ip_address = "";
    /**
     * The current seek-bar update loop. It re-posts itself every second until stopplayer removes
     * it.
     */
    private Runnable mRunnable;
    /**
     * Runs mRunnable. It is created in the constructor, so it posts to the looper of the thread
     * that built the adapter.
     */
    Handler mHandler;
    int videoheight=0;
    int videowidth=0;

    /**
     * Passed to CheckValidations.getadaptererror whenever a reaction or an audio load fails.
     */
    Showerror showerror;

    public MyVideodetailadapter(Context context, ArrayList<Videorequestdata> videorequestdata, Updatevideosdetail updatevideosdetail, String bookinid,Showerror showerror) {
        this.context = context;
        this.showerror=showerror;
        this.videorequestdata = videorequestdata;
        this.updatevideosdetail = updatevideosdetail;
        this.bookinid = bookinid;
        mHandler = new Handler();
        // The WifiManager comes from the application context held by FacebookSdk, not from the
        // adapter's context. getConnectionInfo returns the address as an int, which
        // Formatter.formatIpAddress turns into dotted text.
        WifiManager manager = (WifiManager) FacebookSdk.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = manager.getConnectionInfo();
        ip_address = Formatter.formatIpAddress(info.getIpAddress());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout, which contains all sections. Binding decides which
        // sections are visible, so there is only one view type.
        View view = LayoutInflater.from(context).inflate(R.layout.myvideoadetailadpter, parent, false);
        return new Myviewholder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Each type check below is a separate if. The type values do not overlap, so at most one
        // block runs per bind. A type that matches none leaves the recycled holder as its last
        // bind set it. All comparisons ignore case. Holders are reused, so any section a block
        // shows must be hidden by the other blocks, or a stale section from an earlier row stays
        // on screen.
        if (holder instanceof Myviewholder){
            // Every block passes getDate through Long.parseLong, so the date must be a decimal
            // integer in seconds or milliseconds, or binding throws. A booking request shows the
            // videoreq section with its time.
            if (videorequestdata.get(position).getType().equalsIgnoreCase("booking_request")) {
                ((Myviewholder) holder).setpvt_rightlayout.setVisibility(View.GONE);
                ((Myviewholder) holder).setpvt_righttime.setVisibility(View.GONE);
                ((Myviewholder) holder).mainlayout.setVisibility(View.VISIBLE);
                ((Myviewholder) holder).videoreq.setVisibility(View.VISIBLE);
                ((Myviewholder) holder).reqpending.setVisibility(View.GONE);
                ((Myviewholder) holder).playvideo.setVisibility(View.GONE);
                ((Myviewholder) holder).reqacepted.setVisibility(View.GONE);
                ((Myviewholder) holder).aceptedtime.setVisibility(View.GONE);
                ((Myviewholder) holder).videotime.setVisibility(View.GONE);
                ((Myviewholder) holder).settoprivate.setVisibility(View.GONE);
                ((Myviewholder) holder).videolike_layout.setVisibility(View.GONE);

                // An empty audio string hides the audio controls. Otherwise the duration label is
                // audio_duration passed through translate_no, followed by the R.string.secs text,
                // with locale digits when pref_lang is "ar". getAudio must not return null here,
                // because isEmpty is called on it.
                if (!videorequestdata.get(position).getAudio().isEmpty()) {
                    ((Myviewholder) holder).audioplaylayout.setVisibility(View.VISIBLE);
                    ((Myviewholder) holder).seekbartime.setText(translate_no(videorequestdata.get(position).getAudio_duration()) + context.getResources().getString(R.string.secs));
                }else {
                    ((Myviewholder) holder).audioplaylayout.setVisibility(View.GONE);
                }


                ((Myviewholder) holder).settopublic.setVisibility(View.GONE);
                ((Myviewholder) holder).settopublictime.setVisibility(View.GONE);
                ((Myviewholder) holder).privatetime.setVisibility(View.GONE);
                ((Myviewholder) holder).videoreaction.setVisibility(View.GONE);
                ((Myviewholder) holder).reacttime.setVisibility(View.GONE);
                ((Myviewholder) holder).reqdecline.setVisibility(View.GONE);
                ((Myviewholder) holder).declinetime.setVisibility(View.GONE);
                ((Myviewholder) holder).reqtime.setVisibility(View.VISIBLE);
                ((Myviewholder) holder).sythankubtn.setVisibility(View.GONE);
                ((Myviewholder) holder).liketime.setVisibility(View.GONE);

                ((Myviewholder) holder).reqtime.setText(getTimeStamp(Long.parseLong(videorequestdata.get(position).getDate())));
                ((Myviewholder) holder).videofor.setText(videorequestdata.get(position).getTitle());
                ((Myviewholder) holder).reqdesc.setText(videorequestdata.get(position).getDescription());
            }
            // Accepted requests show the reqacepted section with its own title, description and
            // time fields.
            if (videorequestdata.get(position).getType().equalsIgnoreCase("request_accepted")) {
                ((Myviewholder) holder).setpvt_rightlayout.setVisibility(View.GONE);
                ((Myviewholder) holder).setpvt_righttime.setVisibility(View.GONE);
                ((Myviewholder) holder).sythankubtn.setVisibility(View.GONE);
                ((Myviewholder) holder).videoreq.setVisibility(View.GONE);
                ((Myviewholder) holder).reqtime.setVisibility(View.GONE);
                ((Myviewholder) holder).playvideo.setVisibility(View.GONE);
                ((Myviewholder) holder).reqacepted.setVisibility(View.VISIBLE);
                ((Myviewholder) holder).aceptedtime.setVisibility(View.VISIBLE);
                ((Myviewholder) holder).videotime.setVisibility(View.GONE);

                ((Myviewholder) holder).settopublic.setVisibility(View.GONE);
                ((Myviewholder) holder).settopublictime.setVisibility(View.GONE);
                ((Myviewholder) holder).settoprivate.setVisibility(View.GONE);
                ((Myviewholder) holder).privatetime.setVisibility(View.GONE);
                ((Myviewholder) holder).videoreaction.setVisibility(View.GONE);
                ((Myviewholder) holder).reacttime.setVisibility(View.GONE);
                ((Myviewholder) holder).reqdecline.setVisibility(View.GONE);
                ((Myviewholder) holder).declinetime.setVisibility(View.GONE);
                ((Myviewholder) holder).videolike_layout.setVisibility(View.GONE);
                ((Myviewholder) holder).liketime.setVisibility(View.GONE);

                ((Myviewholder) holder).aceptedtime.setText(getTimeStamp(Long.parseLong(videorequestdata.get(position).getDate())));
                ((Myviewholder) holder).accepttitle.setText(videorequestdata.get(position).getTitle());
                ((Myviewholder) holder).acceptdesc.setText(videorequestdata.get(position).getDescription());
            }
            // Declined and cancelled requests share the reqdecline section. The two differ on
            // screen only by the title and description each item carries.
            if (videorequestdata.get(position).getType().equalsIgnoreCase("request_declined") || videorequestdata.get(position).getType().equalsIgnoreCase("request_cancelled")) {
                ((Myviewholder) holder).setpvt_rightlayout.setVisibility(View.GONE);
                ((Myviewholder) holder).setpvt_righttime.setVisibility(View.GONE);
                ((Myviewholder) holder).sythankubtn.setVisibility(View.GONE);
                ((Myviewholder) holder).videoreq.setVisibility(View.GONE);
                ((Myviewholder) holder).reqtime.setVisibility(View.GONE);
                ((Myviewholder) holder).playvideo.setVisibility(View.GONE);
                ((Myviewholder) holder).reqacepted.setVisibility(View.GONE);
                ((Myviewholder) holder).aceptedtime.setVisibility(View.GONE);
                ((Myviewholder) holder).videotime.setVisibility(View.GONE);

                ((Myviewholder) holder).settopublic.setVisibility(View.GONE);
                ((Myviewholder) holder).settopublictime.setVisibility(View.GONE);
                ((Myviewholder) holder).settoprivate.setVisibility(View.GONE);
                ((Myviewholder) holder).privatetime.setVisibility(View.GONE);
                ((Myviewholder) holder).reacttime.setVisibility(View.GONE);
                ((Myviewholder) holder).videoreaction.setVisibility(View.GONE);

                ((Myviewholder) holder).reqdecline.setVisibility(View.VISIBLE);
                ((Myviewholder) holder).declinetime.setVisibility(View.VISIBLE);
                ((Myviewholder) holder).videolike_layout.setVisibility(View.GONE);
                ((Myviewholder) holder).liketime.setVisibility(View.GONE);

                ((Myviewholder) holder).declinetime.setText(getTimeStamp(Long.parseLong(videorequestdata.get(position).getDate())));
                ((Myviewholder) holder).declinetitle.setText(videorequestdata.get(position).getTitle());
                ((Myviewholder) holder).declinedesc.setText(videorequestdata.get(position).getDescription());
            }
            // A delivered video shows the thumbnail card and its time. The blocks below decide the
            // thanks control and the deleted state.
            if (videorequestdata.get(position).getType().equalsIgnoreCase("video_data")) {
                ((Myviewholder) holder).setpvt_rightlayout.setVisibility(View.GONE);
                ((Myviewholder) holder).setpvt_righttime.setVisibility(View.GONE);
                ((Myviewholder) holder).videoreq.setVisibility(View.GONE);
                ((Myviewholder) holder).reqtime.setVisibility(View.GONE);
                ((Myviewholder) holder).playvideo.setVisibility(View.VISIBLE);
                ((Myviewholder) holder).reqacepted.setVisibility(View.GONE);
                ((Myviewholder) holder).aceptedtime.setVisibility(View.GONE);
                ((Myviewholder) holder).videotime.setVisibility(View.VISIBLE);

                ((Myviewholder) holder).settopublic.setVisibility(View.GONE);
                ((Myviewholder) holder).settopublictime.setVisibility(View.GONE);
                ((Myviewholder) holder).settoprivate.setVisibility(View.GONE);
                ((Myviewholder) holder).privatetime.setVisibility(View.GONE);
                ((Myviewholder) holder).videoreaction.setVisibility(View.GONE);
                ((Myviewholder) holder).reacttime.setVisibility(View.GONE);
                ((Myviewholder) holder).reqdecline.setVisibility(View.GONE);
                ((Myviewholder) holder).declinetime.setVisibility(View.GONE);
                ((Myviewholder) holder).videolike_layout.setVisibility(View.GONE);
                ((Myviewholder) holder).liketime.setVisibility(View.GONE);

                // The thanks control is shown only while isVideo_reaction is false, so a video
                // that already has a reaction offers no thanks button.
                if (!videorequestdata.get(position).isVideo_reaction()) { // Say thanku button is visible;
                    ((Myviewholder) holder).sythankubtn.setVisibility(View.VISIBLE);
                } else {
                    ((Myviewholder) holder).sythankubtn.setVisibility(View.GONE);
                }
                ((Myviewholder) holder).videotime.setText(getTimeStamp(Long.parseLong(videorequestdata.get(position).getDate())));
                // Glide loads the thumbnail into img asynchronously. Because a recycled holder
                // reuses the same target view, a new load replaces the previous request on it.
                Glide.with(context).load(videorequestdata.get(position).getVideoThumbnail()).into(((Myviewholder) holder).img);

                ((Myviewholder) holder).errortext.setVisibility(View.GONE);
                // Height and width are kept in adapter fields, not per holder. They hold the
                // values of the most recently bound video_data row. Both strings must be integers
                // or Integer.parseInt throws.
                videoheight=Integer.parseInt(videorequestdata.get(position).getHeight());
                videowidth=Integer.parseInt(videorequestdata.get(position).getWidth());
                // A deleted video stays in the list but is drawn at 70% opacity, without the play
                // overlay, with the thanks control disabled and with errortext shown. The else
                // branch restores each of these, so a holder recycled from a deleted row is reset.
                if ( videorequestdata.get(position).isVideo_deleted()){
                    ((Myviewholder) holder).img.setAlpha(0.7f);
                    ((Myviewholder) holder).playbtn.setVisibility(View.GONE);
                    ((Myviewholder) holder).sythankubtn.setEnabled(false);
                    ((Myviewholder) holder).errortext.setVisibility(View.VISIBLE);
                } else {
                    ((Myviewholder) holder).img.setAlpha(1f);
                    ((Myviewholder) holder).playbtn.setVisibility(View.VISIBLE);
                    ((Myviewholder) holder).sythankubtn.setEnabled(true);
                }
            }
            // Public and private request events share the settopublic section. Only the item's
            // title and description tell them apart.
            if (videorequestdata.get(position).getType().equalsIgnoreCase("public_request") || videorequestdata.get(position).getType().equalsIgnoreCase("private_request")) {
                ((Myviewholder) holder).setpvt_rightlayout.setVisibility(View.GONE);
                ((Myviewholder) holder).setpvt_righttime.setVisibility(View.GONE);
                ((Myviewholder) holder).videoreq.setVisibility(View.GONE);
                ((Myviewholder) holder).reqtime.setVisibility(View.GONE);
                ((Myviewholder) holder).playvideo.setVisibility(View.GONE);
                ((Myviewholder) holder).reqacepted.setVisibility(View.GONE);
                ((Myviewholder) holder).aceptedtime.setVisibility(View.GONE);
                ((Myviewholder) holder).videotime.setVisibility(View.GONE);

                ((Myviewholder) holder).settopublic.setVisibility(View.VISIBLE);
                ((Myviewholder) holder).settopublictime.setVisibility(View.VISIBLE);
                ((Myviewholder) holder).settoprivate.setVisibility(View.GONE);
                ((Myviewholder) holder).privatetime.setVisibility(View.GONE);
                ((Myviewholder) holder).videoreaction.setVisibility(View.GONE);
                ((Myviewholder) holder).sythankubtn.setVisibility(View.GONE);
                ((Myviewholder) holder).reacttime.setVisibility(View.GONE);
                ((Myviewholder) holder).reqdecline.setVisibility(View.GONE);
                ((Myviewholder) holder).declinetime.setVisibility(View.GONE);
                ((Myviewholder) holder).videolike_layout.setVisibility(View.GONE);
                ((Myviewholder) holder).liketime.setVisibility(View.GONE);

                ((Myviewholder) holder).settopublictime.setText(getTimeStamp(Long.parseLong(videorequestdata.get(position).getDate())));
                ((Myviewholder) holder).setvideoprivate.setText(videorequestdata.get(position).getTitle());
                ((Myviewholder) holder).setvideodesc.setText(videorequestdata.get(position).getDescription());
            }
            // Making a video public shows the settoprivate section. This is the same section that
            // set_video_private uses for changes made by another user.
            if (videorequestdata.get(position).getType().equalsIgnoreCase("set_video_public")) {
                ((Myviewholder) holder).setpvt_rightlayout.setVisibility(View.GONE);
                ((Myviewholder) holder).setpvt_righttime.setVisibility(View.GONE);
                ((Myviewholder) holder).videoreq.setVisibility(View.GONE);
                ((Myviewholder) holder).reqtime.setVisibility(View.GONE);
                ((Myviewholder) holder).sythankubtn.setVisibility(View.GONE);
                ((Myviewholder) holder).playvideo.setVisibility(View.GONE);
                ((Myviewholder) holder).reqacepted.setVisibility(View.GONE);
                ((Myviewholder) holder).aceptedtime.setVisibility(View.GONE);
                ((Myviewholder) holder).videotime.setVisibility(View.GONE);

                ((Myviewholder) holder).settopublic.setVisibility(View.GONE);
                ((Myviewholder) holder).settopublictime.setVisibility(View.GONE);
                ((Myviewholder) holder).settoprivate.setVisibility(View.VISIBLE);
                ((Myviewholder) holder).privatetime.setVisibility(View.VISIBLE);
                ((Myviewholder) holder).videoreaction.setVisibility(View.GONE);
                ((Myviewholder) holder).reacttime.setVisibility(View.GONE);
                ((Myviewholder) holder).reqdecline.setVisibility(View.GONE);
                ((Myviewholder) holder).declinetime.setVisibility(View.GONE);
                ((Myviewholder) holder).videolike_layout.setVisibility(View.GONE);
                ((Myviewholder) holder).liketime.setVisibility(View.GONE);

                ((Myviewholder) holder).privatetime.setText(getTimeStamp(Long.parseLong(videorequestdata.get(position).getDate())));
                ((Myviewholder) holder).descprivate.setText(videorequestdata.get(position).getDescription());
                ((Myviewholder) holder).setvideotext.setText(videorequestdata.get(position).getTitle());
            }
            // This block hides every section first and then shows one of two, chosen by who made
            // the change.
            if (videorequestdata.get(position).getType().equalsIgnoreCase("set_video_private")) {

                ((Myviewholder) holder).videoreq.setVisibility(View.GONE);
                ((Myviewholder) holder).reqtime.setVisibility(View.GONE);
                ((Myviewholder) holder).sythankubtn.setVisibility(View.GONE);
                ((Myviewholder) holder).playvideo.setVisibility(View.GONE);
                ((Myviewholder) holder).reqacepted.setVisibility(View.GONE);
                ((Myviewholder) holder).aceptedtime.setVisibility(View.GONE);
                ((Myviewholder) holder).videotime.setVisibility(View.GONE);

                ((Myviewholder) holder).settopublic.setVisibility(View.GONE);
                ((Myviewholder) holder).settopublictime.setVisibility(View.GONE);
                ((Myviewholder) holder).videoreaction.setVisibility(View.GONE);
                ((Myviewholder) holder).reacttime.setVisibility(View.GONE);
                ((Myviewholder) holder).reqdecline.setVisibility(View.GONE);
                ((Myviewholder) holder).declinetime.setVisibility(View.GONE);
                ((Myviewholder) holder).videolike_layout.setVisibility(View.GONE);
                ((Myviewholder) holder).liketime.setVisibility(View.GONE);
                ((Myviewholder) holder).setpvt_rightlayout.setVisibility(View.GONE);
                ((Myviewholder) holder).setpvt_righttime.setVisibility(View.GONE);

                ((Myviewholder) holder).settoprivate.setVisibility(View.GONE);
                ((Myviewholder) holder).privatetime.setVisibility(View.GONE);

                // If updated_by equals the stored UserId, ignoring case, the setpvt_right section
                // is filled and shown. Otherwise the settoprivate section, shared with
                // set_video_public rows, is used.
                if (videorequestdata.get(position).getUpdated_by().equalsIgnoreCase(SharedPreferenceHelper.get("UserId"))) {
                    ((Myviewholder) holder).setpvt_rightlayout.setVisibility(View.VISIBLE);
                    ((Myviewholder) holder).setpvt_righttime.setVisibility(View.VISIBLE);
                    ((Myviewholder) holder).setpvt_righttime.setText(getTimeStamp(Long.parseLong(videorequestdata.get(position).getDate())));
                    ((Myviewholder) holder).setpvt_right_desc.setText(videorequestdata.get(position).getDescription());
                    ((Myviewholder) holder).setpvt_right_title.setText(videorequestdata.get(position).getTitle());
                } else {
                    ((Myviewholder) holder).settoprivate.setVisibility(View.VISIBLE);
                    ((Myviewholder) holder).privatetime.setVisibility(View.VISIBLE);
                    ((Myviewholder) holder).privatetime.setText(getTimeStamp(Long.parseLong(videorequestdata.get(position).getDate())));
                    ((Myviewholder) holder).descprivate.setText(videorequestdata.get(position).getDescription());
                    ((Myviewholder) holder).setvideotext.setText(videorequestdata.get(position).getTitle());
                }

            }
            // A reaction event shows the videoreaction section with its reacttime label.
            if (videorequestdata.get(position).getType().equalsIgnoreCase("video_reaction")) {

                ((Myviewholder) holder).setpvt_rightlayout.setVisibility(View.GONE);
                ((Myviewholder) holder).setpvt_righttime.setVisibility(View.GONE);
                ((Myviewholder) holder).videoreq.setVisibility(View.GONE);
                ((Myviewholder) holder).reqtime.setVisibility(View.GONE);
                ((Myviewholder) holder).playvideo.setVisibility(View.GONE);
                ((Myviewholder) holder).sythankubtn.setVisibility(View.GONE);
                ((Myviewholder) holder).reqacepted.setVisibility(View.GONE);
                ((Myviewholder) holder).aceptedtime.setVisibility(View.GONE);
                ((Myviewholder) holder).videotime.setVisibility(View.GONE);

                ((Myviewholder) holder).settopublic.setVisibility(View.GONE);
                ((Myviewholder) holder).settopublictime.setVisibility(View.GONE);
                ((Myviewholder) holder).settoprivate.setVisibility(View.GONE);
                ((Myviewholder) holder).privatetime.setVisibility(View.GONE);
                ((Myviewholder) holder).reqdecline.setVisibility(View.GONE);
                ((Myviewholder) holder).declinetime.setVisibility(View.GONE);
                ((Myviewholder) holder).videolike_layout.setVisibility(View.GONE);
                ((Myviewholder) holder).liketime.setVisibility(View.GONE);
                ((Myviewholder) holder).reacttime.setVisibility(View.VISIBLE);
                ((Myviewholder) holder).videoreaction.setVisibility(View.VISIBLE);

                ((Myviewholder) holder).reacttime.setText(getTimeStamp(Long.parseLong(videorequestdata.get(position).getDate())));
                ((Myviewholder) holder).reactiontitle.setText(videorequestdata.get(position).getTitle());
                ((Myviewholder) holder).reactiondesc.setText(videorequestdata.get(position).getDescription());
            }
            // A like event shows videolike_layout and the liketime label. Every other section is
            // hidden.
            if (videorequestdata.get(position).getType().equalsIgnoreCase("video_like")) {

                ((Myviewholder) holder).setpvt_rightlayout.setVisibility(View.GONE);
                ((Myviewholder) holder).setpvt_righttime.setVisibility(View.GONE);
                ((Myviewholder) holder).videoreq.setVisibility(View.GONE);
                ((Myviewholder) holder).reqtime.setVisibility(View.GONE);
                ((Myviewholder) holder).playvideo.setVisibility(View.GONE);
                ((Myviewholder) holder).sythankubtn.setVisibility(View.GONE);
                ((Myviewholder) holder).reqacepted.setVisibility(View.GONE);
                ((Myviewholder) holder).aceptedtime.setVisibility(View.GONE);
                ((Myviewholder) holder).videotime.setVisibility(View.GONE);

                ((Myviewholder) holder).settopublic.setVisibility(View.GONE);
                ((Myviewholder) holder).settopublictime.setVisibility(View.GONE);
                ((Myviewholder) holder).settoprivate.setVisibility(View.GONE);
                ((Myviewholder) holder).privatetime.setVisibility(View.GONE);
                ((Myviewholder) holder).reqdecline.setVisibility(View.GONE);
                ((Myviewholder) holder).declinetime.setVisibility(View.GONE);
                ((Myviewholder) holder).videolike_layout.setVisibility(View.VISIBLE);
                ((Myviewholder) holder).liketime.setVisibility(View.VISIBLE);

                ((Myviewholder) holder).reacttime.setVisibility(View.GONE);
                ((Myviewholder) holder).videoreaction.setVisibility(View.GONE);
                ((Myviewholder) holder).liketime.setText(getTimeStamp(Long.parseLong(videorequestdata.get(position).getDate())));
                ((Myviewholder) holder).like_title.setText(videorequestdata.get(position).getTitle());
                ((Myviewholder) holder).like_desc.setText(videorequestdata.get(position).getDescription());
            }

        }
    }


    @Override
    public int getItemCount() {
        // There is one row per list item and only one view type, so item count is the list size.
        return videorequestdata.size();
    }

    /**
     * Holds every section of the shared layout, looked up once so that binding does no view
     * lookups. It is a non-static inner class so that its listeners can reach the adapter's list,
     * player and fields.
     */
    private class Myviewholder extends RecyclerView.ViewHolder implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
        ImageView img;
        ImageView playbtn;

        LinearLayout videoreq, reqacepted, playvideo, setpvt_rightlayout;
        TextView videofor;
        TextView reqdesc;
        TextView accepttitle;
        TextView acceptdesc;
        TextView reqtime;
        TextView aceptedtime;
        TextView videotime;
        TextView setpvt_right_title;
        TextView setpvt_right_desc;

        ImageView play, pauseimg;
        SeekBar seekbar;
        TextView seekbartime;
        RelativeLayout audioplaylayout;
        CardView card_view;
        RelativeLayout sythankubtn;
        TextView saythanku;
        TextView errortext;
        TextView setpvt_righttime;
        TextView reacttime, setvideoprivate;
        TextView privatetime, setvideodesc;
        TextView reactiontitle, setvideotext, reactiondesc;
        LinearLayout videoreaction, settoprivate;
        LinearLayout settopublic;
        TextView declinetitle, declinedesc, declinetime;
        LinearLayout reqdecline, reqpending;
        TextView settopublictime, descprivate;
        LinearLayout mainlayout;
        TextView like_title;
        TextView like_desc;
        TextView liketime;
        LinearLayout videolike_layout;





        /**
         * Each findViewById cast must match the view type in the layout, or construction throws
         * ClassCastException. Listeners are attached once per holder and read the current row
         * through getAdapterPosition when tapped, so they stay correct after the holder is
         * recycled.
         */
        public Myviewholder(View view) {
            super(view);
            declinedesc = (TextView) view.findViewById(R.id.declinedesc);
            declinetitle = (TextView) view.findViewById(R.id.declinetitle);
            videoreq = (LinearLayout) view.findViewById(R.id.videoreq);
            reqdesc = (TextView) view.findViewById(R.id.reqdesc);
            reqacepted = (LinearLayout) view.findViewById(R.id.reqacepted);
            videofor = (TextView) view.findViewById(R.id.videofor);
            accepttitle = (TextView) view.findViewById(R.id.accepttitle);
            acceptdesc = (TextView) view.findViewById(R.id.acceptdesc);
            img = (ImageView) view.findViewById(R.id.img);
            card_view = (CardView) view.findViewById(R.id.card_view);
            playbtn = (ImageView) view.findViewById(R.id.playbtn);
            playvideo = (LinearLayout) view.findViewById(R.id.playvideo);
            reqtime = (TextView) view.findViewById(R.id.reqtime);
            aceptedtime = (TextView) view.findViewById(R.id.aceptedtime);
            videotime = (TextView) view.findViewById(R.id.videotime);


            play = (ImageView) view.findViewById(R.id.play);
            pauseimg = (ImageView) view.findViewById(R.id.pauseimg);
            seekbar = (SeekBar) view.findViewById(R.id.seekbar);
            seekbartime = (TextView) view.findViewById(R.id.seekbartime);
            audioplaylayout = (RelativeLayout) view.findViewById(R.id.audioplaylayout);

            sythankubtn = (RelativeLayout) view.findViewById(R.id.sythankubtn);
            saythanku = (TextView) view.findViewById(R.id.saythanku);
            errortext = (TextView) view.findViewById(R.id.errortext);
            setpvt_rightlayout = (LinearLayout) view.findViewById(R.id.setpvt_rightlayout);
            setpvt_right_title = (TextView) view.findViewById(R.id.setpvt_right_title);
            setpvt_right_desc = (TextView) view.findViewById(R.id.setpvt_right_desc);
            setpvt_righttime = (TextView) view.findViewById(R.id.setpvt_righttime);

            reacttime = (TextView) view.findViewById(R.id.reacttime);
            videoreaction = (LinearLayout) view.findViewById(R.id.videoreaction);
            reactiontitle = (TextView) view.findViewById(R.id.reactiontitle);
            reactiondesc = (TextView) view.findViewById(R.id.reactiondesc);
            privatetime = (TextView) view.findViewById(R.id.privatetime);
            setvideoprivate = (TextView) view.findViewById(R.id.setvideoprivate);
            setvideodesc = (TextView) view.findViewById(R.id.setvideodesc);
            setvideotext = (TextView) view.findViewById(R.id.setvideotext);

            settopublic = (LinearLayout) view.findViewById(R.id.settopublic);
            descprivate = (TextView) view.findViewById(R.id.descprivate);
            settoprivate = (LinearLayout) view.findViewById(R.id.settoprivate);
            reqdecline = (LinearLayout) view.findViewById(R.id.reqdecline);
            declinetime = (TextView) view.findViewById(R.id.declinetime);
            reqpending = (LinearLayout) view.findViewById(R.id.reqpending);
            settopublictime = (TextView) view.findViewById(R.id.settopublictime);
            mainlayout = (LinearLayout) view.findViewById(R.id.mainlayout);
            like_title=(TextView)view.findViewById(R.id.like_title);
            like_desc=(TextView)view.findViewById(R.id.like_desc);
            liketime=(TextView)view.findViewById(R.id.liketime);
            videolike_layout=(LinearLayout) view.findViewById(R.id.videolike_layout);


            // Only these four views and the seek bar respond to input. play and pauseimg are the
            // two states of a single audio toggle, and exactly one of them is visible at a time.
            img.setOnClickListener(this);
            pauseimg.setOnClickListener(this);
            play.setOnClickListener(this);
            saythanku.setOnClickListener(this);
            seekbar.setOnSeekBarChangeListener(this);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION occurs while a row is being removed or before layout has run. Every case
            // indexes the list with this position, so the tap is ignored then.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            switch (view.getId()) {
                case R.id.img:
                    // Taps on a deleted video do nothing. Otherwise the item's own height and
                    // width strings are parsed to choose the orientation extra. For example,
                    // height "1920" and width "1080" give "Potrait", while equal sizes or a wider
                    // video give "default". Non-numeric sizes throw NumberFormatException.
                    if ( !videorequestdata.get(getAdapterPosition()).isVideo_deleted()){
                    String videoheightwidht;
                    if (Integer.parseInt(videorequestdata.get(getAdapterPosition()).getHeight())>Integer.parseInt(videorequestdata.get(getAdapterPosition()).getWidth())){
                         videoheightwidht="Potrait";
                    }else {
                        videoheightwidht="default";
                    }

                    // The player screen gets this row's link, thumbnail, status and reaction, like
                    // and report flags. It also gets the adapter-wide booking id as request_id and
                    // "myvideo" as the source.
                    Intent intent = new Intent(context, Playvideo.class);
                    intent.putExtra("from", "myvideo");
                    intent.putExtra("request_id", bookinid);
                    intent.putExtra("video_reaction",videorequestdata.get(getAdapterPosition()).isVideo_reaction());
                    intent.putExtra("video", videorequestdata.get(getAdapterPosition()).getVideoLink());
                    intent.putExtra("videostatus", videorequestdata.get(getAdapterPosition()).getVideo_status());
                    intent.putExtra("videolike", videorequestdata.get(getAdapterPosition()).isVideo_liked());
                    intent.putExtra("videorep", videorequestdata.get(getAdapterPosition()).isVideo_reported());
                    intent.putExtra("videotype", videoheightwidht);
                    intent.putExtra("videothumbnail", videorequestdata.get(getAdapterPosition()).getVideoThumbnail());
                    context.startActivity(intent);
                    }

                    break;
                // Tapping pauseimg starts or resumes audio and swaps it for play. The first tap
                // creates the shared player. Later taps resume it only when it is prepared and not
                // already playing; while it prepares, the visible play control makes it start.
                case R.id.pauseimg:
                    play.setVisibility(View.VISIBLE);
                    pauseimg.setVisibility(View.GONE);

                    // A null player means no audio is loaded yet, so playrec builds one for this
                    // row. The buttons are swapped before that call so that onPrepared sees play
                    // visible and starts playback. Once a player exists, its source stays the one
                    // set at creation until stopplayer clears it.
                    if (mediaPlayer != null) {
                        if (audioprepared && !mediaPlayer.isPlaying()) {
                            mediaPlayer.start();
                        }
                    } else {
                        playrec(getAdapterPosition(), seekbar, seekbartime, play, pauseimg);
                    }
                    break;
                // Tapping play pauses and shows pauseimg again. Before preparation finishes, only
                // the buttons swap, and onPrepared then finds play hidden and does not start.
                // mediaPlayer is never null while audioprepared is true, because stopplayer clears
                // the flag whenever it nulls the player.
                case R.id.play:
                    play.setVisibility(View.GONE);
                    pauseimg.setVisibility(View.VISIBLE);
                    if (audioprepared) {
                        mediaPlayer.pause();
                    }

                    break;
                // Sends the thanks reaction for the adapter's booking id, not for the tapped row's
                // item.
                case R.id.saythanku:
                    sendreaction_webservice(view);
                    break;
            }
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
            // Changes are ignored until the player is prepared, and only user drags act. The
            // runnable's own setProgress calls arrive with fromUser false, so they never feed back
            // into seekTo.
            if (mediaPlayer != null && audioprepared) {
                if (fromUser) {
                    if (!mediaPlayer.isPlaying()) {
                        play.setVisibility(View.VISIBLE);
                        pauseimg.setVisibility(View.GONE);
                    }

                    // Progress is in whole seconds, because the max is the duration divided by
                    // 1000, so it is scaled back to milliseconds. For example, progress 12 seeks
                    // to 12,000 ms. Playback then starts even if it was paused, which is why the
                    // buttons were switched to the playing state just above.
                    mediaPlayer.seekTo(i * 1000);
                    mediaPlayer.start();
                    // Positions under 10 seconds get a "0" prefix, matching the update runnable.
                    // In Arabic, translate_no drops the prefix.
                    seekbartime.setText(translate_no((i < 10 ? "0" : "") + String.valueOf(i)) + context.getResources().getString(R.string.seconds));
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    /**
     * Calls Services.sendreaction with the stored UserId, the booking id, the "reaction" kind, the
     * localized thanks text, "off" and the device IP.
     */
    private void sendreaction_webservice(View view) {
        Services.sendreaction(context, SharedPreferenceHelper.get("UserId"), bookinid, "reaction", context.getResources().getString(R.string.thanku), "off", ip_address, new GetResponseCallback() {
            @Override
            public void onResponse(Object object) {

                // A LoginModel with a true status makes the host refresh through
                // updaterequestdetail. A false status shows the model's own message. Any other
                // response object shows the network-error text. Both errors go through
                // getadaptererror with the fail title.
                if (object instanceof LoginModel) {
                    LoginModel loginModel = (LoginModel) object;
                    if (loginModel.getStatus()) {

                        if (loginModel != null) {
                            updatevideosdetail.updaterequestdetail();
                        }
                    } else {
                        CheckValidations.getadaptererror(context, loginModel.getMessage(),showerror, context.getResources().getString(R.string.fail), "");

                    }
                } else {
                    CheckValidations.getadaptererror(context, context.getResources().getString(R.string.networkerror),showerror, context.getResources().getString(R.string.fail), "");

                }
            }
        });
    }

    /**
     * The source is prepared asynchronously, and playback and the seek bar start once it is ready.
     * A failure releases the player and returns the controls to the start state.
     */
    public void playrec(int pos, SeekBar seekbar, TextView seekbartime, ImageView play, ImageView pauseimg) {
        // Callers reach this only when mediaPlayer is null, as the pauseimg case checks. The flag
        // is cleared so that the pause, resume and seek paths leave the new player alone until it
        // is ready.
        mediaPlayer = new MediaPlayer();
        audioprepared = false;

        try {
            // The audio string goes to setDataSource as a path or URL. An invalid value throws
            // here and is handled by the catch below.
            mediaPlayer.setDataSource(videorequestdata.get(pos).getAudio());
            // onPrepared runs once the asynchronous load finishes. Only after that are start,
            // getDuration and seeks valid, which is why audioprepared guards them elsewhere.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // The flag is set before any start or seek-bar setup, so taps that arrive from
                    // now on act on the player directly.
                    audioprepared = true;
                    // A pause tapped while the source was loading leaves it paused.
                    if (play.getVisibility() == View.VISIBLE) {
                        mp.start();
                    }
                    initializeSeekBar(seekbar, seekbartime, play, pauseimg);
                }
            });
            // Returning true marks the error as handled, so MediaPlayer does not go on to report
            // completion. releaseaudio frees the player and resets the buttons.
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    releaseaudio(play, pauseimg);
                    return true;
                }
            });
            // prepareAsync returns at once and keeps the UI thread free while the audio loads.
            // Results arrive only through the two listeners above.
            mediaPlayer.prepareAsync();

        } catch (Exception E) {
            // A failure in setDataSource or in the setup calls gets the same cleanup and message
            // as a load error reported later.
            releaseaudio(play, pauseimg);
        }

    }

    /**
     * Leaves the controls in the start state, with pauseimg shown, so the next tap on pauseimg
     * finds mediaPlayer null and calls playrec again. The same network-error text is shown for
     * every kind of failure.
     */
    private void releaseaudio(ImageView play, ImageView pauseimg) {
        stopplayer();
        play.setVisibility(View.GONE);
        pauseimg.setVisibility(View.VISIBLE);
        CheckValidations.getadaptererror(context, context.getResources().getString(R.string.networkerror),showerror, context.getResources().getString(R.string.fail), "");
    }

    /**
     * Called from onPrepared, so getDuration is valid here. The bar's max is in whole seconds; a
     * 95,400 ms clip gives 95. The first update runs one second after this call.
     */
    public void initializeSeekBar(SeekBar seekbar, TextView seekbartime, ImageView play, ImageView pauseimg) {
        seekbar.setMax(mediaPlayer.getDuration() / 1000);
        mRunnable = new Runnable() {
            @Override
            public void run() {

                // A null player skips the update, but the loop still re-posts below. Only
                // removeCallbacks in stopplayer ends it.
                if (mediaPlayer != null) {
                    int mCurrentPosition = mediaPlayer.getCurrentPosition() / 1000;

                    seekbar.setProgress(mCurrentPosition);
                    // Positions under 10 seconds are zero-padded, so 7 becomes "07". From 10
                    // seconds on, the buttons also follow isPlaying, so a pause or the end of
                    // playback shows up in the toggle.
                    if (mCurrentPosition < 10) {
                        seekbartime.setText(translate_no("0" + String.valueOf(mCurrentPosition)) + context.getResources().getString(R.string.seconds));
                    } else {
                        seekbartime.setText(translate_no(String.valueOf(mCurrentPosition)) + context.getResources().getString(R.string.seconds));
                        play.setVisibility(mediaPlayer.isPlaying() ? View.VISIBLE : View.GONE);
                        pauseimg.setVisibility(mediaPlayer.isPlaying() ? View.GONE : View.VISIBLE);

                    }

                    // When the current whole second reaches the duration's whole second, for
                    // example 95 of a 95,400 ms clip, the controls return to the start state. The
                    // player stays loaded, so the next pauseimg tap calls start on it again.
                    if (mCurrentPosition == mediaPlayer.getDuration() / 1000) {
                        play.setVisibility(View.GONE);
                        pauseimg.setVisibility(View.VISIBLE);
                    }
                }

                // Re-posting from inside run makes a loop on mHandler with a one-second period.
                mHandler.postDelayed(mRunnable, 1000);
            }
        };

        mHandler.postDelayed(mRunnable, 1000);
    }


    /**
     * Turns an epoch time into relative text. Each branch picks a string resource, and in Arabic
     * it adds the ago text and translated numbers where the wording needs a count.
     */
    public String getTimeStamp(long date1) {

        // Values below 10^12 are taken as seconds and scaled to milliseconds, so 1,500,000,000
        // becomes 1,500,000,000,000. Larger values are used as milliseconds unchanged.
        if (date1 < 1000000000000L) {
            date1 = date1 * 1000;
        }
        long timeendar = System.currentTimeMillis();
        // A time in the future or a value of zero or less returns the just-now text, or
        // few_sec_ago when pref_lang is "ar". This keeps diff below from going negative.
        if (date1 > timeendar || date1 <= 0) {
            if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
                return context.getResources().getString(R.string.few_sec_ago);
            } else {
                return context.getResources().getString(R.string.just_now);
            }
        }
        long diff = timeendar - date1;
        // monthsdiff holds whole minutes; a diff of 1,800,000 ms gives 30.
        long monthsdiff = diff / 60000;
        Log.e("TAG", "getTimeStamp: " + monthsdiff);
        // The branches split diff at 1 minute, 2 minutes, 50 minutes (counted in minutes), 90
        // minutes (one hour), 24 hours (counted in hours) and 48 hours (yesterday), then fall
        // through to days or months. For example, 75 minutes gives the one-hour text.
        if (diff < MINUTE_MILLIS) {
            if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
                return context.getResources().getString(R.string.few_sec_ago);
            } else {
                return context.getResources().getString(R.string.just_now);
            }
        } else if (diff < 2 * MINUTE_MILLIS) {
            if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
                return context.getResources().getString(R.string.less_then10_mins_ago);
            } else {
                return context.getResources().getString(R.string.a_min_ago);
            }
        } else if (diff < 50 * MINUTE_MILLIS) {
            Log.e("TAG", "getTimeStamp: " + monthsdiff);
            if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
                // In Arabic, up to 10 minutes gives the less_then10 text, and above that the ago
                // text, the number and mins_ago. Both Arabic cases return here, so the line below
                // runs only for other languages, e.g. "30" followed by mins_ago.
                if (monthsdiff <= 10) {
                    return context.getResources().getString(R.string.less_then10_mins_ago);
                } else {
                    return context.getResources().getString(R.string.ago) + " " + translate_no(String.valueOf(monthsdiff)) + " " + context.getResources().getString(R.string.mins_ago);

                }
            }
            return translate_no(String.valueOf(monthsdiff)) + context.getResources().getString(R.string.mins_ago);

        } else if (diff < 90 * MINUTE_MILLIS) {
            if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {

                return context.getResources().getString(R.string.ar_an_hrs_ago);
            } else {
                return context.getResources().getString(R.string.an_hr_ago);
            }
        } else if (diff < 24 * HOUR_MILLIS) {
            if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
                // Whole hours by integer division, so 5,400,000 to 86,399,999 ms gives 1 to 23.
                // Arabic splits these at 2 or fewer, 3 to 10, and 11 or more for its plural
                // strings.
                long monthsdiff1 = diff / 3600000;

                if (monthsdiff1 <= 2) {
                    return context.getResources().getString(R.string.two_hrs_ago);

                } else if (monthsdiff1 > 2 && monthsdiff1 < 11) {
                    return context.getResources().getString(R.string.ago) + " " + translate_no(String.valueOf(monthsdiff1)) + " " + context.getResources().getString(R.string.three_ten_hrs_ago);

                } else {
                    return context.getResources().getString(R.string.ago) + " " + translate_no(String.valueOf(monthsdiff1)) + " " + context.getResources().getString(R.string.eleven_all_hrs_ago);

                }


            } else {
                // Partial hours are dropped: 3 hours 40 minutes gives "3" followed by hrs_ago.
                return translate_no(String.valueOf(diff / 3600000)) + context.getResources().getString(R.string.hrs_ago);

            }
        } else if (diff < 48 * HOUR_MILLIS) {
            // From 24 hours up to just under 48 hours, both languages get the yesterday text.
            return context.getResources().getString(R.string.yesterday);
        } else {
            // Days by integer division, at least 2 at this point. Months are days divided by 30,
            // so 45 days is 1 month and 29 days is 0 months, which goes to the days branch.
            // Math.toIntExact throws if the day count exceeds the int range.
            long diff123 = diff / (24 * HOUR_MILLIS);
            int days123 = Math.toIntExact(diff123);
            int diff1234 = days123 / 30;
            Log.e("TAG", "getTimeStamp: " + diff1234);
            if (diff1234 >= 1) {
                if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
                    // Arabic months: 1 and 2 have their own strings, 3 to 10 and 11 to 12 use
                    // number forms, 13 to 23 months read as one year and 24 to 35 as two years.
                    // From 36 months on, the year count months/12 chooses between the 3-to-10 form
                    // and the general form; 50 months gives 4 years.
                    if (diff1234 == 1) {
                        return context.getResources().getString(R.string.one_months_ago);
                    } else if (diff1234 == 2) {
                        return context.getResources().getString(R.string.two_months_ago);

                    } else if (diff1234 > 2 && diff1234 < 11) {
                        return context.getResources().getString(R.string.ago) + " " + translate_no(String.valueOf(diff1234)) + context.getResources().getString(R.string.three_ten_months_ago);
                    } else if (diff1234 >= 11 && diff1234 < 13) {
                        return context.getResources().getString(R.string.ago) + " " + translate_no(String.valueOf(diff1234)) + context.getResources().getString(R.string.ele_twe_months_ago);

                    } else if (diff1234 >= 13 && diff1234 < 24) {
                        return context.getResources().getString(R.string.one_year_ago);

                    } else if (diff1234 >= 24 && diff1234 < 36) {
                        return context.getResources().getString(R.string.two_year_ago);

                    } else {
                        int dfff=diff1234/12;
                        if (dfff >2 && dfff<11){
                            return context.getResources().getString(R.string.ago) + " " + translate_no(String.valueOf(dfff)) + context.getResources().getString(R.string.three_ten_year_ago);
                        }else {
                            return context.getResources().getString(R.string.ago) + " " + translate_no(String.valueOf(dfff)) + context.getResources().getString(R.string.all_year_ago);
                        }


                    }

                } else {
                    // Other languages: 1 to 12 months show the month count. From 13 months on,
                    // whole years are shown by integer division, so 13 gives 1 and 30 gives 2,
                    // each followed by all_year_ago.
                    if (diff1234 >= 1 && diff1234 < 13) {
                        return translate_no(String.valueOf(diff1234)) + context.getResources().getString(R.string.months_ago);
                    } else {
                        return translate_no(String.valueOf(diff1234 / 12)) + context.getResources().getString(R.string.all_year_ago);
                    }
                }
            } else {
                if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
                    // Arabic days: 2 has its own string, while 3 to 10 and 11 to 29 use number
                    // forms. The count is always at least 2 here.
                    if (diff123 == 2) {

                        return context.getResources().getString(R.string.two_daysago);

                    } else if (diff123 > 2 && diff123 < 11) {
                        return context.getResources().getString(R.string.ago) + " " + translate_no(String.valueOf(diff123)) + " " + context.getResources().getString(R.string.three_ten_daysago);

                    } else {
                        return context.getResources().getString(R.string.ago) + " " + translate_no(String.valueOf(diff123)) + " " + context.getResources().getString(R.string.all_daysago);

                    }


                } else {
                    // For example, 29 days gives "29" followed by daysago.
                    return translate_no(String.valueOf(diff123)) + context.getResources().getString(R.string.daysago);

                }

            }
        }

    }

    /**
     * Releases the player and stops the seek bar runnable; the screen calls it when it closes.
     */
    public void stopplayer() {
        // Removes only the runnable currently held in mRunnable. Clearing the player and the flag
        // makes the next pauseimg tap load audio again through playrec.
        mHandler.removeCallbacks(mRunnable);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        audioprepared = false;
    }

    /**
     * Only when pref_lang is "ar" is the text parsed as a double and formatted with the ar-QA
     * locale. Other languages get the string back unchanged. Non-numeric text throws
     * NumberFormatException only on the Arabic path.
     */
    public String translate_no(String no) {
        if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
            return NumberFormat.getInstance(new Locale("ar", "QA")).format(Double.parseDouble(no));
        } else {
            return no;
        }

    }
}
