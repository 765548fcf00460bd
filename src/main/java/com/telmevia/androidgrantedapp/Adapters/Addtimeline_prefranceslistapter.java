/*
 * Shows parent categories as rows, each holding a wrapping list of its subcategories drawn by
 * Addtimeline_Prefrances_adapter, and tracks which subcategory ids the user has picked. The
 * starting picks are copied into selsubcat, and each bind marks subcategories active from it. Each
 * row's holder is the Viewandhide callback for its nested adapter, so taps come back here and
 * toggle ids in selsubcat and the active flags in data. The same selsubcat then feeds either
 * saveprofile, which sends it with profile fields to Services.saveprofilemultipart, or
 * getallseldata, which hands the chosen names and ids back to the calling activity.
 */
package com.telmevia.androidgrantedapp.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telmevia.androidgrantedapp.Models.LoginModel;
import com.telmevia.androidgrantedapp.Models.Prefrances_dubcategories;
import com.telmevia.androidgrantedapp.Models.SubCategory;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.CheckValidations;
import com.telmevia.androidgrantedapp.Utils.Services;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;
import com.telmevia.androidgrantedapp.interfaces.GetResponseCallback;
import com.telmevia.androidgrantedapp.interfaces.Showerror;
import com.telmevia.androidgrantedapp.interfaces.Viewandhide;
import com.facebook.FacebookSdk;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Addtimeline_prefranceslistapter extends RecyclerView.Adapter {
    private static final String TAG = "Addtimeline_prefranceslistapter";
    Context context;
    List<Prefrances_dubcategories> data;
    ArrayList<SubCategory> subcategories = new ArrayList<>();
    /**
     * Gets one placeholder object per created holder, not per row; saveselectedprefrances
     * overwrites the slot at the index it is given.
     */
    JSONArray jsonArray1 = new JSONArray();
    JSONObject jsonObject = new JSONObject();
    JSONArray categoriesids_list;
    Showerror showerror;
    Viewandhide viewandhide;
    int categoryposition;
    ArrayList<String> categories = new ArrayList<>();
    File selimg = null;
    String ip_address = "";
    TextView servicetext, categoryname;
    Activity activity;
    View adapterview;
    /**
     * Current selection of subcategory ids, shared by every row; toggles add and remove entries
     * here, and saving and returning results both read it.
     */
    JSONArray selsubcat;

    /**
     * categoriesids_list must be non-null, since its length is read here; its entries are copied
     * one by one into a new selsubcat, so later toggles change only the copy.
     */
    public Addtimeline_prefranceslistapter(Context context, List<Prefrances_dubcategories> data, Showerror showerror, JSONArray categoriesids_list) {
        this.context = context;
        this.data = data;
        this.subcategories = subcategories;
        this.categoriesids_list = categoriesids_list;
        this.showerror = showerror;
        WifiManager wifiManager = (WifiManager) FacebookSdk.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Formatter.formatIpAddress turns the int address of the current Wi-Fi connection into
        // dotted IPv4 text, which saveprofile sends with the profile.
        ip_address = Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress());
        try {
            selsubcat = new JSONArray();

            for (int i = 0; i < categoriesids_list.length(); i++) {
                selsubcat.put(categoriesids_list.get(i));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with parent and false takes layout params from the RecyclerView without
        // attaching the view, which the RecyclerView does itself.
        View view = LayoutInflater.from(context).inflate(R.layout.prfranceslistadapterlayout, parent, false);
        return new MyViewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Log.e("TAG", "onBindViewHolder: " + position);
        // subcategories is one list shared by all rows, cleared and refilled with this row's items
        // on every bind; each nested adapter gets its own copy.
        subcategories.clear();
        ((MyViewholder) holder).categoryname.setText(data.get(position).getParentCategory());

        for (int i = 0; i < data.get(position).getSubCategories().size(); i++) {
            // Flags are reset first so a subcategory not in categoriesids_list ends up inactive.
            // Active state is rebuilt from the current selection in selsubcat on every bind.
            data.get(position).getSubCategories().get(i).setActive(false);
            for (int j = 0; j < selsubcat.length(); j++) {
                try {
                    // Ids compare case-insensitively, and toString lets numeric and string entries
                    // in selsubcat both match.
                    if (data.get(position).getSubCategories().get(i).getId().equalsIgnoreCase(selsubcat.get(j).toString())) {
                        data.get(position).getSubCategories().get(i).setActive(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        subcategories.addAll(data.get(position).getSubCategories());
        // Holds only the most recently bound position. On every bind the nested adapter is rebuilt
        // with the label "more", this holder as callback, the row position and categoriesids_list.
        categoryposition = position;
        ((MyViewholder) holder).addtimeline_prefrances_adapter = new Addtimeline_Prefrances_adapter(context, new ArrayList<>(subcategories), "more", (MyViewholder) holder, position, categoriesids_list);
        ((MyViewholder) holder).prf_recyclerview.setAdapter(((MyViewholder) holder).addtimeline_prefrances_adapter);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holder for one parent category row; it also takes the nested adapter's callbacks for
     * expanding the list and for saving or toggling selections.
     */
    public class MyViewholder extends RecyclerView.ViewHolder implements Viewandhide {
        RecyclerView prf_recyclerview;
        GridLayoutManager gridLayoutManager;
        Addtimeline_Prefrances_adapter addtimeline_prefrances_adapter;
        ArrayList<String> services = new ArrayList<>();
        LinearLayout viewmorelayout;
        TextView categoryname;
        TextView servicetext;

        public MyViewholder(@NonNull View itemView) {
            super(itemView);
            // Every new holder overwrites the shared adapterview and viewandhide fields;
            // onBindViewHolder passes the bound holder itself as callback to its nested adapter.
            adapterview = itemView;
            viewandhide = this;
            prf_recyclerview = itemView.findViewById(R.id.prf_recyclerview);
            viewmorelayout = itemView.findViewById(R.id.viewmorelayout);
            categoryname = itemView.findViewById(R.id.categoryname);
            servicetext = itemView.findViewById(R.id.servicetext);
            // showmoreoption compares against this exact text, case-insensitively, to decide which
            // way to flip.
            servicetext.setText("more");
            // Chips flow left to right, wrap onto new lines, start at the left edge and are
            // centered vertically within each line.
            FlexboxLayoutManager flexboxLayoutManager =
                    new FlexboxLayoutManager(context);
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
            flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
            prf_recyclerview.setLayoutManager(flexboxLayoutManager);

            // The empty placeholder keeps jsonArray1 indexable for saveselectedprefrances; a
            // JSONException here is only logged, and the object is still appended.
            JSONObject innerjsonObject = new JSONObject();
            try {
                innerjsonObject.put("id", "");
                innerjsonObject.put("parent_category", "");
                innerjsonObject.put("sub_categories", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray1.put(innerjsonObject);
        }

        @Override
        public void showmoreoption(String showmore) {
            // Both branches reload this row's subcategories and rebuild the nested adapter. They
            // differ only in flipping the label, and the new label becomes the adapter's mode:
            // "more" becomes "less" and the adapter gets "less", then the reverse on the next
            // call.
            if (servicetext.getText().toString().equalsIgnoreCase("more")) {
                servicetext.setText("less");
                subcategories.clear();
                subcategories.addAll(data.get(getAdapterPosition()).getSubCategories());
                addtimeline_prefrances_adapter = new Addtimeline_Prefrances_adapter(context, new ArrayList<>(subcategories), servicetext.getText().toString(), this, getAdapterPosition(), categoriesids_list);
                prf_recyclerview.setAdapter(addtimeline_prefrances_adapter);
            } else {
                servicetext.setText("more");
                subcategories.clear();
                subcategories.addAll(data.get(getAdapterPosition()).getSubCategories());
                addtimeline_prefrances_adapter = new Addtimeline_Prefrances_adapter(context, new ArrayList<>(subcategories), servicetext.getText().toString(), this, getAdapterPosition(), categoriesids_list);
                prf_recyclerview.setAdapter(addtimeline_prefrances_adapter);
            }
        }

        @Override
        public void saveselectedprefrances(int position, String category, ArrayList sub_categories) {

            try {
                // Id and parent name come from the row this holder is bound to, while position
                // picks the jsonArray1 slot. An index past the placeholders makes getJSONObject
                // throw, and the catch below leaves the array unchanged.
                jsonArray1.getJSONObject(position).put("id", data.get(getAdapterPosition()).getId());
                jsonArray1.getJSONObject(position).put("parent_category", data.get(getAdapterPosition()).getParentCategory());
                jsonArray1.getJSONObject(position).put("sub_categories", sub_categories);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("TAG", "saveselectedprefrances: " + jsonArray1);
        }


        // Toggles the subcategory with the given name in the selection and returns its previous active state
        @Override
        public boolean saveselectedprefrancesdata(int position, String selectedid) {
            Log.e(TAG, "saveselectedprefrancesdata: " + position);
            Log.e(TAG, "saveselectedprefrancesdata: " + selectedid);
            // Stays false when selectedid is empty or no subcategory has that name.
            boolean isactive = false;
            if (selectedid.equalsIgnoreCase("")) {
                // With an empty selectedid, the position itself is appended as a string id, no
                // active flag changes, and the result is false.
                selsubcat.put(String.valueOf(position));
            } else {
                // Scans every row, not only this holder's, and matches by name case-sensitively.
                // Each subcategory with that name is toggled, and the returned state is that of
                // the last match.
                for (int i = 0; i < data.size(); i++) {
                    for (int j = 0; j < data.get(i).getSubCategories().size(); j++) {
                        if (selectedid.equals(data.get(i).getSubCategories().get(j).getName())) {
                            String true_id = data.get(i).getSubCategories().get(j).getId();
                            isactive = data.get(i).getSubCategories().get(j).getActive();
                            if (!isactive) {
                                selsubcat.put(data.get(i).getSubCategories().get(j).getId());
                                data.get(i).getSubCategories().get(j).setActive(true);
                            } else {
                                // Ids are compared case-sensitively here. Decrementing k after a
                                // removal rechecks the element that shifted into slot k, so every
                                // copy goes. For example, with ["5","7","5"] and true_id "5",
                                // removing index 0 leaves ["7","5"], "7" is rechecked at 0, and
                                // index 1 is removed to leave ["7"].
                                for (int k = 0; k < selsubcat.length(); k++) {
                                    try {
                                        if (true_id.equals(selsubcat.getString(k))) {
                                            selsubcat.remove(k);
                                            k--;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                data.get(i).getSubCategories().get(j).setActive(false);
                            }
                        }
                    }
                }
            }
            return isactive;
        }
    }

    public void saveprofile(String first_name, String last_name, String email, String dob, String phn_no, String gen, String bio, String dial_code, String username, String country, String imagepath, String prifiletype) {

        // imagepath must be non-null. When it is empty, selimg keeps its earlier value, which is
        // null until a path has been given.
        if (!imagepath.isEmpty()) {
            selimg = new File(imagepath);
        }

        // More than three selected ids are needed, so four or more, as the error message below
        // asks. With three nothing is sent and only the preffail error is shown.
        if (selsubcat.length() > 3) {
            Services.saveprofilemultipart(activity, first_name.trim(), last_name.trim(), email, dob, phn_no, dial_code, gen, selsubcat, bio, selimg, country, username, "", ip_address, new GetResponseCallback() {
                @Override
                public void onResponse(Object object) {
                    // A response that is not a LoginModel is reported as a network error. A
                    // LoginModel with a false status shows the server's message under the fail
                    // title.
                    if (object instanceof LoginModel) {
                        LoginModel loginModel = (LoginModel) object;
                        Log.e("TAG", "onResponse: " + new Gson().toJson(loginModel));
                        if (loginModel.getStatus()) {
                            if (loginModel != null) {
                                // On success the phone, dial code, names, completion flag and
                                // returned profile image are stored, then a success message tagged
                                // "updateprefrances" is shown.
                                SharedPreferenceHelper.save("telno", phn_no);
                                SharedPreferenceHelper.save("dialcode", dial_code);
                                SharedPreferenceHelper.save("firstname", first_name);
                                SharedPreferenceHelper.save("lastname", last_name);
                                SharedPreferenceHelper.save("profilecompleted", true);
                                SharedPreferenceHelper.save("proimg", loginModel.getData().getProfile_img());

                                CheckValidations.getadaptererror(context, loginModel.getMessage(), showerror, context.getResources().getString(R.string.success), "updateprefrances");
                            }
                        } else {
                            CheckValidations.getadaptererror(context, loginModel.getMessage(), showerror, context.getResources().getString(R.string.fail), "");
                        }
                    } else {
                        CheckValidations.getadaptererror(context, context.getResources().getString(R.string.networkerror), showerror, context.getResources().getString(R.string.fail), "");
                    }
                }
            });
        } else {
            CheckValidations.getadaptererror(context, context.getResources().getString(R.string.choose_4_or_more_to_follow), showerror, context.getResources().getString(R.string.preffail), "");
        }
    }

    /**
     * Builds two index-aligned lists, names and ids, in row and subcategory order for every
     * subcategory whose id matches a selsubcat entry case-insensitively. An id held twice in
     * selsubcat is added twice, and entries matching no subcategory are dropped.
     */
    public void getallseldata() {
        ArrayList<String> subcat = new ArrayList<>();
        ArrayList<String> category_ids = new ArrayList<>();
        subcat.clear();
        category_ids.clear();
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < data.get(i).getSubCategories().size(); j++) {
                for (int k = 0; k < selsubcat.length(); k++) {
                    try {
                        if (selsubcat.getString(k).equalsIgnoreCase(data.get(i).getSubCategories().get(j).getId())) {
                            subcat.add(data.get(i).getSubCategories().get(j).getName());
                            category_ids.add(data.get(i).getSubCategories().get(j).getId());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        Log.e(TAG, "getallseldata: " + subcat);
        Log.e(TAG, "getallseldata: " + category_ids);
        // Results go back under "result" for names and "resultids" for ids with RESULT_OK. context
        // must be an Activity, which the cast requires, and that activity is then finished.
        Intent intent = new Intent();
        intent.putStringArrayListExtra("result", subcat);
        intent.putStringArrayListExtra("resultids", category_ids);
        ((Activity) context).setResult(Activity.RESULT_OK, intent);
        ((Activity) context).finish();
    }
}
