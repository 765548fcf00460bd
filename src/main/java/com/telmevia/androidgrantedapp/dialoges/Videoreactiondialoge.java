/*
 * Lets the user send a reaction to the video of one request, with an optional like, from a popup
 * built on its own inner Dialog rather than on this Dialog subclass. The constructor loads the
 * layout into that inner dialog, wires every click to onClick, and reads the device's Wi-Fi IP
 * address once. Picking a reaction stores its text and restyles all four options. Send then calls
 * Services.sendreaction with the stored user id, the request id, the text, the like flag and the
 * IP. On success the popup closes and the caller reloads the request; a failure is shown through
 * Showerror. Every dismissal resumes the video through Play_pausevideo.
 */
package com.telmevia.androidgrantedapp.dialoges;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.telmevia.androidgrantedapp.Models.LoginModel;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.CheckValidations;
import com.telmevia.androidgrantedapp.Utils.Services;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;
import com.telmevia.androidgrantedapp.interfaces.GetResponseCallback;
import com.telmevia.androidgrantedapp.interfaces.Play_pausevideo;
import com.telmevia.androidgrantedapp.interfaces.Showerror;
import com.telmevia.androidgrantedapp.interfaces.Updatevideosdetail;

/**
 * Sends a reaction to the video of request_id: one of the offered texts, and a like when ticked.
 * Any dismissal resumes the paused video; after a sent reaction the caller reloads the request,
 * as after the thanks reaction in the request detail.
 */
public class Videoreactiondialoge extends Dialog implements
        View.OnClickListener {

    Dialog dialog;
    Context context;
    TextView cancel, send, erroemessage;
    TextView[] reactions;
    CheckBox likevideo;
    /**
     * An empty string means no reaction has been picked yet; the send branch of onClick tests for
     * exactly that.
     */
    String reaction = "";
    String ip_address = "";
    String request_id;
    Updatevideosdetail updatevideosdetail;
    Showerror showerror;
    Play_pausevideo play_pausevideo;

    public Videoreactiondialoge(Context context, String request_id, Updatevideosdetail updatevideosdetail, Showerror showerror, Play_pausevideo play_pausevideo) {
        super(context);

        // The layout and listeners live on this inner dialog, and the subclass's own window is
        // never given content. Callers show and hide it through react__showdialog and
        // reacthidedialog.
        this.dialog = new Dialog(context);
        this.context = context;
        this.request_id = request_id;
        this.updatevideosdetail = updatevideosdetail;
        this.showerror = showerror;
        this.play_pausevideo = play_pausevideo;
        dialog.setContentView(R.layout.videoreaction_layout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // A tap outside dismisses the popup, which still runs the dismiss listener below and so
        // resumes the video.
        dialog.setCanceledOnTouchOutside(true);
        cancel = dialog.findViewById(R.id.cancel);
        send = dialog.findViewById(R.id.send);
        erroemessage = dialog.findViewById(R.id.erroemessage);
        likevideo = dialog.findViewById(R.id.likevideo);
        // Holds the same four views as the reaction1 to reaction4 ids in onClick. selectreaction
        // walks this array to restyle them, so a fifth option must be added both here and in the
        // switch.
        reactions = new TextView[]{dialog.findViewById(R.id.reaction1), dialog.findViewById(R.id.reaction2),
                dialog.findViewById(R.id.reaction3), dialog.findViewById(R.id.reaction4)};
        for (TextView reactionview : reactions) {
            reactionview.setOnClickListener(this);
        }
        cancel.setOnClickListener(this);
        send.setOnClickListener(this);
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        ip_address = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
        // Every way of closing the popup goes through this listener: cancel, an outside tap, back,
        // and a successful send. Each closing therefore calls playvideo once.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                play_pausevideo.playvideo();
            }
        });
    }

    public void react__showdialog() {
        dialog.show();
    }

    public void reacthidedialog() {
        dialog.dismiss();
    }

    /**
     * The picked reaction is drawn filled, the others outlined.
     */
    private void selectreaction(TextView picked) {
        // The label's visible text becomes the value sent to the server, so changing the strings
        // changes what is stored.
        reaction = picked.getText().toString();
        for (TextView reactionview : reactions) {
            boolean selected = reactionview == picked;
            reactionview.setBackground(context.getResources().getDrawable(selected ? R.drawable.roundcornersprimary_ract : R.drawable.roundcorner_white_prymstrokract));
            reactionview.setTextColor(context.getResources().getColor(selected ? R.color.white : R.color.colorPrimary));
        }
        // Clears any earlier "choose a reaction" error as soon as a choice is made.
        erroemessage.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                reacthidedialog();
                break;
            case R.id.reaction1:
            case R.id.reaction2:
            case R.id.reaction3:
            case R.id.reaction4:
                selectreaction((TextView) v);
                break;
            case R.id.send:
                // Without a picked reaction no request is made; the error text is shown instead.
                if (!reaction.isEmpty()) {
                    react_webservice();
                } else {
                    erroemessage.setVisibility(View.VISIBLE);
                    erroemessage.setText(R.string.choosereaction);
                }
                break;
        }
    }

    /**
     * Type "reaction" with the picked text; video_like is "on" when the like box is ticked, "off"
     * otherwise, as the thanks reaction sends it.
     */
    public void react_webservice() {
        // The like flag is read when Send is pressed, not when the box is ticked, so the box can
        // change until then.
        Services.sendreaction(context, SharedPreferenceHelper.get("UserId"), request_id, "reaction", reaction, likevideo.isChecked() ? "on" : "off", ip_address, new GetResponseCallback() {
            @Override
            public void onResponse(Object response) {
                // Any answer that is not a LoginModel is reported as a network error, not with the
                // server's message.
                if (response instanceof LoginModel) {
                    LoginModel customresponse = (LoginModel) response;
                    if (customresponse.getStatus()) {
                        // Closing first resumes the video through the dismiss listener, then
                        // updaterequestdetail asks the caller to reload the request.
                        reacthidedialog();
                        updatevideosdetail.updaterequestdetail();
                    } else
                        CheckValidations.getadaptererror(context, customresponse.getMessage(), showerror, context.getResources().getString(R.string.fail), "");
                } else
                    CheckValidations.getadaptererror(context, context.getResources().getString(R.string.networkerror), showerror, context.getResources().getString(R.string.fail), "");
            }
        });
    }
}
