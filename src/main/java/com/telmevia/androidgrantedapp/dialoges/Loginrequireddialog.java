package com.telmevia.androidgrantedapp.dialoges;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.telmevia.androidgrantedapp.Activities.Welcome;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.interfaces.Showerror;

//this class will be used to tell the user that login is required

public class Loginrequireddialog extends Dialog implements View.OnClickListener {

    String title = "";
    String error = "";
    String action = "";
    String errorstatus = "";
    String messge = "";
    Showerror showerror;
    Dialog dialog;
    Context context;
    TextView titletext,login,cancel,message;

    //this is constructor which initialize the object one time when it is created the object of this class
    public Loginrequireddialog(Context context ,String messge) {
        super(context);
        dialog = new Dialog(context);
        this.context = context;
        // The message is fixed at construction, since showlogin takes no text. A different message
        // needs a new instance.
        this.messge = messge;

        //set the layout of dialog
        dialog.setContentView(R.layout.loginrequired);

        //to make the dialog's background transparent
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        //set the gravity of this dialog which to show on any element
        dialog.getWindow().setGravity(Gravity.CENTER);

        //set cancelable to on touch of Dialog
        dialog.setCanceledOnTouchOutside(false);

        //initialize the ids
        login = dialog.findViewById(R.id.login);
        cancel = dialog.findViewById(R.id.cancel);
        message = dialog.findViewById(R.id.message);

        login.setOnClickListener(this);
        cancel.setOnClickListener(this);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {


            }
        });

        //to set the message

        message.setText(messge);
    }

    //this will be used to show the dialog
    public void showlogin() {
        dialog.show();
    }

    //this will be used to hide the dialog which is opened
    public void hidelogin() {
        dialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Cancel only closes the dialog, and the user stays on the current screen.
            case R.id.cancel:
                dialog.dismiss();
                break;

            case R.id.login:
                // The dialog closes before navigation, because the flags below clear the activity
                // that owns its window.
                dialog.dismiss();
                Intent intent = new Intent(context, Welcome.class);
                // CLEAR_TASK with NEW_TASK leaves Welcome as the only activity, so back cannot
                // return to the screen that asked for login. NEW_TASK also lets a non-Activity
                // context start it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
                break;
            default:
                break;
        }
    }
}
