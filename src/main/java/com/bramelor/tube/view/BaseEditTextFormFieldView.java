/*
 * Form field holding a String that the user edits in an alert dialog with one EditText. init
 * inflates the dialog content once and applies XML attributes such as lines, hint and maximum
 * length to that input. onClick copies the shown text into the input and builds the dialog the
 * first time; the confirm button writes the input back through setValue. The displayed text is the
 * value itself, so getValue and setValue read and write it directly.
 */
package com.bramelor.tube.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bramelor.tube.R;
import com.bramelor.tube.utils.DialogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BaseEditTextFormFieldView extends BaseFormFieldTextView<String>{
    /**
     * Length limit used when no maxLength attribute is given.
     */
    public static final int DEFAULT_MAX_LENGTH = 250;
    /**
     * Inflated once in init and reused as the dialog body every time the dialog opens.
     */
    private View mRootView;
    private EditText mInputView;
    private AlertDialog mDialog;
    private int mMaxLength = DEFAULT_MAX_LENGTH;

    public BaseEditTextFormFieldView(Context context) {
        super(context);
        init(null);
    }

    public BaseEditTextFormFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public BaseEditTextFormFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs){
        Context context = getContext();
        // Inflated before attributes are read because several attributes go straight to the input
        // view.
        mRootView = View.inflate(getContext(), R.layout.base_alert_dialog_edit_text, null);
        mInputView = mRootView.findViewById(R.id.base_alert_dialog_input_edit_text);
        if(attrs != null){
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                    R.styleable.BaseEditTextFormFieldView, 0, 0);
            try {
                final int count = typedArray.getIndexCount();
                for (int i = 0; i < count; ++i) {
                    int attr = typedArray.getIndex(i);
                    switch (attr) {
                        // One color serves both the title and the value text.
                        case R.styleable.BaseEditTextFormFieldView_android_textColor:
                            ColorStateList color = typedArray.getColorStateList(attr);
                            setTitleTextColor(color);
                            setValueColor(color);
                            break;
                        case R.styleable.BaseEditTextFormFieldView_android_maxLines:
                            mInputView.setMaxLines(typedArray.getInt(attr, 1));
                            break;
                        case R.styleable.BaseEditTextFormFieldView_android_minLines:
                            mInputView.setMinLines(typedArray.getInt(attr, 1));
                            break;
                        case R.styleable.BaseEditTextFormFieldView_android_singleLine:
                            mInputView.setSingleLine(typedArray.getBoolean(attr, false));
                            break;
                        case R.styleable.BaseEditTextFormFieldView_android_hint:
                            mInputView.setHint(typedArray.getString(attr));
                            break;
                        case R.styleable.BaseEditTextFormFieldView_android_textColorHint:
                            mInputView.setHintTextColor(typedArray.getColor(attr,
                                    context.getResources().getColor(android.R.color.darker_gray)));
                            break;
                        // A maxLength of 0 or less leaves the input without a length limit,
                        // because setMaxLength only adds a filter for positive values.
                        case R.styleable.BaseEditTextFormFieldView_android_maxLength:
                            mMaxLength = typedArray.getInt(attr, 0);
                            break;
                        default:
                            break;
                    }
                }

            } finally {
                typedArray.recycle();
            }
        }

        if (isInEditMode()) {
            setValue("Value");
        }

        // Applied after parsing so the attribute, or 250 by default, takes effect.
        setMaxLength(mMaxLength);

    }

    @Override
    public void onClick(final View view) {
        // The input starts from the shown value, so cancelling leaves the field unchanged.
        mInputView.setText(getValueText());
        if(mDialog == null){
            // The title is read only when the dialog is first built, so later title changes do not
            // reach an existing dialog.
            TextView titleView = (TextView) View.inflate(getContext(), R.layout.base_alert_dialog_title, null);
            titleView.setText(getTitleText());
            mDialog = DialogUtils.newBuilder(view.getContext())
                    .setCustomTitle(titleView)
                    .setView(mRootView)
                    .setPositiveButton(R.string.SH_Confirm,  new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Confirm writes the input back through setValue, clearing the error
                            // state and notifying the listener with isOnClick false.
                            setValue(mInputView.getText().toString());
                        }
                    })
                    .setNegativeButton(R.string.SH_Cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mDialog.cancel();
                        }
                    }).create();
        }
        mDialog.show();
    }

    /**
     * Keeps every existing input filter except length filters, then adds one for a positive value;
     * for example, 100 replaces any earlier limit with 100, and 0 removes the limit.
     */
    public void setMaxLength(int value){
        List<InputFilter> inputFilters = new ArrayList<>(Arrays.asList(mInputView.getFilters()));
        List<InputFilter> newFilters = new ArrayList<>();
        for(InputFilter inputFilter : inputFilters){
            if(!(inputFilter instanceof InputFilter.LengthFilter)){
                newFilters.add(inputFilter);
            }
        }
        if(value > 0){
            newFilters.add(new InputFilter.LengthFilter(value));
        }

        mInputView.setFilters(newFilters.toArray(new InputFilter[newFilters.size()]));
    }

    @Override
    public String getValue() {
        // The value is exactly the shown text, so setValue and getValue round-trip through the
        // view.
        return getValueText();
    }

    @Override
    public void setValue(String value) {
        setWrong(false);
        setValueText(value);
        if(mOnValueChangedListener != null){
            mOnValueChangedListener.OnValueChanged(value, false);
        }
    }

    @Override
    protected void changeColor(ColorStateList color) {
        setValueColor(color);
    }
}
