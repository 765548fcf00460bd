/*
 * Shows the signed-in user's video list for one tab in a RecyclerView, fetching it from the server
 * when the page becomes visible, when it is pulled to refresh, or on resume after an early
 * visibility signal. Each fetch goes through getvideoslisting_webservice, which builds a new
 * adapter from the response; on an empty list it also sets an empty-state message and a button
 * label that depend on the stored user type. That label later decides what onClick does: share a
 * profile link or ask the host to switch tabs. The getdata flag holds a visibility signal that
 * arrives before the view exists until onResume can act on it.
 */
package com.telmevia.androidgrantedapp.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmevia.androidgrantedapp.Adapters.Myvideroslistingadapter;
import com.telmevia.androidgrantedapp.Models.Myvideoslistmodel;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.CheckValidations;
import com.telmevia.androidgrantedapp.Utils.Networkhandling;
import com.telmevia.androidgrantedapp.Utils.Services;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;
import com.telmevia.androidgrantedapp.interfaces.GetResponseCallback;
import com.telmevia.androidgrantedapp.interfaces.Showerror;
import com.telmevia.androidgrantedapp.interfaces.Updatetabs;

import company.tap.gosellapi.internal.custom_views.OTPFullScreenDialog;

/**
 * The fragment is its own click listener, so the empty-state button is routed through onClick.
 */
public class Myvideoslistingfragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.nodatayet)
    LinearLayout nodatayet;
    @BindView(R.id.nodatatext)
    TextView nodatatext;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.discoverbtn)
    Button discoverbtn;
    LinearLayoutManager linearLayoutManager;
    Myvideroslistingadapter myvideroslistingadapter;
    /**
     * Set only by setUserVisibleHint when the page turns visible before onCreateView has produced
     * a view; nothing here clears it, so once true every later onResume fetches again.
     */
    boolean getdata = false;
    Context context;
    /**
     * Passed unchanged to Services.myvideoslist to pick which list the server returns; this class
     * never reads it otherwise.
     */
    String tabAt;
    Showerror showerror;
    /**
     * Called when the empty-state button carries any label other than the share label.
     */
    Updatetabs updatetabs;

    /**
     * Only stores the host's context, tab key and two callbacks; no view work can happen here
     * because views exist only after onCreateView.
     */
    public Myvideoslistingfragment(Context context, String tabAt, Showerror showerror, Updatetabs updatetabs) {
        this.context = context;
        this.tabAt = tabAt;
        this.showerror = showerror;
        this.updatetabs = updatetabs;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_myvideoslistingfragment, container, false);
        // Must run before any use of the annotated view fields, which stay null until binding
        // assigns them.
        ButterKnife.bind(this, view);
        linearLayoutManager = new LinearLayoutManager(context);
        recyclerview.setLayoutManager(linearLayoutManager);
        // Initialized here so that the preference reads in the refresh handler, onResume and the
        // visible-page branch, which all need a created view, find it ready.
        SharedPreferenceHelper.initialize(context);
        discoverbtn.setOnClickListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.dark_gray);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // The spinner is stopped at once rather than when the response arrives, so it
                // never waits on the request.
                mSwipeRefreshLayout.setRefreshing(false);

                Networkhandling networkhandling = new Networkhandling(getActivity());
                // An empty stored UserId means no one is signed in, so the empty-state panel is
                // shown without a request; with a user but no network, the screen is left
                // unchanged.
                if (!SharedPreferenceHelper.get("UserId").isEmpty()) {
                    if (networkhandling.isNetworkAvailable()) {
                        getvideoslisting_webservice();
                    }
                } else {
                    nodatayet.setVisibility(View.VISIBLE);
                }
            }
        });
        return view;
    }


    /**
     * Requests the list for the stored UserId and tabAt; the callback ends in one of three
     * outcomes: a new adapter over a non-empty list, a new adapter plus the empty-state panel, or
     * an error dialog from CheckValidations.geterror with showerror as its callback.
     */
    private void getvideoslisting_webservice() {
        Services.myvideoslist(context, SharedPreferenceHelper.get("UserId"), tabAt, new GetResponseCallback() {
            @Override
            public void onResponse(Object response) {
                // Any response that is not the list model is reported with the network-error
                // message.
                if (response instanceof Myvideoslistmodel) {
                    Myvideoslistmodel myvideoslistmodel = (Myvideoslistmodel) response;
                    if (myvideoslistmodel.getStatus()) {
                        if (myvideoslistmodel != null) {
                            if (myvideoslistmodel.getData().size() > 0) {
                                nodatayet.setVisibility(View.GONE);
                                // Each successful fetch replaces the adapter instead of updating
                                // the old one in place.
                                myvideroslistingadapter = new Myvideroslistingadapter(context, myvideoslistmodel.getData());
                                recyclerview.setAdapter(myvideroslistingadapter);
                            } else {
                                // The empty list still gets a new adapter, so rows shown by an
                                // earlier fetch disappear.
                                myvideroslistingadapter = new Myvideroslistingadapter(context, myvideoslistmodel.getData());
                                recyclerview.setAdapter(myvideroslistingadapter);

                                // Customers get the discover wording; any other stored user type
                                // gets the share wording, which onClick later compares against to
                                // choose the action.
                                if (SharedPreferenceHelper.get("usertype").equalsIgnoreCase(getResources().getString(R.string.customer))) {
                                    nodatatext.setText(getResources().getString(R.string.videosfromtext));
                                    discoverbtn.setText(getResources().getString(R.string.discover_celebrities));
                                } else {
                                    nodatatext.setText(getResources().getString(R.string.videos_celetext));
                                    discoverbtn.setText(getResources().getString(R.string.share_celebrities));
                                }
                                nodatayet.setVisibility(View.VISIBLE);
                            }
                        }

                    } else {
                        // A false status shows the server's own message in the failure dialog.
                        CheckValidations.geterror(getActivity(), myvideoslistmodel.getMessage(), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                    }
                } else {
                    CheckValidations.geterror(getActivity(), getResources().getString(R.string.networkerror), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches only if a visibility signal came before the view existed; otherwise
        // setUserVisibleHint has already done the fetching.
        if (getdata) {
            Networkhandling networkhandling = new Networkhandling(getActivity());
            if (!SharedPreferenceHelper.get("UserId").isEmpty()) {
                if (networkhandling.isNetworkAvailable()) {
                    getvideoslisting_webservice();
                }
            } else {
                nodatayet.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.discoverbtn:
                // The button's current text decides the action: the share label shares the profile
                // link, any other text (including the discover label) asks the host to switch
                // tabs.
                if (discoverbtn.getText().toString().equalsIgnoreCase(getResources().getString(R.string.share_celebrities))) {
                    sharelink();
                } else {
                    updatetabs.updatetabs();
                }
                break;
        }
    }

    /**
     * Sends the stored share_profile_link as plain text, with a subject line, through the system
     * chooser.
     */
    private void sharelink() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String sharedlink = SharedPreferenceHelper.get("share_profile_link");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.shareprofile));
        sharingIntent.putExtra(Intent.EXTRA_TEXT, sharedlink);
        startActivity(Intent.createChooser(sharingIntent, context.getResources().getString(R.string.choose_sharing)));
    }

    /**
     * With a view present, becoming visible runs the same user and network checks as refresh and
     * then fetches, and becoming hidden only logs; without a view, a visible signal is kept in
     * getdata for onResume.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null) {
            if (isVisibleToUser) {
                if (!SharedPreferenceHelper.get("UserId").isEmpty()) {
                    Networkhandling networkhandling = new Networkhandling(getActivity());
                    if (networkhandling.isNetworkAvailable()) {
                        getvideoslisting_webservice();
                    }
                } else {
                    nodatayet.setVisibility(View.VISIBLE);
                }
            } else {
                // Only logs; no state changes when the page is hidden.
                Log.e(OTPFullScreenDialog.TAG, "setUserVisibleHint: release");
            }
        } else {
            if (isVisibleToUser) {
                getdata = true;
            }
        }
    }
}
