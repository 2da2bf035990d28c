/*
 * Spinner adapter for choosing an employee. setItems drops resigned employees, keeps the rest in
 * input order, and moves leave-without-pay employees to the end sorted by employee number. Unless
 * the list is flagged as faked, position 0 is a synthetic "all employees" row, so every employee
 * position is shifted by one in getCount, getItem, getItemId and getView.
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
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TASchedulingEmployeeAdapter extends BaseAdapter {
  private List<TADepartment.Employee> mItems;
  /**
   * When true, there is no "all employees" row and positions map directly to mItems.
   */
  private boolean mIsFaked;

  public void setItems(List<TADepartment.Employee> items, boolean isFaked) {
    List<TADepartment.Employee> commonItems = new ArrayList<>();
    List<TADepartment.Employee> lwops = new ArrayList<>();

    for (TADepartment.Employee e : items) {
      // 排除離職員工
      if (e.isResigned()) continue;

      if (e.isLeaveWithoutPay()) {
        lwops.add(e);
      } else {
        commonItems.add(e);
      }
    }

    // Only the leave-without-pay group is sorted; the other employees keep their input order.
    Collections.sort(lwops, new Comparator<TADepartment.Employee>() {
      @Override
      public int compare(TADepartment.Employee o1, TADepartment.Employee o2) {
        return o1.getEmployeeNumber().compareTo(o2.getEmployeeNumber());
      }
    });

    commonItems.addAll(lwops);

    mItems = commonItems;
    mIsFaked = isFaked;
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    if (mIsFaked) {
      return mItems == null ? 0 : mItems.size();
    }
    // Before any setItems call this still reports 1, the "all employees" row. With 3 employees and
    // no fake flag it gives 4, and position 2 maps to mItems.get(1).
    return mItems == null ? 1 : mItems.size() + 1;
  }

  @Override
  public TADepartment.Employee getItem(int i) {
    // When not faked, position 0 returns null because it is the "all employees" row.
    if (mIsFaked) return mItems.get(i);
    else if (i == 0) return null;
    return mItems.get(i - 1);
  }

  @Override
  public long getItemId(int i) {
    // The id is the hash of the employee id; the "all employees" row gets 0.
    if (mIsFaked) return mItems.get(i).getEmployeeId().hashCode();
    else if (i == 0) return 0;
    return mItems.get(i - 1).getEmployeeId().hashCode();
  }

  /**
   * True only for position 0 of a list that is not faked.
   */
  public boolean isAllPeople(int position) {
    return position == 0 && !mIsFaked;
  }

  @Override
  public View getView(int i, View view, ViewGroup viewGroup) {
    if (view == null) {
      view = LayoutInflater.from(viewGroup.getContext())
          .inflate(R.layout.simple_custom_spinner_item, viewGroup, false);
    }

    // Position 0 shows the all-employees label; other rows show the employee's name, or an empty
    // string when getItem returns null.
    if (i == 0 && !mIsFaked) {
      ((TextView) view.findViewById(android.R.id.text1)).setText(R.string.SH_AllEmployees);
    } else {
      ((TextView) view.findViewById(android.R.id.text1)).setText(getItem(i) != null ? getItem(i).getName() : "");
    }

    return view;
  }
}
