/*
 * Asks the user to confirm a sign-off and, if the device is online when they confirm, sends it to
 * the server while a progress dialog is shown. Callers must call setText and both SetApiParams
 * methods before show, because saveInterviewRecordSignOff reads those fields only at confirm time.
 * On success, mFromWhere decides whether the host activity closes and whether it returns a result.
 */
package com.bramelor.tube.ApprovalCenter.CustomDialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.bramelor.tube.R;
import com.bramelor.tube.controller.APICallbackFactory;
import com.bramelor.tube.controller.SimpleAPIClient;
import com.bramelor.tube.model.ReviewWaitApprovedSignOff;
import com.bramelor.tube.utils.DialogUtils;
import com.bramelor.tube.utils.Utils;

public class ConfirmDialog {

    private FragmentActivity mActivity;
    /**
     * Set by setText. On success, 10 and 11 finish the activity; 12, 13 and 1 finish it with a
     * result; any other value leaves it open after the toast.
     */
    private int mFromWhere;
    /**
     * The single progress dialog this instance tracks: showProgressDialog replaces it and
     * hideProgressDialog clears it.
     */
    private ProgressDialog mProgressDialog;
    private String mText;

    private String mCategoryCode;
    private String mFormId;

    private String mSignResult;
    private String mComment;

    /**
     * Overwrites any activity passed to setActivity, so the callbacks toast into and finish this
     * activity. Cancel has no listener and only closes the prompt.
     */
    public void show(FragmentActivity activity) {
        mActivity = activity;
        DialogUtils.showConfirmDialog(activity, null, mText, R.string.SH_Confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (Utils.isOnline(activity)) {
                    showProgressDialog(R.string.SH_Load);
                    // If the device is offline the request is never sent; the network error dialog
                    // is shown instead.
                    saveInterviewRecordSignOff();
                } else {
                    NetworkErrorDialog networkErrorDialog = new NetworkErrorDialog();
                    networkErrorDialog.show(activity);
                }

            }
        }, R.string.SH_Cancel, null);
    }


    private void saveInterviewRecordSignOff() {

        // The body takes its fields in the order comment, category code, sign result, form id.
        ReviewWaitApprovedSignOff reviewWaitApprovedSignOff = new ReviewWaitApprovedSignOff(mComment, mCategoryCode, mSignResult, mFormId);
        SimpleAPIClient.getInstance().put
                (mActivity, reviewWaitApprovedSignOff, new APICallbackFactory.EmptyRequestCallback(mActivity) {
                    @Override
                    protected void onSuccess(SimpleAPIClient.EmptyResponse response) {
                        hideProgressDialog();
                        if (mActivity != null) {
                            Toast.makeText(mActivity, mActivity.getString(R.string.SH_SuccessfullySubmitted), Toast.LENGTH_LONG).show();
                            if (mFromWhere == 11 || mFromWhere == 10 ) {
                                mActivity.finish();
                            } else if (mFromWhere == 12 || mFromWhere == 13 || mFromWhere == 1) {
                                // For 12, 13 or 1 the caller gets RESULT_OK with the code under
                                // the key fromWhere; for example, 13 arrives as the extra
                                // fromWhere=13.
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putInt("fromWhere", mFromWhere);
                                intent.putExtras(bundle);
                                mActivity.setResult(Activity.RESULT_OK, intent);
                                mActivity.finish();
                            }
                        }
                    }


                    @Override
                    protected void onFailure(String message) {
                        hideProgressDialog();
                        if (mActivity != null) {
                            Toast.makeText(mActivity, mActivity.getString(R.string.SH_SubmitFailed), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    protected void onNetworkFailed() {
                        // A network failure shows no toast; only the progress dialog is removed.
                        hideProgressDialog();
                    }


                });


    }

    public void setText(String text, int fromWhere) {
        mText = text;
        this.mFromWhere = fromWhere;
    }


    public void setActivity(FragmentActivity activity) {
        this.mActivity = activity;
    }

    public void SetApiParams_CategoryCode_PendingDataId(String mCategoryCode, String mFormId) {
        this.mCategoryCode = mCategoryCode;
        this.mFormId = mFormId;
    }

    public void SetApiParams_SignResult_Comment(String mSignResult, String mComment) {
        this.mSignResult = mSignResult;
        this.mComment = mComment;
    }


    private void showProgressDialog(int messageRes) {
        // Hiding first ensures an earlier dialog does not stay on screen with no reference left to
        // dismiss it.
        hideProgressDialog();
        mProgressDialog = DialogUtils.newProgressDialog(mActivity, messageRes, false);
        mProgressDialog.show();
    }

    private void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }
}
