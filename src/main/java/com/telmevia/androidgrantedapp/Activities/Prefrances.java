/*
 * Screen that loads the user's category preferences from a web service, lists them, and hands
 * saving to the list adapter. onCreate reads the "from" extra to choose which buttons and labels
 * appear, then requests preferences for the stored UserId. The response callback collects the IDs
 * of active subcategories into selsubcat and builds Prefranceslistapter from the data, that array
 * and this activity as the Showerror listener. Tapping the finish layout asks the adapter either
 * to gather the selections or to save the whole profile from intent extras. Results come back
 * through showerror, which routes to MainActivity or Celebritydashboard by the stored user type.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmevia.androidgrantedapp.Adapters.Prefranceslistapter;
import com.telmevia.androidgrantedapp.Models.Prefrancesmodel;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.CheckValidations;
import com.telmevia.androidgrantedapp.Utils.Services;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;
import com.telmevia.androidgrantedapp.interfaces.GetResponseCallback;
import com.telmevia.androidgrantedapp.interfaces.Showerror;

import org.json.JSONArray;

public class Prefrances extends AppCompatActivity implements View.OnClickListener, Showerror {

    /**
     * Filled by ButterKnife.bind in onCreate; each of these view fields is null before that call.
     */
    @BindView(R.id.prflist_recyclerview)
    RecyclerView prflist_recyclerview;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.finishlayout)
    RelativeLayout finishlayout;
    @BindView(R.id.finishtext)
    TextView finishtext;
    @BindView(R.id.nodata)
    TextView nodata;

    /**
     * Null until a successful preferences response creates it; the finish handler checks for this
     * before using it.
     */
    Prefranceslistapter prflist_adapter;
    LinearLayoutManager linearLayoutManager;

    /**
     * Refers to this activity and is passed to the adapter and to error dialogs, so their results
     * arrive in showerror.
     */
    Showerror showerror;
    /**
     * Assigned only on the non-edit finish path; showerror reads it to choose the moveto flag.
     */
    String from;
    JSONArray categoriesids_list;
    /**
     * IDs of the subcategories the server marks active, rebuilt on each response and given to the
     * adapter as the initial selection.
     */
    JSONArray selsubcat;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prefrances);
        // Binding must come before any use of the view fields below.
        ButterKnife.bind(this);
        // Must run before SharedPreferenceHelper.get reads UserId at the end of onCreate.
        SharedPreferenceHelper.initialize(this);
        showerror = this;
        Intent ir = getIntent();
        // The caller must supply a "from" extra, because it is dereferenced directly. Three cases
        // follow: profile hides the skip button and labels finish as save; edit hides the skip
        // button; any other value shows Skip, hides back and labels the button Finish.
        if (ir.getStringExtra("from").equalsIgnoreCase("profile")) {
            save.setVisibility(View.GONE);
            categoriesids_list = new JSONArray();
            finishtext.setText(getResources().getString(R.string.save_pref));

        } else if (ir.getStringExtra("from").equalsIgnoreCase("edit")) {
            save.setVisibility(View.GONE);

        } else {
            save.setText(getResources().getString(R.string.skip));
            back.setVisibility(View.GONE);
            finishtext.setText(getResources().getString(R.string.finish));

        }

        linearLayoutManager = new LinearLayoutManager(Prefrances.this);
        prflist_recyclerview.setLayoutManager(linearLayoutManager);
        back.setOnClickListener(this);
        save.setOnClickListener(this);
        finishlayout.setOnClickListener(this);
        // The request is asynchronous, so the list stays empty until the callback sets the
        // adapter.
        getprefrances_webservice(SharedPreferenceHelper.get("UserId"));


    }

    public void getprefrances_webservice(String userId) {
        Log.e("TAG", "getprefrances_webservice: " + userId);
        Services.getprefrances(Prefrances.this, userId, new GetResponseCallback() {
            @Override
            public void onResponse(Object response) {
                // Any response that is not a Prefrancesmodel is treated as a network failure.
                if (response instanceof Prefrancesmodel) {
                    Prefrancesmodel prefrancesmodel = (Prefrancesmodel) response;
                    if (prefrancesmodel.getStatus()) {
                        if (prefrancesmodel != null) {
                            selsubcat = new JSONArray();
                            // Walks every category and each of its subcategories, collecting the
                            // IDs of active ones; for example, categories holding [a active, b
                            // inactive] and [c active] give selsubcat [a, c].
                            for (int i = 0; i < prefrancesmodel.getData().size(); i++) {
                                for (int j = 0; j < prefrancesmodel.getData().get(i).getSubCategories().size(); j++) {
                                    if (prefrancesmodel.getData().get(i).getSubCategories().get(j).getActive()) {
                                        selsubcat.put(prefrancesmodel.getData().get(i).getSubCategories().get(j).getId());
                                    }
                                }

                            }


                            prflist_adapter = new Prefranceslistapter(Prefrances.this, prefrancesmodel.getData(), selsubcat, showerror);
                            prflist_recyclerview.setAdapter(prflist_adapter);
                            // The no-data label is shown only when the server returns zero
                            // categories.
                            if(prefrancesmodel.getData().size()>0){
                                nodata.setVisibility(View.GONE);
                            }else {
                                nodata.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // Server-reported failure: its message is shown in a dialog with the fail
                        // title and an OK button.
                        CheckValidations.geterror(Prefrances.this, prefrancesmodel.getMessage(), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                    }
                } else {
                    CheckValidations.geterror(Prefrances.this, getResources().getString(R.string.networkerror), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));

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
            case R.id.save:
                // Skip goes straight to MainActivity and clears the task, so back does not return
                // here.
                Intent ir = new Intent(Prefrances.this, MainActivity.class);
                ir.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(ir);
                break;
            case R.id.finishlayout:
                Intent ik = getIntent();
                // Nothing can be saved until preferences have loaded and the adapter exists.
                if (prflist_adapter == null) {
                    break;
                }

                // The edit source only gathers the selected data in the adapter; every other
                // source passes all profile fields from the intent so the adapter saves the
                // profile together with the preferences.
                if (ik.getStringExtra("from").equalsIgnoreCase("edit")) {
                    prflist_adapter.getallseldata();
                } else {
                    from = ik.getStringExtra("from");
                    // fname and lname are trimmed, so those extras must be present; the rest pass
                    // through as received, with UserId taken from stored preferences.
                    prflist_adapter.saveprofile(ik.getStringExtra("fname").trim(), ik.getStringExtra("lname").trim(), ik.getStringExtra("gender"), ik.getStringExtra("dob"), ik.getStringExtra("phnno"), ik.getStringExtra("nationality"),
                            SharedPreferenceHelper.get("UserId"), ik.getStringExtra("phncode"), ik.getStringExtra("updatecategory"), ik.getStringExtra("profile_img_update"), ik.getStringExtra("mPhotoFile"), ik.getStringExtra("from"), ik.getStringExtra("email"));
                }


                break;
        }

    }

    @Override
    public void showerror(String status, String type) {
        Log.e("TAG", "showerror: " + status);
        // Acts only on a success status with type updateprefrances; every other callback,
        // including the dismissal of error dialogs, is ignored.
        if (status.equalsIgnoreCase(getResources().getString(R.string.success))) {
            if (type.equalsIgnoreCase("updateprefrances")) {
                // Customers and users with no stored type go to MainActivity; any other type goes
                // to Celebritydashboard with moveto set to true.
                if (SharedPreferenceHelper.get("usertype").equalsIgnoreCase(
                        getResources().getString(R.string.customer)) || SharedPreferenceHelper.get("usertype").isEmpty()) {
                    // moveto is false only when from is empty.
                    if (from.isEmpty()) {
                        SharedPreferenceHelper.save("moveto", "false");

                    } else {
                        SharedPreferenceHelper.save("moveto", "true");
                    }
                    Intent intent1 = new Intent(this, MainActivity.class);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent1);
                } else {
                    SharedPreferenceHelper.save("moveto", "true");
                    Intent intent1 = new Intent(this, Celebritydashboard.class);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent1);
                }

            }
        }
    }
}
