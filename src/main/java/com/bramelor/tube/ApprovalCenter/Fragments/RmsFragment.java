/*
 * Base for approval-center fragments that closes the top back-stack entry when a started activity
 * returns RESULT_OK with extras. The entry stays open when the extras carry fromWhere 10 or 11,
 * which are the values of Pub.NO_INTERVIEW_RESULT and Pub.NO_RESUME_REVIEW.
 */
package com.bramelor.tube.ApprovalCenter.Fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.bramelor.tube.BaseFragment;
import com.bramelor.tube.utils.GA;

public abstract class RmsFragment extends BaseFragment {
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentManager fm;
        int id;

        if (resultCode == Activity.RESULT_OK) {
            if (data.getExtras() != null) {
                Bundle mBundle2 = data.getExtras();
                fm = getFragmentManager();
                // The back stack must hold at least one entry, because the index used is the count
                // minus one.
                FragmentManager.BackStackEntry lastEntry = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1);
                id = lastEntry.getId();
                // A missing fromWhere key reads as 0, so such results also pop the entry.
                if ((mBundle2.getInt("fromWhere") != 10)
                        && (mBundle2.getInt("fromWhere") != 11)) {
                    // POP_BACK_STACK_INCLUSIVE removes the entry with this id itself, not just the
                    // entries above it.
                    fm.popBackStack(id, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
            }
        }
    }

    @Override
    protected void hookOnResume() {
        // Does not call super, so this override only logs the view.
        GA.INSTANCE.view("RmsFragment", "RmsFragment");
    }
}
