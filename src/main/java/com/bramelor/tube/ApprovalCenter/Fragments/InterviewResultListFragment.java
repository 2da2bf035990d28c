/*
 * Lists the pending interview results by requesting category code 30 through the base summary
 * fragment's load flow. On a tap, it reads the row's origin from ItvResultListDB and picks the
 * resume screen to open with that row's pending ID.
 */
package com.bramelor.tube.ApprovalCenter.Fragments;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

import com.bramelor.tube.ApprovalCenter.Adapter.BaseReviewCenterAdapter;
import com.bramelor.tube.ApprovalCenter.Adapter.InterviewResultListAdapter;
import com.bramelor.tube.ApprovalCenter.DB.ItvResultListDB;
import com.bramelor.tube.ApprovalCenter.model.ReviewPendingDataList;
import com.bramelor.tube.R;
import com.bramelor.tube.controller.APICallbackFactory;
import com.bramelor.tube.controller.SimpleAPIClient;
import com.bramelor.tube.utils.GA;

import java.util.Map;

public class InterviewResultListFragment extends BaseReviewCenterSummaryFragment {

    @Override
    protected int getTitleResId() {
        return R.string.RM_InterviewResult;
    }

    @Override
    protected BaseReviewCenterAdapter getAdapter() {
        return new InterviewResultListAdapter(this, 10, getString(R.string.RM_InterviewResult));
    }

    @Override
    protected Fragment getItemClickFragment(int position) {
        // A new database helper is made on each tap. The row is read by the list position, so the
        // database rows must be in the same order as the adapter's rows.
        ItvResultListDB dbManager = new ItvResultListDB(getActivity());
        String Origin = dbManager.get(position).getOrigin();
        // The origin "CV" opens ResumeOutsideFragment, and any other value opens
        // ResumeInsideFragment. The match is exact and case-sensitive.
        if (Origin.equals("CV")) {
            return ResumeOutsideFragment.newInstance(mBaseAdapter.getPendingID(position));
        } else {
            return ResumeInsideFragment.newInstance(mBaseAdapter.getPendingID(position));
        }
    }

    @Override
    protected void loadSummaryList() {
        Map<String,String> params = new ArrayMap<>();
        // This code separates these results from the interview record list, which sends 20.
        params.put("CategoryCode", "30");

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
    protected void hookOnResume() {
        // After the base class's resume work, a second analytics view is logged under this class's
        // name.
        super.hookOnResume();
        GA.INSTANCE.view(InterviewResultListFragment.class.getSimpleName(), InterviewResultListFragment.class.getSimpleName());
    }
}
