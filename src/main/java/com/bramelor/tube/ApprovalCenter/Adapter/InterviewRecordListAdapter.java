/*
 * A pending-document list adapter that keeps its rows in ItvRecordListDB; row drawing, footer
 * buttons and the handler all come from WaitProcessDocumentListAdapter.
 */
package com.bramelor.tube.ApprovalCenter.Adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bramelor.tube.ApprovalCenter.DB.ItvRecordListDB;
import com.bramelor.tube.ApprovalCenter.model.ReviewPendingDataList;

public class InterviewRecordListAdapter extends WaitProcessDocumentListAdapter {
    public InterviewRecordListAdapter(Fragment fragment, int fromwhere, String formTitle) {
        super(fragment, fromwhere, formTitle);
    }

    @Override
    protected BaseReviewCenterAdapterDatabase<ReviewPendingDataList.ReviewPendingDataSummary> initDataBase(Context context) {
        return new ItvRecordListDB(context);
    }
}
