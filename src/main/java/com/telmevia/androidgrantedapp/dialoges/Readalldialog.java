/*
 * Shows a bottom-anchored, animated dialog that marks the user's notifications as read. The
 * constructor reads the device's Wi-Fi IP once and keeps it for the request. Tapping the action
 * text sends the user id, alert id, type and IP to the server. Tapping cancel only dismisses the
 * dialog. Every outcome is passed to CheckValidations.getadaptererror with a success or fail title
 * and the Showerror callback, which shows it.
 */
package com.telmevia.androidgrantedapp.dialoges;

import android.app.Dialog;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.telmevia.androidgrantedapp.Models.Markallreadmodel;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.CheckValidations;
import com.telmevia.androidgrantedapp.Utils.Services;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;
import com.telmevia.androidgrantedapp.interfaces.GetResponseCallback;
import com.telmevia.androidgrantedapp.interfaces.Showerror;
import com.telmevia.androidgrantedapp.interfaces.Updatenotifications;
import com.telmevia.androidgrantedapp.interfaces.Updatevideosdetail;
import com.facebook.FacebookSdk;

public class Readalldialog extends Dialog implements
        View.OnClickListener {

    Dialog dialog;
    Context context;
    TextView actiontext,nodata;
    TextView cancel;
    Showerror showerror;
    String ip_address = "";
    /**
     * Sent as-is by readall_webservice, together with type "all".
     */
    String alert_id = "";
    String type = "all";
    Updatevideosdetail updatevideosdetail;
    Updatenotifications updatenotifications;

    public Readalldialog(Context context, Updatevideosdetail updatevideosdetail, Showerror showerror, Updatenotifications updatenotifications)
      {
        super(context);
          dialog = new Dialog(context);
        this.context = context;
        this.showerror = showerror;
        this.updatevideosdetail = updatevideosdetail;
        this.updatenotifications = updatenotifications;

        // Copies the current window attributes, sets bottom gravity and the animation style, then
        // writes them back.
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.gravity = Gravity.BOTTOM;
        wmlp.windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setAttributes(wmlp);
        dialog.setContentView(R.layout.readalldialog_layout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Gravity is set again after the content view is applied, so the window stays at the
        // bottom.
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        actiontext = dialog.findViewById(R.id.actiontext);
        WifiManager wm = (WifiManager) FacebookSdk.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        ip_address = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
        cancel = dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(this);
        actiontext.setOnClickListener(this);

      }
    public void readall_showdialog()
    {
         dialog.show();
    }
    public void readall_hidedialog()
    {
           dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actiontext:
                // The action tap does not dismiss the dialog, so it stays open while the request
                // runs.
                readall_webservice(v);
                break;
            case R.id.cancel:
                readall_hidedialog();
                break;
            default:
                break;
        }
    }

    public void readall_webservice(View v)
    {
        // The response type and status decide which of the three getadaptererror calls below
        // reports the result.
        Services.readnotifications (context,SharedPreferenceHelper.get("UserId"),alert_id,type,ip_address, new GetResponseCallback() {
            @Override
            public void onResponse(Object response) {
                if (response instanceof Markallreadmodel) {
                    Markallreadmodel customresponse = (Markallreadmodel) response;
                    if (customresponse.getStatus()) {
                        if (customresponse != null) {
                            // This save runs only on a true status, before the result is shown.
                            SharedPreferenceHelper.save("","false");
                            // Only the success path passes the "read" tag; the failure and
                            // network-error paths pass an empty string.
                            CheckValidations.getadaptererror(context, customresponse.getMessage(), showerror, context.getResources().getString(R.string.success), "read");
                        }
                    }
                    else
                        CheckValidations.getadaptererror(context, customresponse.getMessage(), showerror, context.getResources().getString(R.string.fail), "");
                }
                else
                    CheckValidations.getadaptererror(context, context.getResources().getString(R.string.networkerror), showerror, context.getResources().getString(R.string.fail), "");
            }
        });
    }
}
