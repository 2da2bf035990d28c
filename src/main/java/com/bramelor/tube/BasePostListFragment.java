/*
 * Post-note list behaviour on top of the generic list fragment. Rows show target, date and message
 * in bold while unread, with a status label and an indicator colour. Tapping a row opens its
 * detail in the host activity, and long-pressing asks for confirmation, then calls deletePost and
 * removes the row at once. Results of delete tasks remove the row whose id matches the result, and
 * all other results go to the base list handling.
 */
package com.bramelor.tube;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bramelor.tube.controller.APIClient;
import com.bramelor.tube.model.PostNote;
import com.bramelor.tube.model.SummaryViewHolder;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.utils.Utils;

/**
 * Provide practical functions for post note lists.
 */
public abstract class BasePostListFragment extends BaseListFragment<PostNote> {

    @Override
    protected AdapterView.OnItemLongClickListener getOnItemLongClickListener() {
        return new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // The entry is captured on long press and used after the dialog is
                // confirmed.
                final PostNote entry = mItems.get(position);
                // On confirm: when offline a toast is shown and nothing changes; otherwise the
                // subclass's deletePost runs and the row is removed locally without waiting for
                // its result.
                Utils.showDialog(getActivity(), R.string.SH_Confirm, R.string.SH_ConfirmDelete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        boolean offline = Utils.showNetworkFailedToastIfOffline(getActivity());
                        if (offline) {
                            return;
                        }
                        deletePost(entry.getId());
                        mItems.remove(entry);
                        mAdapter.notifyDataSetChanged();
                    }
                });
                // Returning true consumes the long press, so no item click follows.
                return true;
            }
        };
    }

    // override 刪除貼文.
    protected abstract void deletePost(String postId);

    /**
     * Only turns the swipe spinner on; subclasses that override this issue the actual request.
     */
    protected void executeApi(boolean isCache, boolean isForceDownload) {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    protected AdapterView.OnItemClickListener getOnItemClickListener() {
        // Requires the host to be MainFragmentActivity, because the cast below is unchecked.
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                ((MainFragmentActivity) getActivity()).switchFragment(PostDetailFragment.newInstance(mItems.get(position)));
            }
        };
    }

    @Override
    protected BaseAdapter getAdapter() {
        return new BaseListAdapter() {
            @Override
            protected void setItemView(SummaryViewHolder holder, PostNote item) {
                holder.indicatorView.setVisibility(View.VISIBLE);
                setTextView(holder.content, item.getMessage(), item.isUnread());
                setTextView(holder.date, item.getDate(), item.isUnread());
                setTextView(holder.title, item.getTarget(), item.isUnread());
                int color;
                int text = R.string.SH_Unread;
                // Status -1 hides the label; 0 shows the unread label with the 2BB673 colour
                // resource; 1 shows the read label with the A6A8AB resource; any other value shows
                // the unread label and clears the indicator background with resource 0.
                switch (item.getStatusType()) {
                    case -1:
                        color = -1;
                        break;
                    case 0:
                        color = R.color.color_bgn_2BB673;
                        break;
                    case 1:
                        text = R.string.SH_Read;
                        color = R.color.color_bgn_A6A8AB;
                        break;
                    default:
                        color = 0;
                }
                if (color == -1) {
                    holder.status.setVisibility(View.INVISIBLE);
                } else {
                    holder.status.setVisibility(View.VISIBLE);
                    setTextView(holder.status, text, item.isUnread());
                    holder.indicatorView.setBackgroundResource(color);
                }
                // Type 1 overrides the status colour with the A6A8AB resource.
                if (item.getType() == 1){
                    holder.indicatorView.setBackgroundResource(R.color.color_bgn_A6A8AB);
                }
            }
        };
    }

    /**
     * The int overload resolves a string resource; the String overload below sets the text
     * directly.
     */
    private void setTextView(TextView textview, int resId, boolean isUnread) {
        textview.setTypeface(null, isUnread ? Typeface.BOLD : Typeface.NORMAL);
        textview.setText(resId);
    }

    private void setTextView(TextView textview, String resId, boolean isUnread) {
        textview.setTypeface(null, isUnread ? Typeface.BOLD : Typeface.NORMAL);
        textview.setText(resId);
    }

    @Override
    protected void parseValue(int task, Object result) {
        // 刪除任務完成時，從列表移除對應項目.
        if (task == APIClient.TASK_DELETE_POST_TO_ME
                || task == APIClient.TASK_DELETE_MY_POST) {
            // The break ends the loop right after the removal, because removing from a list while
            // iterating it with for-each would throw ConcurrentModificationException.
            for (PostNote item : mItems) {
                if (item.getId().equals(result.toString())) {
                    mItems.remove(item);
                    break;
                }
            }
            // Refreshes even when no id matched, for example when the long-press handler has
            // already removed the row.
            mAdapter.notifyDataSetChanged();
        } else {
            super.parseValue(task, result);
        }
    }
}
