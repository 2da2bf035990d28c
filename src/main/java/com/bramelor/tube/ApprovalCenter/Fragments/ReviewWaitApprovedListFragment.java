/*
 * Supplies the waiting-for-approval list screen through the same BaseReviewCenterSummaryFragment
 * hooks as the progress-query list. It shows WaitReviewListAdapter rows and fetches a
 * ReviewWaitApprovedList, which the base class then parses. Tapping a row opens
 * ACWaitApproveFragment.
 */
package com.bramelor.tube.ApprovalCenter.Fragments;

import androidx.fragment.app.Fragment;

import com.bramelor.tube.ApprovalCenter.Adapter.BaseReviewCenterAdapter;
import com.bramelor.tube.ApprovalCenter.Adapter.WaitReviewListAdapter;
import com.bramelor.tube.ApprovalCenter.model.ReviewWaitApprovedList;
import com.bramelor.tube.R;
import com.bramelor.tube.controller.APICallbackFactory;
import com.bramelor.tube.controller.SimpleAPIClient;
import com.bramelor.tube.utils.GA;

public class ReviewWaitApprovedListFragment extends BaseReviewCenterSummaryFragment {
    @Override
    protected BaseReviewCenterAdapter getAdapter() {
        return new WaitReviewListAdapter(this);
    }

    @Override
    protected int getTitleResId() {
        return R.string.SH_WaittingApproval;
    }

    @Override
    protected Fragment getItemClickFragment(int position) {
        // No row type is checked here: every position is turned into a pending ID by the adapter,
        // and every row opens the approval fragment.
        return ACWaitApproveFragment.newInstance(mBaseAdapter.getPendingID(position));
    }

    @Override
    protected void loadSummaryList() {
        // On success the parsed model goes to the shared base parser. On failure the error text is
        // dropped and the base failure path runs.
        SimpleAPIClient.getInstance().get(getContext(), ReviewWaitApprovedList.class, new APICallbackFactory.SimpleRequestCallback<ReviewWaitApprovedList>(this) {
            @Override
            public void onSuccess(ReviewWaitApprovedList model) {
                ReviewWaitApprovedListFragment.this.ResultParserAndSetData(model);
            }

            @Override
            public void onFailure(String error) {
                ReviewWaitApprovedListFragment.this.loadSummaryItemFailure();
            }
        });
    }

    @Override
    protected void hookOnResume() {
        super.hookOnResume();
        // Records the screen view after the base resume hook.
        GA.INSTANCE.view("ReviewWaitApprovedListFragment", "ReviewWaitApprovedListFragment");
    }
}
