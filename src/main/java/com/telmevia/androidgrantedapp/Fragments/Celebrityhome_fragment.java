/*
 * Shows a three-tab screen for weekly, monthly and all-time periods, backed by a ViewPager whose
 * pages are Myprogressfragment instances, one per period. onCreateView binds the tab strip and
 * pager, initialises SharedPreferenceHelper with the constructor's context, and then calls
 * settablayout. settablayout adds the tabs, builds the pager adapter and registers this fragment
 * as listener on both widgets, so a swipe selects the matching tab and a tab tap moves the pager.
 * Whenever the fragment becomes visible and a UserId is stored, the adapter is rebuilt with new
 * pages. The context and both callbacks are passed on to every page.
 */
package com.telmevia.androidgrantedapp.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;
import com.telmevia.androidgrantedapp.interfaces.Showerror;
import com.telmevia.androidgrantedapp.interfaces.Updatetabs;
import com.telmevia.androidgrantedapp.interfaces.Updatevideosdetail;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own page-change, tab-selection and Showerror listener, and it passes itself
 * to every page it builds; its showerror ignores its arguments.
 */
public class Celebrityhome_fragment extends Fragment implements ViewPager.OnPageChangeListener, Showerror, TabLayout.BaseOnTabSelectedListener {
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpagger)
    ViewPager viewpagger;
    /**
     * Scratch value overwritten on each pass of the loop in setupViewPager; after a build it holds
     * "all-time", the last period.
     */
    String seltab = "";
    Context context;
    Updatetabs updatetabs;
    Updatevideosdetail updatevideosdetail;

    /**
     * Only stores the references; onCreateView uses the context for the preference helper, and
     * setupViewPager hands all three to the pages.
     */
    public Celebrityhome_fragment(Context context, Updatevideosdetail updatevideosdetail, Updatetabs updatetabs) {
        this.context = context;
        this.updatevideosdetail = updatevideosdetail;
        this.updatetabs = updatetabs;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_celebrityhome_fragment, container, false);
        ButterKnife.bind(this, view);
        // Runs before settablayout, so the helper is initialised before the pages are built and
        // before setUserVisibleHint reads UserId.
        SharedPreferenceHelper.initialize(context);
        settablayout();
        return view;
    }

    /**
     * The tab order here must match the page order in setupViewPager, because both listeners map a
     * tab index directly to a page index: 0 is weekly, 1 is Monthly and 2 is all-time.
     */
    public void settablayout() {

        tablayout.addTab(tablayout.newTab().setText(getResources().getString(R.string.weekly)));
        tablayout.addTab(tablayout.newTab().setText(getResources().getString(R.string.Monthly)));
        tablayout.addTab(tablayout.newTab().setText(getResources().getString(R.string.alltime)));

        tablayout.setTabGravity(TabLayout.GRAVITY_FILL);
        setupViewPager(viewpagger);
        viewpagger.addOnPageChangeListener(this);
        tablayout.addOnTabSelectedListener(this);

    }
    /**
     * Creates a new adapter on every call, so calls from setUserVisibleHint replace the pages with
     * new instances instead of reusing the old ones.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());

        // One pass per tab, with i mapped to the period key given to that page; for example, i = 1
        // gives "Monthly".
        for(int i = 0;i<3;i++)
        {
            if(i==0)
                seltab="weekly";
            else  if(i==1)
                seltab="Monthly";
            else  if(i==2)
                seltab="all-time";

            // Every page gets the title "ONE", while the tab labels come from the string resources
            // added in settablayout.
            adapter.addFragment(new Myprogressfragment(context, seltab,updatevideosdetail,this ,updatetabs), "ONE");
        }
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Keeps the tab strip in step when the user swipes the pager.
     */
    @Override
    public void onPageSelected(int position) {
        // Selecting the tab fires onTabSelected, which sets the pager to the page it is already on,
        // so onPageSelected does not fire back and cause a loop.
        tablayout.getTabAt(position).select();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        // Uses the strip's selected position, which is the index of tab; selecting tab 2 moves the
        // pager to the all-time page.
        viewpagger.setCurrentItem(tablayout.getSelectedTabPosition());
    }


    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Apart from settablayout, this is the only place the pages are rebuilt.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getView() is null before onCreateView, when tablayout and viewpagger are not bound yet,
        // so the rebuild is skipped in that case.
        if (getView() != null)
        {

            if (isVisibleToUser) {
                // The pages are rebuilt only when a non-empty UserId value is stored.
                if(!SharedPreferenceHelper.get("UserId").isEmpty())
                {
                    setupViewPager(viewpagger);
                    // A new adapter starts at page 0, so the pager is moved back to the tab that
                    // is still selected in the strip; for example, Monthly stays Monthly after the
                    // rebuild.
                    viewpagger.setCurrentItem(tablayout.getSelectedTabPosition());
                }

            }
        }
    }


    /**
     * Keeps pages and titles in two parallel lists filled by addFragment; a position beyond the
     * list size makes get throw.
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

        /**
         * Appends to both lists together, so index i in each list refers to the same page.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }


    @Override
    public void showerror(String message, String showalert) {

    }
}
