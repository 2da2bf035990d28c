/*
 * Builds a RecyclerView list of an application's sign-off history: one title row with the
 * submittal time, then one row per approval detail. The constructor flattens the ApprovalHistory
 * into HolderData entries, each tagged with a Type whose ordinal doubles as the view type.
 * onCreateViewHolder inflates a layout for that view type. onBindViewHolder passes the position to
 * the holder's own bind method, which reads its entry back from the shared list.
 */
package com.bramelor.tube.ta.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bramelor.tube.R;
import com.bramelor.tube.ta.model.ApprovalHistory;
import com.bramelor.tube.utils.DateFormatterUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ApplyFormSignoffHistoryAdapter extends RecyclerView.Adapter<ApplyFormSignoffHistoryAdapter.ViewHolder> {

    /**
     * Row models in display order. Index 0 is always the title entry because the constructor adds
     * it before any history entry, so adapter positions map straight onto this list.
     */
    private List<HolderData> mHolderDataList = new ArrayList<>();

    /**
     * Used by HistoryViewHolder.getName to fill in the behalf-of string resource.
     */
    private Context mContext;

    public ApplyFormSignoffHistoryAdapter(ApprovalHistory approvalHistory, Context context) {
        mContext = context;
        // Order matters: adding the title first puts it at position 0.
        addTitleHolderData(approvalHistory);
        addHistoryHolderData(approvalHistory);
    }

    private void addTitleHolderData(ApprovalHistory approvalHistory) {
        HolderData holderData = new HolderData(HolderData.Type.Title);
        //添加Title
        holderData.setTitleData(approvalHistory);
        mHolderDataList.add(holderData);
    }

    private void addHistoryHolderData(ApprovalHistory approvalHistory) {
        // 添加历史纪录
        if (approvalHistory.getApproveDetail() != null) {
            for (ApprovalHistory.ApprovalDetail approvalDetail : approvalHistory.getApproveDetail()) {
                HolderData holderData = new HolderData(HolderData.Type.History);
                holderData.setHistoryData(approvalDetail);
                mHolderDataList.add(holderData);
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types are the enum ordinals returned by getItemViewType: Title is 0 and History is
        // 1.
        if (viewType == HolderData.Type.Title.ordinal()) {
            return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_examine_review_record_title_cell, parent, false));
        } else if (viewType == HolderData.Type.History.ordinal()) {
            return new HistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_review_record, parent, false));
        } else {
            return new ViewHolder(null) {
                @Override
                public void onBindViewHolder(int positions) {

                }

            };
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each holder binds itself from mHolderDataList, so the adapter needs no type checks here.
        holder.onBindViewHolder(position);
    }

    @Override
    public int getItemCount() {
        return mHolderDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mHolderDataList.get(position).getType().ordinal();
    }

    /**
     * Non-static so subclasses can read the adapter's mHolderDataList and mContext.
     */
    public abstract class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract void onBindViewHolder(int position);
    }

    public class TitleViewHolder extends ViewHolder {

        TextView mSubmitTitleTextView;
        TextView mSubmitTimeTextView;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            // The title and value views are looked up inside the content container rather than
            // directly on the item view.
            View root = itemView.findViewById(R.id.fragment_review_record_content_text_view);
            mSubmitTitleTextView = root.findViewById(R.id.apply_form_content_title);
            mSubmitTimeTextView = root.findViewById(R.id.apply_form_content_value);
        }

        @Override
        public void onBindViewHolder(int position) {
            mSubmitTitleTextView.setText(R.string.SH_RequestSubmitTime);
            // Reads mTitleData, which is set only on the Title entry, so this holder must only be
            // bound at a Title position.
            mSubmitTimeTextView.setText(DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.DATE_TIME_SLASH, mHolderDataList.get(position).mTitleData.SubmittalTime));
        }
    }

    public class HistoryViewHolder extends ViewHolder {

        TextView mIndexTextView;
        TextView mTypeTextView;
        TextView mNameTextView;
        TextView mResultTextView;
        TextView mCommentTextView;
        TextView mApproveTimeTextView;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            mIndexTextView = itemView.findViewById(R.id.tv_order);
            mTypeTextView = itemView.findViewById(R.id.tv_type);
            mNameTextView = itemView.findViewById(R.id.name_text_view);
            mResultTextView = itemView.findViewById(R.id.tv_result);
            mCommentTextView = itemView.findViewById(R.id.item_review_record_in_review_progress_query_detail_comment_text_view);
            mApproveTimeTextView = itemView.findViewById(R.id.item_review_record_in_review_progress_query_detail_time_text_view);
        }

        @Override
        public void onBindViewHolder(int position) {
            // Only History entries carry mHistoryData, and the view-type mapping binds this holder
            // only at such positions.
            ApprovalHistory.ApprovalDetail approvalDetail = mHolderDataList.get(position).mHistoryData.mApprovalDetail;

            // Concatenating with an empty string yields a String, so the text overload of setText
            // is used.
            mIndexTextView.setText(approvalDetail.getApproveSort() + "");

            mTypeTextView.setText(approvalDetail.getApproveType());
            mNameTextView.setText(getName(approvalDetail));

            // Holders are recycled, so both branches set visibility explicitly. INVISIBLE keeps
            // the result's space in the row, while the comment below uses GONE to collapse.
            if (TextUtils.isEmpty(approvalDetail.getIsAgree())) {
                mResultTextView.setVisibility(View.INVISIBLE);
            } else {
                mResultTextView.setVisibility(View.VISIBLE);
                mResultTextView.setText(approvalDetail.getIsAgree());
            }

            if (TextUtils.isEmpty(approvalDetail.getComment())) {
                mCommentTextView.setVisibility(View.GONE);
            } else {
                mCommentTextView.setVisibility(View.VISIBLE);
                mCommentTextView.setText(approvalDetail.getComment());
            }

            if (approvalDetail.getApproveTime() == null) {
                mApproveTimeTextView.setVisibility(View.INVISIBLE);
            } else {
                mApproveTimeTextView.setVisibility(View.VISIBLE);
                // The approve time is passed as a format argument to a string resource, not
                // through DateFormatterUtils like the title time.
                mApproveTimeTextView.setText(mApproveTimeTextView.getContext().getString(R.string.fragment_ta_apply_records_detail_datetime_format, approvalDetail.getApproveTime()));
            }
        }

        /**
         * For an agent signature the result is the agent's name followed, in parentheses, by the
         * SH_BehalfOf text filled with the principal's name. Otherwise it is just the signer's
         * name.
         */
        private String getName(ApprovalHistory.ApprovalDetail approvalDetail) {
            if (approvalDetail.isAgentSign()) {
                return approvalDetail.getAgentChineseName() + "(" + mContext.getString(R.string.SH_BehalfOf, approvalDetail.getChineseName()) + ")";
            } else {
                return approvalDetail.getChineseName();
            }
        }
    }


    /**
     * One list row. The adapter calls the setter that matches mType right after construction, so
     * only the matching one of mTitleData or mHistoryData is filled.
     */
    public static class HolderData {

        public enum Type {
            Title,
            History
        }

        private Type mType;
        private TitleData mTitleData;
        private HistoryData mHistoryData;

        public HolderData(Type type) {
            mType = type;
        }

        public Type getType() {
            return mType;
        }

        private void setTitleData(ApprovalHistory approvalHistory) {
            mTitleData = new TitleData();
            mTitleData.SubmittalTime = approvalHistory.getSubmittalTime();
        }

        private void setHistoryData(ApprovalHistory.ApprovalDetail approvalDetail) {
            mHistoryData = new HistoryData();
            mHistoryData.mApprovalDetail = approvalDetail;
        }

        /**
         * These private nested classes and fields are reachable from the adapter's holders because
         * they all share one top-level class.
         */
        private class TitleData {
            private Date SubmittalTime;
        }

        private class HistoryData {
            private ApprovalHistory.ApprovalDetail mApprovalDetail;
        }
    }

}
