/*
 * Shows a paged list from Services.discovergranted in a RecyclerView: two columns when the isLarge
 * resource is true, one column otherwise. onCreateView loads the first page. The inner
 * PaginationScrollListener calls loadMoreItems once the last item is on screen, and
 * pull-to-refresh clears the list and starts again. Every request goes through
 * celebrities_webservice, whose callback appends the page, stores the server's total and advances
 * offset. The fields isLoading, offset, totalrec and requestGeneration are shared by these paths,
 * and requestGeneration lets the callback ignore replies that belong to an older list.
 */
package com.telmevia.androidgrantedapp.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmevia.androidgrantedapp.Adapters.Discovergrantedadapter;
import com.telmevia.androidgrantedapp.Models.Discovergranted_modal;
import com.telmevia.androidgrantedapp.Models.Discovergranteddata;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.CheckValidations;
import com.telmevia.androidgrantedapp.Utils.Networkhandling;
import com.telmevia.androidgrantedapp.Utils.Services;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;
import com.telmevia.androidgrantedapp.interfaces.GetResponseCallback;
import com.telmevia.androidgrantedapp.interfaces.Showerror;

import java.util.ArrayList;
import java.util.List;

public class Discovergrantedfragment extends Fragment implements Showerror {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.nodata)
    TextView nodata;
    Discovergrantedadapter discovergrantedadapter;
    /**
     * Set before a scroll-triggered request and cleared by each accepted response or by
     * onDestroyView; while it is true, onScrolled makes no further calls.
     */
    boolean isLoading;
    boolean isLastPage;
    Context context;
    Showerror showerror;
    Networkhandling networkhandling;
    SwipeRefreshLayout mSwipeRefreshLayout;
    String userid = "";

    /**
     * Page size sent with every request; offset advances by the same 10 after each non-empty page,
     * so pages start at 0, 10, 20 and so on.
     */
    int limit = 10;
    int offset = 0;
    int TOTAL_PAGES = 0;
    int currentPage = 1;
    /**
     * Total record count from the last non-empty response; loadMoreItems compares the list size
     * with it and sends no request once they are equal.
     */
    int totalrec = 0;
    /**
     * Passed to the service as showFooterLoader: false for the first load and for refresh, true
     * for pages requested by scrolling.
     */
    boolean footerloader = false;
    /**
     * Incremented by refresh and by onDestroyView; celebrities_webservice captures it for each
     * request and ignores a reply whose captured value no longer matches.
     */
    int requestGeneration = 0;

    private static final String TAG = "Discovergrantedfragment";

    /**
     * Backing list shared with the adapter; it belongs to the fragment, not the view, so it
     * outlasts onDestroyView and a recreated view still sees the pages already loaded.
     */
    List<Discovergranteddata> discovergranteddata = new ArrayList<>();


    LinearLayoutManager linearLayoutManager;
    GridLayoutManager gridLayoutManager;

    /**
     * Empty; onAttach uses this fragment as the Showerror handed to CheckValidations when neither
     * the constructor nor the host activity supplied one.
     */
    @Override
    public void showerror(String message, String tittle) {

    }

    /**
     * Supplies the context and error listener before attachment; onAttach keeps both and only
     * fills in values that are still null.
     */
    public Discovergrantedfragment(Context context, Showerror showerror) {
        this.context = context;
        this.showerror = showerror;
        networkhandling = new Networkhandling(context);
    }

    /**
     * Used when the system re-creates the fragment; context, networkhandling and showerror are
     * then set in onAttach.
     */
    public Discovergrantedfragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only set here when the two-argument constructor did not run, so a context given there is
        // kept.
        if (this.context == null) {
            this.context = context;
            networkhandling = new Networkhandling(context);
        }
        if (showerror == null) {
            showerror = context instanceof Showerror ? (Showerror) context : this;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.fragnent_discovergranted, container, false);
        ButterKnife.bind(this, v);
        recyclerview = (RecyclerView) v.findViewById(R.id.recyclerview);

        mSwipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipeToRefresh);
        // The helper is initialized before UserId is read; when no UserId is stored, userid stays
        // the empty string.
        SharedPreferenceHelper.initialize(context);
        if (SharedPreferenceHelper.get("UserId") != null) {
            userid = SharedPreferenceHelper.get("UserId");
        }
        discovergrantedadapter = new Discovergrantedadapter(context, discovergranteddata, this);
        // Only one of gridLayoutManager and linearLayoutManager is created here and the other
        // stays null, so the scroll listener reads the same isLarge flag to pick which one to
        // query.
        if (context.getResources().getBoolean(R.bool.isLarge)) {
            gridLayoutManager = new GridLayoutManager(context, 2);
            recyclerview.setLayoutManager(gridLayoutManager);
        } else {
            linearLayoutManager = new LinearLayoutManager(context);
            recyclerview.setLayoutManager(linearLayoutManager);
        }
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setAdapter(discovergrantedadapter);
        recyclerview.addOnScrollListener(new PaginationScrollListener(linearLayoutManager, gridLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // isLoading and currentPage change even when no request follows: once the list
                // size equals totalrec, isLoading stays true, which stops onScrolled from calling
                // again.
                isLoading = true;
                currentPage++;
                if (discovergranteddata.size() != totalrec) {
                    if (networkhandling.isNetworkAvailable()) {
                        footerloader = true;
                        celebrities_webservice(footerloader);
                    } else {
                        // Cleared when there is no connection, so the next scroll can try again.
                        isLoading = false;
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

        if (networkhandling.isNetworkAvailable()) {
            // Only fetches when nothing is loaded yet; a recreated view over a fragment that
            // already holds items shows them through the new adapter without a new request.
            if (offset == 0 && discovergranteddata.size() == 0) {
                celebrities_webservice(footerloader);
            }
        } else {
            CheckValidations.geterror(getActivity(), getResources().getString(R.string.noconnection), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
        }

        mSwipeRefreshLayout.setColorSchemeResources(R.color.dark_gray);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh spinner is hidden at once; the reload is then requested with
                // footerloader false.
                mSwipeRefreshLayout.setRefreshing(false);
                if (networkhandling.isNetworkAvailable()) {
                    // Order matters: offset and the list are reset before the request so the new
                    // load starts at 0, and requestGeneration is incremented so a page still in
                    // flight for the old list is discarded rather than appended.
                    offset = 0;
                    discovergranteddata.clear();
                    discovergrantedadapter.notifyDataSetChanged();
                    footerloader = false;
                    requestGeneration++;

                    if (offset == 0 && discovergranteddata.size() == 0) {
                        celebrities_webservice(footerloader);
                    }
                } else {
                    CheckValidations.geterror(getActivity(), getResources().getString(R.string.noconnection), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                }
            }
        });
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Invalidates any pending response so its callback does not touch the nodata view or
        // adapter of the destroyed view, and clears isLoading so a new view can page again.
        requestGeneration++;
        isLoading = false;
    }

    /**
     * Inner class so onScrolled can read the fragment's context; the anonymous subclass supplies
     * the loading state and the load action.
     */
    public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {
        LinearLayoutManager layoutManager;
        GridLayoutManager gridLayoutManager;

        public PaginationScrollListener(LinearLayoutManager layoutManager, GridLayoutManager gridLayoutManager) {
            this.layoutManager = layoutManager;
            this.gridLayoutManager = gridLayoutManager;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Checks the same resource as onCreateView, so it reads from the layout manager that
            // was actually installed.
            if (context.getResources().getBoolean(R.bool.isLarge)) {
                int visibleItemCount = gridLayoutManager.getChildCount();
                int totalItemCount = gridLayoutManager.getItemCount();
                int firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
                Log.e("TAG", "onScrolled: " + totalItemCount);

                if (!isLoading() && !isLastPage()) {
                    // Fires when the last adapter position is on screen: with 10 items, the first
                    // visible at 6 and 4 children, 4 + 6 = 10 >= 10 triggers a load.
                    // findFirstVisibleItemPosition returns -1 when nothing is shown, which the
                    // second test excludes.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                            && firstVisibleItemPosition >= 0) {

                        loadMoreItems();
                    }
                }
            } else {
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

        }

        protected abstract void loadMoreItems();

        public abstract int getTotalPageCount();

        public abstract boolean isLastPage();

        public abstract boolean isLoading();

    }

    public void celebrities_webservice(boolean showFooterLoader) {
        // Captured when the request starts and compared with the field when the reply arrives.
        final int generation = requestGeneration;
        // limit and offset go to the service as strings, together with the stored pref_lang value
        // and the footer flag.
        Services.discovergranted(getActivity(), userid, String.valueOf(limit), String.valueOf(offset), showFooterLoader, SharedPreferenceHelper.get("pref_lang"), new GetResponseCallback() {
            @Override
            public void onResponse(Object response) {
                // A response to a request made before a refresh or before the view was destroyed
                // is dropped.
                if (generation != requestGeneration) {
                    return;
                }
                // isLoading is cleared for every response, so scroll loading can retry after a
                // failed or empty page.
                isLoading = false;
                if (response instanceof Discovergranted_modal) {
                    Discovergranted_modal discovergranted_modal = (Discovergranted_modal) response;
                    if (discovergranted_modal.getStatus()) {
                        if (discovergranted_modal != null) {
                            // A non-empty page is appended after the existing items and offset
                            // moves past it; for example, after the second page offset goes from
                            // 10 to 20.
                            if (discovergranted_modal.getData().size() > 0) {
                                nodata.setVisibility(View.GONE);
                                discovergranteddata.addAll(discovergranted_modal.getData());
                                discovergrantedadapter.notifyDataSetChanged();
                                totalrec = discovergranted_modal.getTotalRecords();
                                offset = offset + 10;
                            } else {
                                // An empty page shows the no-data text only when nothing was
                                // loaded before, so reaching the end of a filled list keeps its
                                // items visible.
                                nodata.setVisibility(discovergranteddata.isEmpty() ? View.VISIBLE : View.GONE);
                            }
                        }
                    } else {
                        // Status false: the server's own message is shown.
                        CheckValidations.geterror(getActivity(), discovergranted_modal.getMessage(), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                    }
                } else {
                    // Any response that is not a Discovergranted_modal is reported as a network
                    // error.
                    CheckValidations.geterror(getActivity(), getResources().getString(R.string.networkerror), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                }

            }
        });
    }
}
