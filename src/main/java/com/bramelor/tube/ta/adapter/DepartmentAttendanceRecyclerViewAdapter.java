/*
 * Shows a department's employee attendance in a RecyclerView: an optional subtitle row at position
 * 0, followed by one row per employee. setItems replaces the data, subtitle and category and
 * redraws. setCataType changes only the category, which decides whether an employee row lists
 * special events or the combined leave, overtime and trip summaries. Positions are shifted by
 * getSubtitleSize when mapped to mValues, so getItemViewType, getItemCount and onBindViewHolder
 * must agree on the subtitle. Row clicks reach the registered OnItemClickListener with the bound
 * employee.
 */
package com.bramelor.tube.ta.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bramelor.tube.ApprovalCenter.Utils.Tools;
import com.bramelor.tube.R;
import com.bramelor.tube.data.cache.GlideApp;
import com.bramelor.tube.ta.fragment.TADepartmentAttendanceListFragment;
import com.bramelor.tube.ta.model.DepartmentAttendanceMessage;
import com.bramelor.tube.ta.model.TADepartmentAttendance;

import java.util.ArrayList;
import java.util.List;

/**
 * 部门出勤
 */
public class DepartmentAttendanceRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * setItems copies entries into this list, so later changes to the caller's list appear only
     * after setItems runs again.
     */
    private List<TADepartmentAttendance.Employee> mValues;
    private OnItemClickListener onItemClickListener;
    /**
     * A null, empty or single-space subtitle means no subtitle row is shown.
     */
    private String mSubtitle;
    /**
     * Compared with TADepartmentAttendanceListFragment.SPECIALEVENT when binding employee rows.
     */
    private int mCataType;

    private static final int SUBTITLE_TYPE = 0;
    private static final int EMPLOYEE_TYPE = 1;
    private static final int EMPTY_TYPE = 2;

    public DepartmentAttendanceRecyclerViewAdapter() {
        mValues = new ArrayList<>();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setItems(List<TADepartmentAttendance.Employee> values, String subTitle, int type) {
        mValues.clear();
        // addAll throws on a null list, so callers must pass an empty list instead.
        mValues.addAll(values);
        mSubtitle = subTitle;
        mCataType = type;
        // A full refresh is used because the subtitle row may appear or disappear and every
        // employee row depends on the category.
        notifyDataSetChanged();
    }

    public void setCataType(int type) {
        mCataType = type;
        // Every bound row checks the category, so all rows are redrawn.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SUBTITLE_TYPE) {
            return new SubtitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.department_attendance_recycler_view_adapter_subtitle, parent, false));
        } else {
            return new EmployeeViewHolder(parent.getContext(), LayoutInflater.from(parent.getContext()).inflate(R.layout.item_department_attendance, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // Shifts the position back past the subtitle row. With a subtitle, position 3 reads
        // mValues.get(2); without one, it reads mValues.get(3).
        if (holder instanceof EmployeeViewHolder) {
            ((EmployeeViewHolder) holder).setItem(mValues.get(position - getSubtitleSize()));
        } else if (holder instanceof SubtitleViewHolder) {
            ((SubtitleViewHolder) holder).setItem();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isSubtitleType(position)) {
            return SUBTITLE_TYPE;
        } else {
            if (mValues.size() == 0) {
                return EMPTY_TYPE;
            } else {
                return EMPLOYEE_TYPE;
            }
        }
    }

    private boolean isSubtitleType(int position) {
        // True only for position 0, and only when a subtitle is present.
        return getSubtitleSize() > 0 && position == 0;
    }

    @Override
    public int getItemCount() {
        // Example: subtitle "Sales" with 3 employees gives 4 rows; no subtitle and no employees
        // gives 0 rows.
        if (mValues.size() == 0) {
            return getSubtitleSize();
        }
        return mValues.size() + getSubtitleSize();
    }

    private int getSubtitleSize() {
        // Returns 0 when hasDirectlyDepartment is true, that is, when the subtitle is null, empty
        // or a single space; otherwise returns 1.
        return hasDirectlyDepartment() ? 0 : 1;
    }

    private boolean hasDirectlyDepartment() {
        return TextUtils.isEmpty(mSubtitle) || mSubtitle.equals(" ");
    }

    public class SubtitleViewHolder extends RecyclerView.ViewHolder {

        private TextView mSubtitleTextView;

        public SubtitleViewHolder(@NonNull View itemView) {
            super(itemView);
            mSubtitleTextView = itemView.findViewById(R.id.department_attendance_recycler_view_adapter_subtitle_text_view);
        }

        public void setItem() {
            // Visibility is set in both branches because a recycled holder may keep an earlier
            // state.
            if (TextUtils.isEmpty(mSubtitle) || mSubtitle.equals(" ")) {
                mSubtitleTextView.setVisibility(View.GONE);
            } else {
                mSubtitleTextView.setVisibility(View.VISIBLE);
                mSubtitleTextView.setText(mSubtitle);
            }
        }
    }

    public class EmployeeViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener, View.OnClickListener {

        private final View mView;
        private final TextView mTextView_Name;
        private final LinearLayout linearSE;
        private final TextView mInfoTextView;
        private final ImageView mImageView_Photo;
        private final View mIndicatorView;
        private final View mWaringView;
        private final View mExpatriationOutView;
        private final View mExpatriationInView;
        /**
         * The employee bound last, passed to the click listener.
         */
        private TADepartmentAttendance.Employee mItem;
        private Context mContext;

        public EmployeeViewHolder(Context context, View itemView) {
            super(itemView);
            mContext = context;
            mView = itemView;
            // The whole row is the click target, and onClick forwards mItem.
            mView.setOnClickListener(this);
            mTextView_Name = (TextView) itemView.findViewById(R.id.TextView_item_Name);
            linearSE = (LinearLayout) itemView.findViewById(R.id.linearSE);
            mInfoTextView = (TextView) itemView.findViewById(R.id.item_department_attendance_info_text_view);
            mImageView_Photo = (ImageView) itemView.findViewById(R.id.imageView_personal_photo);
            mIndicatorView = itemView.findViewById(R.id.item_department_attendance_indicator_view);
            mWaringView = itemView.findViewById(R.id.item_department_attendance_warning);
            mExpatriationOutView = itemView.findViewById(R.id.item_employee_expatriation_out_indicator_image_view);
            mExpatriationInView = itemView.findViewById(R.id.item_employee_expatriation_in_indicator_image_view);

        }

        public void setItem(TADepartmentAttendance.Employee item) {
            mItem = item;
            // Indicator colour: when colouring is on, an absence picks the b40f1b colour and a
            // presence the 00a860 colour; otherwise the row is white.
            if (mItem.isShowColor()) {
                if (mItem.isAbsence()) {
                    mIndicatorView.setBackgroundResource(R.color.color_bgn_b40f1b);
                } else {
                    mIndicatorView.setBackgroundResource(R.color.color_bgn_00a860);
                }
            } else {
                mIndicatorView.setBackgroundResource(R.color.color_white_bgn);
            }

            mExpatriationOutView.setVisibility(item.isExpatriationOut() ? View.VISIBLE : View.GONE);
            mExpatriationInView.setVisibility(item.isExpatriationIn() ? View.VISIBLE : View.GONE);

            mTextView_Name.setText(mItem.getName());
            // Rows are recycled, so views added for a previous employee are removed before
            // rebuilding.
            linearSE.removeAllViews();
            // Special events are listed only when the employee has some and the adapter is in the
            // SPECIALEVENT category; otherwise the text summary is shown.
            if ((mItem.isSpecialEvent()) && mCataType == TADepartmentAttendanceListFragment.SPECIALEVENT) {
                linearSE.setVisibility(View.VISIBLE);
                mInfoTextView.setVisibility(View.GONE);
                for (int i = 0; i < mItem.getSpecialEventName().size(); i++) {
                    String name = mItem.getSpecialEventName().get(i);
                    String Date = "";
                    // Dates are matched to names by index, and a name with no date at that index
                    // gets an empty date.
                    if (i < mItem.getSpecialEventDate().size()) {
                        Date = mItem.getSpecialEventDate().get(i);
                    }
                    RelativeLayout mSE_layout = new RelativeLayout(mContext);
                    RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    mSE_layout.setLayoutParams(rlParams);
                    //动态控制layout的宽度
                    double screenWdith = Tools.getScreenWidthPx(mContext);
                    RelativeLayout mSE_layout2 = new RelativeLayout(mContext);
                    RelativeLayout.LayoutParams rl2Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // Width scales with the screen: a 1080 px wide screen gives 1080 / 720 * 330 =
                    // 495 px for the name column.
                    rl2Params.width = Integer.valueOf((int) (screenWdith / 720.0 * 330));
                    mSE_layout2.setLayoutParams(rl2Params);

                    //event date
                    TextView subject_notBind = new TextView(mContext);
                    subject_notBind.setTextColor(mContext.getColor(R.color.color_edit_text_hint));
                    subject_notBind.setTextSize(14);
                    RelativeLayout.LayoutParams rl3Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    rl3Params.addRule(RelativeLayout.RIGHT_OF, mSE_layout2.getId());
                    // ALIGN_PARENT_RIGHT pins the date to the right edge of the event row.
                    rl3Params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    subject_notBind.setLayoutParams(rl3Params);
                    subject_notBind.setText(Date);
                    mSE_layout.addView(subject_notBind);

                    //Title
                    TextView title_notBind = new TextView(mContext);
                    title_notBind.setTextColor(mContext.getColor(R.color.color_edit_text_hint));
                    title_notBind.setTextSize(14);
                    title_notBind.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT));
                    // Long event names stay on one line and end with an ellipsis within the fixed
                    // width.
                    title_notBind.setEllipsize(TextUtils.TruncateAt.END);
                    title_notBind.setSingleLine(true);
                    title_notBind.setText(name);
                    mSE_layout2.addView(title_notBind);

                    //add into main layout
                    mSE_layout.addView(mSE_layout2);
                    linearSE.addView(mSE_layout);

                }
            } else {
                linearSE.setVisibility(View.GONE);
                StringBuilder info = new StringBuilder();
                // Summary order is leave sheets, then overtime, then trip sheets, with blocks
                // joined by combinedInfo.
                info = combinedInfo(info, getInfo(mContext, mItem.getLeaveSheets()));
                info = combinedInfo(info, getInfo(mContext, mItem.getOvertimeSheets()));
                info = combinedInfo(info, getInfo(mContext, mItem.getTripSheets()));

                // An empty summary hides the text view entirely.
                mInfoTextView.setVisibility(TextUtils.isEmpty(info) ? View.GONE : View.VISIBLE);
                mInfoTextView.setText(info);
            }
            mWaringView.setVisibility(mItem.existException() ? View.VISIBLE : View.GONE);
            // The default avatar shows while the photo loads.
            GlideApp.with(mImageView_Photo.getContext()).load(mItem.getUserPhotoUrl()).placeholder(R.drawable.avatar_default).into(mImageView_Photo);


        }

        /**
         * Adds a newline only when earlier text exists, so the first block has no leading newline.
         * The newline is added even when the new block is empty. Returns the same builder it was
         * given.
         */
        private StringBuilder combinedInfo(StringBuilder originalString, StringBuilder addedString) {
            if (originalString.length() != 0) {
                originalString.append("\n");
            }
            return originalString.append(addedString);
        }

        /**
         * Each message becomes one line: its form-type string, a space, then its summary time. An
         * empty list returns an empty builder.
         */
        private StringBuilder getInfo(Context context, List<? extends DepartmentAttendanceMessage> list) {
            StringBuilder info = new StringBuilder();
            for (DepartmentAttendanceMessage attendanceMessage : list) {
                if (info.length() != 0) {
                    info.append("\n");
                }
                info.append(context.getString(attendanceMessage.getFormTypeResId()) + " ");
                info.append(attendanceMessage.getSummaryTime());
            }
            return info;
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mTextView_Name.getText() + "'";
        }


        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return mView.onTouchEvent(event);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(mItem);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(TADepartmentAttendance.Employee employee);
    }
}
