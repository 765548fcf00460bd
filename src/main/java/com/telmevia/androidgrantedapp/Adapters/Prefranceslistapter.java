/*
 * Shows one row per parent preference category, each with its own nested list of subcategory
 * chips, and keeps track of which subcategories the user has picked. Each bind or "more"/"less"
 * toggle builds a Prefrances_adapter for the row. That child calls back through the row holder's
 * Viewandhide methods to update two shared pieces of state: selsubcat, the JSON array of selected
 * subcategory ids passed in by the caller, and jsonArray1, which holds one selection entry per
 * created row holder. saveprofile then sends the selected ids to the profile service and routes
 * the user by stored account type. getallseldata instead returns the selected names and ids to the
 * calling activity and finishes it.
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

import com.telmevia.androidgrantedapp.Activities.Celebritydashboard;
import com.telmevia.androidgrantedapp.Activities.MainActivity;
import com.telmevia.androidgrantedapp.Activities.Prefrances;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Prefranceslistapter extends RecyclerView.Adapter {
    Context context;
    Activity activity;
    List<Prefrances_dubcategories> data;

    /**
     * Scratch list shared by every row: each bind or toggle clears and refills it, so child
     * adapters must receive a copy of it rather than the list itself.
     */
    ArrayList<SubCategory> subcategories = new ArrayList<>();
    /**
     * Holds one JSON entry per row holder created, in creation order, and saveselectedprefrances
     * writes into it by index.
     */
    JSONArray jsonArray1 = new JSONArray();
    JSONObject jsonObject = new JSONObject();
    /**
     * Selected subcategory ids kept as strings; the same array object the caller passed in, so
     * changes made here are visible to the caller.
     */
    JSONArray selsubcat = new JSONArray();
    /**
     * Overwritten by each new holder, so it ends up referring to the item view of the most
     * recently created row.
     */
    View adapterview;
    TextView servicetext;
    Viewandhide viewandhide;

    TextView categoryname;
    JSONArray categoriesids_list;
    ArrayList<String> categories = new ArrayList<>();
    /**
     * Records the position of the most recently bound row, which is passed on to the child adapter
     * built for that row.
     */
    int categoryposition;
    private static final String TAG = "Prefranceslistapter";
    /**
     * Profile image file sent with the save; it is replaced only when a non-empty path is given,
     * so otherwise it keeps its previous value, null at first.
     */
    File selimg = null;
    /**
     * Device IP address in dotted form, worked out once in the constructor and sent with every
     * profile save.
     */
    String ip_address = "";
    Showerror showerror;

    /**
     * The Prefrances activity serves as both the context and the activity; it is later cast to
     * Activity to return results and finish.
     */
    public Prefranceslistapter(Prefrances context, List<Prefrances_dubcategories> data, JSONArray selsubcat, Showerror showerror) {
        this.context = context;
        this.data = data;
        this.subcategories = subcategories;
        this.selsubcat = selsubcat;
        activity = context;
        this.showerror = showerror;
        // WifiManager reports the IPv4 address as an int, and Formatter turns it into the dotted
        // string form used in the save request.
        WifiManager wm = (WifiManager) FacebookSdk.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        ip_address = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
        Log.e(TAG, "Prefranceslistapter: " + selsubcat.length());

    }

    /**
     * Every row inflates the same layout, whatever its view type.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.prfranceslistadapterlayout, parent, false);
        return new MyViewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Rows whose subcategory list is empty show their title with no chips.
        subcategories.clear();
        subcategories.addAll(data.get(position).getSubCategories());
        categoryposition = position;
        // A copy of the shared list goes to the new child adapter, so clearing the list at the
        // next bind cannot empty rows that are already shown. Each bind starts the child adapter
        // in "more" mode.
        if (subcategories.size() > 0) {
            ((MyViewholder) holder).categoryname.setText(data.get(position).getParentCategory());
            ((MyViewholder) holder).prefrances_adapter = new Prefrances_adapter(context, new ArrayList<>(subcategories), "more", (MyViewholder) holder, categoryposition);
            ((MyViewholder) holder).prf_recyclerview.setAdapter(((MyViewholder) holder).prefrances_adapter);
        } else {
            ((MyViewholder) holder).categoryname.setText(data.get(position).getParentCategory());
            ((MyViewholder) holder).prf_recyclerview.setAdapter(null);
        }

    }

    /**
     * Row count follows the category list; subcategory counts have no effect on it.
     */
    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Acts as the callback target for its row's child adapter: it toggles the more/less view and
     * records chip selections into the adapter's shared state.
     */
    public class MyViewholder extends RecyclerView.ViewHolder implements Viewandhide {
        RecyclerView prf_recyclerview;
        LinearLayout viewmorelayout;
        GridLayoutManager gridLayoutManager;
        Prefrances_adapter prefrances_adapter;
        TextView categoryname;
        TextView servicetext;
        LinearLayout mainlayout;
        ArrayList<String> services = new ArrayList<>();

        public MyViewholder(@NonNull View itemView) {
            super(itemView);
            // These assignments write to fields of the enclosing adapter, so both always point at
            // the newest holder and not at any particular row.
            adapterview = itemView;
            viewandhide = this;
            prf_recyclerview = adapterview.findViewById(R.id.prf_recyclerview);
            viewmorelayout = adapterview.findViewById(R.id.viewmorelayout);
            categoryname = adapterview.findViewById(R.id.categoryname);
            servicetext = adapterview.findViewById(R.id.servicetext);
            mainlayout = adapterview.findViewById(R.id.mainlayout);
            servicetext.setText("more");

            // Chips are placed along a row, starting from the start edge and centred on the cross
            // axis.
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
            flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
            prf_recyclerview.setLayoutManager(flexboxLayoutManager);

            // each row gets its own placeholder entry for the selected preferences
            JSONObject object = new JSONObject();
            try {
                object.put("id", "");
                object.put("parent_category", "");
                object.put("sub_categories", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The placeholder count grows with each holder created, not with the data size,
            // because RecyclerView may create fewer holders than rows or create extra ones.
            jsonArray1.put(object);
        }

        /**
         * Reads the current label to decide the new one, then rebuilds the child adapter from this
         * row's subcategories using the new label as its mode. For example, "more" becomes "less",
         * and the child is built with "less".
         */
        @Override
        public void showmoreoption(String text) {
            // The comparison ignores case, so any label other than "more" falls into the branch
            // that switches back to "more".
            if (servicetext.getText().toString().equalsIgnoreCase("more")) {
                servicetext.setText("less");
                subcategories.clear();
                subcategories.addAll(data.get(getAdapterPosition()).getSubCategories());
                prefrances_adapter = new Prefrances_adapter(context, new ArrayList<>(subcategories), servicetext.getText().toString(), this, getAdapterPosition());
                prf_recyclerview.setAdapter(prefrances_adapter);
            } else {
                servicetext.setText("more");
                subcategories.clear();
                subcategories.addAll(data.get(getAdapterPosition()).getSubCategories());
                prefrances_adapter = new Prefrances_adapter(context, new ArrayList<>(subcategories), servicetext.getText().toString(), this, getAdapterPosition());
                prf_recyclerview.setAdapter(prefrances_adapter);
            }
        }

        /**
         * Fills the placeholder at parentposition with this row's id, parent title and chosen
         * subcategory list. If parentposition is not below the number of placeholders,
         * getJSONObject throws a JSONException, which is printed, and nothing is stored.
         */
        @Override
        public void saveselectedprefrances(int parentposition, String jsonarraylist, ArrayList categories) {
            try {
                jsonArray1.getJSONObject(parentposition).put("id", data.get(getAdapterPosition()).getId());
                jsonArray1.getJSONObject(parentposition).put("parent_category", data.get(getAdapterPosition()).getParentCategory());
                jsonArray1.getJSONObject(parentposition).put("sub_categories", categories);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("TAG", "saveselectedprefrances: " + jsonArray1);
        }

        /**
         * With an empty name, the id is added to selsubcat if it is not there yet. With a name,
         * every subcategory of that name in every category has its active flag toggled: an
         * inactive one has its id appended and is marked active, and an active one has all copies
         * of its id removed and is marked inactive. The return value is the active state before
         * the toggle, taken from the last match, or false if nothing matched.
         */
        @Override
        public boolean saveselectedprefrancesdata(int id, String name) {
            boolean active = false;
            if (name.equalsIgnoreCase("")) {
                // An id that is already selected is not put again.
                boolean selected = false;
                // Ids are compared in their decimal string form; for example, id 12 matches the
                // entry "12".
                for (int j = 0; j < selsubcat.length(); j++) {
                    selected |= selsubcat.optString(j).equals(String.valueOf(id));
                }
                if (!selected) {
                    selsubcat.put(String.valueOf(id));
                }
            } else {
                // Matching is by exact, case-sensitive name across all categories, so two
                // subcategories with the same name are both toggled.
                for (int i = 0; i < data.size(); i++) {
                    for (int k = 0; k < data.get(i).getSubCategories().size(); k++) {
                        if (name.equals(data.get(i).getSubCategories().get(k).getName())) {
                            String id1 = data.get(i).getSubCategories().get(k).getId();
                            active = data.get(i).getSubCategories().get(k).getActive();
                            if (!active) {
                                selsubcat.put(data.get(i).getSubCategories().get(k).getId());
                                data.get(i).getSubCategories().get(k).setActive(true);
                            } else {
                                for (int j = 0; j < selsubcat.length(); j++) {
                                    try {
                                        if (id1.equals(selsubcat.getString(j))) {
                                            // The j-- cancels the loop's next increment after a
                                            // removal, so the entry that shifts into slot j is
                                            // still checked. For example, ["5","5","9"] with id
                                            // "5" becomes ["9"].
                                            selsubcat.remove(j);
                                            j--;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                data.get(i).getSubCategories().get(k).setActive(false);
                            }
                        }
                    }
                }
            }
            return active;
        }

    }

    /**
     * Requires more than three selected ids, so at least four. With three or fewer, no request is
     * sent and an error is shown instead. On a successful LoginModel response it stores the
     * profile fields locally and starts either MainActivity or Celebritydashboard. A response that
     * is not a LoginModel is reported as a network error.
     */
    public void saveprofile(String firstname, String lastname, String email, String birthdate, String mobileno, String gender, String bio, String dailcode, String countryid, String cityid, String imgstr, String name, String deviceid) {

        // An empty path leaves selimg unchanged, so no new image is attached.
        if (!imgstr.isEmpty()) {
            selimg = new File(imgstr);
        }
        // For example, four selected ids pass this check, but three fall through to the error for
        // choosing more.
        if (selsubcat.length() > 3) {
            Services.saveprofilemultipart(activity, firstname.trim(), lastname.trim(), email, birthdate, mobileno, dailcode, gender, selsubcat, bio
                    , selimg, cityid, countryid, deviceid, ip_address, new GetResponseCallback() {
                        @Override
                        public void onResponse(Object response) {
                            // Any other response type, for example an error object from the
                            // service call, goes to the network error branch below.
                            if (response instanceof LoginModel) {
                                LoginModel loginModel = (LoginModel) response;
                                if (loginModel.getStatus()) {
                                    if (loginModel != null) {
                                        // These local values are written before navigation, so the
                                        // next screen can read them right away.
                                        SharedPreferenceHelper.save("telno", mobileno);
                                        SharedPreferenceHelper.save("dialcode", dailcode);
                                        SharedPreferenceHelper.save("firstname", firstname);
                                        SharedPreferenceHelper.save("lastname", lastname);
                                        SharedPreferenceHelper.save("profilecompleted", true);
                                        SharedPreferenceHelper.save("proimg", loginModel.getData().getProfile_img());
                                        // The user is treated as a customer when the stored user
                                        // type matches the customer string or is empty. An empty
                                        // name stores "moveto" as "false"; any other name stores
                                        // it as "true".
                                        if (SharedPreferenceHelper.get("usertype").equalsIgnoreCase(context.getResources().getString(R.string.customer)) || SharedPreferenceHelper.get("usertype").isEmpty()) {
                                            if (name.isEmpty()) {
                                                SharedPreferenceHelper.save("moveto", "false");

                                            } else {
                                                SharedPreferenceHelper.save("moveto", "true");

                                            }
                                            Intent intent = new Intent(context, MainActivity.class);
                                            // Clearing the task makes the started activity the
                                            // only one on the back stack, so Back does not return
                                            // to the preference screens.
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            context.startActivity(intent);
                                        } else {

                                            // A pending "yes" switch to the celebrity view is used
                                            // once: it is reset to "no", and the notification
                                            // redirect flag is set. Without that switch, the
                                            // stored "viewas" value decides between MainActivity
                                            // and Celebritydashboard.
                                            if (SharedPreferenceHelper.get("changeview_to_cele").equalsIgnoreCase("yes")) {
                                                SharedPreferenceHelper.save("redirectto_noti", "yes");
                                                SharedPreferenceHelper.save("changeview_to_cele", "no");
                                                SharedPreferenceHelper.save("moveto", "true");
                                                Intent intent = new Intent(context, Celebritydashboard.class);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                context.startActivity(intent);

                                            } else if (SharedPreferenceHelper.get("viewas").equalsIgnoreCase(context.getResources().getString(R.string.customer))) {
                                                SharedPreferenceHelper.save("moveto", "true");

                                                Intent intent = new Intent(context, MainActivity.class);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                context.startActivity(intent);
                                            } else {
                                                SharedPreferenceHelper.save("moveto", "true");

                                                Intent intent = new Intent(context, Celebritydashboard.class);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                context.startActivity(intent);
                                            }
                                        }
                                    }
                                } else {
                                    // The service's own message is shown when it reports a failed
                                    // status.
                                    CheckValidations.getadaptererror(context, loginModel.getMessage(), showerror, context.getResources().getString(R.string.fail), "");
                                }
                            } else {
                                CheckValidations.getadaptererror(context, context.getResources().getString(R.string.networkerror), showerror, context.getResources().getString(R.string.fail), "");
                            }
                        }
                    });
        } else {
            // Shown with the preference-failure title rather than the general failure one used for
            // service errors.
            CheckValidations.getadaptererror(context, context.getResources().getString(R.string.choose_4_or_more_to_follow), showerror, context.getResources().getString(R.string.preffail), "");

        }
    }

    /**
     * Collects the name and id of every subcategory whose id appears in selsubcat. Results are in
     * category and subcategory order, not in the order the user selected them. They are returned
     * to the calling activity under "result" and "resultids", and then that activity finishes.
     */
    public void getallseldata() {
        ArrayList<String> seldata = new ArrayList<>();
        ArrayList<String> selids = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            for (int k = 0; k < data.get(i).getSubCategories().size(); k++) {
                // Each matching entry in selsubcat adds one pair, so an id stored twice appears
                // twice in both lists.
                for (int j = 0; j < selsubcat.length(); j++) {
                    try {
                        // Ids are compared ignoring case. An entry that cannot be read as a string
                        // is printed and skipped.
                        if (selsubcat.getString(j).equalsIgnoreCase(data.get(i).getSubCategories().get(k).getId())) {
                            seldata.add(data.get(i).getSubCategories().get(k).getName());
                            selids.add(data.get(i).getSubCategories().get(k).getId());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Both lists line up index by index, so result.get(i) is the name for resultids.get(i).
        Intent returnIntent = new Intent();
        returnIntent.putStringArrayListExtra("result", seldata);
        returnIntent.putStringArrayListExtra("resultids", selids);
        ((Activity) context).setResult(Activity.RESULT_OK, returnIntent);
        ((Activity) context).finish();

    }

}
