/*
 * Shows one shift's schedulings as a header above a list of shift-cycle rows. setEmployees groups
 * the given schedulings by shift code into shiftCycles and sorts each group. It keeps the first
 * scheduling as the source for the header, stores an employee count, refreshes the header and
 * tells the inner adapter to redraw. The adapter reads shiftCycles, shiftCycleSize and shift
 * straight from this view and draws one row per shift code, with the group's names and its time
 * range. init must inflate and bind the layout before any setter runs.
 */
package com.bramelor.tube.ta.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bramelor.baselibrary.view.WrapContentListView;
import com.bramelor.tube.R;
import com.bramelor.tube.TubeApp;
import com.bramelor.tube.ta.model.BaseEmployeeScheduling;
import com.bramelor.tube.ta.model.TAEmployeeScheduling;
import com.bramelor.tube.ta.model.TAShiftScheduling;
import com.bramelor.tube.ta.utils.TAUtil;
import com.bramelor.tube.utils.DateFormatterUtils;
import com.bramelor.tube.utils.UIHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TASchedulingDepartmentInfoView extends LinearLayout {

    @BindView(R.id.tv_shift)
    TextView tvShift;
    @BindView(R.id.tv_shift_amount)
    TextView tvShiftAmount;

    @BindView(R.id.view_shift_employees_type)
    View rlShiftEmployeesType;
    @BindView(R.id.gl_shift)
    WrapContentListView glShift;

    /**
     * Keyed by shift code. LongSparseArray keeps its keys in ascending order, so row positions
     * follow ascending shift code, not input order.
     */
    LongSparseArray<List<BaseEmployeeScheduling>> shiftCycles = new LongSparseArray<>();
    TAShiftScheduling shift;
    /**
     * Header count, taken from the helper over the whole input list rather than from the list
     * size.
     */
    int schedulingSize;
    /**
     * Cached group count that the adapter returns as its row count. It changes only in
     * setEmployees, before notifyDataSetChanged.
     */
    int shiftCycleSize;
    OnWorkTimeChangedItemClickListener listener;

    ShiftCycleAdapter adapter = new ShiftCycleAdapter();

    public TASchedulingDepartmentInfoView(Context context) {
        super(context);
        init();
    }

    private void init() {
        View v;
        // Attaches the layout to this view. Binding has to follow before glShift or the header
        // views are used, since they are null until then.
        v = LayoutInflater.from(getContext()).inflate(R.layout.fragment_tascheduling_shift_employees, this, true);
        ButterKnife.bind(this, v);
        setOrientation(VERTICAL);
        glShift.setAdapter(adapter);
        glShift.setEnabled(false);
    }

    public void setEmployees(List<BaseEmployeeScheduling> schedulingList) {
        // An empty list only hides the view, and the previous groups and header stay as they were.
        if (schedulingList.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        shiftCycles.clear();
        // The header name, the header color and the leave check in getView all come from the first
        // scheduling in the list.
        shift = schedulingList.get(0);
        // Group the schedulings by shift code
        for (BaseEmployeeScheduling scheduling : schedulingList) {
            // For example, shift codes 7, 3, 7 give two groups: key 3 with one entry, and key 7
            // with two entries in input order.
            List<BaseEmployeeScheduling> employees = shiftCycles.get(scheduling.getShiftCode());
            if (employees == null) {
                employees = new ArrayList<>();
                shiftCycles.put(scheduling.getShiftCode(), employees);
            }
            employees.add(scheduling);
        }
        // Each group is sorted in place, and getView depends on this order because a group's first
        // entry supplies the row's time line.
        for (int i = 0; i < shiftCycles.size(); i++) {
            TAUtil.sortBaseEmployeeSchedulings(shiftCycles.get(shiftCycles.keyAt(i)));
        }
        shiftCycleSize = shiftCycles.size();
        schedulingSize = UIHelper.BaseSchedulingHelper.getEmployeeCount(schedulingList);
        setTitle();
        setHeaderBackgroundColor();
        adapter.notifyDataSetChanged();
    }


    public void setEmployees(BaseEmployeeScheduling... schedulings) {
        setEmployees(Arrays.asList(schedulings));
    }

    private void setTitle() {
        tvShift.setText(shift.getShiftScheduleName());
        tvShiftAmount.setText(schedulingSize + "");
    }

    private void setHeaderBackgroundColor() {
        // Color.parseColor throws IllegalArgumentException when the color code is not in a form it
        // accepts, such as #RRGGBB.
        rlShiftEmployeesType.setBackgroundColor(Color.parseColor(shift.getColorCode()));
    }

    public void setListener(OnWorkTimeChangedItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * As an inner class, the adapter reads the enclosing view's groups, count and shift directly,
     * so its data changes only through setEmployees.
     */
    class ShiftCycleAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return shiftCycleSize;
        }

        @Override
        public List<BaseEmployeeScheduling> getItem(int position) {
            // A position maps to the group at that index in ascending key order.
            return shiftCycles.valueAt(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                // A new row gets a holder stored as its tag, and a recycled row reuses that
                // holder. Each field set below must therefore be reset on every call, or the row
                // would keep the text of an earlier row.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_fragment_tascheduling_shift_employees, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            List<BaseEmployeeScheduling> item = getItem(position);
            BaseEmployeeScheduling schedulingShiftCycle = item.get(0);
            // For leave the time line is hidden.
            holder.tvShiftTime.setVisibility(shift.isLeave() ? View.GONE : View.VISIBLE);
                // Cleared before appending, because a recycled row still holds its previous names.
                holder.tvName.setText("");
                int i = 0;
                for (BaseEmployeeScheduling scheduling : item) {
                    if (scheduling.getEmployeeName() != null) {
                        holder.tvName.append(scheduling.getEmployeeName());

                        if (scheduling.hasOriginalTime()) {
                            holder.tvName.append("(" + DateFormatterUtils.getFormattedDate(
                                    DateFormatterUtils.Formatter.TIME, scheduling.getStartTime(), TubeApp.companyTimeZone)
                                    + "~" + DateFormatterUtils.getFormattedDate(
                                    DateFormatterUtils.Formatter.TIME, scheduling.getEndTime(), TubeApp.companyTimeZone) + ")");
                        }
                        // A separator follows each named entry unless it is the last in the group.
                        // For example, names A, B and C give A 、 B 、 C. A name whose scheduling
                        // has an original time is followed by (start~end).
                        if (i < item.size() - 1) {
                            holder.tvName.append(" 、 ");
                        }

                    }
                    i++;
                }
            // On a leave shift the time line stays hidden and its text is not updated.
            if (!shift.isLeave()) {
                if (schedulingShiftCycle.getStartTime() != null && schedulingShiftCycle.getEndTime() != null) {
                    // When an original time exists, the row shows that time. The names above show
                    // each scheduling's current start and end.
                    if (schedulingShiftCycle.hasOriginalTime()) {
                        holder.tvShiftTime.setText(DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.TIME, schedulingShiftCycle.getOriginalStartTime(), TubeApp.companyTimeZone) + "~"
                                + DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.TIME, schedulingShiftCycle.getOriginalEndTime(), TubeApp.companyTimeZone));
                    } else {
                        holder.tvShiftTime.setText(DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.TIME, schedulingShiftCycle.getStartTime(), TubeApp.companyTimeZone) + "~"
                                + DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.TIME, schedulingShiftCycle.getEndTime(), TubeApp.companyTimeZone));
                    }
                    // A red asterisk after the range marks a changed work time on the group's
                    // first scheduling.
                    if (schedulingShiftCycle.isWorkTimeChanged()) {
                        holder.tvShiftTime.append(Html.fromHtml("<font color=\"red\">*</font>"));
                    }
                } else {
                    // If the start or the end is missing, the time line stays visible but empty.
                    holder.tvShiftTime.setText("");
                }
            }
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.tv_shift_time)
            TextView tvShiftTime;
            @BindView(R.id.name_text_view)
            TextView tvName;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Callback that receives a TAEmployeeScheduling. setListener stores it in listener.
     */
    public interface OnWorkTimeChangedItemClickListener {
        void OnWorkTimeChangedItemClick(TAEmployeeScheduling scheduling);
    }
}
