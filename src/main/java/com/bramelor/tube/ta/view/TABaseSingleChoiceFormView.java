/*
 * Abstract base for single-choice form fields. A click opens a dialog built from the subclass's
 * title, items and selected id, and the chosen position is passed back through setValue(position,
 * true). Every constructor calls init, so the shared listener exists before any click.
 */
package com.bramelor.tube.ta.view;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;

import com.bramelor.tube.R;
import com.bramelor.tube.utils.DialogUtils;
import com.bramelor.tube.view.BaseFormFieldTextView;

import java.util.List;

/**
 * 單選樣式的FormView</p>
 */
public abstract class TABaseSingleChoiceFormView<T, I extends DialogUtils.ChoiceItem> extends BaseFormFieldTextView<T> {


    /**
     * Created once in init and reused for every dialog this view opens.
     */
    private DialogUtils.SingleChoiceDialog.OnClickListener choiceListener;

    public TABaseSingleChoiceFormView(Context context) {
        super(context);
        init();
    }

    public TABaseSingleChoiceFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TABaseSingleChoiceFormView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        choiceListener = new DialogUtils.SingleChoiceDialog.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which, int position) {
                // True marks the value as coming from a user choice, which subclasses pass on to
                // their listeners.
                setValue(position, true);
            }

            @Override
            public void onNoChoiceClick(DialogInterface dialogInterface, int which) {

            }
        };
    }

    protected abstract int getDialogTitleResId();

    protected abstract List<I> getItems();

    protected abstract int getSelectedItemId();

    protected abstract void setValue(int position, boolean isCallBack);

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        // Uses the context of the clicked view and shows the dialog right away.
        DialogUtils.showSingleChoiceDialog(context, getDialogTitleResId(), getItems(), getSelectedItemId(), R.string.SH_Confirm, choiceListener, null).show();
    }
}
