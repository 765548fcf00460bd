/*
 * A fragment that shows a scrolling list of celebrity entries, fetched page by page from a
 * dashboard web service, and swaps to a search service while the search field is open. First-page
 * loads start from swipe refresh, closing search, onResume once getdata is set, and
 * setUserVisibleHint once the view exists. Each of these clears celebritiesdata and sets offset to
 * 0 before calling celebrities_webservice, and the scroll listener fetches later pages from the
 * server-returned offset. The fields offset, isLoading, searchon and requestGeneration are shared
 * by these paths and decide whether a reply is applied. If a dashboard reply reports an account
 * status, type or language that differs from the stored preferences, the fragment logs out and
 * restarts the Welcome activity.
 */
package com.telmevia.androidgrantedapp.Fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telmevia.androidgrantedapp.Activities.Welcome;
import com.telmevia.androidgrantedapp.Adapters.Celebritiestypeadapter;
import com.telmevia.androidgrantedapp.Models.Celebritydata;
import com.telmevia.androidgrantedapp.Models.CustomerdashboardModel;
import com.telmevia.androidgrantedapp.Models.LoginModel;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.CheckValidations;
import com.telmevia.androidgrantedapp.Utils.Networkhandling;
import com.telmevia.androidgrantedapp.Utils.Services;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;
import com.telmevia.androidgrantedapp.interfaces.GetResponseCallback;
import com.telmevia.androidgrantedapp.interfaces.Showerror;
import com.telmevia.androidgrantedapp.interfaces.Updatevideosdetail;
import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * Acts as its own click listener for the search and close icons and as the search field's
 * TextWatcher, so every edit can start a search; the Showerror callback it implements does
 * nothing.
 */
public class Customer_Homefragment extends Fragment implements View.OnClickListener, Showerror, TextWatcher {
    private static final String TAG = "Customer_Homefragment";
    RecyclerView recyclerview;
    Celebritiestypeadapter celebritieskistadapter;
    ImageView search, closesearch;
    SwipeRefreshLayout mSwipeRefreshLayout;

    //Pagination Variable
    LinearLayoutManager linearLayoutManager;
    /**
     * Set true when a scroll asks for the next page and cleared when a current-generation reply
     * arrives or the network is missing; while true, the scroll listener asks for nothing more.
     */
    boolean isLoading;
    /**
     * Nothing in this class assigns it, so it stays false and scroll paging is gated only by
     * isLoading and offset.
     */
    boolean isLastPage;
    /**
     * Page size, sent to the dashboard service as a string.
     */
    int limit = 10;
    /**
     * Offset of the next page to request. Zero marks a first-page load, and after each applied
     * reply it becomes the server's returned offset. loadMoreItems only requests when it is
     * non-zero, so a reply carrying 0 stops paging.
     */
    int offset = 0;
    /**
     * Holds the offset that was current before the most recently applied page replaced it.
     */
    int oldoffset = -1;
    /**
     * Returned by the scroll listener's getTotalPageCount and reset to 0 when search closes.
     */
    int TOTAL_PAGES = 0;
    /**
     * Raised by one for each scroll load, lowered back when there is no network, and reset to 1
     * when search closes.
     */
    int currentPage = 1;
    /**
     * Counter raised for each first-page dashboard request; replies compare it with the value
     * captured when they were sent.
     */
    int requestGeneration = 0;
    /**
     * Passed to the dashboard service: true for pages requested by scrolling, false for first
     * pages.
     */
    boolean footerloader = false;
    /**
     * True while the search field is open. It blocks scroll paging and makes refresh, resume and
     * visibility changes rerun the search instead of the dashboard load.
     */
    boolean searchon = false;
    /**
     * Keyword of the last search whose results were applied; it starts as "" when handed to the
     * adapter's constructor.
     */
    String searchkeyword = "";
    /**
     * Dotted IPv4 string sent with the dashboard, search and save-search requests.
     */
    String ip_address = "";
    String deviceid = "";
    /**
     * Read from preferences in onCreateView and sent with every request.
     */
    String userid;
    EditText editsearchtext;
    TextView nodata, hometext;
    /**
     * The same list instance the adapter displays, so every clear or add here is followed by
     * notifyDataSetChanged.
     */
    List<Celebritydata> celebritiesdata = new ArrayList<>();
    Networkhandling networkhandling;
    Context context;
    Updatevideosdetail updatevideosdetail;
    Showerror showerror;
    /**
     * Set when the fragment becomes visible before its view exists, so that onResume performs the
     * load instead. Once set it stays true, so every later onResume reloads.
     */
    boolean getdata = false;

    /**
     * Keeps the supplied context for system services, resources and starting activities, plus the
     * two callbacks to the host.
     */
    public Customer_Homefragment(Context context, Updatevideosdetail updatevideosdetail, Showerror showerror) {
        this.context = context;
        this.updatevideosdetail = updatevideosdetail;
        this.showerror = showerror;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.customer_homefrag_layout, container, false);

        // Preferences must be initialised before UserId and the other keys are read below.
        SharedPreferenceHelper.initialize(context);
        networkhandling = new Networkhandling(context);
        search = (ImageView) view.findViewById(R.id.search);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeToRefresh);
        closesearch = (ImageView) view.findViewById(R.id.closesearch);

        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        hometext = (TextView) view.findViewById(R.id.hometext);
        editsearchtext = (EditText) view.findViewById(R.id.editsearchtext);
        nodata = (TextView) view.findViewById(R.id.nodata);

        linearLayoutManager = new LinearLayoutManager(context);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets this fragment and the shared list, so changes to celebritiesdata show
        // after notifyDataSetChanged.
        celebritieskistadapter = new Celebritiestypeadapter(getContext(), celebritiesdata, searchkeyword, this);
        recyclerview.setAdapter(celebritieskistadapter);

        userid = SharedPreferenceHelper.get("UserId");

        deviceid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        WifiManager wm = (WifiManager) FacebookSdk.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        ip_address = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());


        // Pages the dashboard list only; in search mode scrolling requests nothing, because search
        // results come as one full list.
        recyclerview.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                if (!searchon) {
                    isLoading = true;
                    currentPage += 1;

                    if (networkhandling.isNetworkAvailable()) {
                        // Offset 0 means no page has been applied yet, or the server returned 0 to
                        // end the list, so no footer request is made.
                        if (offset != 0) {
                            footerloader = true;
                            celebrities_webservice(footerloader);
                        }
                    } else {
                        // Rolling back the flag and page counter lets the next scroll try the same
                        // page again.
                        isLoading = false;
                        currentPage -= 1;
                        CheckValidations.geterror(getActivity(), getResources().getString(R.string.noconnection), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                    }
                }

            }

            @Override
            public int getTotalPageCount() {
                return TOTAL_PAGES;
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });

        search.setOnClickListener(this);
        closesearch.setOnClickListener(this);

        // The keyboard's search action only hides the keyboard, because afterTextChanged has
        // already run the search. Returning false leaves the default editor handling in place.
        editsearchtext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftKeyboard(view);
                }
                return false;
            }
        });

        editsearchtext.addTextChangedListener(this);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.dark_gray);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // The spinner is hidden at once; progress for the request itself is left to the
                // service call.
                mSwipeRefreshLayout.setRefreshing(false);
                if (networkhandling.isNetworkAvailable()) {
                    if (searchon) {
                        editsearchtext.setVisibility(View.VISIBLE);
                        closesearch.setVisibility(View.VISIBLE);
                        search.setVisibility(View.GONE);
                        hometext.setVisibility(View.GONE);
                        // An empty search field means there is nothing to search, so only the
                        // search UI is restored.
                        if (!editsearchtext.getText().toString().isEmpty()) {
                            hideSoftKeyboard(view);
                            searchresult();
                        }
                    } else {
                        // Resets to a first-page load; the offset and size check below holds right
                        // after this reset, so the request is always sent.
                        offset = 0;
                        celebritiesdata.clear();
                        footerloader = false;
                        celebritieskistadapter.notifyDataSetChanged();

                        closesearch.setVisibility(View.GONE);
                        search.setVisibility(View.VISIBLE);
                        if (offset == 0 && celebritiesdata.size() == 0) {
                            celebrities_webservice(footerloader);
                        }
                    }
                } else {
                    CheckValidations.geterror(getActivity(), getResources().getString(R.string.noconnection), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                }
            }
        });

        // Emits on every text change. The 4-second debounce passes only the last change after
        // typing pauses, and only trimmed text longer than three characters is saved. For example,
        // "abc " trims to "abc" with length 3 and is not saved, while "abcd" is.
        RxTextView.textChanges(editsearchtext)
                .debounce(4, TimeUnit.SECONDS)// default Scheduler is Computation
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        Log.e(TAG, "onCreateView: stop typeing");
                        if (editsearchtext.getText().toString().trim().length() > 3) {
                            save_search();
                        }
                    }
                });

        return view;
    }

    @Override
    public void onClick(View view) {
        // Opening search needs a network connection, so offline the field stays hidden and an
        // error dialog is shown.
        switch (view.getId()) {

            case R.id.search:

                if (networkhandling.isNetworkAvailable()) {
                    if (!searchon) {
                        searchon = true;
                        editsearchtext.setVisibility(View.VISIBLE);
                        closesearch.setVisibility(View.VISIBLE);
                        hometext.setVisibility(View.GONE);
                        // Focus is requested before showSoftInput because the keyboard attaches
                        // only to a focused field.
                        editsearchtext.setFocusableInTouchMode(true);
                        editsearchtext.setFocusable(true);
                        editsearchtext.requestFocus();

                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(editsearchtext, InputMethodManager.SHOW_IMPLICIT);
                        search.setVisibility(View.GONE);
                        closesearch.setVisibility(View.VISIBLE);
                    }
                } else {
                    CheckValidations.geterror(getActivity(), getResources().getString(R.string.noconnection), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                }
                break;

            // searchon is cleared before setText(""), and the empty text makes afterTextChanged
            // skip its search. Paging state then resets and the dashboard's first page is
            // reloaded.
            case R.id.closesearch:
                searchon = false;
                editsearchtext.setText("");
                hideSoftKeyboard(view);
                editsearchtext.setVisibility(View.GONE);
                closesearch.setVisibility(View.GONE);
                hometext.setVisibility(View.VISIBLE);
                offset = 0;
                TOTAL_PAGES = 0;
                currentPage = 1;
                footerloader = false;
                celebritiesdata.clear();
                if (networkhandling.isNetworkAvailable()) {
                    if (offset == 0 && celebritiesdata.size() == 0) {
                        celebrities_webservice(footerloader);
                    }
                }
                search.setVisibility(View.VISIBLE);
                closesearch.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Replaces the list with the server's matches for the current field text; search results are
     * not paged or appended. The list is cleared before the request, so the old entries vanish
     * while the reply is pending.
     */
    public void searchresult() {
        celebritiesdata.clear();
        celebritieskistadapter.notifyDataSetChanged();
        final String query = editsearchtext.getText().toString();
        Services.searchcelebrity(getActivity(), userid, query, SharedPreferenceHelper.get("pref_lang"), ip_address, new GetResponseCallback() {
            @Override
            public void onResponse(Object response) {
                // Only the reply for the text still in the field is applied. If "ab" was sent and
                // the field now reads "abc", the "ab" reply is dropped.
                if (!query.equals(editsearchtext.getText().toString())) {
                    return;
                }
                // Any reply that is not a dashboard model is reported as a network error.
                if (response instanceof CustomerdashboardModel) {
                    CustomerdashboardModel responsedata = (CustomerdashboardModel) response;
                    if (responsedata.getStatus()) {
                        if (responsedata != null) {
                            searchkeyword = editsearchtext.getText().toString();
                            celebritiesdata.clear();
                            celebritiesdata.addAll(responsedata.getData());
                            celebritieskistadapter.notifyDataSetChanged();
                            celebritieskistadapter.searchfor(searchkeyword);
                            if (celebritiesdata.size() == 0) {
                                nodata.setVisibility(View.VISIBLE);
                                nodata.setText(getResources().getString(R.string.nosearchresult));
                            } else {
                                nodata.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        CheckValidations.geterror(getActivity(), responsedata.getMessage(), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                    }
                } else {
                    CheckValidations.geterror(getActivity(), getResources().getString(R.string.networkerror), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                }
            }
        });
    }

    /**
     * Loads one dashboard page at the current offset and appends it to the list. Callers clear the
     * list first when offset is 0.
     */
    public void celebrities_webservice(boolean footerloader) {
        // Every first-page request starts a new list, so replies to requests made before it are
        // dropped.
        if (offset == 0) {
            // For example, a refresh sends generation 3, and a second refresh before it returns
            // raises the counter to 4. The generation-3 reply then fails the check below and is
            // ignored. Scroll pages (offset non-zero) reuse the current generation, so a
            // first-page request made after them also cancels them.
            requestGeneration++;
        }
        final int generation = requestGeneration;
        Services.customerdashboard(getActivity(), userid, String.valueOf(limit), String.valueOf(offset), footerloader, SharedPreferenceHelper.get("pref_lang"), SharedPreferenceHelper.get("record_session"), "android", ip_address, SharedPreferenceHelper.get("Fcmtoken"), new GetResponseCallback() {
            @Override
            public void onResponse(Object response) {
                if (generation != requestGeneration) {
                    return;
                }
                // isLoading is cleared for every response, so scroll loading can retry after a
                // failed page.
                isLoading = false;
                if (response instanceof CustomerdashboardModel) {
                    CustomerdashboardModel responsedata = (CustomerdashboardModel) response;
                    if (responsedata.getStatus()) {
                        // The reply must say the account is active and match the stored user type
                        // and language; any mismatch signs the user out.
                        if (responsedata.getUser_status().equalsIgnoreCase("active") && responsedata.getType().equalsIgnoreCase(SharedPreferenceHelper.get("usertype")) && responsedata.getLanguage().equalsIgnoreCase(SharedPreferenceHelper.get("pref_lang"))) {
                            if (responsedata != null) {

                                try {
                                    //Handle On Page Setup
                                    SharedPreferenceHelper.save("record_session", "");
                                    celebritiesdata.addAll(responsedata.getData());
                                    celebritieskistadapter.notifyDataSetChanged();
                                    oldoffset = offset;
                                    // The server decides the next offset; the scroll listener's
                                    // next request uses it, and 0 stops further paging.
                                    offset = responsedata.getOffset();
                                    // Gives the adapter an empty keyword, since these entries are
                                    // not search results.
                                    celebritieskistadapter.searchfor("");
                                    if (celebritiesdata.size() == 0) {
                                        nodata.setVisibility(View.VISIBLE);
                                        nodata.setText(getResources().getString(R.string.no_data_found));
                                    } else {
                                        nodata.setVisibility(View.GONE);
                                    }

                                    if (responsedata.getAll_alert_read()) {
                                        SharedPreferenceHelper.save("", "false");
                                    } else {
                                        SharedPreferenceHelper.save("", "true");
                                    }

                                    // Tells the host to refresh its own request details after each
                                    // applied page.
                                    updatevideosdetail.updaterequestdetail();


                                } catch (Exception e) {
                                    // A failure while applying the page is only logged.
                                    Log.e(TAG, "onResponse: " + e.getMessage());
                                }

                            }
                        } else {
                            // Any mismatch in status, type or language ends the session through
                            // the logout web service.
                            logout();
                        }
                    } else {
                        CheckValidations.geterror(getActivity(), responsedata.getMessage(), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                    }
                } else {
                    CheckValidations.geterror(getActivity(), getResources().getString(R.string.networkerror), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                }
            }
        });
    }


    private void logout() {
        logout_webservice();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Each non-empty edit, so each keystroke, sends a search request; searchresult keeps only the
     * reply matching the final text. Clearing the field runs no search.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if (!editable.toString().isEmpty()) {
            searchresult();
        }
    }

    /**
     * Only the view's window token is used, so any view attached to the fragment's window works.
     */
    public void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

    }

    /**
     * Signs the user out on the server. On success it clears local state, signs out of Google and
     * Facebook, and restarts at Welcome in the kept language.
     */
    private void logout_webservice() {
        Services.userlogout(context, SharedPreferenceHelper.get("UserId"), SharedPreferenceHelper.get("Fcmtoken"), new GetResponseCallback() {
            @Override
            public void onResponse(Object response) {
                if (response instanceof LoginModel) {
                    LoginModel responsedata = (LoginModel) response;
                    if (responsedata.getStatus()) {
                        if (responsedata != null) {


                            // The language is read before cleardata so it survives the wipe and
                            // can be restored by setLocale.
                            String lang = SharedPreferenceHelper.get("pref_lang");
                            SharedPreferenceHelper.cleardata();
                            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                    .requestIdToken(context.getString(R.string.default_web_client_id))
                                    .requestEmail()
                                    .requestProfile()
                                    .build();

                            // Build a GoogleSignInClient with the options specified by gso.
                            GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(context, gso);

                            // Signing out from the google
                            mGoogleSignInClient.signOut();


                            // A DELETE on /me/permissions revokes the app's Facebook permissions;
                            // only after that call completes is the local Facebook login cleared.
                            new GraphRequest(AccessToken.getCurrentAccessToken(), "/me/permissions/", null, HttpMethod.DELETE, new GraphRequest
                                    .Callback() {
                                @Override
                                public void onCompleted(GraphResponse graphResponse) {
                                    LoginManager.getInstance().logOut();
                                }
                            }).executeAsync();
                            // Runs straight after the Google sign-out and the Facebook request are
                            // started, without waiting for either to finish.
                            setLocale(lang);
                        }
                    } else {
                        CheckValidations.geterror(getActivity(), responsedata.getMessage(), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                    }
                } else {
                    CheckValidations.geterror(getActivity(), getResources().getString(R.string.networkerror), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                }
            }
        });


    }


    @Override
    public void showerror(String error, String type) {

    }

    /**
     * Applies the language to the context's resources, saves it again as pref_lang, and restarts
     * at Welcome. The flags start a fresh task and clear the old back stack, so no screen of the
     * signed-out session remains.
     */
    public void setLocale(String lang) {
        Locale locale = new Locale(lang);
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        android.content.res.Configuration conf = res.getConfiguration();
        conf.locale = locale;
        res.updateConfiguration(conf, dm);
        // The layout direction follows the locale, so a right-to-left language such as "ar" gives
        // a right-to-left layout; the second update applies it.
        conf.setLayoutDirection(conf.locale);
        context.getResources().updateConfiguration(conf, context.getResources().getDisplayMetrics());
        SharedPreferenceHelper.save("pref_lang", lang);
        Intent intent = new Intent(context, Welcome.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Restores which search icon shows and notifies the host on every resume. It reloads only once
     * setUserVisibleHint has set getdata.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (searchon) {
            search.setVisibility(View.GONE);
            closesearch.setVisibility(View.VISIBLE);
        } else {
            search.setVisibility(View.VISIBLE);
            closesearch.setVisibility(View.GONE);
        }

        updatevideosdetail.updaterequestdetail();
        Log.e(TAG, "onResume: " + searchon);
        Log.e(TAG, "onResume: " + getdata);
        if (getdata) {
            if (networkhandling.isNetworkAvailable()) {
                if (searchon) {
                    editsearchtext.setVisibility(View.VISIBLE);
                    closesearch.setVisibility(View.VISIBLE);
                    hometext.setVisibility(View.GONE);
                    // With an empty field only the search UI is restored and no request is made.
                    if (!editsearchtext.getText().toString().isEmpty()) {
                        hideSoftKeyboard(getView());
                        searchresult();
                    }
                } else {
                    Log.e(TAG, "testcase: 1");
                    // Same first-page reset as in swipe refresh: the list empties and the
                    // dashboard is fetched from offset 0.
                    offset = 0;
                    celebritiesdata.clear();
                    footerloader = false;
                    celebritieskistadapter.notifyDataSetChanged();

                    closesearch.setVisibility(View.GONE);
                    search.setVisibility(View.VISIBLE);
                    if (offset == 0 && celebritiesdata.size() == 0) {
                        celebrities_webservice(footerloader);
                    }
                }
            } else {
                CheckValidations.geterror(getActivity(), getResources().getString(R.string.noconnection), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
            }
        }

    }

    /**
     * Visibility hints can arrive before onCreateView. With a view present, becoming visible
     * reloads at once; without one, getdata defers the load to onResume. Becoming hidden changes
     * nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Log.e(TAG, "setUserVisibleHint: " + getView());
        super.setUserVisibleHint(isVisibleToUser);
        if (this.getView() != null) {
            Log.e(TAG, "setUserVisibleHint1: ");
            if (isVisibleToUser) {
                Log.e(TAG, "setUserVisibleHint: ");
                if (networkhandling.isNetworkAvailable()) {
                    if (searchon) {
                        editsearchtext.setVisibility(View.VISIBLE);
                        closesearch.setVisibility(View.VISIBLE);
                        hometext.setVisibility(View.GONE);
                        if (!editsearchtext.getText().toString().isEmpty()) {
                            hideSoftKeyboard(getView());
                            searchresult();
                        }
                    } else {
                        Log.e(TAG, "testcase: 2");
                        // The list is reset and reloaded each time the fragment becomes visible
                        // outside search mode.
                        offset = 0;
                        celebritiesdata.clear();
                        footerloader = false;
                        celebritieskistadapter.notifyDataSetChanged();

                        closesearch.setVisibility(View.GONE);
                        search.setVisibility(View.VISIBLE);
                        if (offset == 0 && celebritiesdata.size() == 0) {
                            celebrities_webservice(footerloader);
                        }
                    }
                } else {
                    CheckValidations.geterror(getActivity(), getResources().getString(R.string.noconnection), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                }
            } else {
                Log.e(TAG, "setUserVisibleHint: release");
            }
        } else {
            if (isVisibleToUser) {
                getdata = true;
            }
        }


    }

    /**
     * Sends the current search text to be saved, along with the user id and IP address; the reply
     * is ignored.
     */
    private void save_search() {
        Log.e(TAG, "save_search: ");
        Services.save_search_result(getActivity(), userid, editsearchtext.getText().toString(), ip_address, new GetResponseCallback() {
            @Override
            public void onResponse(Object response) {
            }
        });
    }

    /**
     * Inner scroll listener that asks for more items when the last item comes into view. The
     * fragment's anonymous subclass supplies the loading and last-page flags.
     */
    public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {
        LinearLayoutManager layoutManager;

        public PaginationScrollListener(LinearLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
        }

        /**
         * With 5 children visible, the first at position 5, and 10 items in all, 5 + 5 >= 10, so
         * loadMoreItems runs. While isLoading is true, or while the list is empty and the first
         * position is -1, nothing is requested.
         */
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

            if (!isLoading() && !isLastPage()) {
                if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                        && firstVisibleItemPosition >= 0) {
                    loadMoreItems();
                }
            }
        }

        protected abstract void loadMoreItems();

        public abstract int getTotalPageCount();

        public abstract boolean isLastPage();

        public abstract boolean isLoading();
    }
}
