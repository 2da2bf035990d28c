/*
 * Lists an employee's unused leave types in a RecyclerView and opens a detail screen when one is
 * tapped. The arguments from newInstance carry an employee id and an auth code array, and callApi
 * uses them to choose which getLeaveTypeUnused request to send. The one callback built in onCreate
 * feeds each successful response into the adapter. Loading starts on every resume, on each tab
 * selection while attached, and when the detail screen reports an extension click; every path
 * except the last shows the load dialog that the callback dismisses.
 */
package com.bramelor.tube.ta.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramelor.baselibrary.view.CustomTabHost;
import com.bramelor.httpclient.utils.APICallbacks;
import com.bramelor.tube.BaseFragment;
import com.bramelor.tube.R;
import com.bramelor.tube.controller.callback.CatchErrorSimpleCallback;
import com.bramelor.tube.ta.adapter.TALeaveTypeUnusedRecyclerViewAdapter;
import com.bramelor.tube.ta.adapter.UnusedLeaveItemClickDelegate;
import com.bramelor.tube.ta.controller.TAAPIClient;
import com.bramelor.tube.ta.model.TALeaveTypeUnused;
import com.bramelor.tube.ta.model.response.TALeaveTypeUnusedResponse;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.utils.DialogUtils;
import com.bramelor.tube.utils.GA;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class TALeaveTypeUnusedFragment extends BaseFragment implements CustomTabHost.OnFragmentSelected {

    /**
     * Argument key for the auth code array, whose contents decide the status string that callApi
     * sends.
     */
    private static final String KEY_AUTH = "key_auth";

    private static final String KEY_EMPLOYEE_ID = "key_employee_id";

    private TALeaveDetailFragment taLeaveDetailFragment;
    private APICallbacks mApiCallBack;

    private TALeaveTypeUnusedRecyclerViewAdapter mAdapter;

    private RecyclerView mRecyclerView;

    /**
     * True from onCreate until the first onSelected, which uses it to refresh the adapter only
     * once.
     */
    private boolean mShowAnimation;

    /**
     * Set only when the arguments hold KEY_AUTH; callApi reads it whenever an employee id is
     * present.
     */
    private List<String> authList;

    public static TALeaveTypeUnusedFragment newInstance(String employeeId, String[] auth) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_EMPLOYEE_ID, employeeId);
        bundle.putStringArray(KEY_AUTH, auth);
        TALeaveTypeUnusedFragment taLeaveTypeUnusedFragment = new TALeaveTypeUnusedFragment();
        taLeaveTypeUnusedFragment.setArguments(bundle);
        return taLeaveTypeUnusedFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mShowAnimation = true;

        // One callback object serves every callApi call, including reloads triggered from the
        // detail screen.
        mApiCallBack = new CatchErrorSimpleCallback(this) {
            @Override
            protected void onSuccess(int requestId, Object object) {
                dismissLoadDialog();
                switch (requestId) {
                    // Only the unused-leave task is handled; a response for any other request id
                    // just closes the dialog.
                    case TAAPIClient.TASK_GET_LEAVE_TYPE_UNUSED:
                        TALeaveTypeUnusedResponse taLeaveTypeResponse = (TALeaveTypeUnusedResponse) object;
                        // Hands the whole response list to the adapter in one call, so each load
                        // supplies the complete set of rows.
                        mAdapter.setItems(taLeaveTypeResponse.getData());
                        break;
                }
            }

            @Override
            protected void onFailure(int requestId, String message) {
                dismissLoadDialog();
                DialogUtils.showMessageDialog(getContext(), R.string.SH_Message, message,
                        R.string.SH_Confirm, null);
            }
        };

        // Captured once here and used later by the click delegate to switch screens.
        FragmentActivity activity = getActivity();

        if (getArguments() != null && getArguments().containsKey(KEY_AUTH)) {
            // Arrays.asList wraps the array as a fixed-size list so that callApi can test
            // membership with contains.
            authList = Arrays.asList(getArguments().getStringArray(KEY_AUTH));
        }

        mAdapter = new TALeaveTypeUnusedRecyclerViewAdapter(activity);
        mAdapter.setDelegate(new UnusedLeaveItemClickDelegate() {
            @Override
            public void onClickItem(TALeaveTypeUnused item) {
                // A new detail fragment is built on each tap and titled with the tapped item's
                // title.
                TALeaveTypeUnusedDetailFragment taLeaveTypeUnusedDetailFragment = new TALeaveTypeUnusedDetailFragment();
                taLeaveTypeUnusedDetailFragment.setCustomTitle(item.getTitle());

                Bundle args = new Bundle();
                // The cast throws ClassCastException at tap time if the detail object is not
                // Serializable.
                args.putSerializable("args.TALeaveTypeUnusedDetail.data", (Serializable) item.getDetail());
                args.putString("args.TALeaveTypeUnusedDetail.leaveCode", item.getLeaveCode());
                args.putString("args.TALeaveTypeUnusedDetail.leaveTitle", item.getTitle());

                taLeaveTypeUnusedDetailFragment.setArguments(args);
                // When the detail screen reports an extension click, this list reloads through the
                // shared callback without showing the load dialog.
                taLeaveTypeUnusedDetailFragment.setDelegate(new LeaveExtensionDelegate() {
                    @Override
                    public void clickedExtension() {
                        callApi();
                    }
                });
                // Outside MainFragmentActivity the tap builds the fragment but shows nothing.
                if (activity instanceof MainFragmentActivity) {
                    ((MainFragmentActivity) activity).switchFragment(taLeaveTypeUnusedDetailFragment);
                }
            }
        });
    }

    /**
     * Chooses between two request forms. With an employee id in the arguments, the status starts
     * as PersonalUnusedLeave and is overridden by the auth codes in priority order. For example,
     * ["APP-EmployeeAttendanceSec"] gives SupervisorUnusedLeaveSec, while
     * ["APP-EmployeeAttendanceSec", "APP-EmployeeAttendance"] gives SupervisorUnusedLeave because
     * the first check wins. Without an employee id, the short overload is called with no status.
     */
    private void callApi() {
        Bundle bundle = getArguments();

        if (bundle != null && bundle.containsKey(KEY_EMPLOYEE_ID)) {
            String ststus = "PersonalUnusedLeave";
            if (authList.contains("APP-EmployeeAttendance")) {
                ststus = "SupervisorUnusedLeave";
            } else {
                if (authList.contains("APP-EmployeeAttendanceSec")) {
                    ststus = "SupervisorUnusedLeaveSec";
                }
            }
            TAAPIClient.getInstance().getLeaveTypeUnused(getContext(), mApiCallBack, bundle.getString(KEY_EMPLOYEE_ID), ststus);
        } else {
            TAAPIClient.getInstance().getLeaveTypeUnused(getContext(), mApiCallBack);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ta_leave_type_unused, container, false);

        // The list is set up only when the layout root is itself a RecyclerView; otherwise the
        // adapter is never attached.
        if (view instanceof RecyclerView) {
            Context context = view.getContext();
            mRecyclerView = (RecyclerView) view;
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Any vertical scroll turns off the adapter's item animation and resets the
                    // action bar title; a horizontal-only scroll (dy of 0) changes nothing.
                    if (dy != 0) {
                        mAdapter.showAnimator(false);
                        getActionBar().setTitle(R.string.PT_LeaveList);
                    }
                }
            });
        }
        return view;
    }

    @Override
    protected void hookOnResume() {
        setTitle(R.string.PT_LeaveList);

        // The dialog shown here is closed in both callback branches.
        showLoadDialog();
        callApi();

        GA.INSTANCE.view("TALeaveTypeUnusedFragment", "TALeaveTypeUnusedFragment");
    }

    @Override
    public void onSelected() {
        // The first selection forces a redraw so that the adapter rebinds its items, and the flag
        // then stays false.
        if (mShowAnimation) {
            mAdapter.notifyDataSetChanged();
            mShowAnimation = false;
        }
        // A null context means the fragment is not attached, so no dialog or request is started.
        if (getContext() != null) {
            showLoadDialog();
            callApi();
        }
    }

    public void setFormQuery(TALeaveDetailFragment query) {
        taLeaveDetailFragment = query;
    }
}
