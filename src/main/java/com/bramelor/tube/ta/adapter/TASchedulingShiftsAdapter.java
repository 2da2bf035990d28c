/*
 * Shows a selectable list of shift schedules, each row with a colour dot and a label, and tracks
 * one checked row by its index. setItems replaces the list and puts the selection back on the
 * first row. A row click goes through ViewHolder.onClick to setChecked, which moves the highlight,
 * and then to the listener with the selected item. The special constants ALL_SHEET, LEAVE_SHEET,
 * LEAVE, SUPPORT and TRIP are matched by reference and get fixed labels, and ALL_SHEET also hides
 * the dot. An empty list makes getSelectedItem fall back to ALL_SHEET.
 */
package com.bramelor.tube.ta.adapter;

import static com.bramelor.tube.ta.model.TAShiftScheduling.ALL_SHEET;
import static com.bramelor.tube.ta.model.TAShiftScheduling.LEAVE;
import static com.bramelor.tube.ta.model.TAShiftScheduling.LEAVE_SHEET;
import static com.bramelor.tube.ta.model.TAShiftScheduling.SUPPORT;
import static com.bramelor.tube.ta.model.TAShiftScheduling.TRIP;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bramelor.tube.R;
import com.bramelor.tube.TubeApp;
import com.bramelor.tube.TubeAppKt;
import com.bramelor.tube.ta.model.TAShiftScheduling;
import com.bramelor.tube.usecase.GetTripStringResUseCase;

import java.util.ArrayList;
import java.util.List;

/**
 * 班別排程班別選擇List Adapter
 */
@Deprecated
public class TASchedulingShiftsAdapter extends RecyclerView.Adapter<TASchedulingShiftsAdapter.ViewHolder> {

    public TAShiftScheduling getSelectedItem() {
        if(mItems == null || mItems.isEmpty()) {
            return ALL_SHEET;
        }
        // This relies on checkedPosition pointing into mItems: setItems sets it to 0, and
        // setChecked sets it to the clicked item's index.
        return mItems.get(checkedPosition);
    }

    /**
     * setItems copies entries into this list and does not keep the caller's list, so later changes
     * to the caller's list do not show here.
     */
    List<TAShiftScheduling> mItems = new ArrayList<>();

    /**
     * Returns the live list, so a caller that changes it must notify the adapter itself.
     */
    public List<TAShiftScheduling> getItems() {
        return mItems;
    }

    public void setItems(List<TAShiftScheduling> items) {
        // Reset before the new entries arrive, because the old index may lie past the end of a
        // shorter list.
        checkedPosition = 0;
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        // A full refresh, because both the size and the checked row may have changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ta_scheduling_shifts, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only the row whose position equals checkedPosition is drawn as selected.
        holder.bind(mItems.get(position), position == checkedPosition);
        // Runs after bind, so the trace receives the label that bind just set.
        TubeAppKt.getApolloTracker().addClickTrace(getClass(), holder.itemView, holder.tvShifts.getText());
    }

    /**
     * Index in mItems of the highlighted row. It is 0 after each setItems.
     */
    int checkedPosition = 0;


    /**
     * Inner, not static, so a click can reach the adapter's setChecked and listener.
     */
    public  class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.img_shifts_color)
        ImageView ivShiftsColor;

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
            // Matched by reference, so only the shared constant counts, not an equal copy.
            if(item == ALL_SHEET) {
		        ivShiftsColor.setVisibility(View.GONE);
            } else {
                // mutate gives this row its own drawable state, so setting the colour does not
                // recolour other rows that use the same drawable. parseColor throws if it cannot
                // read the colour code.
                ivShiftsColor.setVisibility(View.VISIBLE);
                ((GradientDrawable)ivShiftsColor.getDrawable().mutate()).setColor(Color.parseColor(item.getColorCode()));
            }
            if( item == ALL_SHEET) {
                tvShifts.setText(R.string.SH_All);
            } else if(item == LEAVE_SHEET) {
                tvShifts.setText(R.string.PT_OnLeave);
            } else if(item == LEAVE) {
                tvShifts.setText(R.string.PT_DayOff);
            } else if(item == SUPPORT) {
                tvShifts.setText(R.string.PT_Support);
            } else if(item == TRIP) {
                // The trip label is read through a use case from the stored preferences, not from
                // a fixed string resource.
                tvShifts.setText(new GetTripStringResUseCase(TubeApp.preferencesHelper).invoke());
            } else {
                tvShifts.setText(item.getShiftScheduleName());
            }
            // Both branches are needed because holders are recycled; without clearing the
            // background, a reused row would keep the old highlight.
            if(checked) {
                itemView .setBackground(tvShifts.getContext().getResources().getDrawable(R.drawable.item_ta_scheduling_shifts_selected_background));
            } else {
                itemView.setBackground(null);
            }
        }

        @Override
        public void onClick(View view) {
            // The selection is updated first, so the listener receives the item that was just
            // clicked.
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

    OnItemClickListener listener;

    private void dispatchOnItemClicked() {
        OnItemClickListener listener = getListener();
        if(listener != null) {
            // The listener gets the adapter's current selection rather than the clicked holder's
            // item; after setChecked these are the same.
            listener.onClick(getSelectedItem());
        }
    }

    public void setChecked(TAShiftScheduling item) {
        // Example: the highlight is on row 0 and row 2 is clicked, so checkedPosition becomes 2
        // and rows 2 and 0 are rebound.
        int oldIdx = checkedPosition;
        int curIdx = mItems.indexOf(item);
        checkedPosition = curIdx;

        // A repeat click on the checked row skips the redraw, but onClick still notifies the
        // listener.
        if(oldIdx == curIdx) {
            // 重複點就不做變動了
            return;
        }

        // Both rows are rebound: the new row gains the highlight and the old row loses it.
        notifyItemChanged(curIdx);
        notifyItemChanged(oldIdx);

    }

    public interface OnItemClickListener {
        void onClick(TAShiftScheduling selectedItem);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
