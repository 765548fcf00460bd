/*
 * Shows the user's notifications in a RecyclerView and turns taps on them into navigation or a
 * "mark read" request. Each row shows the message, an image, an unread marker and an action button
 * whose label depends on the notification type; that label later picks the action in
 * performaction. Taps reach the holder's onClick: some row types open MyVideodetail directly,
 * while other rows and unread action buttons first call readall_webservice, whose response handler
 * opens a screen, restarts the celebrity dashboard, asks the host to refresh through
 * updaterequestdetail or runs performaction. checkview, the row tap and the response handler share
 * state through the preference keys usertype, viewas, changeview_to_cele and redirectto_noti.
 */
package com.telmevia.androidgrantedapp.Adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telmevia.androidgrantedapp.Activities.BookingDetails;
import com.telmevia.androidgrantedapp.Activities.Celebritydashboard;
import com.telmevia.androidgrantedapp.Activities.MyVideodetail;
import com.telmevia.androidgrantedapp.Activities.Personainformation;
import com.telmevia.androidgrantedapp.Models.Markallreadmodel;
import com.telmevia.androidgrantedapp.Models.Notificationcontent;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.CheckValidations;
import com.telmevia.androidgrantedapp.Utils.Services;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;
import com.telmevia.androidgrantedapp.interfaces.GetResponseCallback;
import com.telmevia.androidgrantedapp.interfaces.Showerror;
import com.telmevia.androidgrantedapp.interfaces.Updatevideosdetail;
import com.facebook.FacebookSdk;
import com.skyhope.showmoretextview.ShowMoreTextView;

import java.util.List;

/**
 * Positions from onBindViewHolder and getAdapterPosition index straight into notificationcontents,
 * so the list must hold exactly the rows being shown.
 */
public class Notificationslistingadapter extends RecyclerView.Adapter {
    Context context;
    List<Notificationcontent> notificationcontents;
    Updatevideosdetail updatenotifications;
    /**
     * Filled once in the constructor and sent with every read request made by readall_webservice.
     */
    String ip_address="";
    Showerror showerror;
    public Notificationslistingadapter(Context context, List<Notificationcontent> notificationcontents, Updatevideosdetail updatenotifications, Showerror showerror) {
        this.context=context;
        this.showerror=showerror;
        this.notificationcontents=notificationcontents;
        this.updatenotifications=updatenotifications;
        WifiManager wm = (WifiManager) FacebookSdk.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        ip_address = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.notificationslisting_adapter, parent, false);
        return new Myviewholder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Myviewholder is the only holder type onCreateViewHolder returns, so this check always
        // passes here.
        if (holder instanceof Myviewholder) {

            // The unread marker is shown only while the notification is unread; it is set on every
            // bind because holders are reused.
            if (notificationcontents.get(position).getIsRead()) {
                ((Myviewholder) holder).unread.setVisibility(View.GONE);
            } else {
                ((Myviewholder) holder).unread.setVisibility(View.VISIBLE);

            }
            ((Myviewholder) holder).notitext.setText(notificationcontents.get(position).getMessage());


            // The placeholder drawable is used both while the image loads and when loading fails,
            // so a missing or broken image URL still leaves the row filled.
            Glide.with(context).load(notificationcontents.get(position).getImage()).apply(new RequestOptions().placeholder(context.getResources().getDrawable(R.drawable.placeholder)).error(context.getResources().getDrawable(R.drawable.placeholder))).into(((Myviewholder) holder).celeimg);



            ((Myviewholder) holder).actbtn.setVisibility(View.GONE);
            // The button is hidden just above and only shown for matching types, so a reused
            // holder never keeps the label of an earlier row. The label set here is the text
            // performaction compares later; make_video_public gets only_public, which
            // performaction handles like view.
            if (notificationcontents.get(position).getType().equalsIgnoreCase("video_received") || notificationcontents.get(position).getType().equalsIgnoreCase("video_reaction_message")) {
                ((Myviewholder) holder).actbtn.setVisibility(View.VISIBLE);
                ((Myviewholder) holder).actbtn.setText(context.getResources().getString(R.string.view));
            }

            // Separate ifs rather than else-if, but each compares the same type string, so at most
            // one label ends up applied.
            if (notificationcontents.get(position).getType().equalsIgnoreCase("rate_us")) {
                ((Myviewholder) holder).actbtn.setVisibility(View.VISIBLE);
                ((Myviewholder) holder).actbtn.setText(context.getResources().getString(R.string.rate));

            }
            if (notificationcontents.get(position).getType().equalsIgnoreCase("upload_pic")) {
                ((Myviewholder) holder).actbtn.setVisibility(View.VISIBLE);
                ((Myviewholder) holder).actbtn.setText(context.getResources().getString(R.string.upload));

            }

            if (notificationcontents.get(position).getType().equalsIgnoreCase("complete_profile")) {
                ((Myviewholder) holder).actbtn.setVisibility(View.VISIBLE);
                ((Myviewholder) holder).actbtn.setText(context.getResources().getString(R.string.completepro));

            }

            if (notificationcontents.get(position).getType().equalsIgnoreCase("make_video_public")) {
                ((Myviewholder) holder).actbtn.setVisibility(View.VISIBLE);
                ((Myviewholder) holder).actbtn.setText(context.getResources().getString(R.string.only_public));

            }
            ((Myviewholder) holder).notitext.setShowingLine(4);

        }
    }

    @Override
    public int getItemCount() {
        // Every notification in the list gets a row; there is no paging or cap.
        return notificationcontents.size();
    }

    /**
     * Sends the read request for one alert and picks the follow-up step from the response.
     * actiontext is the action button's label, or empty for a row tap, and adapterPosition is
     * captured at tap time. alertid goes to the service as text, and every shown caller passes ""
     * as alextype.
     */
    public void readall_webservice(View view, Integer alertid, String alextype, String actiontext, final int adapterPosition, String notitype) {
        // The user id comes from the UserId preference; the callback runs later, so the list may
        // have changed before adapterPosition is read again.
        Services.readnotifications(context, SharedPreferenceHelper.get("UserId"), String.valueOf(alertid), alextype, ip_address,new GetResponseCallback() {
            @Override
            public void onResponse(Object response) {

                // Any response that is not a Markallreadmodel is reported as a network error by
                // the final else branch.
                if (response instanceof Markallreadmodel) {
                    Markallreadmodel markallreadmodel = (Markallreadmodel) response;
                    if (markallreadmodel.getStatus()) {
                        if (markallreadmodel != null) {

                            // The alert data of a send_request notification is parsed as an int
                            // for BookingDetails, so it must hold a numeric booking id or parseInt
                            // throws NumberFormatException.
                            if(notitype.equalsIgnoreCase("send_request")){
                                checkview();
                                Intent intent = new Intent(context, BookingDetails.class);
                                intent.putExtra("bookingid", Integer.parseInt(notificationcontents.get(adapterPosition).getAlertData()));
                                context.startActivity(intent);
                            }else {

                                // Empty actiontext means the request came from a row tap, not from
                                // the action button.
                                if (actiontext.isEmpty()) {
                                    if (markallreadmodel.getData().getAllAlertRead() == null || !markallreadmodel.getData().getAllAlertRead()) {
                                        SharedPreferenceHelper.save("", "true");
                                    } else {
                                        SharedPreferenceHelper.save("", "false");
                                    }


                                    // changeview_to_cele is "yes" only when checkview or a row tap
                                    // switched a celebrity viewing as customer back to celebrity. It is consumed here
                                    // by resetting it and setting redirectto_noti. The celebrity
                                    // dashboard is then restarted instead of refreshing this list.
                                    if(SharedPreferenceHelper.get("changeview_to_cele").equalsIgnoreCase("yes")){
                                        SharedPreferenceHelper.save("changeview_to_cele","no");
                                        SharedPreferenceHelper.save("redirectto_noti","yes");
                                        SharedPreferenceHelper.save("viewas", context.getResources().getString(R.string.celebrity));
                                        Intent intent = new Intent(context, Celebritydashboard.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        context.startActivity(intent);


                                    }else {



                                        if (markallreadmodel.getData().getAllAlertRead() == null || !markallreadmodel.getData().getAllAlertRead()) {
                                            SharedPreferenceHelper.save("", "true");
                                        } else {
                                            SharedPreferenceHelper.save("", "false");
                                        }

                                        // With no view switch pending, the host is asked through
                                        // updaterequestdetail to reload the notifications, so the
                                        // row shows as read.
                                        updatenotifications.updaterequestdetail();

                                    }
                                } else {



                                    if (markallreadmodel.getData().getAllAlertRead() == null || !markallreadmodel.getData().getAllAlertRead()) {
                                        SharedPreferenceHelper.save("", "true");
                                    } else {
                                        SharedPreferenceHelper.save("", "false");
                                    }
                                    // The action runs only after the server accepts the read,
                                    // using the label the button had when it was tapped.
                                    performaction(actiontext, adapterPosition);

                                }
                            }

                        }
                    } else {
                        // The server answered but reported failure; its own message is shown
                        // through the Showerror callback.
                        CheckValidations.getadaptererror(context, markallreadmodel.getMessage(), showerror, context.getResources().getString(R.string.fail), "");

                    }
                } else {
                    CheckValidations.getadaptererror(context, context.getResources().getString(R.string.networkerror), showerror, context.getResources().getString(R.string.fail), "");

                }
            }
        });
    }

    /**
     * Holds one row's views and handles all four clickable areas in a single onClick switched on
     * view id.
     */
    private class Myviewholder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView actbtn,seemore;
        RelativeLayout textlayout;
        ShowMoreTextView notitext;
        ImageView celeimg;
        CardView unread;
        LinearLayout mainlayout;

        public Myviewholder(View itemView) {
            super(itemView);
            actbtn = itemView.findViewById(R.id.actbtn);
            textlayout = itemView.findViewById(R.id.textlayout);
            notitext = itemView.findViewById(R.id.notitext);
            celeimg = itemView.findViewById(R.id.celeimg);
            unread = itemView.findViewById(R.id.unread);
            mainlayout = itemView.findViewById(R.id.mainlayout);
            seemore = itemView.findViewById(R.id.seemore);

            // The show-more and show-less labels and colours are set once per holder, not on each
            // bind, because they do not depend on the row.
            notitext.addShowMoreText(context.getResources().getString(R.string.more_text));
            notitext.addShowLessText(context.getResources().getString(R.string.less_text));
            notitext.setShowMoreColor(context.getResources().getColor(R.color.colorPrimary));
            notitext.setShowLessTextColor(context.getResources().getColor(R.color.colorPrimary));

            // The message text, text area, row and button all point to this holder's onClick.
            actbtn.setOnClickListener(this);
            mainlayout.setOnClickListener(this);
            textlayout.setOnClickListener(this);
            notitext.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION arrives when the row was removed or the data changed before layout, so
            // there is no item to read.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            switch (view.getId()) {
                case R.id.notitext:
                    // A tap on the message is forwarded to mainlayout, so it acts exactly like a
                    // tap on the row.
                    mainlayout.performClick();
                    break;
                case R.id.actbtn:
                    // For an unread item the read request goes first and the action follows in its
                    // response; an item already read runs the action at once. The button's current
                    // text is passed so the displayed label decides what happens.
                    if (!notificationcontents.get(getAdapterPosition()).getIsRead()) {
                        readall_webservice(view, notificationcontents.get(getAdapterPosition()).getId(), "", actbtn.getText().toString(), getAdapterPosition(), notificationcontents.get(getAdapterPosition()).getType());
                    } else {
                        performaction(actbtn.getText().toString(), getAdapterPosition());
                    }
                    break;

                case R.id.mainlayout:
                    String notitype = notificationcontents.get(getAdapterPosition()).getType();
                    // A celebrity currently viewing as customer is switched back to celebrity
                    // before navigating, and changeview_to_cele is set so a later read response
                    // can restart the dashboard; this repeats checkview's test inline.
                    if(SharedPreferenceHelper.get("usertype").equalsIgnoreCase(context.getResources().getString(R.string.celebrity)) && SharedPreferenceHelper.get("viewas").equalsIgnoreCase(context.getResources().getString(R.string.customer))){
                        SharedPreferenceHelper.save("changeview_to_cele","yes");
                        SharedPreferenceHelper.save("redirectto_noti","no");
                        SharedPreferenceHelper.save("viewas", context.getResources().getString(R.string.celebrity));
                    }

                    // These three groups differ only in the status string passed to MyVideodetail:
                    // cancelled, pending or complete. The booking id is the raw alert data, and
                    // the alert id and type go along with it; no read request is made from this
                    // adapter for these types.
                    if (notitype.equalsIgnoreCase("request_cancelled") || notitype.equalsIgnoreCase("request_rejected") || notitype.equalsIgnoreCase("auto_decline_request")) {
                        Intent intent = new Intent(FacebookSdk.getApplicationContext(), MyVideodetail.class);
                        intent.putExtra("bookingid", notificationcontents.get(getAdapterPosition()).getAlertData());
                        intent.putExtra("alertid", String.valueOf(notificationcontents.get(getAdapterPosition()).getId()));
                        intent.putExtra("status", context.getResources().getString(R.string.cancelled));
                        intent.putExtra("notitype", notitype);
                        context.startActivity(intent);
                    }
                    else if(notitype.equalsIgnoreCase("send_request") ||notitype.equalsIgnoreCase("booking_request") || notitype.equalsIgnoreCase("new_video_request") || notitype.equalsIgnoreCase("pending_request")) {
                        Intent intent = new Intent(FacebookSdk.getApplicationContext(), MyVideodetail.class);
                        intent.putExtra("bookingid", notificationcontents.get(getAdapterPosition()).getAlertData());
                        intent.putExtra("alertid", String.valueOf(notificationcontents.get(getAdapterPosition()).getId()));
                        intent.putExtra("status", context.getResources().getString(R.string.pending));
                        intent.putExtra("notitype", notitype);
                        context.startActivity(intent);
                    }

                    else if (notitype.equalsIgnoreCase("request_accepted") || notitype.equalsIgnoreCase("make_video_private") || notitype.equalsIgnoreCase("video_like") || notitype.equalsIgnoreCase("video_send")) {
                        Intent intent = new Intent(FacebookSdk.getApplicationContext(), MyVideodetail.class);
                        intent.putExtra("bookingid", notificationcontents.get(getAdapterPosition()).getAlertData());
                        intent.putExtra("alertid", String.valueOf(notificationcontents.get(getAdapterPosition()).getId()));
                        intent.putExtra("status", context.getResources().getString(R.string.complete));
                        intent.putExtra("notitype", notitype);
                        context.startActivity(intent);
                    }
                    else {
                        // Any other type only triggers a read request, and only while unread;
                        // tapping an already-read row of such a type does nothing.
                        if (!notificationcontents.get(getAdapterPosition()).getIsRead()) {
                            readall_webservice(view, notificationcontents.get(getAdapterPosition()).getId(), "", "", getAdapterPosition(), notificationcontents.get(getAdapterPosition()).getType());
                        }
                    }
                    break;
            }

        }
    }

    /**
     * Opens the app's store page with the market scheme first; if no app can handle that URI,
     * ActivityNotFoundException switches to the web URL. FLAG_ACTIVITY_NEW_TASK is needed because
     * both start from the application context, not an activity.
     */
    private void app_rating() {
        String packagename = FacebookSdk.getApplicationContext().getPackageName();
        try {
            Intent viewIntent =
                    new Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=" + packagename));
            viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            FacebookSdk.getApplicationContext().startActivity(viewIntent);
        } catch (ActivityNotFoundException e) {
            Intent viewIntent =
                    new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=" +
                                    packagename));
            viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            FacebookSdk.getApplicationContext().startActivity(viewIntent);

        }
    }

    /**
     * Maps an action label back to a screen by comparing it with string resources ignoring case.
     * The three checks are independent ifs, but they compare the same text against different
     * labels, so one branch runs for a given label.
     */
    private void performaction(String actiontext, int adapterPosition) {
        if (actiontext.equalsIgnoreCase(context.getResources().getString(R.string.rate))) {
            checkview();
            // checkview just above sets changeview_to_cele to yes for a celebrity viewing as
            // customer; the flag is cleared here and the dashboard restarted before the store page
            // opens, otherwise the host list is refreshed.
            if(SharedPreferenceHelper.get("changeview_to_cele").equalsIgnoreCase("yes")){
                SharedPreferenceHelper.save("changeview_to_cele","no");
                SharedPreferenceHelper.save("redirectto_noti","yes");
                SharedPreferenceHelper.save("viewas", context.getResources().getString(R.string.celebrity));
                Intent intent = new Intent(context, Celebritydashboard.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
                app_rating();
            }else {
                updatenotifications.updaterequestdetail();
                app_rating();
            }

        }


        // View, only_public and only_private all open MyVideodetail with the complete status and
        // the alert data as booking id; unlike the row tap, no alertid or notitype extra is sent.
        if (actiontext.equalsIgnoreCase(context.getResources().getString(R.string.view)) || actiontext.equalsIgnoreCase(context.getResources().getString(R.string.only_public)) || actiontext.equalsIgnoreCase(context.getResources().getString(R.string.only_private))) {
            checkview();

            Intent intent = new Intent(context, MyVideodetail.class);
            intent.putExtra("status", context.getResources().getString(R.string.complete));
            intent.putExtra("bookingid", notificationcontents.get(adapterPosition).getAlertData());
            context.startActivity(intent);

        }

        // Both profile labels lead to Personainformation with no extras.
        if (actiontext.equalsIgnoreCase(context.getResources().getString(R.string.completepro)) || actiontext.equalsIgnoreCase(context.getResources().getString(R.string.upload))) {
            checkview();
            Intent intent = new Intent(context, Personainformation.class);
            context.startActivity(intent);
        }
    }
    /**
     * Switches a celebrity viewing as customer back to celebrity before navigating away from a
     * notification. It sets changeview_to_cele so a later read response restarts the celebrity dashboard.
     */
    public void checkview() {
        // When the user is not a celebrity viewing as customer nothing is written, so
        // changeview_to_cele keeps whatever value it had before.
        if(SharedPreferenceHelper.get("usertype").equalsIgnoreCase(context.getResources().getString(R.string.celebrity)) && SharedPreferenceHelper.get("viewas").equalsIgnoreCase(context.getResources().getString(R.string.customer))) {
            SharedPreferenceHelper.save("changeview_to_cele", "yes");
            SharedPreferenceHelper.save("redirectto_noti", "no");
            SharedPreferenceHelper.save("viewas", context.getResources().getString(R.string.celebrity));
        }

    }

}
