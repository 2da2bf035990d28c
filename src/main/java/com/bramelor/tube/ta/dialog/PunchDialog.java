/*
 * Builds and shows a centered confirmation dialog for a successful punch, using the caller's
 * message when one is given and otherwise composing a message from the user's name, punch type
 * text and punch time.
 */
package com.bramelor.tube.ta.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.bramelor.tube.R;
import com.bramelor.tube.ta.utils.TAPunchedTypeUtil;
import com.bramelor.tube.utils.DialogUtils;

public class PunchDialog {

    public static AlertDialog showSuccessDialog(Context context, String userName, @TAPunchedTypeUtil.PunchedTypeAnnotation int punchType, String punchTime, String message, DialogInterface.OnClickListener onClickListener) {
        // An empty or null message falls back to "name punchTypeText" on one line and the punch
        // time on the next, e.g. "Amy Clock in\n09:00" for a name of "Amy".
        return DialogUtils.showCenterMessageDialog(context, context.getText(R.string.SH_CheckInSuccess), TextUtils.isEmpty(message) ? userName + " " + context.getString(TAPunchedTypeUtil.getPunchTypeTextResId(punchType)) + "\n" + punchTime : message, R.string.SH_Confirm, onClickListener);
    }
}
