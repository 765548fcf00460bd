/*
 * Receives push messages, turns each one's data payload into a system notification whose tap
 * target depends on the message kind, and for a logout message signs the user out instead of
 * notifying. onMessageReceived pulls the payload fields and hands them to sendNotification. That
 * method picks an Intent and stores it in the shared intent field, wraps it in a PendingIntent and
 * posts the notification under a growing static id. Logout goes through logout_webservice when the
 * network is up, and its callback calls logout. logout clears saved preferences except the
 * language, signs out of Google and Facebook, and setLocale restores the language and restarts at
 * the Welcome screen.
 */
package com.telmevia.androidgrantedapp.pushnotifications;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.telmevia.androidgrantedapp.Activities.Celebritydashboard;
import com.telmevia.androidgrantedapp.Activities.Edittimelinevideos;
import com.telmevia.androidgrantedapp.Activities.MainActivity;
import com.telmevia.androidgrantedapp.Activities.MyVideodetail;
import com.telmevia.androidgrantedapp.Activities.Personainformation;
import com.telmevia.androidgrantedapp.Activities.Welcome;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.ActionReciever;
import com.telmevia.androidgrantedapp.Utils.MyApplication;
import com.telmevia.androidgrantedapp.Utils.Networkhandling;
import com.telmevia.androidgrantedapp.Utils.Services;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;
import com.telmevia.androidgrantedapp.interfaces.GetResponseCallback;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Calendar;
import java.util.Locale;
import java.util.Random;

import org.json.JSONObject;

public class MessageService extends FirebaseMessagingService {
    private static final String TAG = "MessageService";
    /**
     * Notification id for the next post, advanced after each notify so messages don't replace one
     * another. Being static, it lasts only as long as the process and starts again at 0 after a
     * restart. From then on a new post can replace a still-showing notification that has the same
     * id.
     */
    private static int count = 0;
    /**
     * Target chosen by the latest sendNotification call. Every branch that goes on to build the
     * PendingIntent sets it first; only the logout branch leaves it untouched, because it returns
     * early.
     */
    Intent intent;
    boolean cancelnoti=false;
    /**
     * Only the data payload is read, and a missing key yields null. The keys cross over: the
     * payload's "type" becomes alertid, which selects the route, and its "alert_id" becomes type,
     * which is forwarded as the "alertid" extra. Any exception here or in sendNotification is
     * logged, and that message then produces no notification. A null alertid reaching
     * equalsIgnoreCase is one such exception.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            String message = remoteMessage.getData().get("title");
            String messagebody = remoteMessage.getData().get("body");
            String alertid = remoteMessage.getData().get("type");
            String bookingid = remoteMessage.getData().get("id");
            String type = remoteMessage.getData().get("alert_id");
            String video_thumbnail = remoteMessage.getData().get("video_thumbnail");
            String height = remoteMessage.getData().get("height");
            String width = remoteMessage.getData().get("width");
            String video_link = remoteMessage.getData().get("video_link");
            String video_status = remoteMessage.getData().get("video_status");
            String video_liked = remoteMessage.getData().get("video_liked");
            String video_reported = remoteMessage.getData().get("video_reported");
            String video_deleted = remoteMessage.getData().get("video_deleted");
            sendNotification(message, messagebody,alertid, bookingid,type,video_thumbnail, height, width, video_link, video_status, video_liked, video_reported, video_deleted);
        } catch (Exception e) {
            Log.e(TAG, "onMessageReceived: "+e.getMessage() );
        }




    }

    @Override
    public void onNewToken(String s) {

    }
    JSONObject jsonObject;


    /**
     * Routes on alertid, ignoring case. Cancelled, pending-type and completed-type requests open
     * MyVideodetail with the booking id and a localized status. Profile prompts, rate_us,
     * password_update and unknown kinds open a screen chosen by the stored usertype. welcome
     * becomes a broadcast to ActionReciever. Example: alertid "VIDEO_LIKE" matches the completed
     * branch and opens MyVideodetail with status R.string.complete.
     */
    @SuppressLint("NewApi")
    private void sendNotification(String title, String messagebody, String alertid, String bookingid, String type, String video_thumbnail, String height, String width, String video_link, String video_status, String video_liked, String video_reported, String video_deleted ) {
        Networkhandling networkhandling = new Networkhandling(this);
        // All messages share one channel, so the user controls them together in settings.
        String NOTIFICATION_CHANNEL_ID = "Default";
        // The usertype reads further down go through this helper, so it is set up with this
        // service's context before any branch runs.
        SharedPreferenceHelper.initialize(this);
        SharedPreferenceHelper.save("","true");
        // Request code for the PendingIntent, from 0 to 999998. PendingIntents with the same code
        // and an equal Intent (extras are not compared) are one object, and FLAG_UPDATE_CURRENT
        // would then overwrite an earlier notification's extras. A random code keeps most
        // notifications' targets apart.
        int random = new Random().nextInt(999999);
       Log.e(TAG,"sendNotification: "+alertid);
            // Logout messages never show a notification. With network, the server is told first
            // and the local logout runs from its callback; without network, the local logout runs
            // at once.
            if (alertid.equalsIgnoreCase("logout")) {
                if (networkhandling.isNetworkAvailable()) {
                    logout_webservice();

                } else {
                    logout();
                }
                return;
            } else if (alertid.equalsIgnoreCase("request_cancelled")||alertid.equalsIgnoreCase("request_rejected")||alertid.equalsIgnoreCase("auto_decline_request")){
                // This branch and the next two open the same screen; only the status extra differs
                // (cancelled, pending, complete), and notitype carries the raw kind. CLEAR_TOP
                // with SINGLE_TOP reuses an existing MyVideodetail in the task, handing it the new
                // extras through onNewIntent, instead of stacking another copy.
                intent = new Intent(getApplicationContext(), MyVideodetail.class);
                intent.putExtra("bookingid", bookingid);
                intent.putExtra("alertid", type);
                intent.putExtra("app_inbackground", "true");
                intent.putExtra("status",getResources().getString(R.string.cancelled));
                intent.putExtra("notitype", alertid);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            }else if (alertid.equalsIgnoreCase("send_request")||alertid.equalsIgnoreCase("booking_request")||alertid.equalsIgnoreCase("new_video_request")||alertid.equalsIgnoreCase("pending_request")){
                intent = new Intent(getApplicationContext(), MyVideodetail.class);
                intent.putExtra("bookingid", bookingid);
                intent.putExtra("alertid", type);
                intent.putExtra("status",getResources().getString(R.string.pending));
                intent.putExtra("app_inbackground", "true");
                intent.putExtra("notitype", alertid);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            }  else if (alertid.equalsIgnoreCase("request_accepted")||alertid.equalsIgnoreCase("video_received")||alertid.equalsIgnoreCase("make_video_public")||alertid.equalsIgnoreCase("make_video_private")||alertid.equalsIgnoreCase("video_reaction_message")||alertid.equalsIgnoreCase("video_like")||alertid.equalsIgnoreCase("video_send")){
                intent = new Intent(getApplicationContext(), MyVideodetail.class);
                intent.putExtra("bookingid", bookingid);
                intent.putExtra("alertid", type);
                intent.putExtra("app_inbackground", "true");
                intent.putExtra("status",getResources().getString(R.string.complete));
                intent.putExtra("notitype", alertid);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            } else if (alertid.equalsIgnoreCase("complete_profile")||alertid.equalsIgnoreCase("upload_pic")){
                // An empty usertype is treated like a customer; any other value opens the edit
                // screen instead. The same split recurs in the branches below, with
                // Celebritydashboard as the non-customer home.
                if ((SharedPreferenceHelper.get("usertype").equalsIgnoreCase(getResources().getString(R.string.customer))) || (SharedPreferenceHelper.get("usertype").isEmpty())) {
                    intent = new Intent(getApplicationContext(), Personainformation.class);
                } else {
                    intent = new Intent(getApplicationContext(), Edittimelinevideos.class);
                }
                intent.putExtra("alertid", type);
                intent.putExtra("app_inbackground", "true");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            }else if (alertid.equalsIgnoreCase("rate_us")) {
            if ((SharedPreferenceHelper.get("usertype").equalsIgnoreCase(getResources().getString(R.string.customer))) || (SharedPreferenceHelper.get("usertype").isEmpty())) {
                intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.putExtra("alertid", type);
                intent.putExtra("type", alertid);
            } else {
                intent = new Intent(getApplicationContext(), Celebritydashboard.class);
                intent.putExtra("alertid", type);
                intent.putExtra("type", alertid);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else if (alertid.equalsIgnoreCase("password_update")) {
            if ((SharedPreferenceHelper.get("usertype").equalsIgnoreCase(getResources().getString(R.string.customer))) || (SharedPreferenceHelper.get("usertype").isEmpty())) {
                intent = new Intent(getApplicationContext(), MainActivity.class);
            } else {
                intent = new Intent(getApplicationContext(), Celebritydashboard.class);
            }
            intent.putExtra("alertid", type);
            intent.addFlags(Intent.FLAG_FROM_BACKGROUND);
            // NEW_TASK with CLEAR_TASK throws away the current task and starts the chosen home
            // screen as its only activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        } else if (alertid.equalsIgnoreCase("welcome")) {
               // Welcome messages open no screen; a tap sends this Intent as a broadcast to
               // ActionReciever. With request code 0, every welcome notification shares one
               // PendingIntent, so the newest extras apply to all of them.
               intent = new Intent(MyApplication.getAppContext(), ActionReciever.class);
             intent.putExtra("alertid", type);
             random=0;
        } else {
                // Unknown kinds fall back to the home screen for the stored usertype, started as a
                // fresh task.
                if ((SharedPreferenceHelper.get("usertype").equalsIgnoreCase(getResources().getString(R.string.customer))) || (SharedPreferenceHelper.get("usertype").isEmpty())) {
                    intent = new Intent(getApplicationContext(), MainActivity.class);


                } else {
                    intent = new Intent(getApplicationContext(), Celebritydashboard.class);
                }
                intent.putExtra("alertid", type);
                intent.addFlags(Intent.FLAG_FROM_BACKGROUND);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }

        PendingIntent pendingIntent ;
        // The PendingIntent kind has to match the target: the receiver Intent needs getBroadcast
        // and the activity Intents need getActivity.
        if (alertid.equalsIgnoreCase("welcome")){
            pendingIntent= PendingIntent.getBroadcast(MyApplication.getAppContext(), random, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }else {
            pendingIntent= PendingIntent.getActivity(this, random, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }






        NotificationCompat.Builder notificationBuilder;
        String channelId = "Default";
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
       NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
            inboxStyle.addLine(messagebody);
        // From Android O on, every notification belongs to a channel. Creating the existing
        // channel again on each message leaves its lights and vibration settings as first created,
        // while its description is refreshed to this message's body.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Sesame1", NotificationManager.IMPORTANCE_HIGH);
            mChannel.setDescription(messagebody);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            mChannel.setShowBadge(true);
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(mChannel);
            notificationBuilder = new NotificationCompat.Builder(this, "Seasame1");
            // BigTextStyle shows the whole body when the notification is expanded. setChannelId
            // places the notification on the channel created above, and auto-cancel removes it
            // once it is tapped.
            notificationBuilder.setContentTitle(title)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(messagebody))
                    .setSmallIcon(R.drawable.ic_appicon)
                    .setColor(getResources().getColor(R.color.colorPrimary))
                    .setAutoCancel(true)
                    .setChannelId(NOTIFICATION_CHANNEL_ID)
                    .setContentIntent(pendingIntent)
                    .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                    .setPriority(NotificationCompat.PRIORITY_HIGH);
            // Posting under the current count and then advancing it keeps each message as its own
            // notification.
            notificationManager.notify(count, notificationBuilder.build());
            count++;

        } else {
            // Before Android O there are no channels, so the channel id is ignored; the high
            // priority and default sound decide how prominent the notification is.
            notificationBuilder=  new NotificationCompat.Builder(this,channelId);
            notificationBuilder.setContentTitle(title)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(messagebody))
                    .setSmallIcon(R.drawable.ic_appicon)
                    .setColor(getResources().getColor(R.color.colorPrimary))
                    .setAutoCancel(true)
                    .setChannelId(NOTIFICATION_CHANNEL_ID)
                    .setContentIntent(pendingIntent)
                    .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                    .setPriority(NotificationCompat.PRIORITY_HIGH);
            notificationManager.notify(count, notificationBuilder.build());
            count++;

        }
    }

    /**
     * Reads the language before clearing all preferences so setLocale can restore it afterwards.
     * The Facebook permission revocation runs asynchronously and logs out of the Facebook SDK only
     * once that request completes. The switch to the Welcome screen does not wait for it.
     */
    public void logout() {
        String languagecode =  SharedPreferenceHelper.get("pref_lang");
        SharedPreferenceHelper.cleardata();
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .requestProfile()
                .build();
        GoogleSignInClient googleSignInClient=GoogleSignIn.getClient(this,gso);
        googleSignInClient.signOut();
        new GraphRequest(AccessToken.getCurrentAccessToken(), "/me/permissions/", null, HttpMethod.DELETE, new GraphRequest
                .Callback() {
            @Override
            public void onCompleted(GraphResponse graphResponse) {
                LoginManager.getInstance().logOut();

            }
        }).executeAsync();
        setLocale(languagecode);
    }

    /**
     * Reports the logout to the server with the stored user id and push token. The local logout
     * runs only when the callback's onResponse fires.
     */
    private void logout_webservice() {

        // a thread may only prepare its Looper once
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        Services.userlogout(this, SharedPreferenceHelper.get("UserId"), SharedPreferenceHelper.get("Fcmtoken"), new GetResponseCallback() {
            @Override
            public void onResponse(Object myResponse) {

                logout();
            }




        });

    }
    /**
     * Applies the language to the resources obtained here, including the layout direction so
     * right-to-left languages mirror, and stores it back under pref_lang. It then sends the user
     * to the Welcome screen.
     */
    public void setLocale(String language) {
        Locale myLocale = new Locale(language);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
        conf.setLayoutDirection(conf.locale);
        getResources().updateConfiguration(conf, getResources().getDisplayMetrics());
        SharedPreferenceHelper.save("pref_lang", language);
        Intent nextscreen = new Intent(MessageService.this, Welcome.class);
        // NEW_TASK is required to start an activity from a service context; CLEAR_TASK removes
        // whatever screens the signed-in session left behind.
        nextscreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(nextscreen);
    }

}
