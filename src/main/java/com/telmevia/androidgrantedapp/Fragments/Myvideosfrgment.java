/*
 * Shows four tabbed listings keyed Pending, Completed, Cancelled and All, each page a
 * Myvideoslistingfragment in a ViewPager, or a no-data panel when no UserId is stored. Tabs are
 * added by hand in settablayout rather than taken from the pager, so onPageSelected and
 * onTabSelected keep the two in step. setUserVisibleHint rebuilds the pages whenever the fragment
 * becomes visible while its view exists; if it becomes visible before that, it sets getdata and
 * onCreateView makes the same tab-or-panel choice. The no-data button and updatetabs both restart
 * at a home activity chosen by the stored usertype.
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmevia.androidgrantedapp.Activities.Celebritydashboard;
import com.telmevia.androidgrantedapp.Activities.MainActivity;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;
import com.telmevia.androidgrantedapp.interfaces.Showerror;
import com.telmevia.androidgrantedapp.interfaces.Updatetabs;
import com.google.android.material.tabs.TabLayout;

import company.tap.gosellapi.internal.custom_views.OTPFullScreenDialog;

import java.util.ArrayList;
import java.util.List;

public class Myvideosfrgment extends Fragment implements ViewPager.OnPageChangeListener, Updatetabs, Showerror, TabLayout.BaseOnTabSelectedListener, View.OnClickListener {

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.nodatayet)
    LinearLayout nodatayet;
    @BindView(R.id.tittle_line)
    View tittleline;
    @BindView(R.id.view)
    View viewline;
    @BindView(R.id.viewpagger)
    ViewPager viewpagger;
    @BindView(R.id.nodatabtn)
    Button nodatabtn;
    @BindView(R.id.nodatatext)
    TextView nodatatext;

    /**
     * Set only by setUserVisibleHint when the fragment becomes visible before its view exists;
     * onCreateView then applies the tab or no-data layout.
     */
    boolean getdata = false;

    /**
     * Working value that setupViewPager uses to pass each page its tab key; after setup it holds
     * "All".
     */
    String seltab = "";
    Context context;

    /**
     * Takes a context up front; with the no-argument constructor it stays null until onCreateView
     * fills it from getContext().
     */
    public Myvideosfrgment(Context context) {
        this.context = context;
    }

    public Myvideosfrgment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (context == null) {
            context = getContext();
        }
        View v = LayoutInflater.from(getContext()).inflate(R.layout.fragment_myvideosfrgment, container, false);
        ButterKnife.bind(this, v);
        // Tabs are only built when a UserId is stored; otherwise the tab layout stays empty and
        // setUserVisibleHint builds it later.
        if (!SharedPreferenceHelper.get("UserId").isEmpty()) {
            settablayout();
        }

        if (getdata) {
            if (!SharedPreferenceHelper.get("UserId").isEmpty()) {
                nodatayet.setVisibility(View.GONE);
                tablayout.setVisibility(View.VISIBLE);
                tittleline.setVisibility(View.VISIBLE);
                viewline.setVisibility(View.VISIBLE);
                // Tab 0 exists here because settablayout ran above under the same UserId test.
                viewpagger.setCurrentItem(0);
                tablayout.getTabAt(0).select();
            } else {
                nodatayet.setVisibility(View.VISIBLE);
                tablayout.setVisibility(View.GONE);
                tittleline.setVisibility(View.GONE);
                viewline.setVisibility(View.GONE);
            }
        }
        nodatabtn.setOnClickListener(this);

        return v;
    }

    /**
     * Adds the four tabs in the order setupViewPager creates pages, so tab index and page index
     * match; each call appends four more tabs, which is why setUserVisibleHint checks the tab
     * count first.
     */
    public void settablayout() {
        tablayout.addTab(tablayout.newTab().setText(context.getResources().getString(R.string.pending_tab)));
        tablayout.addTab(tablayout.newTab().setText(context.getResources().getString(R.string.completed_tab)));
        tablayout.addTab(tablayout.newTab().setText(context.getResources().getString(R.string.cancell_tab)));
        tablayout.addTab(tablayout.newTab().setText(context.getResources().getString(R.string.all_tab)));
        tablayout.setTabGravity(TabLayout.GRAVITY_FILL);
        setupViewPager(viewpagger);
        viewpagger.addOnPageChangeListener(this);
        tablayout.addOnTabSelectedListener(this);
    }


    /**
     * Each call builds a new adapter with four new listing fragments, keyed Pending, Completed,
     * Cancelled and All for indexes 0 to 3, and passes this fragment twice because it implements
     * both Updatetabs and Showerror. Every page title is "ONE"; the visible tab text comes from
     * settablayout.
     */
    private void setupViewPager(ViewPager viewPager) {
        // getChildFragmentManager ties the page fragments to this fragment's lifecycle.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());

        for (int i = 0; i < 4; i++) {
            if (i == 0) {
                seltab = "Pending";
            } else if (i == 1) {
                seltab = "Completed";
            } else if (i == 2) {
                seltab = "Cancelled";
            } else if (i == 3) {
                seltab = "All";
            }
            adapter.addFragment(new Myvideoslistingfragment(context, seltab, this, this), "ONE");
        }
        viewPager.setAdapter(adapter);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Selects the matching tab. onTabSelected then asks the pager for the page it already shows.
        tablayout.getTabAt(position).select();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Moves the pager to the selected tab's index; this is the tab-to-page half of the sync with
     * onPageSelected.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewpagger.setCurrentItem(tablayout.getSelectedTabPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void showerror(String message, String tittle) {

    }

    /**
     * Holds page fragments and titles in two parallel lists filled by addFragment; getItem returns
     * the stored instance for a position rather than creating one.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * A non-empty usertype other than the customer string (compared ignoring case) opens
     * Celebritydashboard; an empty usertype or a customer opens MainActivity. The flags clear the
     * current task, so the chosen activity starts in a new one.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.nodatabtn) {
            if (!SharedPreferenceHelper.get("usertype").equalsIgnoreCase(getResources().getString(R.string.customer)) && !SharedPreferenceHelper.get("usertype").isEmpty()) {
                Intent grantedhome = new Intent(context, Celebritydashboard.class);
                grantedhome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(grantedhome);
            } else {
                Intent grantedhome = new Intent(context, MainActivity.class);
                grantedhome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(grantedhome);
            }
        }
    }

    /**
     * Same home choice and task clearing as the no-data button, run when a listing page calls back
     * through Updatetabs.
     */
    @Override
    public void updatetabs() {
        if (!SharedPreferenceHelper.get("usertype").equalsIgnoreCase(getResources().getString(R.string.customer)) && !SharedPreferenceHelper.get("usertype").isEmpty()) {
            Intent grantedhome = new Intent(context, Celebritydashboard.class);
            grantedhome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(grantedhome);
        } else {
            Intent grantedhome = new Intent(context, MainActivity.class);
            grantedhome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(grantedhome);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isFragmentVisible_) {
        super.setUserVisibleHint(isFragmentVisible_);

        // The view exists only between onCreateView and onDestroyView; before that, a visible hint
        // is only recorded in getdata.
        if (this.getView() != null) {
            if (isFragmentVisible_) {
                Log.e(OTPFullScreenDialog.TAG, "setUserVisibleHint:out " );
                if (!SharedPreferenceHelper.get("UserId").isEmpty()) {
                    nodatayet.setVisibility(View.GONE);
                    tablayout.setVisibility(View.VISIBLE);
                    tittleline.setVisibility(View.VISIBLE);
                    viewline.setVisibility(View.VISIBLE);
                    // If onCreateView skipped settablayout, this builds the tabs and the pager;
                    // otherwise the tabs are kept and the pager gets a new adapter with four new
                    // pages.
                    if (tablayout.getTabCount() == 0) {
                        settablayout();
                    } else {
                        setupViewPager(viewpagger);
                    }
                    Log.e(OTPFullScreenDialog.TAG, "setUserVisibleHint: " );
                    // Each visible pass with a stored UserId returns to the first tab, Pending.
                    viewpagger.setCurrentItem(0);
                    tablayout.getTabAt(0).select();
                } else {
                    nodatayet.setVisibility(View.VISIBLE);
                    tablayout.setVisibility(View.GONE);
                    tittleline.setVisibility(View.GONE);
                    viewline.setVisibility(View.GONE);
                    Log.e(OTPFullScreenDialog.TAG, "setUserVisibleHint: else");
                }
            } else {
                Log.e(OTPFullScreenDialog.TAG, "setUserVisibleHint: release");
            }
        }else{
            if (isFragmentVisible_){
                getdata=true;
            }
        }
    }
}
