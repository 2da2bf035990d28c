/*
 * Lists the pending interview records by requesting category code 20 through the base summary
 * fragment's load flow. A tapped row opens ACInterviewRecordDetailFragment for that row's pending
 * ID.
 */
package com.bramelor.tube.ApprovalCenter.Fragments;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

import com.bramelor.tube.ApprovalCenter.Adapter.BaseReviewCenterAdapter;
import com.bramelor.tube.ApprovalCenter.Adapter.InterviewRecordListAdapter;
import com.bramelor.tube.ApprovalCenter.model.ReviewPendingDataList;
import com.bramelor.tube.R;
import com.bramelor.tube.controller.APICallbackFactory;
import com.bramelor.tube.controller.SimpleAPIClient;
import com.bramelor.tube.utils.GA;

import java.util.Map;

public class InterviewRecordListFragment extends BaseReviewCenterSummaryFragment {

    @Override
    protected int getTitleResId() {
        return R.string.RM_InterviewRecord;
    }

    @Override
    protected BaseReviewCenterAdapter getAdapter() {
        return new InterviewRecordListAdapter(this, 9, getString(R.string.RM_InterviewRecord));
    }

    @Override
    protected void loadSummaryList() {
        Map<String,String> params = new ArrayMap<>();
        // The category code sets which pending items the request returns; the interview result
        // list sends 30 instead.
        params.put("CategoryCode", "20");

        SimpleAPIClient.getInstance()
                       .get(getContext(), ReviewPendingDataList.class, params, new APICallbackFactory.SimpleRequestCallback<ReviewPendingDataList>(this) {
                           @Override
                            public void onSuccess(ReviewPendingDataList dataList) {
                               ResultParserAndSetData(dataList);
                            }

                            @Override
                            public void onFailure(String errorMsg) {
                                loadSummaryItemFailure();
                            }
                        });
    }

    @Override
    protected Fragment getItemClickFragment(int position) {
        // The row position is turned into a pending ID through the shared adapter, so the adapter
        // must already hold the loaded data.
        return ACInterviewRecordDetailFragment.newInstance(mBaseAdapter.getPendingID(position));
    }

    @Override
    protected void hookOnResume() {
        // The super call comes first so that the base class sets the title and starts the load. An
        // analytics view under this class's name is then logged in addition to the base class's
        // own.
        super.hookOnResume();
        GA.INSTANCE.view(InterviewRecordListFragment.class.getSimpleName(), InterviewRecordListFragment.class.getSimpleName());
    }
}
