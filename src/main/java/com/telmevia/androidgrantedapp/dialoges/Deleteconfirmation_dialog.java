/*
 * Shows a centered confirmation dialog on the loginerror layout, with a message, title and two
 * action buttons whose texts the caller sets through showlogin. The left action only dismisses.
 * The right action dismisses and then calls updatetabs on the Updatetabs callback given to the
 * constructor. The class extends Dialog but displays a separate inner Dialog, so showing and
 * hiding must go through showlogin and hidelogin rather than the inherited methods.
 */
package com.telmevia.androidgrantedapp.dialoges;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.interfaces.Showerror;
import com.telmevia.androidgrantedapp.interfaces.Updatetabs;

public class Deleteconfirmation_dialog extends Dialog implements View.OnClickListener {
    Showerror showerror;
    String title = "";
    String error = "";
    String action = "";
    String errorstatus = "";
    String messge = "";
    Updatetabs deletebankdetail;
    Dialog dialog;
    Context context;
    TextView titletext,leftaction,rightaction,message;
    public Deleteconfirmation_dialog(Context context, Updatetabs deletebankdetail) {
        super(context);
        dialog = new Dialog(context);
        this.context = context;
        this.deletebankdetail = deletebankdetail;
        dialog.setContentView(R.layout.loginerror);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // Touching outside does not close the dialog, but the back key still can, which dismisses
        // it without calling updatetabs.
        dialog.setCanceledOnTouchOutside(false);
        titletext = dialog.findViewById(R.id.title);
        leftaction = dialog.findViewById(R.id.leftaction);
        rightaction = dialog.findViewById(R.id.rightaction);
        message = dialog.findViewById(R.id.message);
        rightaction.setOnClickListener(this);
        leftaction.setOnClickListener(this);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {


            }
        });
    }


    public void showlogin(String messge,String titlevalue,String leftactionvalue,String rightactionvalue) {
        // The views were found in the constructor, so setting their texts after show still updates
        // the visible dialog.
        dialog.show();
        message.setText(messge);
        titletext.setText(titlevalue);
        leftaction.setText(leftactionvalue);
        rightaction.setText(rightactionvalue);
    }
    public void hidelogin() {
        dialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.leftaction:
                dialog.dismiss();
                break;
            case R.id.rightaction:
                // The dialog closes before the callback runs, so updatetabs works with the
                // confirmation already gone.
                dialog.dismiss();
                deletebankdetail.updatetabs();
                break;
            default:
                break;
        }
    }
}
