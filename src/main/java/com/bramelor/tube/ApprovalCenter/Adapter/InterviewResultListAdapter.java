/*
 * A pending-document list adapter that keeps its rows in ItvResultListDB; it inherits row drawing
 * and footer buttons unchanged.
 */
package com.bramelor.tube.ApprovalCenter.Adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bramelor.tube.ApprovalCenter.DB.ItvResultListDB;
import com.bramelor.tube.ApprovalCenter.model.ReviewPendingDataList;

public class InterviewResultListAdapter extends WaitProcessDocumentListAdapter{
    public InterviewResultListAdapter(Fragment fragment, int fromWhere, String formTitle) {
        super(fragment, fromWhere, formTitle);
    }

    @Override
    protected BaseReviewCenterAdapterDatabase<ReviewPendingDataList.ReviewPendingDataSummary> initDataBase(Context context) {
        return new ItvResultListDB(context);
    }
}
