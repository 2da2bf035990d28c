/*
 * Hosts two tabs, applied forms at index 0 and approved forms at index 1, in a SpecificViewPager,
 * each tab a child fragment holding a web view. onCreate checks an IPRestrict request for the
 * "MyForm" code, and on success asks each tab that is already added to load its flow URL. A touch
 * listener turns off paging while either tab's web view is visible, and back presses go to the
 * selected tab while both tabs are added. Tabs get this host through setFormQuery and can hide the
 * tab strip or reach the pager.
 */
package com.bramelor.tube;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.bramelor.tube.UI.SpecificViewPager;
import com.bramelor.tube.controller.SimpleAPIClient;
import com.bramelor.tube.controller.callback.CatchErrorRequestCallback;
import com.bramelor.tube.model.IPRestrict;
import com.bramelor.tube.utils.GA;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FormQueryFragment extends BaseFragment {

    private TabLayout tab_layout;
    private SpecificViewPager viewPager;
    /**
     * Order is fixed: index 0 is the applied tab and index 1 the approved tab, matching
     * getPageTitle and the casts in onBackPressed.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Created with the host, so the same tab instances are reused each time the view is rebuilt.
     */
    private FormQueryApprovedFragment myApprovedForm  = new FormQueryApprovedFragment();
    private FormQueryApplyFragment myAppliedForm  = new FormQueryApplyFragment();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        SimpleAPIClient.getInstance().get(
                getContext(), IPRestrict.class,
                getFunctionCodeWithAuthorization(),
                new CatchErrorRequestCallback<IPRestrict>(FormQueryFragment.this) {
                    @Override
                    protected void onSuccess(IPRestrict data) {
                        // Each tab is asked only if it is already added. The pause of one second
                        // between the two requests blocks whichever thread runs this callback.
                        if (myAppliedForm.isAdded()) myAppliedForm.requestApiFlowUrl();

                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        if (myApprovedForm. isAdded()) myApprovedForm.requestApiFlowUrl();
                    }
                }
        );
    }

    private List<String> getFunctionCodeWithAuthorization() {
        return Arrays.asList("MyForm");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_form_query_view2,container,false);

        // Clearing first keeps the list at two entries when the view is rebuilt.
        fragmentList.clear();
        myAppliedForm.setFormQuery(this);
        fragmentList.add(myAppliedForm);

        myApprovedForm.setFormQuery(this);
        fragmentList.add(myApprovedForm);

        tab_layout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.viewpager);
        MyAdapter myAdapter = new MyAdapter(getChildFragmentManager());
        viewPager.setAdapter(myAdapter);
        viewPager.setScrollEnabled(true);

        //處理使用滑動手勢時與會與webview衝突的問題
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                int isVisibleFormApprovedView = myApprovedForm.getFormWebViewVisibility();
                int isVisibleFormAppliedView = myAppliedForm.getFormWebViewVisibility();
                // -1 counts as "no web view". When neither tab's web view is VISIBLE, paging is
                // turned on and the event is passed on (false). If, for example, the approved tab
                // returns View.VISIBLE, paging is turned off and the touch is consumed.
                if ((isVisibleFormApprovedView == -1 || isVisibleFormApprovedView != View.VISIBLE)  &&
                        (isVisibleFormAppliedView == -1 || isVisibleFormAppliedView != View.VISIBLE)) {
                    viewPager.setScrollEnabled(true);
                    return false;
                }

                //營造出webView展開按鈕禁用滑動手勢
                viewPager.setScrollEnabled(false);
                return true;
            }
        });

        tab_layout.setupWithViewPager(viewPager);
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Position 1 is the approved tab; its option list is closed when the user switches
                // to it.
                if (myApprovedForm.isAdded() && tab.getPosition()==1)
                    myApprovedForm.dismissOptionList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        return view;
    }


    @Override
    protected void hookOnResume() {

        setTitle(R.string.SH_EformManage);
        GA.INSTANCE.view("FormQueryFragment2","FormQueryFragment2");
    }

    @Override
    protected void onBackPressed() {
        // Paging is turned back on before the back press is routed, since the touch listener may
        // have turned it off.
        viewPager.setScrollEnabled(true);
        if (myAppliedForm.isAdded() && myApprovedForm.isAdded()) {
            // The casts rely on fragmentList order: position 0 is FormQueryApplyFragment, anything
            // else FormQueryApprovedFragment.
            if (tab_layout.getSelectedTabPosition() == 0) {
                ((FormQueryApplyFragment) getTabFragment()).doBackPressed();
            } else {
                ((FormQueryApprovedFragment) getTabFragment()).doBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Reads fragmentList live, so its count and items follow what onCreateView put in the list.
     */
    public class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) { super(fm); }
        @Override
        public int getCount() {
            return fragmentList.size();
        }
        @Override
        public Fragment getItem(int i) {
            return fragmentList.get(i);
        }
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.SH_FormApplied);
                case 1:
                    return getString(R.string.SH_FormApproved);

                default:
                    // Other positions fall back to PagerAdapter's default title, which is null.
                    return super.getPageTitle(position);
            }
        }
    }

    /**
     * get current Tab Fragment
     */
    private Fragment getTabFragment(){
        // Uses the selected tab position directly as the index into fragmentList.
        return fragmentList.get(tab_layout.getSelectedTabPosition());
    }

    /**
     * GONE removes the tab strip from the layout entirely instead of only hiding it.
     */
    public void setTabLayuotHidden(boolean isHidden){
        if (isHidden) tab_layout.setVisibility(View.GONE);
        else tab_layout.setVisibility(View.VISIBLE);
    }

    /**
     * Exposed so callers can reach the pager, for example to toggle its scrolling.
     */
    public SpecificViewPager getViewPager(){
        return viewPager;
    }

}
