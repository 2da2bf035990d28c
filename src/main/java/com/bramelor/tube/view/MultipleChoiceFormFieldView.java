/*
 * Form field for picking several ChoiceItems, whose value is the array of selected item ids. A tap
 * opens a multiple-choice dialog pre-checked with the current ids. Its callback passes the chosen
 * ids to setValue, which maps them back to items, joins their texts for display and notifies the
 * OnSelectedListener. The selection is kept as item objects, and the id array is rebuilt from it
 * on each read.
 */
package com.bramelor.tube.view;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;

import com.bramelor.tube.R;
import com.bramelor.tube.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class MultipleChoiceFormFieldView<T extends DialogUtils.ChoiceItem> extends BaseFormFieldTextView<int[]> {

    private List<T> mItems = new ArrayList<>();
    private List<T> mSelectedItem = new ArrayList<>();
    private OnSelectedListener<T> mListener;

    public MultipleChoiceFormFieldView(Context context) {
        super(context);
        init();
    }

    public MultipleChoiceFormFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MultipleChoiceFormFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The listener field has no initializer, so this assignment made during construction is
        // not overwritten afterwards.
        mChoiceListener = new DialogUtils.ChoiceDialog.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, int[] itemIds) {
                setValue(itemIds);
            }

            @Override
            public void onNoChoiceClick(DialogInterface dialog, int which) {
                // Confirming with nothing checked clears the selection.
                setValue(new int[0]);
            }
        };
    }

    /**
     * The current selection is not matched again against the new items.
     */
    public void setItems(List<T> items) {
        mItems.clear();
        mItems.addAll(items);
    }

    @Override
    public void onClick(View view) {
        DialogUtils.showMultipleChoiceDialog(getContext(), R.string.SH_FormType, mItems,
                getItemIds(), R.string.SH_Confirm, mChoiceListener, null);
    }

    @Override
    public int[] getValue() {
        return getItemIds();
    }

    @Override
    public void setValue(int[] value) {
        setWrong(false);

        mSelectedItem = new ArrayList<>();
        // Kept in mItems order, each item added at most once, and ids with no matching item
        // dropped: items with ids 1, 2, 3 and value {3, 1, 9} give items 1 and 3, shown as their
        // texts joined by " 、 ".
        for (int i = 0; i < mItems.size(); i++) {
            T item = mItems.get(i);
            for (int itemId : value) {
                if (item.getId() == itemId) {
                    mSelectedItem.add(item);
                    break;
                }
            }
        }

        if (mSelectedItem.isEmpty()) {
            // Null text rather than an empty string when nothing matched.
            setValueText(null);
        } else {
            setValueText(getText());
        }

        if (mListener != null) {
            mListener.OnSelected(mSelectedItem);
        }
    }

    public void setValue(List<T> item) {

        if (item == null) {
            setValue(new int[0]);
            return;
        }

        int[] itemIds = new int[item.size()];
        for (int i = 0; i < item.size(); i++) {
            itemIds[i] = item.get(i).getId();
        }

        setValue(itemIds);
    }

    /**
     * Returns the selected items, not the full list from setItems; it is the list the view holds
     * until the next setValue replaces it.
     */
    public List<T> getItems() {
        return mSelectedItem;
    }

    public void setOnSelectedListener(OnSelectedListener<T> listener) {
        mListener = listener;
    }

    private int[] getItemIds() {
        int[] itemIds = new int[mSelectedItem.size()];
        for (int i = 0; i < mSelectedItem.size(); i++) {
            itemIds[i] = mSelectedItem.get(i).getId();
        }
        return itemIds;
    }

    private String getText() {
        if (mSelectedItem == null) {
            return "";
        }

        String result = "";
        for (T item : mSelectedItem) {
            if (!result.isEmpty()) {
                result += " 、 ";
            }

            result += item.getText();
        }

        return result;
    }

    private DialogUtils.ChoiceDialog.OnClickListener mChoiceListener;

    public interface OnSelectedListener<T extends DialogUtils.ChoiceItem> {
        void OnSelected(List<T> selectedItem);
    }
}
