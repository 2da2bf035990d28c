/*
 * Shows the list of assignments returned by the APIClient getFromMe call, with no paging and no
 * local cache. executeApi lets the base class turn on the refresh spinner first, and the callback
 * from createApiCallback receives the result.
 */
package com.bramelor.tube;

import com.bramelor.tube.controller.APIClient;
import com.bramelor.tube.model.Assignment;
import com.bramelor.tube.utils.GA;

import java.util.ArrayList;
import java.util.List;

public class AssignmentFromFragment extends BaseAssignmentListFragment {
   @Override protected void executeApi(boolean isLoadMore, boolean isRefresh) {
      // A load-more request returns before the spinner is set or any request is made, so only a
      // first load or a refresh fetches data.
      if (isLoadMore) return;
      super.executeApi(isLoadMore, isRefresh);
      APIClient.getInstance()
          .getFromMe(getActivity(), mPage, createApiCallback(isRefresh), isLoadMore);
   }

   @Override protected List<Assignment> loadItemFromDatabase() {
      return new ArrayList<>();
   }

   @Override public void onResume() {
      super.onResume();
      GA.INSTANCE.view("AssignmentFromFragment", "AssignmentFromFragment");
   }

   @Override protected int getCurrentTask() {
      return 2;
   }

   @Override
   protected int getType() {
      // The base class passes this value to AssignmentDetailFragment.newInstance when a row is
      // tapped.
      return 1;
   }
}
