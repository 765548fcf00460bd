/*
 * Holds a centred, untitled dialog with the capture layout on a transparent background, opened and
 * closed by showDialog and hideDialog.
 */
package com.telmevia.androidgrantedapp.dialoges;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;

import com.telmevia.androidgrantedapp.R;

public class Capturemoneydialog {
    Dialog dialog;
    Context context;

    public Capturemoneydialog(Context context) {
        this.context = context;
        dialog = new Dialog(this.context);
        // The title feature has to be requested before setContentView, which the platform
        // requires.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.capturelayout);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The back key cannot close it, so only hideDialog dismisses it.
        dialog.setCancelable(false);
    }

    public void showDialog() {
        // Any exception from show, for example when the window can no longer be attached, is
        // caught, and the caller continues without the dialog.
        try {
            dialog.show();
        } catch (Exception e) {
        }
    }

    public void hideDialog() {
        try {
            dialog.dismiss();
        } catch (Exception e) {
        }

    }
}
