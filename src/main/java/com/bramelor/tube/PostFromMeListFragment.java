/*
 * Sent-notes list tab: loads the user's own posts from the server and deletes them through the
 * same client. It keeps no local cache, so nothing is shown before the first response.
 */
package com.bramelor.tube;

import com.bramelor.tube.controller.APIClient;
import com.bramelor.tube.model.PostNote;
import com.bramelor.tube.utils.GA;

import java.util.ArrayList;
import java.util.List;

public class PostFromMeListFragment extends BasePostListFragment {

    @Override
    protected void executeApi(boolean isLoadingMore, boolean isRefresh) {
        // Paging is not used here: load-more calls return before any request is made.
        if (isLoadingMore) return;

        super.executeApi(isLoadingMore, isRefresh);

        APIClient.getInstance().getMyPost(getActivity(), mPage, createApiCallback(isRefresh), isLoadingMore);
    }

    @Override
    protected List<PostNote> loadItemFromDatabase() {
        return new ArrayList<>();
    }

    @Override
    protected void deletePost(String id) {
        // Passes isRefresh as true to the callback factory after a delete.
        APIClient.getInstance().deleteMyPost(getActivity(), id, createApiCallback(true));
    }

    @Override
    public void onResume() {
        super.onResume();
        GA.INSTANCE.view("PostFromMeListFragment", "PostFromMeListFragment");
    }
}
