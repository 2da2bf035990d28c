/*
 * Shows an unstable-connection prompt whose confirm button may pop the top back stack entry of the
 * activity's fragment manager, depending on the code set by setText. Codes 12, 13 and 14 always
 * pop, 8 pops only when status is fromOnResume, and any other code just closes the dialog.
 */
package com.bramelor.tube.ApprovalCenter.CustomDialog;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bramelor.tube.R;
import com.bramelor.tube.utils.DialogUtils;

public class NetworkErrorDialog {

    private static final int fromOnResume=0;
    private static final int fromSend=1;


    int fromWhere;
    /**
     * Read only when fromWhere is 8. Its default of 0 equals fromOnResume, so without setStatus
     * the pop happens.
     */
    int status;



    public void show(final FragmentActivity activity) {
        DialogUtils.showConfirmDialog(activity, R.string.SH_InternetUnstable, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                boolean isInbox = fromWhere == 12 | fromWhere ==13;
                if (isInbox) {
                    FragmentManager fm =activity.getSupportFragmentManager();
                    // Popping inclusively by the top entry's id removes only that topmost entry.
                    // The back stack must hold at least one entry at this point.
                    int id = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getId();
                    fm.popBackStack(id, FragmentManager.POP_BACK_STACK_INCLUSIVE);

                } else if (fromWhere == 8) {
                    FragmentManager fm =activity.getSupportFragmentManager();

                    if (status==fromOnResume) {
                        int id = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getId();
                        fm.popBackStack(id, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                } else if (fromWhere == 14) {
                    FragmentManager fm =activity.getSupportFragmentManager();
                    int id = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getId();
                    fm.popBackStack(id, FragmentManager.POP_BACK_STACK_INCLUSIVE);

                }

            }
        }, null);


    }

    public void setText(int fromWhere) {
        this.fromWhere=fromWhere;
    }
    public void setStatus(int status){
        this.status=status;
    }
}
