/*
 * Lets the celebrity reject one request with a written reason, in a centered dialog built on an
 * inner Dialog. Clicking decline checks the reason inline, then decline_webservice posts it. When
 * payment_type is 1, a successful decline is followed by void_webservice, and the dialog closes
 * and the caller reloads only when that chain ends well. A failed step shows an error and leaves
 * the dialog open with the reason still entered.
 */
package com.telmevia.androidgrantedapp.dialoges;

import android.app.Dialog;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telmevia.androidgrantedapp.Models.LoginModel;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.CheckValidations;
import com.telmevia.androidgrantedapp.Utils.Services;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;
import com.telmevia.androidgrantedapp.interfaces.GetResponseCallback;
import com.telmevia.androidgrantedapp.interfaces.Showerror;
import com.telmevia.androidgrantedapp.interfaces.Updatevideosdetail;

/**
 * The celebrity declines request_id with a reason. payment_type picks the endpoint inside
 * Services.declinevideo, and a card payment is voided after the decline. On success the dialog
 * closes and the request detail reloads.
 */
public class Videodecline_dialoge extends Dialog implements
        View.OnClickListener {

    Dialog dialog;
    Context context;
    TextView cancel, decline, erroemessage;
    EditText declinereason;
    /**
     * The dotted Wi-Fi address, read in the constructor and sent with both calls.
     */
    String ip_address = "";
    String request_id;
    Updatevideosdetail updatevideosdetail;
    Showerror showerror;
    /**
     * 1 means a card payment. The value decides whether a void follows the decline, and it is also
     * passed to declinevideo.
     */
    int payment_type;

    public Videodecline_dialoge(Context context, String request_id, int celebrity_id, Updatevideosdetail updatevideosdetail, Showerror showerror, int payment_type) {
        super(context);

        this.dialog = new Dialog(context);
        this.context = context;
        this.request_id = request_id;
        this.updatevideosdetail = updatevideosdetail;
        this.showerror = showerror;
        this.payment_type = payment_type;
        dialog.setContentView(R.layout.videodecline_layout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(true);
        cancel = dialog.findViewById(R.id.cancel);
        decline = dialog.findViewById(R.id.decline);
        declinereason = dialog.findViewById(R.id.declinereason);
        erroemessage = dialog.findViewById(R.id.erroemessage);
        cancel.setOnClickListener(this);
        decline.setOnClickListener(this);
        // getIpAddress returns an int, which formatIpAddress turns into dotted IPv4 text.
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        ip_address = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
    }

    public void decline_showdialog() {
        dialog.show();
    }

    public void decline_hidedialog() {
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                decline_hidedialog();
                break;
            case R.id.decline:
                // A reason of only spaces counts as empty.
                if (!declinereason.getText().toString().trim().isEmpty()) {
                    // Hides a message left over from an earlier empty attempt.
                    erroemessage.setVisibility(View.GONE);
                    decline_webservice();
                } else {
                    // Shown inline; the dialog stays open for the reason.
                    erroemessage.setVisibility(View.VISIBLE);
                    erroemessage.setText(R.string.enterreason);
                }
                break;
        }
    }

    /**
     * The signed-in celebrity's id goes as celebrity_id, as in the other calls on a request (the
     * constructor's celebrity_id is not used). No amount or video goes with a decline.
     */
    public void decline_webservice() {
        // Sends the trimmed reason under the action "decline", using the signed-in user's id from
        // preferences.
        Services.declinevideo(context, SharedPreferenceHelper.get("UserId"), request_id, "decline", declinereason.getText().toString().trim(), ip_address, "", payment_type, new GetResponseCallback() {
            @Override
            public void onResponse(Object response) {
                if (response instanceof LoginModel) {
                    LoginModel customresponse = (LoginModel) response;
                    if (customresponse.getStatus()) {
                        // Only card payments need the extra void call, and the dialog stays open
                        // until that call answers.
                        if (payment_type == 1) {
                            void_webservice();
                        } else {
                            // Other payment types finish here: the dialog closes, then the caller
                            // reloads.
                            decline_hidedialog();
                            updatevideosdetail.updaterequestdetail();
                        }
                    } else
                        CheckValidations.getadaptererror(context, customresponse.getMessage(), showerror, context.getResources().getString(R.string.fail), "");
                } else
                    CheckValidations.getadaptererror(context, context.getResources().getString(R.string.networkerror), showerror, context.getResources().getString(R.string.fail), "");
            }
        });
    }

    /**
     * A card payment (payment_type 1) was only authorised when the request was booked: the declined
     * request's payment is voided as well.
     */
    public void void_webservice() {
        // The void carries the same trimmed reason under the action "void", with the payment type
        // fixed to "1".
        Services.voidrequest(context, SharedPreferenceHelper.get("UserId"), request_id, "void", declinereason.getText().toString().trim(), ip_address, "", "1", new GetResponseCallback() {
            @Override
            public void onResponse(Object response) {
                // Success needs both a LoginModel and a true status. Otherwise the server's
                // message, or the network error for another response type, is shown and the dialog
                // stays open even though the decline already went through.
                if (response instanceof LoginModel && ((LoginModel) response).getStatus()) {
                    decline_hidedialog();
                    updatevideosdetail.updaterequestdetail();
                } else
                    CheckValidations.getadaptererror(context, response instanceof LoginModel ? ((LoginModel) response).getMessage() : context.getResources().getString(R.string.networkerror), showerror, context.getResources().getString(R.string.fail), "");
            }
        });
    }
}
