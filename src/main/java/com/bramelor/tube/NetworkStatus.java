/*
 * Handles network loss per fragment: each NetworkStatus pairs a mode (NetworkStatusType) with an
 * optional page to return to (RefreshFragment). A fragment calls checkNetwork for an up-front
 * test, and may register a connectivity broadcast receiver that reports connected or not to a
 * NetworkStatusCallback. doHasNetwork and doNotNetwork forward to the mode, which shows or hides
 * error views on MainFragmentActivity and toggles the plus action on BaseFragment. The mode's
 * mIsErrorWork flag links a failed checkNetwork to a later back-stack pop once the network
 * returns.
 */
package com.bramelor.tube;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;

import com.bramelor.httpclient.utils.NetworkHelper;
import com.bramelor.tube.fd.company_rule.CompanyRuleFragment;
import com.bramelor.tube.fd.internal_link.InternalLinkFragment;
import com.bramelor.tube.fd.mayo_form.MayoFormFragment;
import com.bramelor.tube.fd.myteam.fragments.NewMyTeamFragment;
import com.bramelor.tube.ta.fragment.TADepartmentAttendanceFragment;
import com.bramelor.tube.ta.fragment.TADeptSchedulingFragment;
import com.bramelor.tube.ta.fragment.TALeaveTypeUnusedFragment;
import com.bramelor.tube.ta.fragment.TANewRecordFragment;
import com.bramelor.tube.ta.fragment.TASchedulingFragment;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.ui.location.LocationFragment;
import com.bramelor.tube.ui.personalScheduling.PersonalSchedulingFragment;
import com.bramelor.tube.ui.profile.ProfileFragment;
import com.bramelor.tube.ui.qrcode.QRCodeFragment;
import com.bramelor.tube.ui.salary.PRSalaryListFragment;
import com.bramelor.tube.ui.settings.SettingFragment;
import com.bramelor.tube.utils.ReportManager;

/**
 * 全域網路狀態管理
 */
public class NetworkStatus {
    /**
     * The first flag decides whether a broadcast receiver is registered at all, and the second
     * whether checkNetwork tests connectivity. DO_NOTHING does neither, FULL_PAGE does both, and
     * RESTORE and TOP_MESSAGE only receive broadcasts. RESTORE has no branch in any switch below,
     * so it reacts to nothing.
     */
    public enum NetworkStatusType {
        DO_NOTHING(false, false),
        FULL_PAGE(true, true),
        RESTORE(true, false),
        TOP_MESSAGE(true, false);

        private boolean mIsReceiveNetworkStatusBroadcast = false; // 是否接收網路廣播
        private boolean mIsCheckNetworkStatus = false; // 是否檢查網路狀態

        /**
         * Enum constants are single instances, so this flag is shared by every NetworkStatus and
         * fragment using the same constant.
         */
        private boolean mIsErrorWork = false; // 標記是否需要網路才能執行功能而卻沒網路

        NetworkStatusType(boolean isReceiveNetworkStatusBroadcast, boolean isCheckNetworkStatus) {
            this.mIsReceiveNetworkStatusBroadcast = isReceiveNetworkStatusBroadcast;
            this.mIsCheckNetworkStatus = isCheckNetworkStatus;
        }

        public boolean isReceiveNetworkStatusBroadcast() {
            return mIsReceiveNetworkStatusBroadcast;
        }

        /**
         * Fragment 檢查網路是否正常
         */
        public void checkNetwork(Fragment f) {
            // Cleared on each check so that a flag left over from an earlier failure cannot
            // trigger a pop later.
            mIsErrorWork = false;
            // Only FULL_PAGE checks here; with any other mode, or when a network is present, the
            // method just leaves the flag false.
            if (mIsCheckNetworkStatus && !NetworkHelper.hasNetwork(f.getContext())) {
                switch (this){
                    case FULL_PAGE:
                        notNetworkFullPage(f, View.VISIBLE, false);
                        // Set after notNetworkFullPage has run, so its refreshFragment call still
                        // sees false and does not pop the page that has just been shown.
                        mIsErrorWork = true;
                        break;
                }
            }
        }

        /**
         * Fragment 進入網路正常環境
         */
        public void doHasNetwork(Fragment f) {
            // For FULL_PAGE this hides the full-page view, re-enables the plus action and may pop
            // back if the last check failed; TOP_MESSAGE only hides the banner.
            switch (this){
                case FULL_PAGE:
                    notNetworkFullPage(f, View.GONE, true);
                    break;
                case TOP_MESSAGE:
                    setNetworkTopMessage(f, View.GONE, true);
                    break;
            }
        }

        /**
         * Fragment 進入網路不正常環境
         */
        public void doNotNetwork(Fragment f) {
            // Only TOP_MESSAGE reacts; FULL_PAGE shows its page solely through checkNetwork.
            switch (this){
                case TOP_MESSAGE:
                    setNetworkTopMessage(f, View.VISIBLE, false);
                    break;
            }
        }

        /**
         * 設定全域對話框
         * @param visibility
         * @param clickable
         */
        private void setNetworkTopMessage(Fragment f, int visibility, boolean clickable) {
            // If the host is not MainFragmentActivity, the view is left unchanged but the plus
            // action is still toggled.
            if (f.getActivity() instanceof MainFragmentActivity) {
                MainFragmentActivity activity = (MainFragmentActivity) f.getActivity();
                activity.setNetworkErrorViewVisibility(visibility);
            }
            setPlusActionClickable(f, clickable);
        }

        /**
         * 設定局部（整頁）對話框
         * @param visibility
         * @param clickable
         */
        private void notNetworkFullPage(Fragment f, int visibility, boolean clickable) {
            if (f.getActivity() instanceof MainFragmentActivity) {
                MainFragmentActivity activity = (MainFragmentActivity) f.getActivity();
                activity.setFullPageNetworkErrorViewVisibility(visibility);
            }
            setPlusActionClickable(f, clickable);
            // Runs last, so it pops only after the views and the plus action have been updated.
            refreshFragment(f);
        }

        /**
         * 刷新Fragment頁面
         */
        private void refreshFragment(Fragment f) {
            // Pops only when a failed checkNetwork left the flag true and the fragment's
            // NetworkStatus maps to a page. For example, FULL_PAGE with PROFILE pops, while
            // LEAVE_FORM has no case in getFragment, gives null and keeps the fragment.
            if (mIsErrorWork && f instanceof BaseActionBarFragment) {
                BaseActionBarFragment baseActionBarFragment = (BaseActionBarFragment) f;
                if (baseActionBarFragment.getNetworkStatus().getRefreshFragment() != null) {
                    FragmentKt.findNavController(f).popBackStack();
                    // Cleared so that a second connectivity event does not pop again.
                    mIsErrorWork = false;
                }
            }
        }

        /**
         * 設定新增按鈕是否可點擊
         * @param clickable
         */
        private void setPlusActionClickable(Fragment f, boolean clickable) {
            // Fragments that are not BaseFragment have no plus action and are skipped.
            if (f instanceof BaseFragment) {
                ((BaseFragment) f).setPlusActionClickable(clickable);
            }
        }
    }

    /**
     * 指定回到的根頁面, 如果只想停留該Fragment可以設Null
     */
    public enum RefreshFragment {
        SEARCH_EMPLOYEE,
        PROFILE,
        SETTING,
        DEPARTMENT_ATTENDANCE,
        SALARY,
        FORGET_PUNCH_FORM,
        LEAVE_FORM,
        OVERTIME_FORM,
        SPECIAL_LEAVE_FORM,
        PERSONAL_SCHEDULING,
        SCHEDULING,
        SIGN_SCHEDULING,
        SELF_ATTENDANCE,
        MY_TEAM,
        LOCATE_PUNCH,
        QRCODE_PUNCH,
        TRIP,
        PUNCH_PHOTO,
        UNUSED_LEAVE,
        COMPANY_RULE,
        INTERNAL_LINK, // 內部網
        MAYO_FORM,
        ;

        /**
         * Builds a fresh fragment for each call. Constants with no case here (FORGET_PUNCH_FORM,
         * LEAVE_FORM, OVERTIME_FORM, SPECIAL_LEAVE_FORM, TRIP) fall through to null.
         */
        public Fragment getFragment() {
            switch (this) {
                case SEARCH_EMPLOYEE:
                    return new SearchEmployeeFragment();
                case PROFILE:
                    return new ProfileFragment();
                case SETTING:
                    return new SettingFragment();
                case MY_TEAM:
                    return new NewMyTeamFragment();
                case LOCATE_PUNCH:
                    return new LocationFragment();
                case QRCODE_PUNCH:
                    return new QRCodeFragment();
                case PERSONAL_SCHEDULING:
                    return new PersonalSchedulingFragment();
                case SCHEDULING:
                    return new TASchedulingFragment();
                case SIGN_SCHEDULING:
                    return new TADeptSchedulingFragment();
                case DEPARTMENT_ATTENDANCE:
                    return new TADepartmentAttendanceFragment();
                case SELF_ATTENDANCE:
                    return new TANewRecordFragment();
                case UNUSED_LEAVE:
                    return new TALeaveTypeUnusedFragment();
                case SALARY:
                    return new PRSalaryListFragment();
                case PUNCH_PHOTO:
                    return new SearchPunchPhotoFragment();
                case COMPANY_RULE:
                    return new CompanyRuleFragment();
                case INTERNAL_LINK:
                    return new InternalLinkFragment();
                case MAYO_FORM:
                    return new MayoFormFragment();
            }
            return null;
        }
    }

    private NetworkStatusType mNetworkStatusType;
    private RefreshFragment mRefreshFragment;
    /**
     * Kept so that a second register call can remove the earlier receiver, and so that
     * unregisterNetworkReceiver can find it.
     */
    private BroadcastReceiver mNetworkBroadcastReceiver;

    public NetworkStatus(NetworkStatusType networkStatusType, RefreshFragment refreshFragment) {
        this.mNetworkStatusType = networkStatusType;
        this.mRefreshFragment = refreshFragment;
    }

    /**
     * Leaves mRefreshFragment null, so getRefreshFragment returns null and refreshFragment never
     * pops.
     */
    public NetworkStatus(NetworkStatusType networkStatusType) {
        this.mNetworkStatusType = networkStatusType;
    }

    /**
     * Returns a new instance each time; refreshFragment uses it only to test for null.
     */
    public Fragment getRefreshFragment() {
        if (mRefreshFragment == null) {
            return null;
        }

        return mRefreshFragment.getFragment();
    }

    public void doHasNetwork(Fragment f) {
        mNetworkStatusType.doHasNetwork(f);
    }

    public void doNotNetwork(Fragment f) {
        mNetworkStatusType.doNotNetwork(f);
    }

    public void checkNetwork(Fragment f) {
        mNetworkStatusType.checkNetwork(f);
    }

    /**
     * 註冊全域網路廣播
     */
    public void registerNetworkBroadcastReceiver(Context context, NetworkStatusCallback callback) {
        // DO_NOTHING never registers; the other three modes do.
        if (!isReceiveNetworkStatusBroadcast()) {
            return;
        }

        // Removes the previous receiver first so that repeated calls do not stack receivers. The
        // field is not cleared on unregister, so this may try to remove one that is already gone;
        // the catch logs that error through ReportManager instead of throwing.
        if (mNetworkBroadcastReceiver != null) {
            try {
                context.unregisterReceiver(mNetworkBroadcastReceiver);
            } catch (Exception e) {
                ReportManager.getInstance().reportLog(e.getMessage());
            }
        }
        mNetworkBroadcastReceiver = createBroadcastReceiver(callback);

        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Listens for the connectivity-change action, and the filter lets senders outside the app
        // deliver it.
        context.registerReceiver(mNetworkBroadcastReceiver, intentFilter, Context.RECEIVER_EXPORTED);
    }

    /**
     * 解除全域網路狀態廣播
     */
    public void unregisterNetworkReceiver(Context context) {
        // Does not null the field and has no catch; a second call after the receiver is removed
        // throws from unregisterReceiver.
        if (isReceiveNetworkStatusBroadcast() && mNetworkBroadcastReceiver != null) {
            context.unregisterReceiver(mNetworkBroadcastReceiver);
        }
    }

    private boolean isReceiveNetworkStatusBroadcast() {
        return mNetworkStatusType.isReceiveNetworkStatusBroadcast();
    }

    private BroadcastReceiver createBroadcastReceiver(NetworkStatusCallback callback) {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // With a null callback the receiver still stays registered, but each event is
                // ignored.
                if (callback == null) {
                    return;
                }

                // 檢查網路狀態
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                Network [] allNetworks = cm.getAllNetworks();
                // n counts the networks checked before a connected one is found. With three
                // networks where the second is connected, n stops at 1, so only hasNetwork fires.
                int n = 0;
                for (Network network : allNetworks) {
                    NetworkInfo netInfo = cm.getNetworkInfo(network);
                    if(netInfo != null && netInfo.isConnected()) {
                        callback.hasNetwork();
                        break;
                    }
                    n ++;
                }

                // Equal only when the loop found no connected network, including when the list is
                // empty (0 == 0), so exactly one callback fires per event.
                if (n == allNetworks.length) {
                    callback.notNetwork();
                }
            }
        };
    }

    /**
     * 網路狀態回調
     */
    public static class NetworkStatusCallback {
        /**
         * Both methods are empty by default, so a subclass overrides just the events it needs.
         */
        public void hasNetwork() {}
        public void notNetwork() {}
    }
}
