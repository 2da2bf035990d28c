/*
 * Shows the posts addressed to the current user, fetching them through APIClient.getPostToMe into
 * the base list fragment's callback. It has no local cache, refuses load-more requests, and
 * deletes a post through the same callback path with a forced refresh.
 */
package com.bramelor.tube;

import com.bramelor.tube.controller.APIClient;
import com.bramelor.tube.model.PostNote;
import com.bramelor.tube.utils.GA;

import java.util.ArrayList;
import java.util.List;

public class PostToMeListFragment extends BasePostListFragment {

    @Override
    protected int getCurrentTask() {
        return 3;
    }

    @Override
    protected void executeApi(boolean isLoadMore, boolean forceRefresh) {
        // Load-more requests stop here, before the base class and the API, so only initial or
        // refresh fetches run.
        if (isLoadMore) {
            return;
        }
        super.executeApi(isLoadMore, forceRefresh);
        APIClient.getInstance().getPostToMe(getActivity(), mPage, createApiCallback(forceRefresh), isLoadMore);
    }

    @Override
    protected List<PostNote> loadItemFromDatabase() {
        // Returns a new empty list each time, so no stored posts are offered for this list.
        return new ArrayList<>();
    }

    @Override
    protected void deletePost(String postId) {
        APIClient.getInstance().deletePostToMe(getActivity(), postId, createApiCallback(true));
    }

    @Override
    public void onResume() {
        super.onResume();
        GA.INSTANCE.view("PostToMeListFragment", "PostToMeListFragment");
    }

}
