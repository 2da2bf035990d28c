/*
 * Gives assignment screens a plus-button listener. A click logs an analytics event and asks the
 * host, which must be a MainFragmentActivity, to switch to a new AddAssignmentFragment.
 */
package com.bramelor.tube;

import android.view.View;

import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.utils.GA;

public class BaseAssignmentFragment extends BaseActionBarWithPlusFragment {

    @Override
    protected View.OnClickListener getOnPlusClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GA.INSTANCE.click("AssignmentFragment_GotoAddAssignment_click");
                ((MainFragmentActivity) getActivity()).switchFragment(AddAssignmentFragment.newInstance());
            }
        };
    }
}
