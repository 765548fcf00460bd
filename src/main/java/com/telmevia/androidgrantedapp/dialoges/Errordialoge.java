package com.telmevia.androidgrantedapp.dialoges;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.interfaces.Showerror;

//this class will be used to show an error message with a single action

public class Errordialoge extends Dialog implements View.OnClickListener {

    String title = "";
    String error = "";
    String action = "";
    String errorstatus = "";
    String errortype ="" ;
    Dialog dialog;
    Context context;
    TextView titletext,actiontext,message;
    Showerror showerror;
    //this is constructor which initialize the object one time when it is created the object of this class
    public Errordialoge(Context context, Showerror showerror) {
        super(context);
        dialog = new Dialog(context);
        this.context = context;
        this.showerror = showerror;
        this.title = title;
        this.error = error;
        this.action = action;
        //set the layout of dialog
        dialog.setContentView(R.layout.errormess_layout);

        //to make the dialog's background transparent
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        //set the gravity of this dialog which to show on any element
        dialog.getWindow().setGravity(Gravity.CENTER);

        //set cancelable to on touch of Dialog
        dialog.setCanceledOnTouchOutside(false);

        //initialize the ids

        actiontext = dialog.findViewById(R.id.actiontext);
        titletext = dialog.findViewById(R.id.title);
        message = dialog.findViewById(R.id.message);

        actiontext.setOnClickListener(this);
        // Every way of closing, the back key included, reports the stored status and type to the
        // caller.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // These are the values from the most recent showerror call.
                showerror.showerror(errorstatus,errortype);
            }
        });
    }

    //this will be used to show
    public void showerror(String titlevale, String messagevalue, String actionvalue,String errortype) {
        // The title text doubles as the status handed back through showerror, so callers compare
        // against the title they passed.
        this.errorstatus = titlevale ;
        this.errortype = errortype ;
        titletext.setText(titlevale);
        message.setText(messagevalue);
        actiontext.setText(actionvalue);
        // Texts and stored values are set before showing, so the dismiss listener never reports
        // stale values from an earlier call.
        dialog.show();
    }

    //this will be used to hide the dialog which is opened
    public void hideerror() {
        dialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actiontext:
                hideerror();
                break;
            default:
                break;
        }
    }
}
