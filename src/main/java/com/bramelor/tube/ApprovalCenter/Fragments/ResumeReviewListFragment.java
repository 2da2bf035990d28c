/*
 * Lists the resumes awaiting second review and opens the matching detail screen for a tapped row.
 * The base summary fragment drives the list; this subclass supplies the title, an adapter holding
 * a reload Handler, the request for pending data under category code "10", and the choice of
 * detail fragment.
 */
package com.bramelor.tube.ApprovalCenter.Fragments;

import android.os.Handler;
import android.os.Message;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

import com.bramelor.tube.ApprovalCenter.Adapter.BaseReviewCenterAdapter;
import com.bramelor.tube.ApprovalCenter.Adapter.ResumeReviewListAdapter;
import com.bramelor.tube.ApprovalCenter.DB.CVReviewListDB;
import com.bramelor.tube.ApprovalCenter.model.ReviewPendingDataList;
import com.bramelor.tube.R;
import com.bramelor.tube.controller.APICallbackFactory;
import com.bramelor.tube.controller.SimpleAPIClient;
import com.bramelor.tube.utils.GA;

import java.util.Map;

public class ResumeReviewListFragment extends BaseReviewCenterSummaryFragment {
    @Override
    protected int getTitleResId() {
        return R.string.RM_ResumeSecondReview;
    }

    /**
     * Picks the detail screen by the origin stored in CVReviewListDB at the same position: "CV"
     * opens ResumeOutsideFragment, any other origin opens ResumeInsideFragment. The pending id
     * comes from the adapter, so the database and the adapter must list rows in the same order.
     */
    @Override
    protected Fragment getItemClickFragment(int position) {
        CVReviewListDB cvReviewListDB = new CVReviewListDB(getContext());
        Fragment fragment;
        if(cvReviewListDB.get(position).getOrigin().equals("CV")){
            fragment = ResumeOutsideFragment.newInstance(mBaseAdapter.getPendingID(position));
        }else{
            fragment = ResumeInsideFragment.newInstance(mBaseAdapter.getPendingID(position));
        }
        return fragment;
    }

    @Override
    protected BaseReviewCenterAdapter getAdapter() {
        return new ResumeReviewListAdapter(this, 11, getString(R.string.RM_ResumeSecondReview)).setHandler(getHandler());
    }

    @Override
    protected void loadSummaryList() {
        Map<String, String> params = new ArrayMap<>();
        params.put("CategoryCode", "10");
        // Success hands the list to the base class's ResultParserAndSetData; failure goes to
        // loadSummaryItemFailure.
        SimpleAPIClient.getInstance().get(getContext(), ReviewPendingDataList.class, params, new APICallbackFactory.SimpleRequestCallback<ReviewPendingDataList>(this) {
            @Override
            public void onSuccess(ReviewPendingDataList reviewPendingDataList) {
                ResultParserAndSetData(reviewPendingDataList);
            }

            @Override
            public void onFailure(String s) {
                loadSummaryItemFailure();
            }
        });
    }
    /**
     * Handler given to the adapter; a message whose what is 2 calls this fragment's onResume
     * again, refreshing it through the usual resume path, and other messages are ignored.
     */
    private Handler getHandler(){
        Handler handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 2){
                    onResume();
                }
            }
        };
        return handler;
    }

    @Override
    protected void hookOnResume() {
        super.hookOnResume();
        GA.INSTANCE.view("ResumeReviewListFragment", "ResumeReviewListFragment");
    }

}
