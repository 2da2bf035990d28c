/*
 * Supplies the approval-progress list screen by filling in the hooks of
 * BaseReviewCenterSummaryFragment: the row adapter, the title, the fragment opened when a row is
 * tapped, the list loader, and the resume hook. The loader requests a ReviewProgressQueryList
 * through SimpleAPIClient. On success it passes the model to the base class's
 * ResultParserAndSetData, and on failure it calls loadSummaryItemFailure.
 */
package com.bramelor.tube.ApprovalCenter.Fragments;

import androidx.fragment.app.Fragment;

import com.bramelor.tube.ApprovalCenter.Adapter.BaseReviewCenterAdapter;
import com.bramelor.tube.ApprovalCenter.Adapter.SkdQueryListAdapter;
import com.bramelor.tube.ApprovalCenter.model.ReviewProgressQueryList;
import com.bramelor.tube.R;
import com.bramelor.tube.controller.APICallbackFactory;
import com.bramelor.tube.controller.SimpleAPIClient;
import com.bramelor.tube.utils.GA;

public class ReviewProgressQueryListFragment extends BaseReviewCenterSummaryFragment {
    @Override
    protected BaseReviewCenterAdapter getAdapter() {
        return new SkdQueryListAdapter(this);
    }

    @Override
    protected int getTitleResId() {
        return R.string.SH_CheckApprovalProgress;
    }

    @Override
    protected Fragment getItemClickFragment(int position) {
        // Only rows holding a ReviewProgressQuerySummary open a detail screen; for any other row
        // the method returns null.
        if (mBaseAdapter.getItem(position) instanceof ReviewProgressQueryList.ReviewProgressQuerySummary) {
            final ReviewProgressQueryList.ReviewProgressQuerySummary item = (ReviewProgressQueryList.ReviewProgressQuerySummary) mBaseAdapter.getItem(position);
            // The detail fragment is keyed by the row's pending ID and also receives its category
            // name.
            return ACSkdQueryFragment.newInstance(item.getPendingID(), item.getCategoryName());
        }
        return null;
    }


    @Override
    protected void loadSummaryList() {
        // The list arrives through the callback rather than as a return value, so the data is set
        // only when onSuccess runs.
        SimpleAPIClient.getInstance().get(getContext(), ReviewProgressQueryList.class, new APICallbackFactory.SimpleRequestCallback<ReviewProgressQueryList>(this) {
            @Override
            public void onSuccess(ReviewProgressQueryList model) {
                ReviewProgressQueryListFragment.this.ResultParserAndSetData(model);
            }

            @Override
            public void onFailure(String error) {
                ReviewProgressQueryListFragment.this.loadSummaryItemFailure();
            }
        });
    }

    @Override
    protected void hookOnResume() {
        super.hookOnResume();
        // Records the screen view after the base resume hook has run.
        GA.INSTANCE.view("ReviewProgressQueryListFragment", "ReviewProgressQueryListFragment");
    }
}
