/*
 * Collects a written reason for reporting a video request and sends it to the server. The
 * constructor inflates the layout, reads the device's Wi-Fi IP and sets a dismiss listener that
 * resumes playback through Play_pausevideo. Because of that listener, any close restarts the
 * video, whether by cancel, an outside touch or a successful send. The decline button accepts only
 * a non-blank reason. The server outcome is passed to CheckValidations.getadaptererror with the
 * Showerror callback.
 */
package com.telmevia.androidgrantedapp.dialoges;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.telmevia.androidgrantedapp.interfaces.Play_pausevideo;
import com.telmevia.androidgrantedapp.interfaces.Showerror;
import com.telmevia.androidgrantedapp.interfaces.Updatevideosdetail;
import com.facebook.FacebookSdk;

public class Reportvideodialog extends Dialog implements
        View.OnClickListener {

    Dialog dialog;
    Context context;
    TextView nodata,cancel,decline,erroemessage;
    EditText report;
    String action = "decline",decline_reason = "Sorry";
    String ip_address = "";
    String video = "",request_id;
    private static final String TAG = "Videodecline_dialoge";
    Updatevideosdetail updatevideosdetail;
    Play_pausevideo play_pausevideo;
    Showerror showerror;
    int celebrity_id;

    /**
     * request_id identifies the reported request and is sent unchanged with the report.
     */
    public Reportvideodialog(Context context, String request_id, Updatevideosdetail updatevideosdetail, Showerror showerror, Play_pausevideo play_pausevideo) {
        super(context);

        this.dialog = new Dialog(context);
        this.context = context;
        this.showerror = showerror;
        this.request_id = request_id;
        this.updatevideosdetail = updatevideosdetail;
        this.play_pausevideo = play_pausevideo;
        dialog.setContentView(R.layout.videoreportlayout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        cancel = dialog.findViewById(R.id.cancel);
        decline = dialog.findViewById(R.id.decline);
        report = dialog.findViewById(R.id.report);
        erroemessage = dialog.findViewById(R.id.erroemessage);
        // An outside touch also dismisses the dialog, which resumes the video through the
        // listener.
        dialog.setCanceledOnTouchOutside(true);
        cancel.setOnClickListener(this);
        decline.setOnClickListener(this);
        // Reads the current Wi-Fi IPv4 address in dotted form once, and every report from this
        // dialog reuses it.
        WifiManager wm = (WifiManager) FacebookSdk.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        ip_address = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Fires on every dismissal, so playback resumes even if the report was never sent.
                play_pausevideo.playvideo();
            }
        });
    }

    public void react__showdialog()
    {
        dialog.show();
    }
    public void reacthidedialog()
    {
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                reacthidedialog();
                break;

            case R.id.decline:
                // The emptiness check uses the trimmed text, so a whitespace-only reason is
                // rejected here.
                if(!report.getText().toString().trim().isEmpty())
                {
                    // Any error shown by an earlier blank attempt is hidden before the request
                    // goes out.
                    erroemessage.setVisibility(View.GONE);
                    report_webservice(v);
                }
                else
                {
                    // The dialog stays open with the error shown until a non-blank reason is
                    // entered.
                    erroemessage.setVisibility(View.VISIBLE);
                    erroemessage.setText(R.string.enterreason);
                }
                break;
            default:
                break;
        }
    }
    public void report_webservice(View v)
    {
        // Sends the same trimmed text that was checked, so "  spam  " goes to the server as
        // "spam".
        Services.sendreport(context, SharedPreferenceHelper.get("UserId"),request_id,report.getText().toString().trim(),ip_address, new GetResponseCallback() {
            @Override
            public void onResponse(Object response) {
                if (response instanceof LoginModel) {
                    LoginModel customresponse = (LoginModel) response;
                    if (customresponse.getStatus()) {
                        if (customresponse != null) {
                            // Only a true status closes the form, before the success result is
                            // shown; on failure or a network error it stays open with the typed
                            // reason.
                            reacthidedialog();
                            CheckValidations.getadaptererror(context, customresponse.getMessage(), showerror, context.getResources().getString(R.string.success), "");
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
