/*
 * Shows progress-query summaries, stored in SKDQueryListDB, as rows with a colour indicator,
 * category name, main title, second title and progress status. Each row is inflated once and
 * reused through a ViewHolder kept in the view's tag, and every field is bound again on each
 * getView call.
 */
package com.bramelor.tube.ApprovalCenter.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bramelor.tube.ApprovalCenter.DB.SKDQueryListDB;
import com.bramelor.tube.ApprovalCenter.model.ReviewProgressQueryList;
import com.bramelor.tube.R;
import com.bramelor.tube.utils.UIHelper;

public class SkdQueryListAdapter extends BaseReviewCenterAdapter<ReviewProgressQueryList.ReviewProgressQuerySummary> {

    public SkdQueryListAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    protected BaseReviewCenterAdapterDatabase<ReviewProgressQueryList.ReviewProgressQuerySummary> initDataBase(Context context) {
        return new SKDQueryListDB(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Passing the parent with false applies the row root's layout attributes and leaves
            // attaching the row to the list view.
            convertView = getLayoutInflater().inflate(R.layout.item_review_center_summary, viewGroup, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ReviewProgressQueryList.ReviewProgressQuerySummary summary = getItem(position);
        // The indicator colour comes from the category code, so rows of different categories can
        // show different colours.
        viewHolder.mIndicatorView.setBackgroundResource(UIHelper.ReviewCenterListHelper.getColor(summary.getCategoryCode()));
        viewHolder.mTitleTextView.setText(summary.getCategoryName());
        viewHolder.mSubTextView.setText(summary.getMainTitle());

        // The helper decides how the second title appears for this category, instead of the plain
        // setText used in the waiting-approval list.
        UIHelper.ReviewCenterListHelper.setSecondTitleView(summary.getCategoryCode(), summary.getSecondTitle(),
                viewHolder.mEmployeeTextView);

        // The third text line holds the progress status; the waiting-approval list hides this same
        // view.
        viewHolder.mProgressStatusTextView.setText(summary.getProgressStatus());

        return convertView;
    }

    /**
     * Caches the five row views once per inflated row, so binding a reused row needs no further
     * view lookups.
     */
    private static class ViewHolder {

        View mIndicatorView;
        TextView mTitleTextView;
        TextView mSubTextView;
        TextView mEmployeeTextView;
        TextView mProgressStatusTextView;

        public ViewHolder(View view) {
            mIndicatorView = view.findViewById(R.id.item_review_center_summary_indicator_view);
            mTitleTextView = (TextView) view.findViewById(R.id.item_review_center_summary_title_text_view);
            mSubTextView = (TextView) view.findViewById(R.id.item_review_center_summary_sub_1_text_view);
            mEmployeeTextView = (TextView) view.findViewById(R.id.item_review_center_summary_sub_2_text_view);
            mProgressStatusTextView = (TextView) view.findViewById(R.id.item_review_center_summary_sub_3_text_view);
        }
    }

}
