/*
 * Binds each forgotten-clock-in record to a row of a BaseQuickAdapter list used by the batch
 * fragment. Each row's checked state comes from the fragment's Boolean list, read by layout
 * position when the row is bound. convert fills in the date, the warning and checkbox state, and
 * three title/value sub-rows for time, check type and shift. timeFormat turns the API time strings
 * into display times.
 */
package com.bramelor.tube.ta.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bramelor.tube.R;
import com.bramelor.tube.ta.fragment.TABatchForgetClockInFragment;
import com.bramelor.tube.ta.model.response.TAReCheckInApprovalResponse;
import com.bramelor.tube.utils.DateFormatterUtils;

import java.util.List;

public class TAForgetClockinRecAdapter extends BaseQuickAdapter<TAReCheckInApprovalResponse, BaseViewHolder> {
    /**
     * This reference is taken once from the fragment at construction. It must hold an entry for
     * every row position, or list.get throws during binding.
     */
    private List<Boolean> list;
    private TABatchForgetClockInFragment taBatchForgetClockInFragment;

    public TAForgetClockinRecAdapter(TABatchForgetClockInFragment taBatchForgetClockInFragmentFinal, int layoutResId, @Nullable List<TAReCheckInApprovalResponse> data) {
        super(layoutResId, data);
        this.taBatchForgetClockInFragment = taBatchForgetClockInFragmentFinal;
        list = taBatchForgetClockInFragment.getIsChecked();
    }

    public TAForgetClockinRecAdapter(TABatchForgetClockInFragment taBatchForgetClockInFragmentFinal, int layoutResId) {
        super(layoutResId);
        this.taBatchForgetClockInFragment = taBatchForgetClockInFragmentFinal;
        list = taBatchForgetClockInFragment.getIsChecked();
    }

    @Override
    protected void convert(BaseViewHolder helper, TAReCheckInApprovalResponse item) {
        // Dashes in the date become slashes, so a yyyy-MM-dd string shows as yyyy/MM/dd.
        helper.setText(R.id.tv_date, item.getAttendanceDate().replace("-", "/"));
        // Valid records hide the warning block and show the checkbox; invalid ones show the
        // warning and leave the checkbox invisible.
        helper.setGone(R.id.ll_warn, item.isValid());
        helper.setText(R.id.tv_warn, item.getMessage());
        helper.setVisible(R.id.iv_batch_confirm, item.isValid());
        // The checkbox image follows the shared list entry at this row's layout position.
        helper.setImageResource(R.id.iv_batch_confirm, (list.get(helper.getLayoutPosition())) ? R.drawable.checkbox_selected : R.drawable.checkbox_basic);

        ((TextView) helper.findView(R.id.batch_clockin_item1).findViewById(R.id.tv_item_title)).setText(R.string.PT_CheckInTime02);
        ((TextView) helper.findView(R.id.batch_clockin_item1).findViewById(R.id.tv_item_name)).setText(timeFormat(item.getAttendanceOn()));
        ((TextView) helper.getView(R.id.batch_clockin_item2).findViewById(R.id.tv_item_title)).setText(R.string.SH_Type01);
        ((TextView) helper.getView(R.id.batch_clockin_item2).findViewById(R.id.tv_item_name)).setText(item.getAttendanceType() == 1 ? R.string.PT_CheckIn : R.string.PT_CheckOut);

        ((TextView) helper.findView(R.id.batch_clockin_item3).findViewById(R.id.tv_item_title)).setText(R.string.PT_AttendanceShift);
        // The shift text is the schedule name, then the on and off times joined by " ~ ". Above
        // it, attendance type 1 shows as check-in and any other value as check-out.
        String shiftTimeText = item.getShiftScheduleName() + " " + timeFormat(item.getWorkOnTime()) + " ~ " + timeFormat(item.getWorkOffTime());
        ((TextView) helper.findView(R.id.batch_clockin_item3).findViewById(R.id.tv_item_name)).setText(shiftTimeText);
    }

    private String timeFormat(String clockInTime) {
        // Reformats an API time string through DateFormatterUtils using the TIME and
        // DATE_TIME_Tz_DASH patterns.
        return DateFormatterUtils.getSimpleFormattedDate(DateFormatterUtils.Formatter.TIME, clockInTime, DateFormatterUtils.Formatter.DATE_TIME_Tz_DASH);
    }
}
