/*
 * Builds a form field whose value part is one text view. The base class asks getValueView for that
 * part while it is still constructing, and this subclass passes the request to a wrapper created
 * on first use. The wrapper inflates the layout once and keeps the inner text view. Text and color
 * calls then go through that wrapper. The value text is indented by the width of a star drawn with
 * the title's paint, so it lines up with the title. The typed value accessors, click handling and
 * color hook do nothing here.
 */
package com.bramelor.tube.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.bramelor.tube.R;

public class BaseFormFieldTextView<T> extends BaseFormFieldView<T> {
    private BaseFormFieldTextViewWrap mBaseFormFieldTextViewWrap;

    public BaseFormFieldTextView(Context context) {
        super(context);
    }

    public BaseFormFieldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseFormFieldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The wrapper is created on first use because the base constructor calls getValueView before
     * this class's constructor body runs. The field has no initializer, so the instance made at
     * that point is not reset afterwards.
     */
    public BaseFormFieldTextViewWrap getBaseFormFieldTextViewWrap() {
        if (mBaseFormFieldTextViewWrap == null) {
            mBaseFormFieldTextViewWrap = new BaseFormFieldTextViewWrap();
        }
        return mBaseFormFieldTextViewWrap;
    }

    @Override
    final protected View getValueView() {
        return getBaseFormFieldTextViewWrap().getValueView(getContext(), mLayoutOrientation);
    }

    /**
     * Takes a View visibility constant. It also clears the wrong state, which restores the title
     * color, and empties the value.
     */
    public void clear(int borderViewVisible) {
        setVisibility(borderViewVisible);
        setWrong(false);
        setValueText("");
    }

    @Override
    public void onClick(View view) {

    }

    protected void setValueColor(ColorStateList colorStateList) {
        getBaseFormFieldTextViewWrap().setValueColor(colorStateList);
    }

    protected String getValueText() {
        return getBaseFormFieldTextViewWrap().getValueText();
    }

    public void setValueText(String value) {
        getBaseFormFieldTextViewWrap().setValueText(value, getTitleTextView());
    }

    @Override
    protected void changeColor(ColorStateList colorStateList) {

    }

    @Override
    public T getValue() {
        return null;
    }

    @Override
    public void setValue(T newValue) {

    }

    public static class BaseFormFieldTextViewWrap {
        private TextView mValueTextView;
        private View mValueView;

        /**
         * Inflates only on the first call and returns the same view afterwards, so the orientation
         * passed first decides the width. Outside horizontal layout, the text view's width is the
         * display width minus a dimension. For example, a 1080 px display and a dimension of 180
         * px give 900 px, with any fraction cut off by the int cast.
         */
        public View getValueView(Context context, int layoutOrientation) {
            if (mValueView == null) {
                mValueView = LayoutInflater.from(context).inflate(R.layout.item_base_field_text_view, null);

                this.mValueTextView = mValueView.findViewById(R.id.value_text_view);

                if (layoutOrientation != BaseFormFieldView.LAYOUT_ORIENTATION_HORIZONTAL) {
                    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    Display display = windowManager.getDefaultDisplay();

                    Point size = new Point();
                    display.getSize(size);

                    mValueTextView.getLayoutParams().width = (int) (size.x - context.getResources().getDimension(R.dimen.dimen_60dp));
                }
            }
            return mValueView;
        }

        /**
         * Null or empty input becomes empty text. The left padding is always the star width in the
         * title's paint, which matches the space the title reserves for its star.
         */
        public void setValueText(String value, TextView textView) {
            if (TextUtils.isEmpty(value)) {
                value = "";
            }

            this.mValueTextView.setText(value);
            int width = (int) textView.getPaint().measureText("*");
            mValueTextView.setPadding(width, 0, 0, 0);
        }

        public void setValueColor(ColorStateList colorStateList) {
            this.mValueTextView.setTextColor(colorStateList);
        }

        public String getValueText() {
            return this.mValueTextView.getText().toString();
        }
    }

}
