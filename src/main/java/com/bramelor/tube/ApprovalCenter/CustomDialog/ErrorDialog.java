/*
 * Shows a message dialog titled with the submit-failed string and the text from setText; its
 * confirm button only closes it.
 */
package com.bramelor.tube.ApprovalCenter.CustomDialog;

import androidx.fragment.app.FragmentActivity;

import com.bramelor.tube.R;
import com.bramelor.tube.utils.DialogUtils;

public class ErrorDialog {

    private FragmentActivity activity;
    private String mText ;

    public void show(FragmentActivity activity) {
        this.activity = activity;
        DialogUtils.showMessageDialog(activity, R.string.SH_SubmitFailed, mText, R.string.SH_Confirm, null);
    }

    public void setText(String mText) {
        this.mText = mText;
    }
}
