/*
 * Shows the terms text fetched through Services and leaves the screen in one of two ways. onCreate
 * binds the views, hides the save button, wires the back arrow and at once requests the content.
 * The callback renders the returned title and body as HTML with clickable links, or opens an error
 * dialog through CheckValidations. The activity is its own Showerror listener and ignores every
 * action, so closing those dialogs keeps the screen open. If a "from" extra is present, back
 * starts a home screen picked by the stored user type before the default back handling runs.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmevia.androidgrantedapp.Models.Termsandprivacymodel;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.CheckValidations;
import com.telmevia.androidgrantedapp.Utils.Services;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;
import com.telmevia.androidgrantedapp.interfaces.GetResponseCallback;
import com.telmevia.androidgrantedapp.interfaces.Showerror;

public class Termsansconditions extends AppCompatActivity implements View.OnClickListener, Showerror {
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.title)
    TextView title;
    /**
     * Holds this activity so the anonymous callback can hand it to CheckValidations as the dialog
     * listener.
     */
    Showerror showerror;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_termsansconditions);
        ButterKnife.bind(this);
        showerror = this;
        // GONE rather than INVISIBLE, so the save control takes no layout space on this screen.
        save.setVisibility(View.GONE);
        back.setOnClickListener(this);
        getterms_webservices();
    }

    private void getterms_webservices() {
        // Arguments are the fixed string "1" and the language saved under pref_lang; the reply
        // arrives later in onResponse.
        Services.gettermsandcondition(this, "1", SharedPreferenceHelper.get("pref_lang"), new GetResponseCallback() {
            @Override
            public void onResponse(Object response) {
                // Any other response object is reported as a network error below.
                if (response instanceof Termsandprivacymodel) {
                    Termsandprivacymodel data = (Termsandprivacymodel) response;
                    if (data.getStatus()) {
                        if (data != null) {
                            // LinkMovementMethod makes the links produced by Html.fromHtml respond
                            // to taps.
                            text.setMovementMethod(LinkMovementMethod.getInstance());
                            text.setText(Html.fromHtml(data.getData().getContent()));
                            title.setMovementMethod(LinkMovementMethod.getInstance());
                            title.setText(Html.fromHtml(data.getData().getTitle()));

                        }

                    } else {
                        // Empty action string: showerror does nothing with it, so the screen stays
                        // open after the dialog.
                        CheckValidations.geterror(Termsansconditions.this, data.getMessage(), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                    }
                } else {
                    CheckValidations.geterror(Termsansconditions.this, getResources().getString(R.string.networkerror), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void showerror(String type, String action) {

    }

    @Override
    public void onBackPressed() {
        // Without the extra only the default back handling runs; with it, the home screen is
        // started first and super then finishes this activity.
        if (getIntent().hasExtra("from")) {
            redirecttomain_screen();
        }
        super.onBackPressed();
    }

    private void redirecttomain_screen() {
        // User type is compared case-insensitively to the customer and celebrity strings; any
        // other value falls through to Welcome.
        if (SharedPreferenceHelper.get("usertype").equalsIgnoreCase(getResources().getString(R.string.customer))) {
            Intent intent = new Intent(this, MainActivity.class);
            // Clear-task flags make the started screen the only one left in the new task, so back
            // from it does not return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else if (SharedPreferenceHelper.get("usertype").equalsIgnoreCase(getResources().getString(R.string.celebrity))) {
            Intent intent = new Intent(this, Celebritydashboard.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, Welcome.class);
            intent.putExtra("from", "login");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }
}
