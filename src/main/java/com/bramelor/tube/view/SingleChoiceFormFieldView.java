/*
 * Form field that lets the user pick one item from a list in a single-choice dialog and shows the
 * chosen item's text. setItems fills the list, and a click opens the dialog with the current id
 * preselected. The dialog's click listener passes its index value to setValue. setValue looks that
 * value up among item ids, updates the shown text and notifies the listener, or clears the
 * selection when no item has that id.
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

public class SingleChoiceFormFieldView<T extends DialogUtils.ChoiceItem> extends BaseFormFieldTextView<Integer> {

    public interface OnSelectedListener<T extends DialogUtils.ChoiceItem> {
        void OnSelected(T item);
    }

    private DialogUtils.SingleChoiceDialog.OnClickListener mChoiceListener;

    private List<T> mItems = new ArrayList<>();
    /**
     * -1 means nothing is selected; setValue falls back to it when no item has the given id.
     */
    private int mSelectedId = -1;

    private OnSelectedListener mListener;

    public SingleChoiceFormFieldView(final Context context) {
        super(context);
        init();
    }

    public SingleChoiceFormFieldView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SingleChoiceFormFieldView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Created once per instance and reused on every dialog opening; choosing no item leaves
        // the value unchanged.
        mChoiceListener = new DialogUtils.SingleChoiceDialog.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, int index) {
                setValue(index);
            }

            @Override
            public void onNoChoiceClick(DialogInterface dialog, int which) {

            }
        };
    }

    public void setItems(List<T> list) {
        // Copies the list contents, so later changes to the caller's list do not reach this view;
        // the current selection id is kept and not checked again.
        mItems.clear();
        mItems.addAll(list);
    }

    @Override
    public void onClick(View view) {
        // Builds a new dialog on each click, using the field title and the current id.
        DialogUtils.showSingleChoiceDialog(view.getContext(), getTitleText(), mItems,
                mSelectedId, R.string.SH_Confirm,
                mChoiceListener, null).show();
    }

    @Override
    public Integer getValue() {
        return mSelectedId;
    }

    @Override
    public void setValue(Integer id) {
        // Clears any error mark first, even when the id then matches no item.
        setWrong(false);

        // id must not be null, since it is unboxed into the int field.
        mSelectedId = id;

        // The first item whose id matches wins; e.g. with items of ids 4 and 7, id 7 shows the
        // second item's text and passes it to the listener.
        for (int i = 0; i < mItems.size(); i++) {
            T item = mItems.get(i);
            if (item.getId() == id) {
                setValueText(item.getText().toString());
                if (mListener != null) {
                    mListener.OnSelected(item);
                }
                return;
            }
        }

        // No match, including -1 from setValue(ChoiceItem) with null, clears both the id and the
        // shown text, and the listener is not called.
        mSelectedId = -1;
        setValueText(null);
    }

    public void setValue(DialogUtils.ChoiceItem item) {
        setValue(item == null ? -1 : item.getId());
    }

    /**
     * Linear search for the item with the current id; returns null when nothing is selected or the
     * list lacks that id.
     */
    public T getItem() {
        for (int i = 0; i < mItems.size(); i++) {
            T item = mItems.get(i);
            if (item.getId() == mSelectedId) {
                return item;
            }
        }
        return null;
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        mListener = listener;
    }
}
