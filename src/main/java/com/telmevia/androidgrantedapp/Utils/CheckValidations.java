/*
 * Static helpers that validate form input and report problems to the user. Each validation method
 * checks its fields in a fixed order. On the first failure it shows that message in a Snackbar
 * through showerror and returns false, so each call shows at most one message. If every check
 * passes it returns true. The remaining methods show an Errordialoge with a title, message, colour
 * and button text, and hand it a Showerror callback.
 */
package com.telmevia.androidgrantedapp.Utils;

import android.app.Activity;
import android.content.Context;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.dialoges.Errordialoge;
import com.telmevia.androidgrantedapp.interfaces.Showerror;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

public class CheckValidations {

    /**
     * Fails on an empty email, an email not matching Patterns.EMAIL_ADDRESS, or an empty password.
     * The password's content is not checked here. Every argument must be non-null because isEmpty
     * is called on it.
     */
    public static boolean validationlogin(View view, Context context, String email, String password) {
        boolean isvalidation = false;
        if (email.isEmpty()) {
            showerror(view, context.getResources().getString(R.string.emailpass));
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            showerror(view, context.getResources().getString(R.string.correctemapass));
        } else if (password.isEmpty()) {
            showerror(view, context.getResources().getString(R.string.passworderror));
        } else {
            isvalidation = true;
        }

        return isvalidation;
    }

    public static boolean validationsignup(View view, Context context, String email, String password) {
        boolean isvalidation = false;

        if (email.isEmpty()) {
            showerror(view, context.getResources().getString(R.string.emailpass));
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            showerror(view, context.getResources().getString(R.string.correctemapass));
        } else if (password.isEmpty()) {
            showerror(view, context.getResources().getString(R.string.passworderror));
        } else if (!password.matches("^(?=.*[A-Za-z])(?=.*[0-9])[A-Za-z0-9;:=<>_+^#$@!%*?&]{8,}$")) {
            showerror(view, context.getResources().getString(R.string.signuppassval));
        } else {
            isvalidation = true;
        }
        return isvalidation;
    }

    public static boolean validationforgotpassword(View view, Context context, String email) {
        boolean isvalidation = false;
        if (email.isEmpty()) {
            showerror(view, context.getResources().getString(R.string.emailpass));
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            showerror(view, context.getResources().getString(R.string.correctemapass));
        } else {
            isvalidation = true;
        }
        return isvalidation;
    }

    /**
     * Only checks that first name, last name, date of birth, phone and country are non-empty, in
     * that order; no formats are checked.
     */
    public static boolean personalinsormation(View view, Context context, String firstname, String lastname, String dob, String phone, String country) {
        boolean isvalidation = false;
        if (firstname.isEmpty()) {
            showerror(view, context.getResources().getString(R.string.fname));
        } else if (lastname.isEmpty()) {
            showerror(view, context.getResources().getString(R.string.lname));
        } else if (dob.isEmpty()) {
            showerror(view, context.getResources().getString(R.string.dob));
        } else if (phone.isEmpty()) {
            showerror(view, context.getResources().getString(R.string.pno));
        } else if (country.isEmpty()) {
            showerror(view, context.getResources().getString(R.string.country));
        } else {
            isvalidation = true;
        }
        return isvalidation;
    }

    /**
     * currentDateandTime is accepted but never checked.
     */
    public static boolean booinkvalidation(View view, Context context, String myname, String theirname, String currentDateandTime) {
        boolean isvalid = false;
        if (myname.isEmpty()) {
            showerror(view, context.getResources().getString(R.string.myname));
        } else if (theirname.isEmpty()) {
            showerror(view, context.getResources().getString(R.string.theirname));
        } else {
            isvalid = true;
        }
        return isvalid;
    }

    public static boolean changepassword(View view, Context context, String currentpass, String newpass, String confirmpass) {
        boolean isvalid = false;
        if (currentpass.isEmpty()) {
            showerror(view, context.getResources().getString(R.string.currentpass));
        } else if (newpass.isEmpty()) {
            showerror(view, context.getResources().getString(R.string.newpass));
        } else if (newpass.length() < 8) {
            showerror(view, context.getResources().getString(R.string.passlength));
        } else if (!newpass.matches("^(?=.*[A-Za-z])(?=.*[0-9])[A-Za-z0-9;:=<>_+^#$@!%*?&]{8,}$")) {
            showerror(view, context.getResources().getString(R.string.passval));
        } else if (confirmpass.isEmpty()) {
            showerror(view, context.getResources().getString(R.string.confirmpas));
        } else if (!confirmpass.equals(newpass)) {
            showerror(view, context.getResources().getString(R.string.passnotmatch));
        } else {
            isvalid = true;
        }
        return isvalid;
    }

    public static void showerror(View view, String Message) {

        // setDuration(4000) replaces LENGTH_INDEFINITE, so the bar hides itself after 4 seconds.
        final Snackbar snackbar = Snackbar.make(view, Message, BaseTransientBottomBar.LENGTH_INDEFINITE)
                .setDuration(4000);

        // Allows the message to wrap to three lines before it is cut off.
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setMaxLines(3);
        snackbar.show();
    }

    /**
     * The caller supplies the button text.
     */
    public static void geterror(Activity activity, String Message, Showerror showerror, String title, String color, String oktext) {
        Errordialoge errordialoge = new Errordialoge(activity, showerror);
        errordialoge.showerror(title, Message, oktext, color);
    }

    /**
     * Takes a Context instead of an Activity and always labels the button with R.string.oktext.
     */
    public static void getadaptererror(Context context, String Message, Showerror showerror, String title, String color) {
        Errordialoge errordialoge = new Errordialoge(context, showerror);
        errordialoge.showerror(title, Message, context.getString(R.string.oktext), color);
    }

    /**
     * Labels the button with R.string.close instead of caller text.
     */
    public static void geterrorwithclose(Activity activity, String Message, Showerror showerror, String title, String color) {
        Errordialoge errordialoge = new Errordialoge(activity, showerror);
        errordialoge.showerror(title, Message, activity.getString(R.string.close), color);
    }


}
