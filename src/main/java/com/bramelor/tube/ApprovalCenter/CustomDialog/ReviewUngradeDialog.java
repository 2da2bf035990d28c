/*
 * Asks the user to confirm a sign-off and, if they confirm while online, sends one of two request
 * bodies chosen by fromWhere. Code 8 sends the InterviewRecordSignOff given to SetBodyContent.
 * Codes 11 and 12 build a ReviewWaitApprovedSignOff from the fields set by the two SetApiParams
 * methods. After success, codes 8 and 12 pop a fragment back stack, and code 11 notifies the
 * handler from setHandlerIn. No progress dialog is shown while the request runs.
 */
package com.bramelor.tube.ApprovalCenter.CustomDialog;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bramelor.tube.ApprovalCenter.model.InterviewRecordSignOff;
import com.bramelor.tube.R;
import com.bramelor.tube.controller.APICallbackFactory;
import com.bramelor.tube.controller.SimpleAPIClient;
import com.bramelor.tube.model.ReviewWaitApprovedSignOff;
import com.bramelor.tube.utils.DialogUtils;
import com.bramelor.tube.utils.Utils;

public class ReviewUngradeDialog {

    private FragmentActivity activity;
    private String mText;
    private int fromWhere;
    private InterviewRecordSignOff mInterviewRecordSignOff;
    /**
     * Built on the first request and reused for every later one from this instance, so its
     * constructor receives the activity that was current at first use.
     */
    private APICallbackFactory.EmptyRequestCallback mEmptyRequestCallback;


    private String FormId;
    private String CategoryCode;

    private String SignResult;
    private String Comment;


    /**
     * Set by setHandlerIn and used only when a request with fromWhere 11 succeeds.
     */
    private Handler ungradeGetHandler ;


    public void show(final FragmentActivity activity){
        this.activity=activity;
        DialogUtils.showConfirmDialog(activity,null,mText,R.string.SH_Confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (Utils.isOnline(activity)){

                    saveInterviewRecordSignOff();
                }
                else {
                    NetworkErrorDialog networkErrorDialog= new NetworkErrorDialog();
                    networkErrorDialog.show(activity);

                }
            }
        }, R.string.SH_Cancel, null);


    }


    private void  saveInterviewRecordSignOff() {

        // Codes other than 8, 11 and 12 send no request at all.
        if (fromWhere == 8) {
            // Copies the form id and category code onto the body from SetBodyContent, replacing
            // what it held; SetBodyContent must run before a confirm with code 8.
            mInterviewRecordSignOff.setWaitApprovedId(FormId);
            mInterviewRecordSignOff.setCategoryCode(CategoryCode);

            SimpleAPIClient.getInstance().put(activity, mInterviewRecordSignOff, getEmptyRequestCallback());

        } else if (fromWhere == 12 | fromWhere == 11) {

            ReviewWaitApprovedSignOff reviewWaitApprovedSignOff = new ReviewWaitApprovedSignOff(Comment, CategoryCode, SignResult, FormId);

            SimpleAPIClient.getInstance().put(activity,reviewWaitApprovedSignOff,getEmptyRequestCallback());


        }
    }

    public void setText(String text, int fromWhere) {
        this.mText=text;
        this.fromWhere=fromWhere;
    }

    public void setHandlerIn(Handler ungradeGetHandler) {
        this.ungradeGetHandler=ungradeGetHandler;
    }

    public void setMsgToList(Handler ungradeGetHandler)
    {
        Message msg=ungradeGetHandler.obtainMessage();
        msg.what=2;
        // The handler receives an empty message whose what is 2. Callers must pass a non-null
        // handler.
        ungradeGetHandler.sendEmptyMessage(2);
    }


    private APICallbackFactory.EmptyRequestCallback getEmptyRequestCallback() {
        if (mEmptyRequestCallback == null) {
            mEmptyRequestCallback = new APICallbackFactory.EmptyRequestCallback(activity) {
                @Override
                protected void onSuccess(SimpleAPIClient.EmptyResponse response) {
                    Toast.makeText(activity,activity.getString(R.string.SH_SuccessfullySubmitted),Toast.LENGTH_LONG).show();
                    // Codes 8 and 12 pop the top entry of the primary navigation fragment's child
                    // fragment manager, not the activity-level stack that NetworkErrorDialog pops.
                    boolean isInBoxAndInReview= fromWhere ==12 | fromWhere == 8;
                       if(isInBoxAndInReview) {
                           FragmentManager fm =activity.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager();
                           int id = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getId();
                           fm.popBackStack(id,FragmentManager.POP_BACK_STACK_INCLUSIVE);
                       }
                       else if(fromWhere==11) {

                          setMsgToList(ungradeGetHandler);


                       }

                }

                @Override
                protected void onFailure(String message) {
                    // Every server failure shows the shared network-failure notice rather than a
                    // submit-failed toast.
                    Utils.noticeNetWorkFailure(activity);
                }

            };
        }
        return mEmptyRequestCallback;
    }


    public void SetApiParams_CategoryCode_PendingDataId(String CategoryCode,String FormId){
        this.CategoryCode=CategoryCode;
        this.FormId=FormId;
    }
    public void SetApiParams_SignResult_Comment(String SignResult,String Comment){
        this.SignResult=SignResult;
        this.Comment=Comment;
    }

    public void SetBodyContent(InterviewRecordSignOff mInterviewRecordSignOff) {
            this.mInterviewRecordSignOff=mInterviewRecordSignOff;
    }
}
