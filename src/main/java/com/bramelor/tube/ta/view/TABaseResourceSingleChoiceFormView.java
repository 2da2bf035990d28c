/*
 * Form field that opens a single-choice dialog of ChoiceItems when clicked and shows the text of
 * the chosen item. selectedPosition stores the id of the chosen item, not its list index, and is
 * -1 when nothing is chosen. Every lookup scans mItems, so setItems must run before setValue or
 * getValue can match anything.
 */
package com.bramelor.tube.ta.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;

import com.bramelor.tube.R;
import com.bramelor.tube.utils.DialogUtils;
import com.bramelor.tube.view.BaseFormFieldTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 單選樣式的FormView</p>
 * 建置時，要號呼叫{@link #setDialogTitleResId(int)}指定標題<br />
 * 使用者選取時，會回傳{@link DialogUtils.ChoiceItem}透過{@link #getValue()}、{@link #setValue(DialogUtils.ChoiceItem)}取得或指定
 */
public class TABaseResourceSingleChoiceFormView extends BaseFormFieldTextView<DialogUtils.ChoiceItem> {

    List<DialogUtils.ChoiceItem> mItems = new ArrayList<>();
    /**
     * Holds the id of the chosen item, with -1 for none, and is passed to the dialog as the
     * current selection.
     */
    int selectedPosition = -1;

    int dialogTitleResId = -1;

    public TABaseResourceSingleChoiceFormView(Context context) {
        super(context);
    }

    public TABaseResourceSingleChoiceFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TABaseResourceSingleChoiceFormView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDialogTitleResId(int dialogTitleResId) {
        this.dialogTitleResId = dialogTitleResId;
    }

    @Override
    public void onClick(View v) {
        // The listener's position argument goes to setValue(int), which matches it against item
        // ids.
        DialogUtils.showSingleChoiceDialog(getContext(), dialogTitleResId, mItems, selectedPosition, R.string.SH_Confirm, new DialogUtils.SingleChoiceDialog.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which, int position) {
                setValue(position);
            }

            @Override
            public void onNoChoiceClick(DialogInterface dialogInterface, int which) {

            }
        }, null);
    }

    @Override
    protected void hookInitValueView(String newText) {
        setValueText(newText);
    }

    /**
     * Replaces the choices but leaves the current selection and its displayed text as they are.
     */
    public <T extends DialogUtils.ChoiceItem> void setItems(List<T> items) {
        mItems.clear();
        mItems.addAll(items);
    }

    @Override
    public DialogUtils.ChoiceItem getValue() {
        for (DialogUtils.ChoiceItem item : mItems) {
            // Returns the first item whose id matches, or null when none does.
            if (item.getId() == selectedPosition)
                return item;
        }
        return null;
    }

    @Override
    public void setValue(DialogUtils.ChoiceItem choiceItem) {
        setWrong(false);
        setValue(choiceItem.getId());
    }

    public void setValue(int id) {
        setWrong(false);
        // Clears the field before searching, so an unmatched id leaves it blank and the listener
        // receives null.
        selectedPosition = -1;
        setValueText(null);
        for (DialogUtils.ChoiceItem item : mItems) {
            if (item.getId() == id) {
                selectedPosition = item.getId();
                setValueText(item.getText().toString().trim());

                if (mOnValueChangedListener != null)
                    mOnValueChangedListener.OnValueChanged(item, false);

                // With duplicate ids, the first match in the list wins.
                break;
            }
        }

        // Together with the call above, the listener runs exactly once per call, with either the
        // matched item or null.
        if (mOnValueChangedListener != null && selectedPosition == -1)
            mOnValueChangedListener.OnValueChanged(null, false);
    }

    /**
     * Changes only the displayed text. selectedPosition and the listener are untouched, so
     * getValue still returns the previous choice.
     */
    public void setValueByOnlyShow(DialogUtils.ChoiceItem choiceItem) {
        setWrong(false);
        setValueText(choiceItem.getText().toString());
    }

    @Override
    protected void changeColor(ColorStateList colorStateList) {
        setValueColor(colorStateList);
    }
}
