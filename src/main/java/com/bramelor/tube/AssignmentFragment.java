/*
 * Hosts the assignment lists as a two-tab pager, AssignmentToFragment on the left under the to-do
 * title and AssignmentFromFragment on the right under the designated-work title. The plus button
 * opens AddAssignmentFragment with this fragment as its target and request code 1, and every
 * activity result arriving here is passed on to the fragment at tab index 1.
 */
package com.bramelor.tube;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.utils.GA;

public class AssignmentFragment extends BaseViewPagerFragment {

    public static AssignmentFragment newInstance(boolean fromMe) {
        Bundle args = new Bundle();
        int pageIndex = 0;
        // fromMe true opens page 1, false opens page 0.
        if (fromMe) pageIndex = 1;
        args.putInt("page_index", pageIndex);
        AssignmentFragment fragment = new AssignmentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void hookOnResume() {
        super.hookOnResume();
        setTitle(R.string.FD_Todo);
        GA.INSTANCE.view("AssignmentFragment", "AssignmentFragment");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The incoming request and result codes are dropped; the tab always gets request code 1
        // and RESULT_OK with the original data.
        tabInfos.get(1).getFragment().onActivityResult(1, Activity.RESULT_OK, data);
    }

    @Override
    protected Fragment createLeftFragment() {
        return new AssignmentToFragment();
    }

    @Override
    protected Fragment createRightFragment() {
        return new AssignmentFromFragment();
    }

    @Override
    protected View.OnClickListener getOnPlusClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GA.INSTANCE.click("AssignmentFragment_GotoAddAsignment_click");
                Fragment f = AddAssignmentFragment.newInstance();
                // Request code 1 is the code onActivityResult passes on.
                f.setTargetFragment(AssignmentFragment.this, 1);
                ((MainFragmentActivity)getActivity()).switchFragment(f);
            }
        };
    }

    @Override
    protected int getLeftFragmentTitleId() {
        return R.string.FD_Todo;
    }

    @Override
    protected int getRightFragmentTitleId() {
        return R.string.FD_DesignatedWork;
    }

}
