/*
 * Shows shift schedules as coloured text chips, where the checked chip is fully opaque and the
 * others are half transparent. setItems stores the list together with a leave-arrangement flag,
 * which adds each item's quota to its label, and then notifies the listener with the selected item
 * even without a click. Row clicks update the selection through setChecked and notify the listener
 * the same way. getSelectedItem returns null when the list is empty.
 */
package com.bramelor.tube.ta.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bramelor.tube.R;
import com.bramelor.tube.ta.model.TAShiftScheduling;

import java.util.ArrayList;
import java.util.List;

/**
 * 班別排程班別選擇List Adapter
 */
@Deprecated
public class TASchedulingShiftsBottomAdapter extends RecyclerView.Adapter<TASchedulingShiftsBottomAdapter.ViewHolder> {
    private List<TAShiftScheduling> mItems = new ArrayList<>();
    private OnItemClickListener listener;
    private int checkedPosition = 0;
    /**
     * When set, each chip label carries the item's quota in parentheses.
     */
    private boolean isArrangeLeave = false;

    /**
     * The selection goes back to the first row when the leave-arrangement mode changes or the new
     * list is too short for it. Otherwise checkedPosition is kept across new lists.
     */
    public void setItems(List<TAShiftScheduling> items, boolean isArrangeLeave) {
        // Compares against the old flag, which is overwritten further down. Example: with
        // checkedPosition 3, a new list of 3 items resets it to 0, while 5 items in the same mode
        // keep 3.
        if(this.isArrangeLeave != isArrangeLeave || items == null || checkedPosition >= items.size()) {
            checkedPosition = 0;
        }

        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        this.isArrangeLeave = isArrangeLeave;

        notifyDataSetChanged();
        // The listener fires on every setItems, with null when the new list is empty.
        dispatchOnItemClicked();
    }
    public boolean isArrangeLeave() {
        return isArrangeLeave;
    }

    public TAShiftScheduling getSelectedItem() {
        if(mItems != null && !mItems.isEmpty()) {
            return mItems.get(checkedPosition);
        }
        return null;
    }

    public List<TAShiftScheduling> getItems() {
        return mItems;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ta_scheduling_bottom_shifts, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(mItems.get(position), position == checkedPosition);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txt_shifts)
        TextView tvShifts;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        TAShiftScheduling item;

        public void bind(TAShiftScheduling item, boolean checked) {
            this.item = item;
            // Each bind builds its own drawable, so chips never share colour state; the corner
            // radius is in pixels.
            GradientDrawable g = new GradientDrawable();
            g.setCornerRadius(10);
            g.setColor(Color.parseColor(item.getColorCode()));
            tvShifts.setBackground(g);
            if(isArrangeLeave) {
                // Example: the name "Day" with quota 2 shows as "Day(2)".
                tvShifts.setText(item.getShiftScheduleName() + "(" + item.getQuota() + ")");
            } else {
                tvShifts.setText(item.getShiftScheduleName());
            }

            // Both branches matter because a recycled holder must lose the opacity of the chip it
            // showed before.
            if(checked) {
                tvShifts.setAlpha(1.0f);
            } else {
                tvShifts.setAlpha(0.5f);
            }
        }

        @Override
        public void onClick(View view) {
            setChecked(item);
            dispatchOnItemClicked();
        }
    }

    synchronized public boolean hasListener() {
        return listener != null;
    }

    public OnItemClickListener getListener() {
        return listener;
    }

    synchronized public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private void dispatchOnItemClicked() {
        OnItemClickListener listener = getListener();
        if(listener != null) {
            listener.onClick(getSelectedItem());
        }
    }

    public void setChecked(TAShiftScheduling item) {
        int oldIdx = checkedPosition;
        int curIdx = mItems.indexOf(item);
        checkedPosition = curIdx;

        if(oldIdx == curIdx) {
            // 重複點就不做變動了
            return;
        }

        // The old chip is dimmed and the new one made opaque; a repeat click returns before this
        // point.
        notifyItemChanged(oldIdx);
        notifyItemChanged(checkedPosition);

    }

    public interface OnItemClickListener {
        void onClick(TAShiftScheduling selectedItem);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
