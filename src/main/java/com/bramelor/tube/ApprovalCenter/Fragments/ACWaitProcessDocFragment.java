package com.bramelor.tube.ApprovalCenter.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bramelor.tube.ApprovalCenter.model.ReviewWaitApprovedUnreadCount;
import com.bramelor.tube.R;
import com.bramelor.tube.controller.APICallbackFactory;
import com.bramelor.tube.controller.SimpleAPIClient;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.utils.GA;
import com.bramelor.tube.utils.SharedPreferencesHelper;
import com.bramelor.tube.utils.Utils;


/**
 * Hub for pending documents with three entries, each carrying an unread badge. Cached counts are
 * shown first and replaced by server counts when online.
 */
public class ACWaitProcessDocFragment extends RmsFragment implements View.OnClickListener {

    private View mResumeReviewView;
    private View mInterviewRecordView;
    private View mInterviewResultView;
    private TextView mResumeReviewCountTextView;
    private TextView mInterviewRecordCountTextView;
    private TextView mInterviewResultCountTextView;

    private String mResumeReviewCount;
    private String mInterviewRecordCount;
    private String mInterviewResultCount;

    private static final String EMPTY_COUNT = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wait_process_doc, container, false);

        mResumeReviewView = view.findViewById(R.id.layout_resume_review);
        mInterviewRecordView = view.findViewById(R.id.layout_interview_record);
        mInterviewResultView = view.findViewById(R.id.layout_interview_result);

        mResumeReviewCountTextView = (TextView) view.findViewById(R.id.tv_notice_red1);
        mInterviewRecordCountTextView = (TextView) view.findViewById(R.id.tv_notice_red2);
        mInterviewResultCountTextView = (TextView) view.findViewById(R.id.tv_notice_red3);

        mResumeReviewView.setOnClickListener(this);
        mInterviewRecordView.setOnClickListener(this);
        mInterviewResultView.setOnClickListener(this);

        return view;
    }

    @Override
    protected void hookOnResume() {
        setTitle(getString(R.string.SH_PendingDocument));
        super.onStart();

        SharedPreferencesHelper sharedPreferencesHelper = SharedPreferencesHelper.getInstance(getContext());

        // Cached counts appear immediately. A missing key falls back to "0", which hides its
        // badge.
        mResumeReviewCount = sharedPreferencesHelper.getString("getReviewNumbers", EMPTY_COUNT);
        mInterviewRecordCount = sharedPreferencesHelper.getString("getInvRecordNumbers", EMPTY_COUNT);
        mInterviewResultCount = sharedPreferencesHelper.getString("getInvResultNumbers", EMPTY_COUNT);

        ResetData();


        // When offline, or when the request fails, the cached counts stay on screen; onFailure
        // does nothing.
        if (Utils.isOnline(getActivity())) {

            SimpleAPIClient.getInstance().get(getContext(), ReviewWaitApprovedUnreadCount.class,
                    new APICallbackFactory.SimpleRequestCallback<ReviewWaitApprovedUnreadCount>(this) {
                @Override
                protected void onFailure(String errorMessage) {

                }

                @Override
                public void onSuccess(ReviewWaitApprovedUnreadCount data) {
                    ResultParserAndSetData(data);
                    ResetData();
                }
            });
        }
        GA.INSTANCE.view("ACWaitProcessDocFragment", "ACWaitProcessDocFragment");
    }

    /**
     * Each tap opens a fresh list fragment through the host activity. The host must be a
     * MainFragmentActivity, or the cast throws ClassCastException.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.layout_resume_review:
                ((MainFragmentActivity)getActivity()).switchFragment(new ResumeReviewListFragment());
                break;

            case R.id.layout_interview_record:
                ((MainFragmentActivity)getActivity()).switchFragment(new InterviewRecordListFragment());
                break;

            case R.id.layout_interview_result:
                ((MainFragmentActivity)getActivity()).switchFragment(new InterviewResultListFragment());
                break;
        }

    }



    /**
     * Counts are turned into strings with + "", so a zero from the server becomes "0" and hides
     * its badge.
     */
    private void ResultParserAndSetData(ReviewWaitApprovedUnreadCount data){

        mResumeReviewCount = data.getReviewNumbers() + "";
        mInterviewRecordCount = data.getInvRecordNumbers() + "";
        mInterviewResultCount = data.getInvResultNumbers() + "";

        ResetData();

    }

    /**
     * A badge is hidden only when its text is exactly "0". Any other string, including an empty
     * one, is shown.
     */
    private void ResetData(){

        mResumeReviewCountTextView.setText(mResumeReviewCount);
        mInterviewRecordCountTextView.setText(mInterviewRecordCount);
        mInterviewResultCountTextView.setText(mInterviewResultCount);

        mResumeReviewCountTextView.setVisibility(EMPTY_COUNT.equals(mResumeReviewCount) ? View.GONE : View.VISIBLE);
        mInterviewRecordCountTextView.setVisibility(EMPTY_COUNT.equals(mInterviewRecordCount) ? View.GONE : View.VISIBLE);
        mInterviewResultCountTextView.setVisibility(EMPTY_COUNT.equals(mInterviewResultCount) ? View.GONE : View.VISIBLE);

    }


}
