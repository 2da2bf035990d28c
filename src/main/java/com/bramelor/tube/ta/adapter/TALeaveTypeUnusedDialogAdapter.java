/*
 * ListView adapter for a dialog that lists unused leave entries: each row shows an expiry date and
 * the unused time, with an in-progress label added when the entry is waiting to be applied. Rows
 * are recycled through a ViewHolder kept in the view's tag, and its fields are filled by
 * ButterKnife.
 */
package com.bramelor.tube.ta.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bramelor.tube.R;
import com.bramelor.tube.ta.model.TALeaveTypeUnusedDetail;
import com.bramelor.tube.ta.utils.TATime;

import java.util.ArrayList;
import java.util.List;

public class TALeaveTypeUnusedDialogAdapter extends BaseAdapter {
    /**
     * The initial empty list is replaced by the constructor argument; that list reference is kept,
     * so a null argument makes getCount throw.
     */
    private List<TALeaveTypeUnusedDetail> mItems = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public TALeaveTypeUnusedDialogAdapter(Context context, List<TALeaveTypeUnusedDetail> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public TALeaveTypeUnusedDetail getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids follow position, not item identity.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and tagged with its holder only when there is no view to reuse;
        // otherwise the holder is taken back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_ta_fragment_leave_type_unused_detail_dialog, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        TALeaveTypeUnusedDetail item = getItem(position);

        holder.dialogListOver.setText(item.getExpiryDate());

        TATime t = item.getUnusedTime();
        // When waiting to be applied, the "%s (%s)" format gives "<hours and minutes> (<in
        // progress>)"; otherwise only the hours and minutes text is shown.
        holder.dialogListHour.setText(
                item.isWaitingApply()
                        ? String.format("%s (%s)", t.getHourMinute(context), context.getString(R.string.SH_InProgress))
                        : t.getHourMinute(context));
        return convertView;
    }

    /**
     * The fields are package-private so the generated ViewHolder_ViewBinding can assign them.
     */
    static class ViewHolder {
        @BindView(R.id.duration_text_view)
        TextView dialogListOver;
        @BindView(R.id.value_text_view)
        TextView dialogListHour;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
