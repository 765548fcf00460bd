/*
 * Lists the signed-in user's notifications and reloads them when the page becomes visible, on
 * resume after an early visibility signal, on pull-to-refresh, and when the read-all dialog
 * reports back. The adapter is created once over notificationdata, and
 * get_notifications_webservice refills that same list in place and notifies the adapter. Each
 * reload path first calls updatevideosdetail.updaterequestdetail on the host, and a successful
 * non-empty fetch calls it once more. The option menu opens Readalldialog with this fragment as
 * its callbacks; showerror and updatenotifications both hide that dialog before any reload.
 */
package com.telmevia.androidgrantedapp.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmevia.androidgrantedapp.Adapters.Notificationsadapter;
import com.telmevia.androidgrantedapp.Models.Notificationdata;
import com.telmevia.androidgrantedapp.Models.Notificationlistmodel;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.CheckValidations;
import com.telmevia.androidgrantedapp.Utils.Networkhandling;
import com.telmevia.androidgrantedapp.Utils.Services;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;
import com.telmevia.androidgrantedapp.dialoges.Readalldialog;
import com.telmevia.androidgrantedapp.interfaces.GetResponseCallback;
import com.telmevia.androidgrantedapp.interfaces.Showerror;
import com.telmevia.androidgrantedapp.interfaces.Updatenotifications;
import com.telmevia.androidgrantedapp.interfaces.Updatevideosdetail;

import company.tap.gosellapi.internal.custom_views.OTPFullScreenDialog;

import java.util.ArrayList;

/**
 * Implements Updatenotifications, Updatevideosdetail and Showerror itself so the adapter and the
 * read-all dialog can call back into it.
 */
public class Notificationsfragment extends Fragment implements View.OnClickListener, Updatenotifications, Updatevideosdetail, Showerror {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.nodatafound)
    LinearLayout nodatafound;
    @BindView(R.id.optionmenuimg)
    ImageView optionmenuimg;
    /**
     * Looked up by id in onCreateView instead of by a binding annotation, so the binding class
     * leaves it alone.
     */
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Shared with the adapter and only cleared and refilled in place within this class, so the
     * adapter always sees the current contents.
     */
    ArrayList<Notificationdata> notificationdata = new ArrayList<>();
    LinearLayoutManager linearLayoutManager;
    Notificationsadapter notificationsadapter;
    /**
     * Set only by setUserVisibleHint when the page turns visible before a view exists; never
     * cleared here, so every later onResume reloads.
     */
    boolean getdata = false;
    Context context;
    Showerror showerror;
    Updatevideosdetail updatevideosdetail;
    Networkhandling networkhandling;
    /**
     * Null until the option menu is tapped while the list has items; showerror and
     * updatenotifications call methods on it.
     */
    Readalldialog readalldialog;

    /**
     * Leaves context, the two callbacks and networkhandling null; only the three-argument
     * constructor sets them.
     */
    public Notificationsfragment() {

    }

    public Notificationsfragment(Context context, Updatevideosdetail updatevideosdetail, Showerror showerror) {
        this.context = context;
        this.showerror = showerror;
        this.updatevideosdetail = updatevideosdetail;
        networkhandling = new Networkhandling(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view;
        view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_notificationlayout, container, false);
        ButterKnife.bind(this, view);
        SharedPreferenceHelper.initialize(context);
        linearLayoutManager = new LinearLayoutManager(context);
        // Built once over the shared list; later fetches change the list's contents, not the
        // adapter.
        notificationsadapter = new Notificationsadapter(context, notificationdata, this, this);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(notificationsadapter);
        // With no stored UserId the read-all menu is hidden from the start.
        if (SharedPreferenceHelper.get("UserId").isEmpty()) {
            optionmenuimg.setVisibility(View.GONE);
        }
        optionmenuimg.setOnClickListener(this);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeToRefresh);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.dark_gray);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped immediately rather than after the response.
                mSwipeRefreshLayout.setRefreshing(false);
                if (networkhandling.isNetworkAvailable()) {
                    if (!SharedPreferenceHelper.get("UserId").isEmpty()) {
                        nodatafound.setVisibility(View.GONE);
                        updatevideosdetail.updaterequestdetail();
                        // Emptying the list before the request clears the screen while the fetch
                        // runs.
                        notificationdata.clear();
                        notificationsadapter.notifyDataSetChanged();
                        get_notifications_webservice();
                    } else {
                        nodatafound.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Without a connection an error dialog is shown, while a missing user only
                    // shows the empty panel.
                    CheckValidations.geterror(getActivity(), getResources().getString(R.string.noconnection), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                }

            }
        });
        return view;
    }


    /**
     * Fetches notifications for the stored UserId; a non-empty result replaces the list and shows
     * the menu, an empty one clears it and shows the empty panel, and failures go to
     * CheckValidations.geterror.
     */
    public void get_notifications_webservice() {
        Services.getnotifications(getActivity(), SharedPreferenceHelper.get("UserId"), new GetResponseCallback() {
            @Override
            public void onResponse(Object response) {
                if (response instanceof Notificationlistmodel) {
                    Notificationlistmodel notificationlistmodel = (Notificationlistmodel) response;
                    if (notificationlistmodel.getStatus()) {
                        if (notificationlistmodel != null) {
                            if (notificationlistmodel.getData().size() > 0) {
                                nodatafound.setVisibility(View.GONE);
                                optionmenuimg.setVisibility(View.VISIBLE);
                                notificationdata.clear();

                                notificationdata.addAll(notificationlistmodel.getData());
                                notificationsadapter.notifyDataSetChanged();

                                // Saves the inverse of isAll_alert_read as text: "true" when at
                                // least one alert is still unread, "false" when all are read.
                                if (notificationlistmodel.isAll_alert_read()) {
                                    SharedPreferenceHelper.save("", "false");
                                } else {
                                    SharedPreferenceHelper.save("", "true");
                                }
                                // The host is notified again here, after the flag is saved, in
                                // addition to the call made before the request.
                                updatevideosdetail.updaterequestdetail();
                            } else {
                                // An empty response also clears notificationdata, in place.
                                notificationdata.clear();
                                notificationsadapter.notifyDataSetChanged();
                                optionmenuimg.setVisibility(View.GONE);
                                nodatafound.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        CheckValidations.geterror(getActivity(), notificationlistmodel.getMessage(), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                    }
                } else {
                    // Any response that is not the list model is reported with the network-error
                    // message.
                    CheckValidations.geterror(getActivity(), getResources().getString(R.string.networkerror), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                }
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.optionmenuimg:
                // The read-all dialog opens only when at least one notification is listed;
                // otherwise the tap does nothing.
                if (notificationdata.size() > 0) {
                    readalldialog = new Readalldialog(context, this, this, this);
                    readalldialog.readall_showdialog();
                }
                break;
        }
    }

    /**
     * Forwards the signal to the host's own updatevideosdetail and then reloads; unlike refresh,
     * it does not check the network first.
     */
    @Override
    public void updaterequestdetail() {
        if (!SharedPreferenceHelper.get("UserId").isEmpty()) {
            nodatafound.setVisibility(View.GONE);
            updatevideosdetail.updaterequestdetail();
            get_notifications_webservice();
        } else {
            nodatafound.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only if a visibility signal arrived before the view existed.
        if (getdata) {
            if (!SharedPreferenceHelper.get("UserId").isEmpty()) {
                nodatafound.setVisibility(View.GONE);
                updatevideosdetail.updaterequestdetail();
                get_notifications_webservice();
            } else {
                nodatafound.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showerror(String result, String type) {
        // Assumes onClick has already created the dialog; it is hidden for every result, but a
        // reload happens only when result equals the success string and type is "read".
        readalldialog.readall_hidedialog();
        if (result.equalsIgnoreCase(getResources().getString(R.string.success)) && type.equalsIgnoreCase("read")) {
            if (!SharedPreferenceHelper.get("UserId").isEmpty()) {
                nodatafound.setVisibility(View.GONE);
                updatevideosdetail.updaterequestdetail();
                get_notifications_webservice();
            } else {
                nodatafound.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null) {
            if (isVisibleToUser) {
                if (!SharedPreferenceHelper.get("UserId").isEmpty()) {
                    nodatafound.setVisibility(View.GONE);
                    updatevideosdetail.updaterequestdetail();
                    get_notifications_webservice();
                } else {
                    nodatafound.setVisibility(View.VISIBLE);
                }
            } else {
                Log.e(OTPFullScreenDialog.TAG, "setUserVisibleHint: release");
            }
        } else {
            if (isVisibleToUser) {
                getdata = true;
            }
        }
    }

    @Override
    public void updatenotifications() {
        readalldialog.readall_hidedialog();
        if (!SharedPreferenceHelper.get("UserId").isEmpty()) {
            nodatafound.setVisibility(View.GONE);
            updatevideosdetail.updaterequestdetail();
            get_notifications_webservice();
        } else {
            nodatafound.setVisibility(View.VISIBLE);
        }
    }
}
