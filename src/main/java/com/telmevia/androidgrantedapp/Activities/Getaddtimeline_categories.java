/*
 * Shows the preference categories fetched for the saved "UserId" in a RecyclerView, and on the
 * finish tap passes the work to the adapter. The "from" intent extra picks the mode. "profile"
 * hides save and starts with no selected ids. "edit" hides save and parses earlier ids from an
 * extra. Any other value turns save into a Skip button that opens MainActivity. In edit mode the
 * adapter's getallseldata collects the choices; otherwise saveprofile receives the profile fields
 * carried in the extras. When showerror receives the success string with the "updateprefrances"
 * tag, the user moves to MainActivity or Celebritydashboard, depending on the "usertype"
 * preference, and the "moveto" preference is updated.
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

import com.telmevia.androidgrantedapp.Adapters.Addtimeline_prefranceslistapter;
import com.telmevia.androidgrantedapp.Models.Prefrancesmodel;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.CheckValidations;
import com.telmevia.androidgrantedapp.Utils.Services;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;
import com.telmevia.androidgrantedapp.interfaces.GetResponseCallback;
import com.telmevia.androidgrantedapp.interfaces.Showerror;
import com.google.gson.Gson;

import org.json.JSONArray;

public class Getaddtimeline_categories extends AppCompatActivity implements View.OnClickListener, Showerror {
    Showerror showerror;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.finishlayout)
    RelativeLayout finishlayout;
    @BindView(R.id.prflist_recyclerview)
    RecyclerView prflist_recyclerview;
    LinearLayoutManager linearLayoutManager;
    Addtimeline_prefranceslistapter addtimeline_prefranceslistapter;
    /**
     * Selected category ids handed to the adapter. It stays null when "from" is neither "profile"
     * nor "edit", or when the edit extra fails to parse.
     */
    JSONArray categoriesids_list;
    /**
     * Set only by the non-edit branch of the finish tap, and read in showerror to choose the
     * "moveto" value.
     */
    String from;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getaddtimeline_categories);
        ButterKnife.bind(this);
        // Must run before the SharedPreferenceHelper.get calls below, which read "UserId".
        SharedPreferenceHelper.initialize(this);
        showerror=this;
        Intent i =getIntent();

        // Callers must supply "from": getStringExtra returns null when the extra is absent, and
        // calling equalsIgnoreCase on null throws.
        if(i.getStringExtra("from").equalsIgnoreCase("profile")){
            save.setVisibility(View.GONE);
            categoriesids_list= new JSONArray();
        }else if(i.getStringExtra("from").equalsIgnoreCase("edit")){
            save.setVisibility(View.GONE);
            try {
                categoriesids_list= new JSONArray(i.getStringExtra("categoriesids_list"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            save.setText(getResources().getString(R.string.skip));
        }
        linearLayoutManager = new LinearLayoutManager(this);
        prflist_recyclerview.setLayoutManager(linearLayoutManager);
        back.setOnClickListener(this);
        save.setOnClickListener(this);
         finishlayout.setOnClickListener(this);

        // The adapter exists only after this request succeeds, so finish taps made before then are
        // ignored by the guard in onClick.
        getprefrances_webservice(SharedPreferenceHelper.get("UserId"));

    }
    public void getprefrances_webservice(String userid) {
        Services.getprefrances(this,  userid,
                new GetResponseCallback() {
                    @Override
                    public void onResponse(Object object) {
                        if (object instanceof Prefrancesmodel) {
                            Prefrancesmodel prefrancesmodel = (Prefrancesmodel) object;
                            if (prefrancesmodel.getStatus()) {
                                Log.e("TAG", "onResponse: "+new Gson().toJson(prefrancesmodel) );
                                if(prefrancesmodel!=null){

                                    // The adapter is given showerror, so results from saving come
                                    // back to this activity.
                                    addtimeline_prefranceslistapter = new Addtimeline_prefranceslistapter(Getaddtimeline_categories.this,prefrancesmodel.getData(),showerror,categoriesids_list);
                                    prflist_recyclerview.setAdapter(addtimeline_prefranceslistapter);
                                }
                            } else {
                                CheckValidations.geterror(Getaddtimeline_categories.this, prefrancesmodel.getMessage(), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                            }
                        } else {
                            // Any response that is not a Prefrancesmodel, including null, is
                            // reported as a network error.
                            CheckValidations.geterror(Getaddtimeline_categories.this, getResources().getString(R.string.networkerror), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                        }

                    }
                });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
                onBackPressed();
                break;

            case R.id.finishlayout:
                if(addtimeline_prefranceslistapter==null){
                    break;
                }
                  Intent i=getIntent();
                // Edit mode only gathers the current selection. Other modes save the whole
                // profile, and fname and lname are trimmed, so those extras must be present.
                if(i.getStringExtra("from").equalsIgnoreCase("edit")){
                         addtimeline_prefranceslistapter.getallseldata();
                }else {
                    from=i.getStringExtra("from");
                    addtimeline_prefranceslistapter.saveprofile(i.getStringExtra("fname").trim(),i.getStringExtra("lname").trim(),i.getStringExtra("gender"),i.getStringExtra("dob"),i.getStringExtra("phnno"),i.getStringExtra("nationality"),SharedPreferenceHelper.get("UserId"),i.getStringExtra("phncode"),i.getStringExtra("updatecategory"),i.getStringExtra("profile_img_update"),i.getStringExtra("mPhotoFile"),i.getStringExtra("from"));
                }
                break;
            case R.id.save:
                Intent i1 = new Intent(this, MainActivity.class);
                // The clear-task and new-task flags make MainActivity the only activity left in
                // the task, so back cannot return here.
                i1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i1);
                break;
        }
    }

    @Override
    public void showerror(String message, String tag) {
        Log.e("TAG", "showerror: "+message );
        // Only a success result tagged "updateprefrances" triggers navigation; any other dialog
        // result leaves the screen as it is.
        if(message.equalsIgnoreCase(getResources().getString(R.string.success)) && (tag.equalsIgnoreCase("updateprefrances"))){
            // An empty usertype counts as a customer. For example, with from set to "profile",
            // moveto is saved as "true", and it is saved as "false" only when from is the empty
            // string.
            if(SharedPreferenceHelper.get("usertype").equalsIgnoreCase(getResources().getString(R.string.customer)) || SharedPreferenceHelper.get("usertype").isEmpty()){
                if(from.isEmpty()){
                    SharedPreferenceHelper.save("moveto","false");
                }else {
                    SharedPreferenceHelper.save("moveto","true");
                }
                Intent i = new Intent(this, MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }else {
                // Non-customers always get moveto set to "true" and land on Celebritydashboard,
                // with the back stack cleared.
                SharedPreferenceHelper.save("moveto","true");
                Intent i = new Intent(this, Celebritydashboard.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }

        }

    }
}
