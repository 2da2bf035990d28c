/*
 * Lists the scheduling messages for one view: attendance schedules, leaves and trips, each drawn
 * with its own icon, type label and time range. A single static sentinel, insertLeaveItem, of type
 * 2 with null times, is appended or removed through setAddInsertLeaveItem. setItems replaces the
 * whole list, sentinel included, so setAddInsertLeaveItem(true) has to be called again after
 * setItems to show it. setMessage handles only SCHEDULE, LEAVE and TRIP, and any other type leaves
 * a recycled row showing what it last displayed.
 */
package com.bramelor.tube.ta.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramelor.tube.R;
import com.bramelor.tube.TubeApp;
import com.bramelor.tube.ta.model.TAEmployeeScheduling;
import com.bramelor.tube.ta.model.TASchedulingMessage;
import com.bramelor.tube.usecase.GetTripStringResUseCase;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TASchedulingMessageAdapter extends BaseAdapter {

  private List<TASchedulingMessage> items = new ArrayList<>();
  private Context context;
  /**
   * Tracks the last requested state; the list itself is changed only inside setAddInsertLeaveItem.
   */
  private boolean addInsertLeaveItem = true;
  /**
   * Static, so every adapter instance adds this same object; it is found again through contains
   * and remove.
   */
  private static final TASchedulingMessage insertLeaveItem = new TASchedulingMessage() {
    @Override
    public Date getEndTime() {
      return null;
    }

    @Override
    public Date getStartTime() {
      return null;
    }

    @Override
    public int getType() {
      return 2;
    }
  };


  public TASchedulingMessageAdapter(Context context) {
    // items is already initialised by its field initializer, so this call appends the sentinel
    // before the context is set.
    setAddInsertLeaveItem(true);
    this.context = context;
  }

  /**
   * Clears the sentinel along with the old items.
   */
  public void setItems(List<? extends TASchedulingMessage> items) {
    this.items.clear();
    this.items.addAll(items);
    notifyDataSetChanged();
  }

  public void setAddInsertLeaveItem(boolean addInsertLeaveItem) {
    this.addInsertLeaveItem = addInsertLeaveItem;
    // Each branch checks contains first, so repeated calls never add the sentinel twice and only
    // refresh when the list changed.
    if (addInsertLeaveItem) {
      if (!items.contains(insertLeaveItem)) {
        items.add(insertLeaveItem);
        notifyDataSetChanged();
      }
    } else {
      if (items.contains(insertLeaveItem)) {
        items.remove(insertLeaveItem);
        notifyDataSetChanged();
      }
    }
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public TASchedulingMessage getItem(int i) {
    return items.get(i);
  }

  @Override
  public long getItemId(int i) {
    // Every row reports id 0.
    return 0;
  }

  @Override
  public View getView(int i, View view, ViewGroup viewGroup) {
    ViewHolder holder;
    if (view == null) {
      // Inflated with no parent, so the layout's root params are not applied.
      view = LayoutInflater.from(context).inflate(R.layout.ta_scheduling_message_adapter_item, null);
      holder = new ViewHolder(view);
      view.setTag(holder);
    } else {
      holder = (ViewHolder) view.getTag();
    }
    // The holder is reused, so setMessage resets each view's text and visibility for every type it
    // handles.
    holder.setMessage(context, getItem(i));
    return view;
  }

  private static class ViewHolder {
    private ImageView ivIcon;
    private TextView tvType;
    private TextView tvTime;

    public ViewHolder(View v) {
      ivIcon = (ImageView) v.findViewById(R.id.iv_icon);
      tvType = (TextView) v.findViewById(R.id.tv_type);
      tvTime = (TextView) v.findViewById(R.id.tv_time);
    }

    public void setMessage(Context context, TASchedulingMessage message) {
      if (message.getType() == TASchedulingMessage.SCHEDULE) {
        // 1.1 一般出勤：
        TAEmployeeScheduling scheduling = (TAEmployeeScheduling) message;
        ivIcon.setImageResource(R.drawable.icn_information_center);
        // Clears any type label left from a recycled leave or trip row.
        tvType.setText(null);
        // For leave or cycle-leave days the time is hidden with INVISIBLE, which keeps its space
        // in the layout.
        if (scheduling.isLeave() || scheduling.isCycleLeave()) {
          tvTime.setVisibility(View.INVISIBLE);
        } else {
          tvTime.setVisibility(View.VISIBLE);
          String times = context.getString(R.string.fragment_ta_scheduling_time_format,
                  scheduling.getStartTime(), scheduling.getEndTime());
          // A changed work time is marked with a leading "*", giving "*" followed by the formatted
          // start and end.
          tvTime.setText(new StringBuilder(scheduling.isWorkTimeChanged() ? "*" : "")
                  .append(times).toString());
        }
      } else if (message.getType() == TASchedulingMessage.LEAVE) {
        // 1.2 請假:
        ivIcon.setImageResource(R.drawable.icn_leave_eform);
        tvType.setText(context.getString(R.string.PT_OnLeave));
        tvTime.setVisibility(View.VISIBLE);
        tvTime.setText(context.getString(R.string.fragment_ta_scheduling_time_format,
                message.getStartTime(), message.getEndTime()));
      } else if (message.getType() == TASchedulingMessage.TRIP) {
        // 1.3 出差
        ivIcon.setImageResource(R.drawable.bound);
        // A new use case is built on each bind to pick the trip label's string resource from the
        // preferences.
        tvType.setText(context.getString(new GetTripStringResUseCase(TubeApp.preferencesHelper).invoke()));
        // Set visible again because a recycled schedule row may have hidden it.
        tvTime.setVisibility(View.VISIBLE);
        tvTime.setText(context.getString(R.string.fragment_ta_scheduling_time_format,
                message.getStartTime(), message.getEndTime()));
      }
    }
  }

}
