/*
 * Shows a two-column, paged grid of items for one category, or for a search word within it,
 * fetched from the server ten at a time. onCreate reads the heading, category id, optional banner
 * image and description, and the search word from the launching intent. It then lays out the
 * header through setbannerdata and starts the first request. Scrolling the grid requests later
 * pages, and pull-to-refresh starts over. Both request methods share offset, totalrec, isLoading
 * and the item list, and each response is checked against refreshgen so that replies to requests
 * made before a refresh are ignored.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.telmevia.androidgrantedapp.Adapters.Seealladapter;
import com.telmevia.androidgrantedapp.Models.Seealldata;
import com.telmevia.androidgrantedapp.Models.Seealllistmodel;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.CheckValidations;
import com.telmevia.androidgrantedapp.Utils.PaginationScrollListener;
import com.telmevia.androidgrantedapp.Utils.Services;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;
import com.telmevia.androidgrantedapp.interfaces.GetResponseCallback;
import com.telmevia.androidgrantedapp.interfaces.Showerror;

import java.util.ArrayList;
import java.util.List;

public class Seeall extends AppCompatActivity implements View.OnClickListener, Showerror {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.seealltype)
    TextView seealltype;
    @BindView(R.id.bannerimg)
    ImageView bannerimg;
    @BindView(R.id.headerLayout)
    RelativeLayout headerLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.seealltype_withbanner)
    TextView seealltype_withbanner;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.banner_headerLayout)
    RelativeLayout banner_headerLayout;
    @BindView(R.id.back_icon)
    ImageView back_icon;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;

    Intent intent;
    Seealladapter seealladapter;
    /**
     * userid stays empty when no user id is stored in preferences; catid comes from the intent's
     * seeallid extra.
     */
    String userid = "", catid = "";
    /**
     * limit is sent as the page size and offset as the index of the next item; offset grows by 10
     * per accepted page, so after two pages it is 20.
     */
    int limit = 10;
    int offset = 0;
    int TOTAL_PAGES = 0;
    int currentPage = 1;
    /**
     * Total item count last reported by the server; paging stops asking once the list holds this
     * many items.
     */
    int totalrec = 0;
    GridLayoutManager gridLayoutManager;
    /**
     * Passed unchanged to the service calls; it is false for the first load and after a refresh,
     * and true once loadMoreItems has run.
     */
    boolean footerloader = false;
    List<Seealldata> seealldata = new ArrayList<>();
    Showerror showerror;
    /**
     * Banner URL and description, taken first from intent extras and then replaced by each
     * successful response; whether each is empty picks the header layout.
     */
    String banner_img = "", cat_desc = "";
    boolean isLastPage;
    boolean isLoading;
    /**
     * Incremented on every refresh; each request remembers the value it started with and drops its
     * response if this has since changed.
     */
    int refreshgen = 0;
    private static final String TAG = "Seeall";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seeall);
        ButterKnife.bind(this);
        showerror = this;
        intent = getIntent();
        seealltype.setText(intent.getStringExtra("seeall"));
        catid = intent.getStringExtra("seeallid");
        if (intent.hasExtra("banner_img")) {
            banner_img = intent.getStringExtra("banner_img");
        }
        if (intent.hasExtra("desc")) {
            cat_desc = intent.getStringExtra("desc");
        }
        seealladapter = new Seealladapter(this, seealldata);
        gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(gridLayoutManager);
        recyclerview.setAdapter(seealladapter);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setHasFixedSize(false);
        scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldscrollX, int oldScrollY) {
                // Applies only when there is no banner or there is a description; for a banner
                // without a description, setbannerdata keeps that heading visible at all times.
                // Otherwise the heading shows once the scroll passes 110 pixels and hides again
                // above it.
                if (banner_img.isEmpty() || !cat_desc.isEmpty()) {
                    if (scrollY > 110) {
                        seealltype_withbanner.setVisibility(View.VISIBLE);
                    } else {
                        seealltype_withbanner.setVisibility(View.GONE);
                    }
                }

            }
        });
        back.setOnClickListener(this);
        back_icon.setOnClickListener(this);

        // Preferences must be initialized before the get calls here and in the request methods.
        SharedPreferenceHelper.initialize(this);
        if (SharedPreferenceHelper.get("UserId") != null) {
            userid = SharedPreferenceHelper.get("UserId");
        } else {
            userid = "";
        }

        setbannerdata();

        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.addOnScrollListener(new PaginationScrollListener(gridLayoutManager) {
            @Override
            protected void loadMoreItems() {
                isLoading = true;
                currentPage = currentPage + 1;
                // Fetches only while fewer items are held than the server reported, e.g. 20 held
                // of 35. The searchfromword extra picks the plain or the search request, so the
                // launching intent must always carry it, even as an empty string.
                if (seealldata.size() != totalrec) {
                    footerloader = true;
                    if (intent.getStringExtra("searchfromword").isEmpty()) {
                        Log.e(TAG, "loadMoreItems: ");
                        seeallwebservice(footerloader);
                    } else {
                        seeallsearchwebservice(footerloader);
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
        // On first creation offset is 0 and the list is empty, so exactly one initial request is
        // sent: an empty searchfromword lists the category, and any other value searches it.
        if (intent.getStringExtra("searchfromword").isEmpty()) {
            if (offset == 0 && seealldata.size() == 0) {
                seeallwebservice(footerloader);
            }
        } else {
            if (offset == 0 && seealldata.size() == 0) {
                seeallsearchwebservice(footerloader);
            }
        }

        swipeToRefresh.setColorSchemeResources(R.color.dark_gray);
        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden at once rather than when the data arrives.
                swipeToRefresh.setRefreshing(false);
                seealldata.clear();
                seealladapter.notifyDataSetChanged();
                offset = 0;
                // Clearing the list and resetting offset restarts paging from the first item;
                // bumping refreshgen makes any still-pending page request discard its reply, so it
                // cannot append stale items.
                refreshgen++;
                isLoading = false;
                footerloader = false;
                if (intent.getStringExtra("searchfromword").isEmpty()) {
                    if (offset == 0 && seealldata.size() == 0) {
                        seeallwebservice(footerloader);
                    }
                } else {
                    if (offset == 0 && seealldata.size() == 0) {
                        seeallsearchwebservice(footerloader);
                    }
                }
            }
        });


    }

    /**
     * Picks one of four header layouts from which of banner_img and cat_desc are empty, then fills
     * the image, the description and both title views whichever case was chosen.
     */
    public void setbannerdata() {
        // Neither is present: only the plain headerLayout is shown.
        if (banner_img.isEmpty() && cat_desc.isEmpty()) {
            banner_headerLayout.setVisibility(View.GONE);
            desc.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
            seealltype_withbanner.setVisibility(View.GONE);
            headerLayout.setVisibility(View.VISIBLE);
        } else if (!banner_img.isEmpty() && !cat_desc.isEmpty()) {
            banner_headerLayout.setVisibility(View.VISIBLE);
            desc.setVisibility(View.VISIBLE);
            title.setVisibility(View.VISIBLE);
            headerLayout.setVisibility(View.GONE);
            seealltype_withbanner.setVisibility(View.GONE);
            // FLAG_LAYOUT_NO_LIMITS lets the window lay out beyond the screen bounds; it is set
            // only on API 19 and later.
            if (Build.VERSION.SDK_INT >= 19) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }
        } else if (!banner_img.isEmpty() && cat_desc.isEmpty()) {
            banner_headerLayout.setVisibility(View.VISIBLE);
            desc.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
            headerLayout.setVisibility(View.GONE);
            seealltype_withbanner.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= 19) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }
        } else if (banner_img.isEmpty() && !cat_desc.isEmpty()) {
            Log.e(TAG, "setbannerdata: ");
            banner_headerLayout.setVisibility(View.GONE);
            desc.setVisibility(View.VISIBLE);
            title.setVisibility(View.GONE);
            headerLayout.setVisibility(View.VISIBLE);
            seealltype_withbanner.setVisibility(View.GONE);
        }
        // Runs in every case, including when banner_img is empty.
        Glide.with(Seeall.this).load(banner_img).into(bannerimg);
        desc.setText(cat_desc);
        title.setText(intent.getStringExtra("seeall"));
        seealltype_withbanner.setText(intent.getStringExtra("seeall"));
    }

    /**
     * Requests limit items from offset for catid in the stored language. On success the response's
     * banner and description replace the current ones and setbannerdata runs again, then its items
     * are appended and offset advances by 10.
     */
    public void seeallwebservice(boolean footerloader) {
        final int gen = refreshgen;
        Services.seeallcele(this, userid, String.valueOf(limit), String.valueOf(offset), footerloader, catid, SharedPreferenceHelper.get("pref_lang"), new GetResponseCallback() {
            @Override
            public void onResponse(Object object) {
                // This is a reply to a request made before the latest refresh; ignoring it keeps
                // old items out of the cleared list.
                if (gen != refreshgen) {
                    return;
                }
                // Any reply for the current generation, good or failed, allows the next page to
                // load.
                isLoading = false;
                if (object instanceof Seealllistmodel) {
                    Seealllistmodel seealllistmodel = (Seealllistmodel) object;
                    if (seealllistmodel.getStatus()) {
                        if (seealllistmodel != null) {
                            banner_img = seealllistmodel.getBanner_img().toString();
                            cat_desc = seealllistmodel.getDescription().toString();
                            setbannerdata();
                            seealldata.addAll(seealllistmodel.getData());
                            seealladapter.notifyDataSetChanged();
                            // totalrec is refreshed from every page, so the paging stop follows
                            // the server's latest count.
                            totalrec = seealllistmodel.getTotalRecords();
                            offset = offset + 10;
                            isLoading=false;
                        }
                    } else {
                        // A false status passes the server's message to CheckValidations.geterror
                        // with this activity as the Showerror callback; offset is unchanged, so
                        // the next attempt asks for the same page.
                        CheckValidations.geterror(Seeall.this, seealllistmodel.getMessage(), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                    }
                } else {
                    // Any reply that is not a Seealllistmodel is reported as a network error.
                    CheckValidations.geterror(Seeall.this, getResources().getString(R.string.networkerror), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                }
            }
        });
    }


    /**
     * Uses the same paging as seeallwebservice but also sends the searchfromword extra. It sets
     * the banner image and description text directly without running setbannerdata again, so
     * header visibility stays as chosen from the intent extras in onCreate.
     */
    public void seeallsearchwebservice(boolean footerloader) {
        final int gen = refreshgen;
        Services.seeallcele_search(this, userid, String.valueOf(limit), String.valueOf(offset), footerloader, catid, intent.getStringExtra("searchfromword"), SharedPreferenceHelper.get("pref_lang"), new GetResponseCallback() {
            @Override
            public void onResponse(Object object) {
                if (gen != refreshgen) {
                    return;
                }
                isLoading = false;
                if (object instanceof Seealllistmodel) {
                    Seealllistmodel seealllistmodel = (Seealllistmodel) object;
                    if (seealllistmodel.getStatus()) {
                        if (seealllistmodel != null) {
                            banner_img = seealllistmodel.getBanner_img().toString();
                            cat_desc = seealllistmodel.getDescription().toString();
                            Glide.with(Seeall.this).load(banner_img).into(bannerimg);
                            desc.setText(cat_desc);
                            seealldata.addAll(seealllistmodel.getData());
                            seealladapter.notifyDataSetChanged();
                            totalrec = seealllistmodel.getTotalRecords();
                            offset = offset + 10;
                            isLoading=false;
                        }
                    } else {
                        CheckValidations.geterror(Seeall.this, seealllistmodel.getMessage(), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                    }
                } else {
                    CheckValidations.geterror(Seeall.this, getResources().getString(R.string.networkerror), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Either back control leaves the screen through the standard back handling.
        switch (v.getId()) {

            case R.id.back:
            case R.id.back_icon:
                onBackPressed();
                break;

        }
    }

    @Override
    public void showerror(String title, String message) {

    }
}
