/*
 * Shows the sign-off history of one apply form as a list. newInstance stores the ApprovalHistory
 * as a parcelable argument; onCreate reads it back and builds the adapter once, and onCreateView
 * attaches that same adapter to a freshly inflated RecyclerView. On each resume the fragment
 * installs a close button that triggers the activity's back handling.
 */
package com.bramelor.tube.ta.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bramelor.tube.BaseFragment;
import com.bramelor.tube.R;
import com.bramelor.tube.ta.adapter.ApplyFormSignoffHistoryAdapter;
import com.bramelor.tube.ta.model.ApprovalHistory;
import com.bramelor.tube.utils.GA;

/**
 * 表單簽核歷程
 */
public class TAApplyFormApplyHistoryFragment extends BaseFragment {

    /**
     * Key is the nested ApprovalDetail class name plus a suffix, keeping it distinct from other
     * argument keys in the bundle.
     */
    private static final String ARG_APPROVE_HISTORY = ApprovalHistory.ApprovalDetail.class.getName() + ".mApprovalHistory";

    private ApplyFormSignoffHistoryAdapter mApplyFormSignoffHistoryAdapter;

    private RecyclerView mRecyclerView;

    private ApprovalHistory mApprovalHistory;

    public TAApplyFormApplyHistoryFragment() {
    }

    public static TAApplyFormApplyHistoryFragment newInstance(ApprovalHistory approvalHistory) {
        TAApplyFormApplyHistoryFragment fragment = new TAApplyFormApplyHistoryFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_APPROVE_HISTORY, approvalHistory);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creating the fragment without newInstance fails here with IllegalArgumentException,
        // since no history argument would be present.
        if (getArguments() == null) {
            throw new IllegalArgumentException("Arguments is null.");
        }
        if (!getArguments().containsKey(ARG_APPROVE_HISTORY)) {
            throw new IllegalArgumentException("Arguments does not contain approve mApprovalHistory.");
        }
        mApprovalHistory = getArguments().getParcelable(ARG_APPROVE_HISTORY);

        // Built once per fragment instance, so rebuilt views reuse the same adapter and its data.
        mApplyFormSignoffHistoryAdapter = new ApplyFormSignoffHistoryAdapter(mApprovalHistory, getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_examine_review_record, container, false);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.list);
        mRecyclerView.setAdapter(mApplyFormSignoffHistoryAdapter);


        return view;
    }

    @Override
    protected void hookOnResume() {
        // Reinstalled on every resume; the close button routes through onBackPressed so it behaves
        // like the back key.
        setPlusAction(R.drawable.button_close_selector, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        disableBack();
        //GA
        GA.INSTANCE.view("TAApplyFormApplyHistoryFragment", "TAApplyFormApplyHistoryFragment");
    }

    /**
     * Only delegates to super; the adapter is kept for the next onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
