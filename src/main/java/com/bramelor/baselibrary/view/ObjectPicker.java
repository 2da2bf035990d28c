/*
 * Turns NumberPicker into a picker over Item objects. The picker's integer value is an index into
 * mItems, and the items' titles become the displayed values. Value changes, lookups and selection
 * translate between that index and the item or its id.
 */
package com.bramelor.baselibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class ObjectPicker extends NumberPicker {
	List<Item> mItems = new ArrayList<>();
	private OnValueChangeListener onValueChangeListener;

	public ObjectPicker(Context context) {
		super(context);
	}

	public ObjectPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ObjectPicker(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ObjectPicker(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
	}

	public <T extends Item> void setItems(List<T> items) {
		mItems.clear();
		mItems.addAll(items);
		// Titles are copied in list order, so displayed value i names mItems.get(i).
		String[] strings = new String[mItems.size()];
		for (int i = 0; i < strings.length; i++) {
			Item item = mItems.get(i);
			strings[i] = item.getTitle();
		}
		int maxValue = strings.length - 1;
		maxValue = maxValue >= 0 ? maxValue : 0;


		// An empty list returns here, leaving the old titles and range on screen while mItems is
		// empty, so getValueId and getValueItem return null.
		if (strings.length == 0) {
			return;
		}
		// Orders the calls so the range never outgrows the title array. Shrinking from 5 items to
		// 3 lowers the max from 4 to 2 before the shorter array goes in; growing sets the longer
		// array before raising the max.
		if (getMaxValue() > maxValue) {
			setMaxValue(maxValue);
			setDisplayedValues(strings);
		} else {
			setDisplayedValues(strings);
			setMaxValue(maxValue);
		}
	}

	@Override
	public boolean performClick() {
		return true;
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		super.addView(child, index, params);
		child.setFocusable(false);
	}

	public void setOnValueChangedListener(OnValueChangeListener onValueChangeListener) {
		this.onValueChangeListener = onValueChangeListener;
		if (onValueChangeListener != null) {
			// The int-to-item wrapper is only installed while a listener is set; null detaches it
			// from NumberPicker entirely.
			super.setOnValueChangedListener(numberPickerValueChangeListener);
		} else {
			super.setOnValueChangedListener(null);
		}
	}

	private NumberPicker.OnValueChangeListener numberPickerValueChangeListener =
			new NumberPicker.OnValueChangeListener() {
				@Override
				public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
					if (onValueChangeListener != null) {
						// The old and new int values index mItems directly, which relies on the
						// picker's minimum staying 0.
						onValueChangeListener.onValueChange(
								(ObjectPicker) picker,
								mItems.get(oldVal),
								mItems.get(newVal)
						);
					}
				}
			};

	public Object getValueId() {
		if (mItems.isEmpty()) {
			return null;
		} else {
			return mItems.get(super.getValue()).getId();
		}
	}

	public Object getValueItem() {
		if (mItems.isEmpty()) {
			return null;
		} else {
			return mItems.get(super.getValue());
		}
	}

	public boolean selectedItem(Item item) {
		for (int i = 0; i < mItems.size(); i++) {
			// Selects the first item whose id is equal. A stored item with a null id throws
			// NullPointerException, and no match leaves the value unchanged and returns false.
			if (mItems.get(i).getId().equals(item.getId())) {
				super.setValue(i);
				return true;
			}
		}
		return false;
	}

	public interface Item<T> {
		T getId();

		String getTitle();
	}

	public interface OnValueChangeListener {

		/**
		 * Called upon a change of the current value.
		 *
		 * @param picker
		 * The ObjectPicker associated with this listener.
		 * 此個 ObjectPicker 實例.
		 *
		 * @param oldVal
		 * The previous value.
		 * 舊的值.
		 *
		 * @param newVal
		 * The new value.
		 * 新設定的值.
		 */
		void onValueChange(ObjectPicker picker, Object oldVal, Object newVal);
	}
}
