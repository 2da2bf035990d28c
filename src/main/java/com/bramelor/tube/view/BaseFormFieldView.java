/*
 * Lays out a labelled form field on a three-column grid: left image, title, a value view supplied
 * by the subclass, right image and underline. The constructors read XML attributes first, then
 * obtain the value view, then inflate one of three layouts chosen by orientation. After inflating,
 * the value view is swapped in where the layout's stub stood. The title can start with a red star
 * or with padding of the same width, and can end with a split suffix. A wrong flag switches the
 * title and value colors between the wrong color and the saved title color. The wrong and star
 * flags survive instance-state saving. Subclasses plug in through abstract methods and hooks.
 */
package com.bramelor.tube.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.gridlayout.widget.GridLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bramelor.tube.R;

public abstract class BaseFormFieldView<T> extends GridLayout implements View.OnClickListener {
    /**
     * Orientation 0 inflates the horizontal layout and 1 the vertical one. Any other value read
     * from attributes inflates the multiple layout.
     */
    protected static final int LAYOUT_ORIENTATION_HORIZONTAL = 0;
    protected static final int LAYOUT_ORIENTATION_VERTICAL = 1;
    private static final String STAR = "*";
    private static final String KEY_SUPER_STATE = "key_super_state";
    private static final String KEY_IS_SHOW_STAR = "key_is_show_star";
    private static final String KEY_IS_WRONG = "key_is_wrong";
    /**
     * Given in dp. It is converted to pixels for mMinimumHeight, so 70 dp at density 3 is 210 px.
     */
    private static final int DEFAULT_MINIMUM_HEIGHT = 70;
    @BindView(R.id.base_form_field_view_left_image)
    ImageView mLeftImageView;
    @BindView(R.id.base_form_field_view_title)
    TextView mTitleTextView;
    @BindView(R.id.base_form_field_view_right_image)
    ImageView mRightImageView;
    @BindView(R.id.base_form_field_view_value)
    ViewStub mValueViewStub;
    @BindView(R.id.base_form_field_view_underline)
    View mUnderlineView;
    protected int mLayoutOrientation = LAYOUT_ORIENTATION_VERTICAL;
    private String mTitle;
    private String mValue;
    private String mSplitText = "";
    private Drawable mLeftImageDrawable;
    /**
     * Field initializers like this one run after the GridLayout constructor returns and before
     * init. The attribute readers therefore see these defaults.
     */
    private Drawable mRightImageDrawable = getResources().getDrawable(R.drawable.ic_keyboard_arrow_right_black_36dp);
    private ColorStateList mTitleColor;
    private ColorStateList mWrongColor = ColorStateList.valueOf(getResources().getColor(android.R.color.holo_red_light));
    private Unbinder mUnBinder;
    /**
     * 15 dp in pixels, used as the title's right margin in horizontal layout. At density 2 this is
     * 30 px.
     */
    private float mSingleValueInterval = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
    private int mRightImageWidth = LayoutParams.WRAP_CONTENT;
    private int mRightImageHeight = LayoutParams.WRAP_CONTENT;
    private int mLeftImageWidth = LayoutParams.WRAP_CONTENT;
    private int mLeftImageHeight = LayoutParams.WRAP_CONTENT;
    /**
     * A height of zero keeps the underline hidden until an attribute sets one.
     */
    private int mUnderlineHeight = 0;
    private int mUnderlineColor = 0xffd4d4d4;
    private int mMinimumHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_MINIMUM_HEIGHT, getResources().getDisplayMetrics());
    /**
     * Defaults to the stub's id, so the value view takes over the id of the stub it replaces.
     */
    private int mValueViewId = R.id.base_form_field_view_value;
    private View mValueView;
    protected OnValueChangedListener<T> mOnValueChangedListener;
    private boolean mShowStar = false;
    private boolean mIsWrong = false;

    public BaseFormFieldView(Context context) {
        super(context);
        init(null);
    }

    public BaseFormFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public BaseFormFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Attributes must be read before getValueView, so subclasses see the final orientation. They
     * must also be read before initView, which inflates according to that orientation.
     */
    private void init(AttributeSet attrs) {
        // The field listens to its own clicks; concrete subclasses supply onClick.
        setOnClickListener(this);
        if (attrs != null) {
            initCustomAttributes(attrs);
            initToolbarAttributes(attrs);
        }
        // Calls into a subclass before that subclass's constructor has run. Implementations must
        // not depend on their own field initializers here.
        mValueView = getValueView();
        mValueView.setId(mValueViewId);

        if (isInEditMode()) {
            mTitle = "Title";
        }

        setColumnCount(3);

        initView();
    }


    @Nullable
    @Override
    protected Parcelable onSaveInstanceState() {
        super.onSaveInstanceState();
        // The parent's state is nested in a Bundle next to the wrong and star flags, and is
        // unwrapped again on restore.
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_SUPER_STATE, super.onSaveInstanceState());
        bundle.putBoolean(KEY_IS_WRONG, mIsWrong);
        bundle.putBoolean(KEY_IS_SHOW_STAR, mShowStar);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            state = bundle.getParcelable(KEY_SUPER_STATE);
            // Both flags are reapplied through their setters, so the title color and star prefix
            // are rebuilt and not just stored. The parent receives only its own unwrapped state.
            setWrong(mIsWrong = bundle.getBoolean(KEY_IS_WRONG));
            setShowStar(mShowStar = bundle.getBoolean(KEY_IS_SHOW_STAR));
        }

        super.onRestoreInstanceState(state);
    }

    /**
     * Initialization of attributes that defined in this custom view.
     *
     * @param attrs The attribute set of this custom view.
     */
    private void initCustomAttributes(AttributeSet attrs) {
        // Only attributes present in the set are visited. The defaults passed to the getters are
        // the current field values, and attributes that are not set keep their initializers.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs,
                R.styleable.BaseFormFieldView, 0, 0);

        try {
            int count = typedArray.getIndexCount();
            for (int i = 0; i < count; ++i) {
                int attr = typedArray.getIndex(i);
                // Indices into R.styleable.BaseFormFieldView
                switch (attr) {
                    // Indices 0 and 5 both write the orientation. When both are present, the one
                    // visited later takes effect.
                    case 0:
                        mLayoutOrientation = typedArray.getInt(attr, mLayoutOrientation);
                        break;
                    case 1:
                        mSingleValueInterval = typedArray.getDimension(attr, mSingleValueInterval);
                        break;
                    case 2:
                        mLeftImageDrawable = typedArray.getDrawable(attr);
                        break;
                    case 3:
                        mLeftImageHeight = typedArray.getDimensionPixelSize(attr, mLeftImageHeight);
                        break;
                    case 4:
                        mLeftImageWidth = typedArray.getDimensionPixelSize(attr, mLeftImageWidth);
                        break;
                    case 5:
                        mLayoutOrientation = typedArray.getInt(attr, mLayoutOrientation);
                        break;
                    case 6:
                        mRightImageDrawable = typedArray.getDrawable(attr);
                        break;
                    case 7:
                        mRightImageHeight = typedArray.getDimensionPixelSize(attr, mRightImageHeight);
                        break;
                    case 8:
                        mRightImageWidth = typedArray.getDimensionPixelSize(attr, mRightImageWidth);
                        break;
                    case 9: {
                        mShowStar = typedArray.getBoolean(attr, false);
                        break;
                    }
                    case 10:
                        mSplitText = typedArray.getString(attr);
                        break;
                    case 11:
                        mTitle = typedArray.getString(attr);
                        break;
                    case 12:
                        mTitleColor = typedArray.getColorStateList(attr);
                        break;
                    case 13:
                        mUnderlineColor = typedArray.getColor(attr, mUnderlineColor);
                        break;
                    case 14:
                        mUnderlineHeight = typedArray.getDimensionPixelSize(attr, mUnderlineHeight);
                        break;
                    case 15:
                        mValue = typedArray.getString(attr);
                        break;
                    case 16:
                        // If no resource is found, this falls back to the stub's id.
                        mValueViewId = typedArray.getResourceId(attr, R.id.base_form_field_view_value);
                        break;
                    case 17:
                        mWrongColor = typedArray.getColorStateList(attr);
                        break;
                }
            }
        } finally {
            // Recycled in finally, so the array is returned even if a read throws.
            typedArray.recycle();
        }
    }

    private void initToolbarAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs,
                R.styleable.Toolbar, 0, 0);
        try {
            int count = typedArray.getIndexCount();
            for (int i = 0; i < count; ++i) {
                int attr = typedArray.getIndex(i);
                // Index 1 of R.styleable.Toolbar holds the minimum height
                switch (attr) {
                    case 1:
                        // The float dimension is truncated to whole pixels and replaces the 70 dp
                        // default.
                        mMinimumHeight = (int) typedArray.getDimension(attr, 0);
                        break;
                }
            }
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Can run again after construction. It unbinds the previous views and removes all children
     * before inflating afresh.
     */
    protected void initView() {
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        removeAllViews();

        View v = null;

        // With attachToRoot true, inflate returns this view itself. So v is the field, and the
        // minimum height and binding apply to it.
        switch (mLayoutOrientation) {
            case LAYOUT_ORIENTATION_HORIZONTAL:
                v = LayoutInflater.from(getContext()).inflate(R.layout.item_base_form_field_view_horizontal, this, true);
                break;
            case LAYOUT_ORIENTATION_VERTICAL:
                v = LayoutInflater.from(getContext()).inflate(R.layout.item_base_form_field_view, this, true);
                break;
            default:
                v = LayoutInflater.from(getContext()).inflate(R.layout.item_base_form_field_view_multiple, this, true);
        }

        mUnBinder = ButterKnife.bind(this, v);

        v.setMinimumHeight(mMinimumHeight);

        if (mLayoutOrientation == LAYOUT_ORIENTATION_HORIZONTAL) {
            ViewGroup.LayoutParams layoutParams = mTitleTextView.getLayoutParams();

            if (layoutParams instanceof MarginLayoutParams) {
                ((MarginLayoutParams) layoutParams).rightMargin = (int) mSingleValueInterval;
            }

            mTitleTextView.setLayoutParams(layoutParams);
        }

        mLeftImageView.setImageDrawable(mLeftImageDrawable);

        ViewGroup.LayoutParams layoutParams = mLeftImageView.getLayoutParams();
        layoutParams.height = mLeftImageHeight;
        layoutParams.width = mLeftImageWidth;
        mLeftImageView.setLayoutParams(layoutParams);

        // An empty title leaves the layout's own title text in place.
        if (!TextUtils.isEmpty(mTitle)) {
            setTitleText(mTitle);
        }

        if (!TextUtils.isEmpty(mValue)) {
            hookInitValueView(mValue);
        }

        // If no title color was configured, the layout's default colors are captured so that
        // setWrong(false) can restore them.
        ColorStateList colorStateList = mTitleColor;

        if (colorStateList != null) {
            mTitleTextView.setTextColor(colorStateList);
        } else {
            mTitleColor = mTitleTextView.getTextColors();
        }

        TextPaint textPaint = mTitleTextView.getPaint();
        textPaint.setFakeBoldText(true);

        // A view can have only one parent. On a repeated initView the value view is still in the
        // old tree, and addView would throw without this removal.
        if (mValueView.getParent() != null) {
            ((ViewGroup) mValueView.getParent()).removeView(mValueView);
        }

        // The value view takes the stub's index and layout params, so it lands in the stub's grid
        // cell.
        ViewGroup group = (ViewGroup) mValueViewStub.getParent();
        int index = group.indexOfChild(mValueViewStub);
        group.addView(mValueView, index, mValueViewStub.getLayoutParams());
        group.removeView(mValueViewStub);

        mRightImageView.setImageDrawable(mRightImageDrawable);

        layoutParams = mRightImageView.getLayoutParams();
        layoutParams.height = mRightImageHeight;
        layoutParams.width = mRightImageWidth;
        mRightImageView.setLayoutParams(layoutParams);

        mUnderlineView.setBackgroundColor(mUnderlineColor);

        layoutParams = mUnderlineView.getLayoutParams();
        layoutParams.height = mUnderlineHeight;
        mUnderlineView.setLayoutParams(layoutParams);
        // Hook for subclasses, called after every part has been set up.
        onPostInitView();
    }

    protected void onPostInitView() {
    }

    protected void hookInitValueView(String initValue) {
    }


    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // INVISIBLE keeps the arrow's space, so toggling enabled does not shift the layout.
        mRightImageView.setVisibility(enabled ? VISIBLE : INVISIBLE);
    }

    /**
     * The title always reserves the star's width. When the star is shown, the red star is the
     * first character. When it is hidden, left padding of the same width takes its place. The
     * split text follows the caller's text, and mTitle stores the result without the star. For
     * example, "Name" with split ":" shows "*Name:" and stores "Name:".
     */
    public final void setTitleText(CharSequence text) {
        if (mShowStar) {
            mTitleTextView.setText(Html.fromHtml("<font color=\"red\">" + STAR + "</font>"));
            mTitleTextView.setPadding(0, 0, 0, 0);
        } else {
            mTitleTextView.setText("");
            int width = (int) mTitleTextView.getPaint().measureText(STAR);
            mTitleTextView.setPadding(width, 0, 0, 0);
        }
        mTitleTextView.append(text);
        mTitleTextView.append(mSplitText);

        mTitle = getTitleText().toString();
        onSetTitleText();
    }

    protected void onSetTitleText(){

    }

    protected TextView getTitleTextView() {
        return mTitleTextView;
    }

    /**
     * Drops only a leading star, and only while the star is shown. The split suffix stays in the
     * result.
     */
    public final String getTitleText() {
        if (mShowStar && mTitleTextView.getText().toString().startsWith(STAR)) {
            return mTitleTextView.getText().toString().substring(1);
        }
        return mTitleTextView.getText().toString();
    }

    public final void setTitleText(@StringRes int resid) {
        setTitleText(getContext().getString(resid));
    }

    public final void setTitleTextColor(@ColorInt int color) {
        mTitleTextView.setTextColor(color);

        // Refreshed so that clearing the wrong state restores this new color.
        mTitleColor = getTitleTextColors();
    }

    public final void setTitleTextColor(ColorStateList colors) {
        mTitleTextView.setTextColor(colors);

        mTitleColor = getTitleTextColors();
    }

    public final ColorStateList getTitleTextColors() {
        return mTitleTextView.getTextColors();
    }

    public final int getCurrentTitleTextColor() {
        return mTitleTextView.getCurrentTextColor();
    }

    public final void setWrongTextColor(@ColorInt int color) {
        setWrongTextColor(ColorStateList.valueOf(color));
    }

    public final void setWrongTextColor(ColorStateList colors) {
        // Only stored here; the title is repainted with it on the next setWrong(true).
        mWrongColor = colors;
    }

    public final void setWrong(boolean wrong) {
        mIsWrong = wrong;
        // With a null wrong color, a wrong field keeps the normal color even though mIsWrong is
        // true. changeColor lets the subclass color its value part the same way.
        if (wrong && mWrongColor != null) {
            mTitleTextView.setTextColor(mWrongColor);
            changeColor(mWrongColor);
        } else {
            mTitleTextView.setTextColor(mTitleColor);
            changeColor(mTitleColor);
        }
    }

    /**
     * Called once, from the constructor. The returned view replaces the stub on every initView.
     */
    protected abstract View getValueView();

    protected abstract void changeColor(ColorStateList colors);

    public abstract T getValue();

    public abstract void setValue(T newValue);

    public final void setOnValueChangedListener(OnValueChangedListener<T> l) {
        // Only stored here; subclasses call the protected field when their value changes.
        mOnValueChangedListener = l;
    }

    public void setShowStar(boolean showStar) {
        String title = getTitleText();
        // The split suffix is removed before rebuilding because setTitleText appends it again.
        // "Name:" becomes "Name", then "*Name:" when the star is shown.
        if (!TextUtils.isEmpty(mSplitText) && title.endsWith(mSplitText)) {
            title = title.substring(0, title.length() - mSplitText.length());
        }
        mShowStar = showStar;
        setTitleText(title);
    }

    public final void setRightImageResource(@DrawableRes int resId) {
        mRightImageView.setImageResource(resId);
        // Kept so that a later initView reapplies this image.
        mRightImageDrawable = mRightImageView.getDrawable();
    }

    public interface OnValueChangedListener<T> {
        void OnValueChanged(@Nullable T newValue, boolean isAnimate);
    }
}
