/*
 * Department picker built on the single-choice base. Each PickerItem is wrapped in an Item whose
 * id is the hash code of the PickerItem's id. The dialog path sets the value by that hashed id,
 * while callers set it by matching PickerItem ids with equals. Both setters first clear the field,
 * and they notify the listener only when an item matches.
 */
package com.bramelor.tube.ta.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.bramelor.tube.R;
import com.bramelor.tube.model.PickerItem;
import com.bramelor.tube.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class TADepartmentAttendanceSelectorView extends TABaseSingleChoiceFormView<PickerItem, TADepartmentAttendanceSelectorView.Item> {

    List<Item> mItems = new ArrayList<>();
    /**
     * Null when nothing is selected.
     */
    Item selectedValue;//選取結果

    public TADepartmentAttendanceSelectorView(Context context) {
        super(context);
    }

    public TADepartmentAttendanceSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TADepartmentAttendanceSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setValue(int position, boolean isCallBack) {
        setWrong(false);
        selectedValue = null;
        setValueText(null);

        // -1 means no choice: the field stays cleared and the listener is not called.
        if (position == -1)
            return;

        for (int i = 0; i < mItems.size(); i++) {
            Item current = mItems.get(i);
            // Matches the dialog's position against the hashed ids set in the Item constructor.
            if (current.getId() == position) {
                setValueText(current.getText().toString());
                selectedValue = current;
                break;
            }
        }

        if (mOnValueChangedListener != null && selectedValue != null)
            mOnValueChangedListener.OnValueChanged(selectedValue.getValue(), isCallBack);
    }

    @Override
    protected int getSelectedItemId() {
        return selectedValue == null ? -1 : selectedValue.getId();
    }

    @Override
    protected List<Item> getItems() {
        return mItems;
    }

    /**
     * A null array leaves the list empty.
     */
    public void setItems(PickerItem... items) {
        this.mItems.clear();
        if (items != null)
            for (PickerItem department : items)
                this.mItems.add(new Item(department));

    }

    @Override
    public PickerItem getValue() {
        // Requires a current selection; with none, selectedValue is null and this throws a
        // NullPointerException.
        return selectedValue.getValue();
    }

    @Override
    public void setValue(PickerItem pickerItem) {
        setValue(pickerItem, false);
    }

    public void setValue(PickerItem pickerItem, boolean isCallBack) {
        setWrong(false);
        selectedValue = null;
        setValueText(null);

        if (pickerItem == null)
            return;

        for (int i = 0; i < mItems.size(); i++) {
            Item current = mItems.get(i);
            // Items whose PickerItem has a null id never match.
            if (current.getValue().getId() != null && current.getValue().getId().equals(pickerItem.getId())) {
                setValueText(current.getText().toString());
                selectedValue = current;
                break;
            }
        }

        if (mOnValueChangedListener != null && selectedValue != null)
            mOnValueChangedListener.OnValueChanged(selectedValue.getValue(), isCallBack);
    }

    protected class Item implements DialogUtils.ChoiceItem {

        PickerItem department;

        private int id;
        private CharSequence title;

        public Item(PickerItem department) {
            this.department = department;
            // The department and its id must be non-null. Distinct ids with equal hash codes get
            // the same id, and the first of them in the list wins in setValue(int).
            setId(this.department.getId().hashCode());
            setText(this.department.getTitle());
        }

        @Override
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        @Override
        public CharSequence getText() {
            return title;
        }

        public void setText(CharSequence title) {
            this.title = title;
        }

        public PickerItem getValue() {
            return department;
        }
    }

    @Override
    protected void changeColor(ColorStateList colorStateList) {
        setValueColor(colorStateList);
    }

    @Override
    protected int getDialogTitleResId() {
        // Every dialog from this view uses the select-department title.
        return R.string.SH_SelectDept;
    }
}
