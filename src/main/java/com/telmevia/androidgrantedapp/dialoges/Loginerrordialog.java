package com.telmevia.androidgrantedapp.dialoges;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.telmevia.androidgrantedapp.Activities.Forgotpass;
import com.telmevia.androidgrantedapp.Activities.Signup;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.interfaces.Showerror;

//this class will be used to show a login error with sign up or forgot password actions

public class Loginerrordialog extends Dialog implements View.OnClickListener {

    String title = "";
    String error = "";
    String action = "";
    String errorstatus = "";
    String messge = "";
    Showerror showerror;
    Dialog dialog;
    Context context;
    TextView titletext,leftaction,rightaction,message;

    //this is constructor which initialize the object one time when it is created the object of this class
    public Loginerrordialog(Context context) {
        // All views live in this inner dialog. Showing or dismissing goes through showlogin and
        // hidelogin, not through this object.
        super(context);
        dialog = new Dialog(context);
        this.context = context;
        //set the layout of dialog
        dialog.setContentView(R.layout.loginerror);

        //to make the dialog's background transparent
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        //set the gravity of this dialog which to show on any element
        dialog.getWindow().setGravity(Gravity.CENTER);

        //set cancelable to on touch of Dialog
        dialog.setCanceledOnTouchOutside(false);

        //initialize the ids
        titletext = dialog.findViewById(R.id.title);
        leftaction = dialog.findViewById(R.id.leftaction);
        rightaction = dialog.findViewById(R.id.rightaction);
        message = dialog.findViewById(R.id.message);
        // Both buttons close the dialog. Only the left one opens another screen.
        rightaction.setOnClickListener(this);
        leftaction.setOnClickListener(this);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {


            }
        });
    }

    //this will be used to show the dialog with the given texts
    public void showlogin(String messge,String titlevalue,String leftactionvalue,String rightactionvalue) {
        // The dialog shows first and the texts follow on the same thread, so the first frame
        // already carries them.
        dialog.show();
        message.setText(messge);
        titletext.setText(titlevalue);
        leftaction.setText(leftactionvalue);
        rightaction.setText(rightactionvalue);
    }

    //this will be used to hide the dialog which is opened
    public void hidelogin() {
        dialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.leftaction:
                dialog.dismiss();
                // The left button's destination depends on its label. If the label equals
                // sign_up_popuptext, ignoring case, it opens Signup. Any other label opens
                // Forgotpass, so callers must pass that exact string to offer sign up.
                if(leftaction.getText().toString().equalsIgnoreCase(context.getResources().getString(R.string.sign_up_popuptext))){
                    Intent signupintent = new Intent(context, Signup.class);
                    // No FLAG_ACTIVITY_NEW_TASK is added here, so context must be an Activity for
                    // startActivity to work.
                    context.startActivity(signupintent);
                }else{
                    Intent signupintent = new Intent(context, Forgotpass.class);
                    context.startActivity(signupintent);
                }

                break;

            case R.id.rightaction:
                // The right button only closes the dialog and starts nothing.
                dialog.dismiss();
                break;
            default:
                break;
        }
    }
}
