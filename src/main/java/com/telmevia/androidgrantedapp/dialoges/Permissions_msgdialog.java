/*
 * Shows a centered message dialog with a title, a message and one tappable action text. It reports
 * every dismissal to the Updatenotifications callback. showerror fills the three texts and then
 * shows the dialog. Tapping the action dismisses the dialog. If the action text equals the "go to
 * settings" string, ignoring case, it also opens this app's details page in system settings.
 */
package com.telmevia.androidgrantedapp.dialoges;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.interfaces.Showerror;
import com.telmevia.androidgrantedapp.interfaces.Updatenotifications;

public class Permissions_msgdialog extends Dialog implements
        View.OnClickListener {

    Dialog dialog;
    Context context;
    Updatenotifications updatenotifications;
    String title = "",error = "",action = "",errorstatus = "",errortype = "";
    Showerror showerror;
    TextView titletext,message,actiontext;
    public Permissions_msgdialog(Context context, Updatenotifications updatenotifications) {
        super(context);

        this.dialog = new Dialog(context);
        this.context = context;
        this.updatenotifications = updatenotifications;
        dialog.setContentView(R.layout.errormess_layout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(false);

        actiontext = dialog.findViewById(R.id.actiontext);
        titletext = dialog.findViewById(R.id.title);
        message = dialog.findViewById(R.id.message);
        actiontext.setOnClickListener(this);
        // This overrides the false set above, so a touch outside closes the dialog and still
        // reaches the dismiss listener.
        dialog.setCanceledOnTouchOutside(true);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs on every dismissal path: the action tap, hideerror, an outside touch or the
                // back key.
                updatenotifications.updatenotifications();
            }
        });
    }

    public void showerror(String title, String message, String action)
    {
        titletext.setText(title);
        this.message.setText(message);
        this.actiontext.setText(action);
        dialog.show();
    }
    public void hideerror()
    {
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actiontext:
                // hideerror fires the dismiss listener, which calls updatenotifications.
                hideerror();
                // The branch depends on the displayed text, so the action string passed to
                // showerror must match R.string.gotosettings for settings to open.
                if(actiontext.getText().toString().equalsIgnoreCase(context.getResources().getString(R.string.gotosettings))) {
                    // The "package:" URI points the settings screen at this app's own details
                    // page.
                    Intent myIntent= new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
                    myIntent.addCategory(Intent.CATEGORY_DEFAULT);
                    myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ((Activity) context).startActivity(myIntent);
                }
                break;

            default:
                break;
        }
    }
}
