/*
 * Hosts the leave screens in a ViewPager2. The unused-leave list is always shown, and the
 * historical leave query page is added when the account holds the HistoricalLeaveSearch
 * authorization. onAttach runs before onCreateView, so the tab titles and the permission flag are
 * both ready when the page list is built. With two pages a TabLayoutMediator links tabs to pages;
 * with one page the tab strip is hidden. Both child fragments are created once with this fragment
 * and handed to the adapter as ready instances.
 */
package com.bramelor.tube.ta.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.bramelor.tube.BaseFragment;
import com.bramelor.tube.R;
import com.bramelor.tube.utils.AccountUtils;
import com.bramelor.tube.utils.GA;

import java.util.ArrayList;
import java.util.List;

/**
 * 請假詳細清單
 */
public class TALeaveDetailFragment extends BaseFragment {

    /**
     * 未休假別清單
     */
    private TALeaveTypeUnusedFragment taLeaveTypeUnusedFragment = new TALeaveTypeUnusedFragment();
    /**
     * 假別歷史清單
     */
    private TALeaveHistoryQueryFragment taLeaveHistoryQueryFragment = new TALeaveHistoryQueryFragment();

    /**
     * String資源
     */
    private String[] mTabTitle;
    /**
     * TabLayout
     */
    private TabLayout mTabLayout;
    /**
     * ViewPager2
     */
    private ViewPager2 mViewPager;
    /**
     * TabLayoutMediator
     */
    private TabLayoutMediator mTabLayoutMediator;
    /**
     * 判斷是否有歷史假別查詢權限
     */
    private boolean isAllowHistorical = false;

    private List<String> queryYear;
    /**
     * FragmentList
     */
    private List<Fragment> fragmentList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_ta_leave_detail, container, false);

        findView(rootView);
        fragmentList = new ArrayList<>();
        // Page order fixes tab order: position 0 is the unused-leave page and position 1, when
        // present, is the history page, matching the two entries of mTabTitle.
        fragmentList.add(taLeaveTypeUnusedFragment);

        // 若有歷史查詢權限，顯示另一個Tab頁
        // 透過TabLayout設計兩個頁籤，左側為假別未休完數清單，右則為歷史假列清單
        if (isAllowHistorical)
            fragmentList.add(taLeaveHistoryQueryFragment);

        //設置適配器
        TALeaveAdapter taLeaveAdapter = new TALeaveAdapter(getActivity(), fragmentList);
        mViewPager.setAdapter(taLeaveAdapter);

        if (isAllowHistorical) {
            // 設置Tab狀態
            mTabLayout.setVisibility(View.VISIBLE);
            // 設置Title
            setTitle(R.string.PT_LeaveList);
            // 設置TabLayout的自定義文字
            mTabLayoutMediator = new TabLayoutMediator(mTabLayout, mViewPager, true,
                    new TabLayoutMediator.TabConfigurationStrategy() {
                @Override
                public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {

                    // position is 0 or 1 here, since at most two pages exist, so indexing
                    // mTabTitle stays in bounds.
                    tab.setText(mTabTitle[position]);
                    setTitle(R.string.PT_LeaveList);
                }
            });
            // attach fills the tabs from the pager's adapter and throws if none is set, which is
            // why setAdapter comes before it.
            mTabLayoutMediator.attach();
        } else {
            mTabLayout.setVisibility(View.GONE);
        }

        return rootView;
    }

    /**
     * FindViewById
     */
    private void findView(View view) {
        mTabLayout = view.findViewById(R.id.tab_layout_leave);
        mViewPager = view.findViewById(R.id.viewpager_leave);
    }

    /**
     * 設置頁籤文字並檢查歷史假別查詢權限
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mTabTitle = new String[]{getResources().getString(R.string.SH_CheckUnusedLeave), getResources().getString(R.string.PT_HistoricalLeaveQuery)};

        // The permission is read on every attach, so a change takes effect the next time this
        // fragment is attached.
        isAllowHistorical = AccountUtils.isValidAuthorization("HistoricalLeaveSearch");
    }

    /**
     * Returns the given fragments as they are instead of creating new ones. It is tied to the
     * child fragment manager and the view lifecycle, so it can only be built once onCreateView has
     * started. The activity argument is not used.
     */
    private class TALeaveAdapter extends FragmentStateAdapter {
        private List<Fragment> fragmentList;

        public TALeaveAdapter( FragmentActivity fragmentActivity, List<Fragment> fragmentList) {
            super(TALeaveDetailFragment.this.getChildFragmentManager(),
                    TALeaveDetailFragment.this.getViewLifecycleOwner().getLifecycle());
            this.fragmentList = fragmentList;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getItemCount() {
            return fragmentList.size();
        }
    }

    /**
     * 設置Title
     */
    @Override
    protected void hookOnResume() {
        setTitle(R.string.PT_LeaveList);
        GA.INSTANCE.view("TALeaveDetailFragment", "TALeaveDetailFragment");
    }

}
