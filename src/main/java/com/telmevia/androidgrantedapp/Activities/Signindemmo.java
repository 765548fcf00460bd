/*
 * Validates the email and password fields of a sign-in form as the user types, showing or clearing
 * an error on each field's wrapping layout. onCreate finds the four views and attaches one watcher
 * per input. Each watcher decides which field to check from its input's id and uses the static
 * checks isEmailValid and isPasswordValid.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;

import androidx.appcompat.app.AppCompatActivity;

import com.telmevia.androidgrantedapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class Signindemmo extends AppCompatActivity {
    TextInputLayout tilEmailLayout, tilPasswordLayout;
    TextInputEditText tlEtEmail, tlEtPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signindemmo);

        tilEmailLayout = (TextInputLayout) findViewById(R.id.til_email_layout);
        tilPasswordLayout = (TextInputLayout) findViewById(R.id.til_password_layout);
        tlEtEmail = (TextInputEditText) findViewById(R.id.tiet_email);
        tlEtEmail.addTextChangedListener(new EditTextWatcher(this, tilEmailLayout, tlEtEmail));

        tlEtPassword = (TextInputEditText) findViewById(R.id.tiet_password);
        tlEtPassword.addTextChangedListener(new EditTextWatcher(this, tilPasswordLayout, tlEtPassword));

    }

    /**
     * Empty or null text fails; otherwise the whole string must match Android's email address
     * pattern.
     */
    public static boolean isEmailValid(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Accepts only a trimmed length of exactly eight characters: "abc12345" passes, "abc123456"
     * fails, and " abc12345 " passes because the surrounding spaces are trimmed.
     */
    public static boolean isPasswordValid(String password) {
        return !TextUtils.isEmpty(password) && password.trim().length() == 8;
    }

    class EditTextWatcher implements TextWatcher {
        Context context;
        TextInputLayout layout;
        TextInputEditText view;

        public EditTextWatcher(Context mContext, TextInputLayout mLayout, TextInputEditText mView) {
            view = mView;
            layout=mLayout;
            context = mContext;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Runs after every edit, so an error can appear from the first character typed.
         */
        @Override
        public void afterTextChanged(Editable s) {
            switch (view.getId()) {
                case R.id.tiet_email:
                    // The checks read the activity's fields rather than the watcher's own layout
                    // and view, so the watcher works only for these two inputs.
                    if (!isEmailValid(tlEtEmail.getText().toString())) {
                        tilEmailLayout.setError("Invalid Email");
                        tlEtEmail.requestFocus();
                    } else {
                        // Disabling the error removes the message shown by setError.
                        tilEmailLayout.setErrorEnabled(false);
                    }
                    break;

                case R.id.tiet_password:
                    if (!isPasswordValid(tlEtPassword.getText().toString())) {
                        tilPasswordLayout.setError("Invalid Password");
                        tlEtPassword.requestFocus();
                    } else {
                        tilPasswordLayout.setErrorEnabled(false);
                    }
                    break;


            }
        }
    }
}
