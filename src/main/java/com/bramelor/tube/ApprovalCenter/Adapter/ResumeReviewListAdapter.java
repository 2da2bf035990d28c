/*
 * A pending-document list adapter that keeps its rows in CVReviewListDB; everything else comes
 * from WaitProcessDocumentListAdapter.
 */
package com.bramelor.tube.ApprovalCenter.Adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bramelor.tube.ApprovalCenter.DB.CVReviewListDB;
import com.bramelor.tube.ApprovalCenter.model.ReviewPendingDataList;

public class ResumeReviewListAdapter extends WaitProcessDocumentListAdapter {

    public ResumeReviewListAdapter(Fragment fragment, int fromWhere, String formTitle){
        super(fragment,fromWhere,formTitle);

    }

    @Override
    protected BaseReviewCenterAdapterDatabase<ReviewPendingDataList.ReviewPendingDataSummary> initDataBase(Context context) {
       return new CVReviewListDB(context);
    }
}
