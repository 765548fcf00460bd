/*
 * Tells the user that a newer app version exists and sends them to its store page. The dialog
 * cannot be cancelled; its only action dismisses it and opens the store. isNewer and its helper
 * versionPart compare version strings statically, apart from any dialog instance.
 */
package com.telmevia.androidgrantedapp.dialoges;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.telmevia.androidgrantedapp.R;

public class Appupdatedialoge extends Dialog implements View.OnClickListener {

    Context context;
    Dialog dialog;
    TextView actiontext, titletext, message;

    public Appupdatedialoge(Context context) {
        super(context);
        dialog = new Dialog(context);
        this.context = context;
        dialog.setContentView(R.layout.appupdate_layout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Outside touches and the back key cannot close it, so the action text is the only way
        // out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(false);
        actiontext = dialog.findViewById(R.id.actiontext);
        titletext = dialog.findViewById(R.id.title);
        message = dialog.findViewById(R.id.message);
        actiontext.setOnClickListener(this);
    }

    public void show_update(String serverversion) {
        // The server version is placed between two string resources, so the message reads as
        // prefix, version, suffix.
        message.setText(context.getResources().getString(R.string.youAreNotUpdatedMessage) + serverversion + context.getResources().getString(R.string.youAreNotUpdatedMessage1));
        dialog.show();
    }

    /**
     * Whether the store version is newer than the installed one, compared part by part as numbers
     * ("1.10" is newer than "1.9"); a missing part, or one without leading digits, counts as 0.
     */
    public static boolean isNewer(String installed, String online) {
        String[] pa = installed.split("\\.");
        String[] pb = online.split("\\.");
        // The loop runs to the longer part count. For "1.2" against "1.2.1", the third parts are 0
        // and 1, so the result is true.
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            long x = i < pa.length ? versionPart(pa[i]) : 0;
            long y = i < pb.length ? versionPart(pb[i]) : 0;
            if (x != y) {
                return x < y;
            }
        }
        // All parts are equal, as for "2.0" against "2", so the online version is not newer.
        return false;
    }

    // Reads the leading digits of one version part; a part without leading digits counts as 0.
    private static long versionPart(String part) {
        // The regex drops the first non-digit and everything after it: "3-beta" gives "3" and
        // "rc1" gives "".
        String digits = part.trim().replaceAll("\\D.*", "");
        // Eighteen digits always fit in a long, so longer runs return 0 instead of overflowing in
        // Long.parseLong.
        if (digits.isEmpty() || digits.length() > 18) {
            return 0;
        }
        return Long.parseLong(digits);
    }

    public void hideupdate() {
        dialog.dismiss();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actiontext:
                hideupdate();
                final String appPackageName = context.getPackageName();
                try {
                    // The market scheme is tried first; if no app handles it,
                    // ActivityNotFoundException falls back to the store's web page for the same
                    // package name.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }

        }
    }
}
