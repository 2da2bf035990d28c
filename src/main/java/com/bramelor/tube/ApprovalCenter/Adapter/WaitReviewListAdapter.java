/*
 * Shows summaries waiting for approval, stored in WaitApproveListDB, as rows with a
 * category-coloured indicator, category name, main title and second title. It uses the same row
 * layout as the progress-query list but hides the third text line, and rows are reused through a
 * ViewHolder kept in the view's tag.
 */
package com.bramelor.tube.ApprovalCenter.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bramelor.tube.ApprovalCenter.DB.WaitApproveListDB;
import com.bramelor.tube.ApprovalCenter.model.ReviewWaitApprovedList;
import com.bramelor.tube.R;
import com.bramelor.tube.utils.UIHelper;

public class WaitReviewListAdapter extends BaseReviewCenterAdapter<ReviewWaitApprovedList.ReviewWaitApprovedSummary> {

    public WaitReviewListAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    protected BaseReviewCenterAdapterDatabase<ReviewWaitApprovedList.ReviewWaitApprovedSummary> initDataBase(Context context) {
        return new WaitApproveListDB(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // With a null parent, the inflater gives the row root no layout params from a parent,
            // unlike the progress-query list, which passes the list view.
            convertView = getLayoutInflater().inflate(R.layout.item_review_center_summary, null, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ReviewWaitApprovedList.ReviewWaitApprovedSummary data = getItem(position);

        // The indicator colour is chosen from the category code through the same helper the
        // progress-query list uses.
        viewHolder.mIndicatorView.setBackgroundResource(UIHelper.ReviewCenterListHelper.getColor(data.getCategoryCode()));
        viewHolder.mTitleTextView.setText(data.getCategoryName());
        viewHolder.mSubTextView.setText(data.getMainTitle());
        // The second title is set as plain text here, without the per-category helper the
        // progress-query list uses.
        viewHolder.mEmployeeTextView.setText(data.getSecondTitle());
        // Hidden on every bind, because this layout is shared with the progress-query list, where
        // the third line shows the status.
        viewHolder.mUnusedTextView.setVisibility(View.GONE);

        return convertView;
    }

    private static class ViewHolder {

        View mIndicatorView;
        TextView mTitleTextView;
        TextView mSubTextView;
        TextView mEmployeeTextView;
        /**
         * Bound to the third text line of the shared layout, which this list keeps hidden.
         */
        TextView mUnusedTextView;

        public ViewHolder(View view) {
            mIndicatorView = view.findViewById(R.id.item_review_center_summary_indicator_view);
            mTitleTextView = (TextView) view.findViewById(R.id.item_review_center_summary_title_text_view);
            mSubTextView = (TextView) view.findViewById(R.id.item_review_center_summary_sub_1_text_view);
            mEmployeeTextView = (TextView) view.findViewById(R.id.item_review_center_summary_sub_2_text_view);
            mUnusedTextView = (TextView) view.findViewById(R.id.item_review_center_summary_sub_3_text_view);
        }
    }
}
