/*
 * Lets the user whose UserId is stored change their password. Tapping save validates the three
 * fields with inline errors, and only a fully valid form is sent to the server. The reply is shown
 * in a dialog through CheckValidations, and showerror closes the screen when the message matches
 * the success string.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmevia.androidgrantedapp.Models.LoginModel;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.CheckValidations;
import com.telmevia.androidgrantedapp.Utils.Services;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;
import com.telmevia.androidgrantedapp.interfaces.GetResponseCallback;
import com.telmevia.androidgrantedapp.interfaces.Showerror;

public class Changepassword extends AppCompatActivity implements View.OnClickListener, Showerror {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.currentpasslayout)
    RelativeLayout currentpasslayout;
    @BindView(R.id.currentpassword)
    EditText currentpassword;
    @BindView(R.id.newpasslayout)
    RelativeLayout newpasslayout;
    @BindView(R.id.new_password)
    EditText new_password;
    @BindView(R.id.confirmpasslayout)
    RelativeLayout confirmpasslayout;
    @BindView(R.id.confirm_password)
    EditText confirm_password;
    @BindView(R.id.errorcurrentpass)
    TextView errorcurrentpass;
    @BindView(R.id.errornewpass)
    TextView errornewpass;
    @BindView(R.id.errorconfirmpass)
    TextView errorconfirmpass;
    Showerror showerror;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepassword);
        ButterKnife.bind(this);
        showerror = this;

        save.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.save:
                // Field texts are read here for validation and read again in changepassword when
                // the request is built.
                if (changepssvalidation(currentpassword.getText().toString(), new_password.getText().toString(), confirm_password.getText().toString())) {
                    changepassword(v);
                }
                break;

        }
    }

    /**
     * Checks all three fields without stopping at the first error, so every problem shows at once.
     * A field that passes gets its normal background back and its error hidden.
     */
    private boolean changepssvalidation(String currentpass, String newpass, String confirmpas) {
        boolean isvalid = true;
        if (currentpass.isEmpty()) {
            isvalid = false;
            currentpasslayout.setBackground(this.getResources().getDrawable(R.drawable.errorbg));
            errorcurrentpass.setVisibility(View.VISIBLE);
            errorcurrentpass.setText(getResources().getString(R.string.currentpass));

        } else {
            currentpasslayout.setBackground(this.getResources().getDrawable(R.drawable.edittextbg));
            errorcurrentpass.setVisibility(View.GONE);

        }
        if(newpass.isEmpty()){
            isvalid = false;
            newpasslayout.setBackground(this.getResources().getDrawable(R.drawable.errorbg));
            errornewpass.setVisibility(View.VISIBLE);
            errornewpass.setText(getResources().getString(R.string.newpass));
        }else if (newpass.length() < 8) {
            isvalid = false;
            newpasslayout.setBackground(this.getResources().getDrawable(R.drawable.errorbg));
            errornewpass.setVisibility(View.VISIBLE);
            errornewpass.setText(getResources().getString(R.string.passlength));
        } else if (newpass.matches("^(?=.*[A-Za-z])(?=.*[0-9])[A-Za-z0-9;:=<>_+^#$@!%*?&]{8,}$")) {
            newpasslayout.setBackground(this.getResources().getDrawable(R.drawable.edittextbg));
            errornewpass.setVisibility(View.GONE);
        } else {
            isvalid = false;
            newpasslayout.setBackground(this.getResources().getDrawable(R.drawable.errorbg));
            errornewpass.setVisibility(View.VISIBLE);
            errornewpass.setText(getResources().getString(R.string.passval));
        }
        if(confirmpas.isEmpty()){
            isvalid = false;
            confirmpasslayout.setBackground(this.getResources().getDrawable(R.drawable.errorbg));
            errorconfirmpass.setVisibility(View.VISIBLE);
            errorconfirmpass.setText(getResources().getString(R.string.confirmpas));
        }else if (!confirmpas.equals(newpass)) {
            isvalid = false;
            confirmpasslayout.setBackground(this.getResources().getDrawable(R.drawable.errorbg));
            errorconfirmpass.setVisibility(View.VISIBLE);
            errorconfirmpass.setText(getResources().getString(R.string.passnotmatch));
        }else {
            confirmpasslayout.setBackground(this.getResources().getDrawable(R.drawable.edittextbg));
            errorconfirmpass.setVisibility(View.GONE);
        }
    return isvalid;
    }

    public void changepassword(View v) {
        // Sends the stored UserId with the current and new passwords; the confirm field is only
        // checked locally and is not sent.
        Services.changepassword(this, SharedPreferenceHelper.get("UserId"), currentpassword.getText().toString(), new_password.getText().toString(), new GetResponseCallback() {
            @Override
            public void onResponse(Object response) {
                if (response instanceof LoginModel) {
                    LoginModel loginModel = (LoginModel) response;
                    // A true status shows the server message under the success title and a false
                    // status under the fail title. Any other response type shows the network
                    // error.
                    if (loginModel.getStatus()) {
                        if (loginModel != null) {
                            CheckValidations.geterror(Changepassword.this, loginModel.getMessage(), showerror, getResources().getString(R.string.success), "", getResources().getString(R.string.oktext));
                        }
                    } else {
                        CheckValidations.geterror(Changepassword.this, loginModel.getMessage(), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                    }
                } else {
                    CheckValidations.geterror(Changepassword.this, getResources().getString(R.string.networkerror), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                }
            }
        });
    }

    @Override
    public void showerror(String errormessage, String from) {
        // Finishes the activity only when the message equals the success string, ignoring case;
        // any other message leaves the form open for another try.
        if(errormessage.equalsIgnoreCase(getResources().getString(R.string.success))){
            finish();
        }
    }
}
