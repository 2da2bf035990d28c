/*
 * Shared list screen for assignments. Subclasses fetch the data and supply getType, and this class
 * starts the refresh spinner, fills each row and opens the detail screen when a row is tapped.
 * Status labels come from a string array loaded in onCreate.
 */
package com.bramelor.tube;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.bramelor.tube.model.Assignment;
import com.bramelor.tube.model.SummaryViewHolder;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.utils.GA;

public abstract class BaseAssignmentListFragment extends BaseListFragment<Assignment> {
   private String[] mStatusArray;

   @Override public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      mStatusArray = getActivity().getResources().getStringArray(R.array.assignment_status);
   }

   @Override
   protected void executeApi(boolean isLoadMore, boolean isRefresh) {
      // Subclasses call this before sending their request, so the spinner is on while the request
      // runs.
      mSwipeRefreshLayout.setRefreshing(true);
   }

   @Override
   protected AdapterView.OnItemClickListener getOnItemClickListener() {
      return new AdapterView.OnItemClickListener() {
         @Override
         public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            GA.INSTANCE.click("AssignmentFragment_GotoAssignment_click");
            ((MainFragmentActivity) getActivity()).switchFragment(
                AssignmentDetailFragment.newInstance(mItems.get(position), getType()));
         }
      };
   }

   protected abstract int getType();

   @Override
   protected BaseAdapter getAdapter() {
      return new BaseListAdapter() {
         @Override protected void setItemView(SummaryViewHolder holder, Assignment item) {
            // Items of type 2 show the creator as the title, and all other items show the
            // recipient. The title text goes in the content line either way.
            if (item.getType() == 2) {
               holder.title.setText(item.getDislplayCreater());
               holder.content.setText(item.getTitle());
            } else {
               holder.title.setText(item.getDisplayTo());
               holder.content.setText(item.getTitle());
            }

            // The status type is both an index into the label array and the drawable level, so it
            // must lie inside the array. For example, status 1 picks the second label and sets
            // level 1.
            holder.status.setText(mStatusArray[item.getStatusType()]);
            holder.indicatorView.getBackground().setLevel(item.getStatusType());
            holder.date.setText(item.getDeadlineDateOnly());
         }
      };
   }
}
