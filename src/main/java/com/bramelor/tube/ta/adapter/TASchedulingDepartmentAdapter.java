/*
 * Feeds a spinner or list with TADepartment rows. setItems replaces the backing list and notifies
 * observers, getView shows each department's getDeptCName in the text1 view of
 * simple_custom_spinner_item, and getItemId derives a row id from the department id.
 */
package com.bramelor.tube.ta.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bramelor.tube.R;
import com.bramelor.tube.ta.model.TADepartment;

import java.util.ArrayList;
import java.util.List;

/**
 * The departments of the department picker, shown by their name in the given order.
 */
public class TASchedulingDepartmentAdapter extends BaseAdapter {
  private List<TADepartment> mItems = new ArrayList<>();

  public void setItems(List<TADepartment> items) {
    // Null becomes an empty list, so getCount and getItem never work on null. A non-null list is
    // kept as given rather than copied.
    mItems = items == null ? new ArrayList<TADepartment>() : items;
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return mItems.size();
  }

  @Override
  public TADepartment getItem(int i) {
    return mItems.get(i);
  }

  @Override
  public long getItemId(int i) {
    return mItems.get(i).getDepartmentId().hashCode();
  }

  @Override
  public View getView(int i, View view, ViewGroup viewGroup) {
    if (view == null) {
      view = LayoutInflater.from(viewGroup.getContext())
          .inflate(R.layout.simple_custom_spinner_item, viewGroup, false);
    }
    ((TextView) view.findViewById(android.R.id.text1)).setText(getItem(i).getDeptCName());
    return view;
  }
}
