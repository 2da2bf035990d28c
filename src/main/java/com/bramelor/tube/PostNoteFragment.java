/*
 * Two-tab pager for post notes, with received notes on the left and sent notes on the right. Its
 * plus action opens the screen for writing a new post.
 */
package com.bramelor.tube;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.utils.GA;

public class PostNoteFragment extends BaseViewPagerFragment {

    public static PostNoteFragment newInstance(boolean isInbox) {
        Bundle bundle = new Bundle();
        // Stores page_index 0 for the inbox tab and 1 otherwise.
        bundle.putInt("page_index", isInbox ? 0 : 1);
        PostNoteFragment fragment = new PostNoteFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void hookOnResume() {
        super.hookOnResume();

        setTitle(R.string.FD_Sticker);


        GA.INSTANCE.view("PostNoteFragment", "PostNoteFragment");
    }

    @Override
    protected Fragment createLeftFragment() {
        return new PostToMeListFragment();
    }

    @Override
    protected Fragment createRightFragment() {
        return new PostFromMeListFragment();
    }

    @Override
    protected int getLeftFragmentTitleId() {
        return R.string.SH_RecevedRecords;
    }

    @Override
    protected int getRightFragmentTitleId() {
        return R.string.SH_SentRecords;
    }

    @Override
    protected View.OnClickListener getOnPlusClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GA.INSTANCE.click("PostNoteFragment_GotoAddPost_click");
                Fragment fragment = AddPostFragment.newInstance();
                // Registers this pager as the new fragment's target with request code 1 before
                // switching to it.
                fragment.setTargetFragment(PostNoteFragment.this, 1);
                ((MainFragmentActivity) getActivity()).switchFragment(fragment);
            }
        };
    }
}
