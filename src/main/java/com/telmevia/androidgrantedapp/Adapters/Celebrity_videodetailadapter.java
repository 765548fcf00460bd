/*
 * Binds a list of Videorequestdata events into a RecyclerView; every row inflates one layout, and
 * the row's type string decides which sections show. onBindViewHolder matches the type ignoring
 * case, hides the other sections, and fills the title, the description and a relative time from
 * getTimeStamp, with digits localized by translate_no under Arabic. Holder taps open Playvideo,
 * the decline dialog, the recording callback or the public/private web call. Audio uses one
 * adapter-wide MediaPlayer: playrec prepares it, onPrepared starts it and calls initializeSeekBar,
 * whose runnable updates the seek bar each second, and stopplayer releases both.
 */
package com.telmevia.androidgrantedapp.Adapters;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telmevia.androidgrantedapp.Activities.Playvideo;
import com.telmevia.androidgrantedapp.Models.LoginModel;
import com.telmevia.androidgrantedapp.Models.Videorequestdata;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.CheckValidations;
import com.telmevia.androidgrantedapp.Utils.Services;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;
import com.telmevia.androidgrantedapp.dialoges.Videodecline_dialoge;
import com.telmevia.androidgrantedapp.interfaces.GetResponseCallback;
import com.telmevia.androidgrantedapp.interfaces.Showerror;
import com.telmevia.androidgrantedapp.interfaces.Updatevideosdetail;
import com.telmevia.androidgrantedapp.interfaces.Videorecordingcall;
import com.facebook.FacebookSdk;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Extends the raw RecyclerView.Adapter, so onBindViewHolder receives a plain ViewHolder and casts
 * it to Myviewholder, the only holder onCreateViewHolder builds. The constructor takes the row
 * list plus the ids, callbacks and payment type that the click handlers pass on.
 */
public class Celebrity_videodetailadapter extends RecyclerView.Adapter {
    /**
     * Used for inflating rows, reading string, color and drawable resources, loading thumbnails
     * with Glide and starting Playvideo.
     */
    Context context;
    /**
     * Held by reference, not copied: getItemCount and every bind read this same list, so changes
     * the owner makes show up once the adapter is notified.
     */
    ArrayList<Videorequestdata> videorequestdata;
    /**
     * Sent as the request id both to Services.videopublic_private and to the decline dialog.
     */
    String request_id;
    /**
     * Passed only to Videodecline_dialoge when the decline button is tapped.
     */
    int celebrity_id;
    /**
     * Set from the constructor and read in this class only by the log calls.
     */
    String videostaus;
    /**
     * Overwritten with the row's status each time a video_data row binds, so it holds the status
     * of the last such row bound, not of any particular visible row.
     */
    String video_status = "";
    /**
     * The one player shared by every row. It is null until playrec creates it and null again after
     * stopplayer releases it, and the pauseimg tap uses that to choose between resuming and
     * creating.
     */
    MediaPlayer mediaPlayer;
    // False while the player is loading its source, when only release is allowed on it.
    boolean audioprepared;
    /**
     * Carries the seek bar runnable; restartseekbarupdates and stopplayer remove pending posts
     * through it, so a restart does not stack a second post of the same runnable.
     */
    Handler mHandler;
    /**
     * Built by initializeSeekBar once the audio is prepared; null before that, so
     * restartseekbarupdates does nothing until the first preparation finishes.
     */
    private Runnable mRunnable;
    /**
     * Told to reload the request details after a successful public/private call, and handed to the
     * decline dialog.
     */
    Updatevideosdetail updatevideosdetail;
    /**
     * The device's Wi-Fi IPv4 address in dotted form, read once in the constructor and sent with
     * each public/private request.
     */
    String ip_address = "";
    /**
     * showerror is passed to error reporting and to the decline dialog. payment_type is read when
     * the decline dialog opens, so setpaymenttype changes what later dialogs receive.
     */
    Showerror showerror;  int payment_type;
    /**
     * Its recordvideo() is called when a row's record-video text is tapped; the adapter does
     * nothing else for recording.
     */
    Videorecordingcall videorecordingcall;
    /**
     * Stores the arguments and reads the IP address; nothing is bound until RecyclerView asks for
     * views.
     */
    public Celebrity_videodetailadapter(Context applicationContext, Videorecordingcall videorecordingcall,  ArrayList<Videorequestdata> videorequestdata, String request_id, int celebrity_id, String videostaus, Updatevideosdetail updatevideosdetail, Showerror showerror, int payment_type ) {
        context = applicationContext;  this.showerror=showerror;
        this.videorecordingcall=videorecordingcall;
        this.videorequestdata = videorequestdata;
        this.request_id = request_id;
        this.celebrity_id = celebrity_id;
        this.videostaus = videostaus;
        this.payment_type = payment_type;
        Log.e("Constraints", "Celebrity_videodetailadapter: "+payment_type );
        Log.e("Constraints", "Celebrity_videodetailadapter: "+videostaus );
        this.updatevideosdetail = updatevideosdetail;

        // The no-argument Handler binds to the looper of the thread that builds the adapter, and
        // throws if that thread has none. The seek bar runnable runs there and touches views.
        mHandler = new Handler();
        // The Wi-Fi service comes from the Facebook SDK's application context, not from the passed
        // context. formatIpAddress turns the int from getIpAddress into dotted IPv4 text.
        WifiManager wm = (WifiManager) FacebookSdk.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        ip_address = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());

    }



    /**
     * viewType is ignored: every row inflates celebrityvideoadapter_layout, which holds the
     * sections for all types. A recycled holder keeps whatever sections its last bind showed until
     * the next bind resets them.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.celebrityvideoadapter_layout,parent,false);
        return new Celebrity_videodetailadapter.Myviewholder(view);
    }

    /**
     * Reads the row at position and runs the branch whose type string equals getType() ignoring
     * case; the types are distinct, so at most one branch runs. Each branch shows its own sections
     * and hides others, because holders are reused across types. A row matching no branch keeps
     * the previous row's layout. Every branch parses getDate() with Long.parseLong, so a
     * non-numeric date throws NumberFormatException.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Guards all the casts inside; each holder this adapter creates is a Myviewholder.
        if(holder instanceof Myviewholder)       {

            Log.e("Constraints", "Celebrity_videodetailadapter: "+payment_type );
            Log.e("Constraints", "Celebrity_videodetailadapter: "+videostaus );

            // A booking_request row shows the request card with its title and description, the
            // audio player when the row has an audio source, and the request time. The decline,
            // reaction, like, private and video sections are hidden.
            if (videorequestdata.get(position).getType().equalsIgnoreCase("booking_request")){
                ((Myviewholder) holder).videorequest.setVisibility(View.VISIBLE);

                // An empty audio string hides the player; otherwise the label shows the duration,
                // passed through translate_no, followed by the secs string. getAudio() must be
                // non-null here, and under Arabic the duration must parse as a number.
                if (!videorequestdata.get(position).getAudio().isEmpty()){
                    ((Myviewholder) holder).audioplaylayout.setVisibility(View.VISIBLE);
                    ((Myviewholder) holder).seekbartime.setText(translate_no(videorequestdata.get(position).getAudio_duration())+context.getResources().getString(R.string.secs));
                }else {
                    ((Myviewholder) holder).audioplaylayout.setVisibility(View.GONE);
                }
                ((Myviewholder) holder).reqfor.setText(videorequestdata.get(position).getTitle());
                ((Myviewholder) holder).requestdesc.setText(videorequestdata.get(position).getDescription());
                // The pending banner appears with the request only when this booking request is
                // the only row in the list.
                if (videorequestdata.size()==1){
                    ((Myviewholder) holder).reqpending.setVisibility(View.VISIBLE);
                }else {
                    ((Myviewholder) holder).reqpending.setVisibility(View.GONE);
                }
                ((Myviewholder) holder).hideifreqpending.setVisibility(View.GONE);
                ((Myviewholder) holder).declinetime.setVisibility(View.GONE);
                ((Myviewholder) holder).like_layout.setVisibility(View.GONE);
                ((Myviewholder) holder).liketime.setVisibility(View.GONE);
                ((Myviewholder) holder).privateleft_layout.setVisibility(View.GONE);
                ((Myviewholder) holder).privateleft_time.setVisibility(View.GONE);
                ((Myviewholder) holder).videoreaction.setVisibility(View.GONE);
                ((Myviewholder) holder).reacttime.setVisibility(View.GONE);
                // Shared with the other request branches so the seven video and public/private
                // views are hidden in one place.
                hidevideosections((Myviewholder) holder);
                ((Myviewholder) holder).reqdecline.setVisibility(View.GONE);
                ((Myviewholder) holder).requesttime.setVisibility(View.VISIBLE);
                ((Myviewholder) holder).requesttime.setText(getTimeStamp(Long.parseLong(videorequestdata.get(position).getDate())));

            }
        // A request_pending row shows the pending banner and declinetime with the row's time, and
        // fills reqdectitle and requestdeclinedesc; reqdecline, the request card and the video
        // sections stay hidden.
        if (videorequestdata.get(position).getType().equalsIgnoreCase("request_pending")){
            // shows the request pending layout
            ((Myviewholder) holder).privateleft_layout.setVisibility(View.GONE);
            ((Myviewholder) holder).privateleft_time.setVisibility(View.GONE);
            ((Myviewholder) holder).videorequest.setVisibility(View.GONE);
            hidevideosections((Myviewholder) holder);
            ((Myviewholder) holder).reqdecline.setVisibility(View.GONE);
            ((Myviewholder) holder).reqpending.setVisibility(View.VISIBLE);
            ((Myviewholder) holder).requesttime.setVisibility(View.GONE);
            ((Myviewholder) holder).hideifreqpending.setVisibility(View.GONE);
            ((Myviewholder) holder).declinetime.setVisibility(View.VISIBLE);
            ((Myviewholder) holder).like_layout.setVisibility(View.GONE);
            ((Myviewholder) holder).liketime.setVisibility(View.GONE);
            ((Myviewholder) holder).videoreaction.setVisibility(View.GONE);
            ((Myviewholder) holder).reacttime.setVisibility(View.GONE);
            ((Myviewholder) holder).declinetime.setText(getTimeStamp(Long.parseLong(videorequestdata.get(position).getDate())));
            ((Myviewholder) holder).reqdectitle.setText(videorequestdata.get(position).getTitle());
            ((Myviewholder) holder).requestdeclinedesc.setText(videorequestdata.get(position).getDescription());
       }
        // A request_cancelled row shows reqdecline with its title, description and time, with
        // ifvideodecline and the pending banner hidden.
        if (videorequestdata.get(position).getType().equalsIgnoreCase("request_cancelled")){

            ((Myviewholder) holder).privateleft_layout.setVisibility(View.GONE);
            ((Myviewholder) holder).privateleft_time.setVisibility(View.GONE);
            ((Myviewholder) holder).videorequest.setVisibility(View.GONE);
            ((Myviewholder) holder).reqpending.setVisibility(View.GONE);
            ((Myviewholder) holder).requesttime.setVisibility(View.GONE);
            hidevideosections((Myviewholder) holder);
            ((Myviewholder) holder).declinetime.setVisibility(View.VISIBLE);
            ((Myviewholder) holder).reqdecline.setVisibility(View.VISIBLE);
            ((Myviewholder) holder).ifvideodecline.setVisibility(View.GONE);
            ((Myviewholder) holder).like_layout.setVisibility(View.GONE);
            ((Myviewholder) holder).liketime.setVisibility(View.GONE);
            ((Myviewholder) holder).videoreaction.setVisibility(View.GONE);
            ((Myviewholder) holder).reacttime.setVisibility(View.GONE);
            ((Myviewholder) holder).declinetime.setText(getTimeStamp(Long.parseLong(videorequestdata.get(position).getDate())));
            ((Myviewholder) holder).reqdectitle.setText(videorequestdata.get(position).getTitle());
            ((Myviewholder) holder).requestdeclinedesc.setText(videorequestdata.get(position).getDescription());
       }
        // Shows the same views with the same data as request_cancelled; the two types differ only
        // in their type string.
        if (videorequestdata.get(position).getType().equalsIgnoreCase("request_declined")){

            ((Myviewholder) holder).privateleft_layout.setVisibility(View.GONE);
            ((Myviewholder) holder).privateleft_time.setVisibility(View.GONE);
            ((Myviewholder) holder).videorequest.setVisibility(View.GONE);
            ((Myviewholder) holder).reqpending.setVisibility(View.GONE);
            ((Myviewholder) holder).declinetime.setVisibility(View.VISIBLE);
            ((Myviewholder) holder).reqdecline.setVisibility(View.VISIBLE);
            ((Myviewholder) holder).requesttime.setVisibility(View.GONE);
            hidevideosections((Myviewholder) holder);
            ((Myviewholder) holder).ifvideodecline.setVisibility(View.GONE);
            ((Myviewholder) holder).like_layout.setVisibility(View.GONE);
            ((Myviewholder) holder).liketime.setVisibility(View.GONE);
            ((Myviewholder) holder).videoreaction.setVisibility(View.GONE);
            ((Myviewholder) holder).reacttime.setVisibility(View.GONE);
            ((Myviewholder) holder).declinetime.setText(getTimeStamp(Long.parseLong(videorequestdata.get(position).getDate())));
            ((Myviewholder) holder).reqdectitle.setText(videorequestdata.get(position).getTitle());
            ((Myviewholder) holder).requestdeclinedesc.setText(videorequestdata.get(position).getDescription());

        }
        // A video_data row shows the thumbnail block and its time and hides the request,
        // public/private, reaction, like and private sections.
        if (videorequestdata.get(position).getType().equalsIgnoreCase("video_data")){

            ((Myviewholder) holder).privateleft_layout.setVisibility(View.GONE);
            ((Myviewholder) holder).privateleft_time.setVisibility(View.GONE);
            ((Myviewholder) holder).videorequest.setVisibility(View.GONE);
            ((Myviewholder) holder).reqpending.setVisibility(View.GONE);
            ((Myviewholder) holder).declinetime.setVisibility(View.GONE);
            ((Myviewholder) holder).reqdecline.setVisibility(View.GONE);
            ((Myviewholder) holder).requesttime.setVisibility(View.GONE);
            ((Myviewholder) holder).videoreaction.setVisibility(View.GONE);
            ((Myviewholder) holder).reacttime.setVisibility(View.GONE);
            ((Myviewholder) holder).settopublic.setVisibility(View.GONE);
            ((Myviewholder) holder).settopublictime.setVisibility(View.GONE);
            ((Myviewholder) holder).setpublic_pvtlayout.setVisibility(View.GONE);
            ((Myviewholder) holder).settoprivate.setVisibility(View.GONE);
            ((Myviewholder) holder).privatetime.setVisibility(View.GONE);
            ((Myviewholder) holder).playvideo.setVisibility(View.VISIBLE);
            ((Myviewholder) holder).videotime.setVisibility(View.VISIBLE);
            ((Myviewholder) holder).like_layout.setVisibility(View.GONE);
            ((Myviewholder) holder).liketime.setVisibility(View.GONE);

            video_status=videorequestdata.get(position).getVideo_status();
            ((Myviewholder) holder).videotime.setText(getTimeStamp(Long.parseLong(videorequestdata.get(position).getDate())));
            // Glide loads getVideoThumbnail() into img; on a recycled holder the new load replaces
            // the one started for the previous row.
            Glide.with(context)
                    .load(videorequestdata.get(position).getVideoThumbnail())
                    .into(((Myviewholder) holder).img);


            ((Myviewholder) holder).errortext.setVisibility(View.GONE);
            // videoheight and videowidth are adapter-wide fields. They hold the size of the most
            // recently bound "video_data" row; the thumbnail click compares the clicked row. Both
            // must be integer strings, or parseInt throws NumberFormatException.
            videoheight=Integer.parseInt(videorequestdata.get(position).getHeight());
            videowidth=Integer.parseInt(videorequestdata.get(position).getWidth());

            // A deleted video stays listed but dimmed to 70% opacity, with the play button hidden
            // and the error text shown. The else branch restores full opacity and the play button,
            // which a recycled holder may have lost; errortext is reset above for the same reason.
            if (videorequestdata.get(position).isVideo_deleted()){
                ((Myviewholder) holder).img.setAlpha((float)0.7);
                ((Myviewholder) holder).playbtn.setVisibility(View.GONE);
                ((Myviewholder) holder).errortext.setVisibility(View.VISIBLE);
            }else {
                ((Myviewholder) holder).img.setAlpha((float)1);
                ((Myviewholder) holder).playbtn.setVisibility(View.VISIBLE);
            }

        }
        // A public_request row shows the settopublic card with a fixed string as its title, the
        // row's description and its time.
        if (videorequestdata.get(position).getType().equalsIgnoreCase("public_request")){

            ((Myviewholder) holder).privateleft_layout.setVisibility(View.GONE);
            ((Myviewholder) holder).privateleft_time.setVisibility(View.GONE);
            ((Myviewholder) holder).videorequest.setVisibility(View.GONE);
            ((Myviewholder) holder).declinetime.setVisibility(View.GONE);
            ((Myviewholder) holder).reqdecline.setVisibility(View.GONE);
            ((Myviewholder) holder).requesttime.setVisibility(View.GONE);
            ((Myviewholder) holder).videoreaction.setVisibility(View.GONE);
            ((Myviewholder) holder).reacttime.setVisibility(View.GONE);
            ((Myviewholder) holder).settopublic.setVisibility(View.VISIBLE);
            ((Myviewholder) holder).settopublictime.setVisibility(View.VISIBLE);
            ((Myviewholder) holder).reqpending.setVisibility(View.GONE);
            // Only the row flagged latest shows the public/private choice, with the public button
            // filled (primary background, white text) and the private button outlined.
            if (videorequestdata.get(position).getIs_latest()){
                ((Myviewholder) holder).setpublic_pvtlayout.setVisibility(View.VISIBLE);
                ((Myviewholder) holder).public_video.setBackground(context.getResources().getDrawable(R.drawable.roundcornersprimary_ract));
                ((Myviewholder) holder).public_video.setTextColor(context.getResources().getColor(R.color.white));
                ((Myviewholder) holder).private_video.setBackground(context.getResources().getDrawable(R.drawable.roundcorner_white_prymstrokract));
                ((Myviewholder) holder).private_video.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            }else {
                ((Myviewholder) holder).setpublic_pvtlayout.setVisibility(View.GONE);
            }
            ((Myviewholder) holder).settoprivate.setVisibility(View.GONE);
            ((Myviewholder) holder).privatetime.setVisibility(View.GONE);
            ((Myviewholder) holder).playvideo.setVisibility(View.GONE);
            ((Myviewholder) holder).videotime.setVisibility(View.GONE);
            ((Myviewholder) holder).like_layout.setVisibility(View.GONE);
            ((Myviewholder) holder).liketime.setVisibility(View.GONE);
            ((Myviewholder) holder).settopublictime.setText(getTimeStamp(Long.parseLong(videorequestdata.get(position).getDate())));
            ((Myviewholder) holder).setvideoprivate.setText(context.getResources().getString(R.string.you_can_set_my_video_public));
            ((Myviewholder) holder).setpublicdesc.setText(videorequestdata.get(position).getDescription());

        }
        // Same layout as public_request, but the title comes from the row and the private button
        // is the filled one.
        if (videorequestdata.get(position).getType().equalsIgnoreCase("private_request")){

            ((Myviewholder) holder).privateleft_layout.setVisibility(View.GONE);
            ((Myviewholder) holder).privateleft_time.setVisibility(View.GONE);
            ((Myviewholder) holder).videorequest.setVisibility(View.GONE);
            ((Myviewholder) holder).declinetime.setVisibility(View.GONE);
            ((Myviewholder) holder).reqdecline.setVisibility(View.GONE);
            ((Myviewholder) holder).requesttime.setVisibility(View.GONE);
            ((Myviewholder) holder).videoreaction.setVisibility(View.GONE);
            ((Myviewholder) holder).reacttime.setVisibility(View.GONE);
            ((Myviewholder) holder).settopublic.setVisibility(View.VISIBLE);
            ((Myviewholder) holder).settopublictime.setVisibility(View.VISIBLE);
            ((Myviewholder) holder).reqpending.setVisibility(View.GONE);

            if (videorequestdata.get(position).getIs_latest()){
                ((Myviewholder) holder).setpublic_pvtlayout.setVisibility(View.VISIBLE);
                ((Myviewholder) holder).private_video.setBackground(context.getResources().getDrawable(R.drawable.roundcornersprimary_ract));
                ((Myviewholder) holder).private_video.setTextColor(context.getResources().getColor(R.color.white));
                ((Myviewholder) holder).public_video.setBackground(context.getResources().getDrawable(R.drawable.roundcorner_white_prymstrokract));
                ((Myviewholder) holder).public_video.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            }else {
                ((Myviewholder) holder).setpublic_pvtlayout.setVisibility(View.GONE);
            }
            ((Myviewholder) holder).settoprivate.setVisibility(View.GONE);
            ((Myviewholder) holder).privatetime.setVisibility(View.GONE);
            ((Myviewholder) holder).playvideo.setVisibility(View.GONE);
            ((Myviewholder) holder).videotime.setVisibility(View.GONE);
            ((Myviewholder) holder).like_layout.setVisibility(View.GONE);
            ((Myviewholder) holder).liketime.setVisibility(View.GONE);
            ((Myviewholder) holder).settopublictime.setText(getTimeStamp(Long.parseLong(videorequestdata.get(position).getDate())));
            ((Myviewholder) holder).setvideoprivate.setText(videorequestdata.get(position).getTitle());
            ((Myviewholder) holder).setpublicdesc.setText(videorequestdata.get(position).getDescription());

        }
        // A set_video_public row shows settoprivate with privatetime, setvideotext and
        // setprivatedesc filled from the row.
        if (videorequestdata.get(position).getType().equalsIgnoreCase("set_video_public")){

            ((Myviewholder) holder).privateleft_layout.setVisibility(View.GONE);
            ((Myviewholder) holder).privateleft_time.setVisibility(View.GONE);
            ((Myviewholder) holder).videorequest.setVisibility(View.GONE);
            ((Myviewholder) holder).declinetime.setVisibility(View.GONE);
            ((Myviewholder) holder).reqdecline.setVisibility(View.GONE);
            ((Myviewholder) holder).requesttime.setVisibility(View.GONE);
            ((Myviewholder) holder).videoreaction.setVisibility(View.GONE);
            ((Myviewholder) holder).reacttime.setVisibility(View.GONE);
            ((Myviewholder) holder).settopublic.setVisibility(View.GONE);
            ((Myviewholder) holder).settopublictime.setVisibility(View.GONE);
            ((Myviewholder) holder).setpublic_pvtlayout.setVisibility(View.GONE);
            ((Myviewholder) holder).reqpending.setVisibility(View.GONE);
            ((Myviewholder) holder).settoprivate.setVisibility(View.VISIBLE);
            ((Myviewholder) holder).privatetime.setVisibility(View.VISIBLE);
            ((Myviewholder) holder).playvideo.setVisibility(View.GONE);
            ((Myviewholder) holder).videotime.setVisibility(View.GONE);
            ((Myviewholder) holder).like_layout.setVisibility(View.GONE);
            ((Myviewholder) holder).liketime.setVisibility(View.GONE);
            ((Myviewholder) holder).privatetime.setText(getTimeStamp(Long.parseLong(videorequestdata.get(position).getDate())));
            ((Myviewholder) holder).setvideotext.setText(videorequestdata.get(position).getTitle());
            ((Myviewholder) holder).setprivatedesc.setText(videorequestdata.get(position).getDescription());

        }
        // Hides every section first; the updated_by check below then shows exactly one of two
        // cards.
        if (videorequestdata.get(position).getType().equalsIgnoreCase("set_video_private")){
            ((Myviewholder) holder).videorequest.setVisibility(View.GONE);
            ((Myviewholder) holder).declinetime.setVisibility(View.GONE);
            ((Myviewholder) holder).reqdecline.setVisibility(View.GONE);
            ((Myviewholder) holder).requesttime.setVisibility(View.GONE);
            ((Myviewholder) holder).videoreaction.setVisibility(View.GONE);
            ((Myviewholder) holder).reacttime.setVisibility(View.GONE);
            ((Myviewholder) holder).settopublic.setVisibility(View.GONE);
            ((Myviewholder) holder).settopublictime.setVisibility(View.GONE);
            ((Myviewholder) holder).setpublic_pvtlayout.setVisibility(View.GONE);
            ((Myviewholder) holder).reqpending.setVisibility(View.GONE);
            ((Myviewholder) holder).playvideo.setVisibility(View.GONE);
            ((Myviewholder) holder).videotime.setVisibility(View.GONE);
            ((Myviewholder) holder).like_layout.setVisibility(View.GONE);
            ((Myviewholder) holder).liketime.setVisibility(View.GONE);
            ((Myviewholder) holder).privateleft_layout.setVisibility(View.GONE);
            ((Myviewholder) holder).privateleft_time.setVisibility(View.GONE);
            ((Myviewholder) holder).settoprivate.setVisibility(View.GONE);
            ((Myviewholder) holder).privatetime.setVisibility(View.GONE);

            // When the current user (SharedPreferenceHelper "UserId") made the change, the row
            // uses the settoprivate card; otherwise it uses the privateleft card. The comparison
            // ignores case and needs getUpdated_by() to be non-null.
            if (videorequestdata.get(position).getUpdated_by().equalsIgnoreCase(SharedPreferenceHelper.get("UserId"))){
                ((Myviewholder) holder).settoprivate.setVisibility(View.VISIBLE);
                ((Myviewholder) holder).privatetime.setVisibility(View.VISIBLE);
                ((Myviewholder) holder).privatetime.setText(getTimeStamp(Long.parseLong(videorequestdata.get(position).getDate())));
                ((Myviewholder) holder).setvideotext.setText(videorequestdata.get(position).getTitle());
                ((Myviewholder) holder).setprivatedesc.setText(videorequestdata.get(position).getDescription());
            } else {
                ((Myviewholder) holder).privateleft_layout.setVisibility(View.VISIBLE);
                ((Myviewholder) holder).privateleft_time.setVisibility(View.VISIBLE);
                ((Myviewholder) holder).privateleft_time.setText(getTimeStamp(Long.parseLong(videorequestdata.get(position).getDate())));
                ((Myviewholder) holder).privateleft_title.setText(videorequestdata.get(position).getTitle());
                ((Myviewholder) holder).privateleft_desc.setText(videorequestdata.get(position).getDescription());
            }


        }

        // A video_reaction row shows only the reaction card, with its time, title and description
        // from the row.
        if (videorequestdata.get(position).getType().equalsIgnoreCase("video_reaction")){
            ((Myviewholder) holder).privateleft_layout.setVisibility(View.GONE);
            ((Myviewholder) holder).privateleft_time.setVisibility(View.GONE);
            ((Myviewholder) holder).videorequest.setVisibility(View.GONE);
            ((Myviewholder) holder).declinetime.setVisibility(View.GONE);
            ((Myviewholder) holder).reqdecline.setVisibility(View.GONE);
            ((Myviewholder) holder).requesttime.setVisibility(View.GONE);
            ((Myviewholder) holder).videoreaction.setVisibility(View.VISIBLE);
            ((Myviewholder) holder).reacttime.setVisibility(View.VISIBLE);
            ((Myviewholder) holder).settopublic.setVisibility(View.GONE);
            ((Myviewholder) holder).settopublictime.setVisibility(View.GONE);
            ((Myviewholder) holder).setpublic_pvtlayout.setVisibility(View.GONE);
            ((Myviewholder) holder).reqpending.setVisibility(View.GONE);
            ((Myviewholder) holder).videotime.setVisibility(View.GONE);
            ((Myviewholder) holder).settoprivate.setVisibility(View.GONE);
            ((Myviewholder) holder).privatetime.setVisibility(View.GONE);
            ((Myviewholder) holder).playvideo.setVisibility(View.GONE);
            ((Myviewholder) holder).like_layout.setVisibility(View.GONE);
            ((Myviewholder) holder).liketime.setVisibility(View.GONE);
            ((Myviewholder) holder).reacttime.setText(getTimeStamp(Long.parseLong(videorequestdata.get(position).getDate())));
            ((Myviewholder) holder).reactiontitle.setText(videorequestdata.get(position).getTitle());
            ((Myviewholder) holder).reactiondesc.setText(videorequestdata.get(position).getDescription());

        }
        // A video_like row shows only the like card, with its time, title and description from the
        // row.
        if (videorequestdata.get(position).getType().equalsIgnoreCase("video_like")){
            ((Myviewholder) holder).privateleft_layout.setVisibility(View.GONE);
            ((Myviewholder) holder).privateleft_time.setVisibility(View.GONE);
            ((Myviewholder) holder).videorequest.setVisibility(View.GONE);
            ((Myviewholder) holder).declinetime.setVisibility(View.GONE);
            ((Myviewholder) holder).reqdecline.setVisibility(View.GONE);
            ((Myviewholder) holder).requesttime.setVisibility(View.GONE);
            ((Myviewholder) holder).videoreaction.setVisibility(View.GONE);
            ((Myviewholder) holder).reacttime.setVisibility(View.GONE);
            ((Myviewholder) holder).settopublic.setVisibility(View.GONE);
            ((Myviewholder) holder).settopublictime.setVisibility(View.GONE);
            ((Myviewholder) holder).setpublic_pvtlayout.setVisibility(View.GONE);
            ((Myviewholder) holder).reqpending.setVisibility(View.GONE);
            ((Myviewholder) holder).videotime.setVisibility(View.GONE);
            ((Myviewholder) holder).settoprivate.setVisibility(View.GONE);
            ((Myviewholder) holder).privatetime.setVisibility(View.GONE);
            ((Myviewholder) holder).playvideo.setVisibility(View.GONE);
            ((Myviewholder) holder).like_layout.setVisibility(View.VISIBLE);
            ((Myviewholder) holder).liketime.setVisibility(View.VISIBLE);
            ((Myviewholder) holder).liketime.setText(getTimeStamp(Long.parseLong(videorequestdata.get(position).getDate())));
            ((Myviewholder) holder).like_title.setText(videorequestdata.get(position).getTitle());
            ((Myviewholder) holder).like_desc.setText(videorequestdata.get(position).getDescription());

        }

    }
    }

    /**
     * Tracks the shared list's current size; the owner must call a notify method after changing
     * the list.
     */
    @Override
    public int getItemCount() {
        return videorequestdata.size();
    }
    /**
     * Changes the payment type handed to Videodecline_dialoge on later decline taps; bound rows
     * need no rebind, since binding only logs this value.
     */
    public void setpaymenttype(int payment_type){
        this.payment_type=payment_type;
    }
    /**
     * An inner class, so its listeners reach the adapter's list, player, handler and callbacks
     * directly. Each instance is the click and seek bar listener for its own row's views.
     */
    private class Myviewholder extends RecyclerView.ViewHolder implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
        ImageView img,playbtn,pauseimg,play;
        TextView errortext,seekbartime,requestdesc,setpublicdesc,settopublictime,videotime,setvideotext,reacttime,privatetime,
                setvideoprivate,declinetime,reqdectitle,requestdeclinedesc,reactiondesc,reactiontitle,setprivatedesc,recordvideotext,private_video,public_video,reqfor;
        TextView like_title,like_desc,liketime,privateleft_time,privateleft_title,privateleft_desc;
        LinearLayout playvideo,settopublic,videorequest,settoprivate,reqdecline,videoreaction,hideifreqpending,ifvideodecline;
        LinearLayout mainlayout,like_layout,privateleft_layout;
        RelativeLayout reqpending,audioplaylayout,setpublic_pvtlayout;
        TextView declinevideo;TextView requesttime;
        SeekBar seekbar;
        /**
         * Looks up every view once. Listeners are set here rather than in bind, so the handlers
         * find their row through getAdapterPosition() at tap time.
         */
        public Myviewholder(@NonNull View itemView) {
            super(itemView);
            img=itemView.findViewById(R.id.img);
            play=itemView.findViewById(R.id.play);
            privateleft_layout=itemView.findViewById(R.id.privateleft_layout);
            privateleft_title=itemView.findViewById(R.id.privateleft_title);
            privateleft_desc=itemView.findViewById(R.id.privateleft_desc);
            privateleft_time=itemView.findViewById(R.id.privateleft_time);
            like_layout=itemView.findViewById(R.id.like_layout);
            like_title=itemView.findViewById(R.id.like_title);
            like_desc=itemView.findViewById(R.id.like_desc);
            liketime=itemView.findViewById(R.id.liketime);
            playbtn=itemView.findViewById(R.id.playbtn);
            pauseimg=itemView.findViewById(R.id.pauseimg);
            errortext=itemView.findViewById(R.id.errortext);
            seekbar=itemView.findViewById(R.id.seekbar);
            seekbartime=itemView.findViewById(R.id.seekbartime);
            requestdesc=itemView.findViewById(R.id.requestdesc);
            setpublicdesc=itemView.findViewById(R.id.setpublicdesc);
            reactiondesc=itemView.findViewById(R.id.reactiondesc);
            reactiontitle=itemView.findViewById(R.id.reactiontitle);
            setprivatedesc=itemView.findViewById(R.id.setprivatedesc);
            requestdeclinedesc=itemView.findViewById(R.id.requestdeclinedesc);
            reqdectitle=itemView.findViewById(R.id.reqdectitle);
            settoprivate=itemView.findViewById(R.id.settoprivate);
            privatetime=itemView.findViewById(R.id.privatetime);
            setvideoprivate=itemView.findViewById(R.id.setvideoprivate);
            setvideotext=itemView.findViewById(R.id.setvideotext);
            reqdecline=itemView.findViewById(R.id.reqdecline);
            setpublic_pvtlayout=itemView.findViewById(R.id.setpublic_pvtlayout);
            settopublictime=itemView.findViewById(R.id.settopublictime);
            settopublic=itemView.findViewById(R.id.settopublic);
            reacttime=itemView.findViewById(R.id.reacttime);
            videoreaction=itemView.findViewById(R.id.videoreaction);
            playvideo=itemView.findViewById(R.id.playvideo);
            videotime=itemView.findViewById(R.id.videotime);
            declinevideo=itemView.findViewById(R.id.declinevideo);
            ifvideodecline=itemView.findViewById(R.id.ifvideodecline);
            recordvideotext=itemView.findViewById(R.id.recordvideotext);
            hideifreqpending=itemView.findViewById(R.id.hideifreqpending);
            reqpending=itemView.findViewById(R.id.reqpending);
            private_video=itemView.findViewById(R.id.private_video);
            public_video=itemView.findViewById(R.id.public_video);
            mainlayout=itemView.findViewById(R.id.mainlayout);
            videorequest=itemView.findViewById(R.id.videorequest);
            audioplaylayout=itemView.findViewById(R.id.audioplaylayout);
            requesttime=itemView.findViewById(R.id.requesttime);
            reqfor=itemView.findViewById(R.id.reqfor);
            declinetime=itemView.findViewById(R.id.declinetime);
            // Only these eight views react: thumbnail, decline, record text, the two visibility
            // buttons, the two audio icons and the seek bar.
            img.setOnClickListener(this);
            declinevideo.setOnClickListener(this);
            recordvideotext.setOnClickListener(this);
            private_video.setOnClickListener(this);
            public_video.setOnClickListener(this);
            pauseimg.setOnClickListener(this);
            play.setOnClickListener(this);
            seekbar.setOnSeekBarChangeListener(this);

        }

        /**
         * Dispatches by the tapped view's id. Audio taps toggle the play and pauseimg icons and
         * the shared player; the other taps hand off to an activity, dialog, callback or web call.
         */
        @Override
        public void onClick(View v) {
            // NO_POSITION (-1) means the holder has no current adapter position, for example while
            // it is being removed; indexing the list with it would fail.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            switch (v.getId()){

                // public_video asks the server to set the request public, and private_video to set
                // it private; these buttons are visible only on the latest public_request or
                // private_request row.
                case R.id.public_video:
                    makeprivate_webservice(v,"set_public");
                    break;
                case R.id.private_video:
                    makeprivate_webservice(v,"set_private");
                    break;
                // Opens Playvideo with the video link, the thumbnail and an orientation hint; a
                // tap on a deleted video does nothing.
                case R.id.img:
                    if (!videorequestdata.get(getAdapterPosition()).isVideo_deleted()){
                    String videoType="";
                        // Taller than wide gives "Potrait"; equal or wider gives "default", e.g.
                        // 1080 high by 1920 wide is default. Both values must parse as ints.
                        if(Integer.parseInt(videorequestdata.get(getAdapterPosition()).getHeight())>Integer.parseInt(videorequestdata.get(getAdapterPosition()).getWidth())){
                            videoType="Potrait";
                        }else {
                            videoType="default";
                        }
                        Intent intent = new Intent(context, Playvideo.class);
                        intent.putExtra("video", videorequestdata.get(getAdapterPosition()).getVideoLink());
                        intent.putExtra("videotype", videoType);
                        intent.putExtra("videothumbnail", videorequestdata.get(getAdapterPosition()).getVideoThumbnail());
                        context.startActivity(intent);
                    }break;
                // The play view is the one shown while audio plays: tapping it swaps to pauseimg
                // and pauses the player. Before preparation ends only the icons change, and
                // onPrepared then finds play hidden and does not start playback.
                case R.id.play:
                   play.setVisibility(View.GONE);
                   pauseimg.setVisibility(View.VISIBLE);
                   if (audioprepared) {
                       mediaPlayer.pause();
                   }
                   break;
                // Tapping pauseimg swaps back to play and starts audio. The player is shared by
                // all rows: while it is non-null, this resumes it if it is prepared and paused,
                // and only when it is null does playrec load this row's own audio.
                case R.id.pauseimg:
                    play.setVisibility(View.VISIBLE);
                    pauseimg.setVisibility(View.GONE);
                    if (mediaPlayer !=null){
                        if (audioprepared && !mediaPlayer.isPlaying()){
                            mediaPlayer.start();
                            // Re-posting is needed because the runnable stops rescheduling itself
                            // once it sees the player paused.
                            restartseekbarupdates();
                        }

                    }else {

                        // The new player starts as soon as it is prepared, because play is now
                        // visible.
                        playrec(getAdapterPosition(),seekbar,seekbartime,play,pauseimg);
                    }

                    break;
                // Opens the decline dialog with the adapter's request id, celebrity id, callbacks
                // and current payment type.
                case R.id.declinevideo:
                     new Videodecline_dialoge(context,request_id,celebrity_id,updatevideosdetail,showerror,payment_type).decline_showdialog();
                     break;
                case R.id.recordvideotext:
                videorecordingcall.recordvideo();
                     break;

            }
        }

        /**
         * Reacts only to user drags on a prepared player. Progress is in seconds, because
         * initializeSeekBar sets the max to the duration in seconds, so seekTo gets progress ×
         * 1000 ms; e.g. 12 seeks to 12000 ms. A drag resumes playback and shows the play view if
         * the player had been paused.
         */
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if(mediaPlayer!=null && audioprepared && fromUser){
                Log.e("Constraints", "onProgressChanged: "+mediaPlayer.isPlaying() );
                if (!mediaPlayer.isPlaying()){
                    play.setVisibility(View.VISIBLE);
                    pauseimg.setVisibility(View.GONE);
                }
                mediaPlayer.seekTo(progress * 1000);
                mediaPlayer.start();
                restartseekbarupdates();
                // "0" is prepended below 10 before formatting, so progress 7 gives "07".
                seekbartime.setText(translate_no((progress<10?"0":"")+String.valueOf(progress))+context.getResources().getString(R.string.seconds));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }
    int videoheight =0;int videowidth =0;
    // Hides the video and public/private sections, which a recycled holder may still show.
    private void hidevideosections(Myviewholder holder) {
        holder.playvideo.setVisibility(View.GONE);
        holder.videotime.setVisibility(View.GONE);
        holder.settopublic.setVisibility(View.GONE);
        holder.settopublictime.setVisibility(View.GONE);
        holder.setpublic_pvtlayout.setVisibility(View.GONE);
        holder.settoprivate.setVisibility(View.GONE);
        holder.privatetime.setVisibility(View.GONE);
    }
    /**
     * Releases the player and shows pauseimg, the idle icon, so the next pauseimg tap calls
     * playrec for a fresh player.
     */
    private void resetplayer(ImageView play, ImageView pauseimg) {
        stopplayer();
        play.setVisibility(View.GONE);
        pauseimg.setVisibility(View.VISIBLE);
    }
    /**
     * Cancels any pending post of the runnable and schedules it one second out. Does nothing
     * before the first initializeSeekBar has built the runnable.
     */
    private void restartseekbarupdates() {
        if (mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
            mHandler.postDelayed(mRunnable, 1000);
        }
    }
    /**
     * Creates a player for the row's audio source and prepares it asynchronously. The click
     * handler calls it only when mediaPlayer is null; it assigns the new player to that field.
     */
    public  void playrec(int position, SeekBar seekbar, TextView seekbartime, ImageView play, ImageView pauseimg) {
        mediaPlayer = new MediaPlayer();
        // Cleared before preparing, so taps and drags leave the new player alone until onPrepared
        // sets it.
        audioprepared = false;
        try {
            mediaPlayer.setDataSource(videorequestdata.get(position).getAudio());  // Setting the Data Source of the MediaPlayer
            // prepareAsync() returns at once; playback and the seek bar start when the source at
            // getAudio() is ready.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    audioprepared = true;
                    // A pause tapped while the source was loading leaves it paused.
                    if (play.getVisibility() == View.VISIBLE) {
                        mp.start();                                // Starting the playback of audio
                    }
                    initializeSeekBar(seekbar,seekbartime,play,pauseimg);
                }
            });
            // Returning true marks the error as handled, so MediaPlayer does not go on to call an
            // OnCompletionListener; resetplayer releases the player and shows the idle icon.
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    resetplayer(play,pauseimg);
                    return true;
                }
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // setDataSource can throw, for instance IOException or IllegalArgumentException for a
            // bad source; the player is then released the same way as on an async error.
            resetplayer(play,pauseimg);
        }
    }
    /**
     * Runs from onPrepared, so getDuration() is valid here. The seek bar counts whole seconds: a
     * 45,300 ms clip gives a max of 45.
     */
    public void initializeSeekBar(SeekBar seekbar,TextView seekbartime, ImageView play, ImageView pauseimg) {
        seekbar.setMax(mediaPlayer.getDuration() / 1000);
        mRunnable = new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null) {
                    // Integer division floors, so 9,999 ms shows as second 9.
                    int mCurrentPosition = mediaPlayer.getCurrentPosition() / 1000;
                    seekbar.setProgress(mCurrentPosition);
                    // Below ten seconds the label is zero-padded before translate_no; the icon
                    // check for a stopped player runs only from second ten on.
                    if (mCurrentPosition<10){
                        seekbartime.setText(translate_no("0"+String.valueOf(mCurrentPosition))+context.getResources().getString(R.string.seconds));
                    }else {
                        seekbartime.setText(translate_no(String.valueOf(mCurrentPosition))+context.getResources().getString(R.string.seconds));
                        if (!mediaPlayer.isPlaying()){
                            play.setVisibility(View.GONE);
                            pauseimg.setVisibility(View.VISIBLE);
                        }
                    }

                    // At the last whole second, e.g. 45 of a 45-second max, the icons switch to
                    // the idle pauseimg, even if a fraction of a second of audio remains.
                    if (mCurrentPosition == mediaPlayer.getDuration()/1000){
                        play.setVisibility(View.GONE);
                        pauseimg.setVisibility(View.VISIBLE);
                    }


                }
                // The runnable reposts itself every 1000 ms only while playback runs; starting
                // playback again posts it anew.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mHandler.postDelayed(mRunnable, 1000);
                }
            }
        };
        // The first update runs one second after preparation; later ones are posted by the
        // runnable itself.
        mHandler.postDelayed(mRunnable, 1000);


    }
    /**
     * Sends the chosen status ("set_public" or "set_private") for this request, with the user id
     * and the Wi-Fi IP. In the callback, a LoginModel with a true status makes Updatevideosdetail
     * reload, a false status shows the model's message, and any other response object shows the
     * network error string.
     */
    public void makeprivate_webservice(View v,String videostatus){
        Services.videopublic_private(context, SharedPreferenceHelper.get("UserId"),"",request_id,videostatus,ip_address, new GetResponseCallback() {
            @Override
            public void onResponse(Object resp) {
                if (resp instanceof LoginModel){
                    LoginModel loginModel= (LoginModel) resp;

                    if (loginModel.getStatus()){
                        if (loginModel !=null){
                            updatevideosdetail.updaterequestdetail();
                        }
                    } else {
                        CheckValidations.getadaptererror(context,loginModel.getMessage(),showerror,context.getResources().getString(R.string.fail),"");
                    }

                }
                else {
                    CheckValidations.getadaptererror(context,context.getResources().getString(R.string.networkerror),showerror,context.getResources().getString(R.string.fail),"");
                }

            }
        });
    }
    /**
     * Turns an epoch timestamp into a relative phrase from string resources, with separate Arabic
     * wording and number forms when pref_lang is "ar". The time since then walks through fixed
     * bands: under 1 minute, 2 minutes, 50 minutes, 90 minutes, 24 hours and 48 hours, then whole
     * days, then 30-day months, then years.
     */
    public String getTimeStamp(long secondstime) {
        // Values below 10^12 are taken as seconds, e.g. 5,000 becomes 5,000,000 ms; larger values
        // are used as milliseconds.
        if (secondstime < 1000000000000L) {
            // if timestamp given in seconds, convert to millis
            secondstime *= 1000;
        }
        long nows = System.currentTimeMillis();
        // Times in the future and values not above zero skip the bands and reach the final else,
        // which returns the just-now phrase.
        if (secondstime <= nows&&secondstime > 0) {
            // return date in custom format
            long diff = nows - secondstime;
            // Whole minutes elapsed, floored: 25 minutes 59 seconds gives 25.
            long formatedtime=diff/60000;
            Log.e("TAG", "getTimeStamp: "+formatedtime);
            if (diff < 60 * 1000) {
                //60000 means one minute
                if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
                    return context.getResources().getString(R.string.few_sec_ago);
                } else {
                    return context.getResources().getString(R.string.just_now);
                }
            } else if (diff < 2 * 60 * 1000) {
                if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
                    return context.getResources().getString(R.string.less_then10_mins_ago);
                } else {
                    return context.getResources().getString(R.string.a_min_ago);
                }
            } else if (diff < 50 * 60 * 1000) {
                // under 50 minutes: show the minute count
                Log.e("TAG", "getTimeStamp: "+formatedtime);
                // Under Arabic, 2 to 10 minutes share one phrase; from 11 the count is localized
                // and placed between the ago and mins_ago strings, e.g. 25 minutes gives ago + 25
                // + mins_ago.
                if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
                    if (formatedtime<=10) {
                        return context.getResources().getString(R.string.less_then10_mins_ago);
                    }
                    else{
                        return  context.getResources().getString(R.string.ago)+" "+translate_no(String.valueOf(formatedtime))+" "+
                                context.getResources().getString(R.string.mins_ago) ;
                    }
                } else {
                    // Other languages get the plain count followed by the suffix, e.g. 25 +
                    // mins_ago.
                    return translate_no(String.valueOf(formatedtime)) + context.getResources().getString(R.string.mins_ago);
                }
            } else if (diff < 90 * 60 * 1000) {
                // Fifty to ninety minutes is shown as about an hour.
                if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
                    return context.getResources().getString(R.string.ar_an_hrs_ago);
                } else {
                    return context.getResources().getString(R.string.an_hr_ago);
                }
            } else if (diff < 24 * 60 * 60 * 1000) {
                if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
                    // Whole hours, floored: 95 minutes gives 1, so under Arabic everything from 90
                    // minutes to just under 3 hours uses two_hrs_ago.
                    long formatted_hrs_ar=diff/(60*60*1000);
                    if (formatted_hrs_ar<=2) {
                        return context.getResources().getString(R.string.two_hrs_ago);
                    }
                    // Hours 3 to 10 and hours 11 to 23 use different Arabic suffix strings.
                    if (formatted_hrs_ar>2 && formatted_hrs_ar<11){
                        return  context.getResources().getString(R.string.ago)+" "+translate_no(String.valueOf(formatted_hrs_ar))+" "+
                                context.getResources().getString(R.string.three_ten_hrs_ago) ;

                    }
                    else {
                        return  context.getResources().getString(R.string.ago)+" "+translate_no(String.valueOf(formatted_hrs_ar))+" "+
                                context.getResources().getString(R.string.eleven_all_hrs_ago) ;
                    }
                } else {
                    // The count is joined to the suffix before translate_no, which returns it
                    // unchanged because this branch runs only when the language is not Arabic.
                    String time = diff / (60 * 60 * 1000) + context.getResources().getString(R.string.hrs_ago);
                    return translate_no(time);
                }
            } else if (diff < 48 * 60 * 60 * 1000) {
                //48 means two days
                return context.getResources().getString(R.string.yesterday);
            }
            else {
                // Whole days; this branch is reached only from 48 hours on, so the count starts at
                // 2.
                long formatedtime2=diff/86400000;
                // Months are days / 30, floored: 75 days gives 2, and 20 days gives 0, which falls
                // to the day phrases below. toIntExact throws ArithmeticException only if the day
                // count exceeds the int range.
                int formateddatetoint = Math.toIntExact(formatedtime2)/30;
                Log.e("TAG", "getTimeStamp: "+formateddatetoint);
                if (formateddatetoint>=1) {
                    if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
                                // Arabic month and year bands: 1 and 2 months have fixed phrases,
                                // 3–10 and 11–12 use counted forms, 13–23 months is one year,
                                // 24–35 is two years, and from 36 months the year count is months
                                // / 12, e.g. 40 months gives 3 years.
                                if (formateddatetoint==1 ){
                                    return context.getResources().getString(R.string.one_months_ago);

                                }else  if (formateddatetoint==2 ){
                                    return context.getResources().getString(R.string.two_months_ago) ;

                                }else    if (formateddatetoint>2 && formateddatetoint<11){
                                    return   context.getResources().getString(R.string.ago)+" "+translate_no(String.valueOf(formateddatetoint))+
                                            context.getResources().getString(R.string.three_ten_months_ago) ;

                                }else  if (formateddatetoint>=11 && formateddatetoint<13 ){
                                    return   context.getResources().getString(R.string.ago)+" "+ translate_no(String.valueOf(formateddatetoint))+
                                            context.getResources().getString(R.string.ele_twe_months_ago) ;

                                }else  if (formateddatetoint>=13 && formateddatetoint<24){
                                    return context.getResources().getString(R.string.one_year_ago);

                                }else    if (formateddatetoint>=24 && formateddatetoint<36){
                                    return context.getResources().getString(R.string.two_year_ago);
                                }else {
                                    int yearsago=formateddatetoint/12;
                                    if (yearsago>2 && yearsago<11){
                                        return   context.getResources().getString(R.string.ago)+" "+translate_no(String.valueOf(yearsago))+
                                                context.getResources().getString(R.string.three_ten_year_ago) ;
                                    }else {
                                        return   context.getResources().getString(R.string.ago)+" "+translate_no(String.valueOf(yearsago))+
                                                context.getResources().getString(R.string.all_year_ago) ;
                                    }
                                }
                    }
                    else {
                        // Other languages show 1–12 months as a count; from 13 months the years
                        // are months / 12, floored, so 18 months shows 1 year and 30 months shows
                        // 2.
                        if (formateddatetoint>=1 && formateddatetoint<13){
                            return translate_no(String.valueOf(formateddatetoint))+context.getResources().getString(R.string.months_ago);
                         }else {
                            int yearsago=formateddatetoint/12;
                            return translate_no(String.valueOf(yearsago))+context.getResources().getString(R.string.all_year_ago);
                        }

                    }
                }
                else  {
                    if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
                        // Days are between 2 and 29 here: 2 has its own phrase, while 3–10 and
                        // 11–29 get counted forms.
                        if (formatedtime2==2){
                            return context.getResources().getString(R.string.two_daysago);
                        }
                        else    if (formatedtime2>2 && formatedtime2<11){
                            return  context.getResources().getString(R.string.ago)+" "+translate_no(String.valueOf(formatedtime2))+" "+
                                    context.getResources().getString(R.string.three_ten_daysago) ;
                        }
                        else  {
                            return  context.getResources().getString(R.string.ago)+" "+translate_no(String.valueOf(formatedtime2))+" "+
                                    context.getResources().getString(R.string.all_daysago) ;
                        }

                    }else {
                        // Joined before translate_no, which leaves the text as is because this
                        // path is not Arabic.
                        String time = formatedtime2 + context.getResources().getString(R.string.daysago);
                        return translate_no(time);
                    }

                }

            }

        }

        else {
            if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
                return context.getResources().getString(R.string.few_sec_ago);
            } else {
                return context.getResources().getString(R.string.just_now);
            }
        }
    }
    /**
     * Releases the player and stops the seek bar runnable; the screen calls it when it closes.
     */
    public void stopplayer(){
        // Removing pending posts stops further seek bar updates.
        if (mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
        }
        // After release the field is nulled, so the next pauseimg tap builds a new player through
        // playrec instead of resuming.
        if (mediaPlayer!=null){
            mediaPlayer.release();
            mediaPlayer = null;
        }
        audioprepared = false;
    }
    /**
     * Under Arabic, this parses the text as a number and reformats it with the "ar"/"QA"
     * NumberFormat, so the caller must pass digits only. A non-numeric string makes
     * Double.parseDouble throw NumberFormatException. The formatter also drops leading zeros, so
     * "07" prints as 7. For any other language the text is returned unchanged.
     */
    public String translate_no(String m_number) {
        // The language is read from SharedPreferenceHelper on each call, so a change of pref_lang
        // applies from the next bind.
        if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
            Locale AR = new Locale("ar", "QA");
            NumberFormat formatter = NumberFormat.getInstance(AR);
            return formatter.format(Double.parseDouble(m_number));
        }
        else {
            return m_number;
        }
    }

}
