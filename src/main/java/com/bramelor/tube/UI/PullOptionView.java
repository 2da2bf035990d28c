/*
 * Shows a filter header built in code: a title text followed by a chevron image, laid out with
 * ConstraintSet. The showFilterItems flag tracks whether the filter items are shown;
 * clickFilterItems flips it and rotates the chevron to match, and the chevron starts at 180
 * degrees for the closed state. setShowFilterItems changes only the flag, so after that call the
 * chevron keeps its old angle until the next clickFilterItems or an explicit setIndicatorImage
 * call.
 */
package com.bramelor.tube.UI;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.bramelor.tube.R;

public class PullOptionView extends ConstraintLayout {

    private AppCompatTextView textView;
    private ImageView imgIndicator;
    private Context mContext;
    private boolean showFilterItems = false;

    public PullOptionView(Context context) {
        super(context);
        this.mContext = context;
        initView(context);
    }
    public PullOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView(context);
    }

    public PullOptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView(context);
    }

    public void setShowFilterItems(boolean showFilterItems) {
        this.showFilterItems = showFilterItems;
    }



    public void setTitleText(String text)  {
        this.textView.setText(text);
    }

    private void initView(Context context) {
        textView = new AppCompatTextView(context);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(params);
        textView.setText("全部");
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(context.getResources().getColor(R.color.color_text_blk_777777));
        textView.setTextAlignment(TEXT_ALIGNMENT_CENTER);
        textView.setId(R.id.txt_option_title);
        addView(textView);
        // The title is added and given its id before any constraints are set, because the
        // indicator's constraints below attach to the end of txt_option_title.
        setConstraintTitleView(context);

        imgIndicator = new ImageView(context);
        imgIndicator.setImageResource(R.drawable.icn_form_chevron_up);
        // Turns the up-chevron 180 degrees as the starting, closed look; the turn is animated
        // through ViewPropertyAnimator rather than set at once.
        setIndicatorImagePositive();
        params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        imgIndicator.setLayoutParams(params);
        imgIndicator.setId(R.id.img_option_indicator_image);
        addView(imgIndicator);
        setConstraintIndicatorImage(context);
    }

    private void setConstraintTitleView(Context context)
    {
        ConstraintSet set = new ConstraintSet();
        set.clone(this);
        // The title sits 30 px from the parent's start edge and is centred vertically.
        set.connect(R.id.txt_option_title, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 30);
        set.centerVertically(R.id.txt_option_title, ConstraintSet.PARENT_ID);
        set.applyTo(this);
    }
    private void setConstraintIndicatorImage(Context context)
    {
        ConstraintSet set = new ConstraintSet();
        set.clone(this);
        set.centerVertically(R.id.img_option_indicator_image, ConstraintSet.PARENT_ID);
        // The indicator starts 10 px after the title's end, so it follows the title as the text
        // width changes.
        set.connect(R.id.img_option_indicator_image, ConstraintSet.START, R.id.txt_option_title, ConstraintSet.END, 10);
        set.applyTo(this);
    }

    private int getPixelsFromDp(int size) {
        DisplayMetrics metrics = new DisplayMetrics();
        int densityDpi = metrics.densityDpi;
        return size * densityDpi / 160;
    }

    public void setIndicatorImagePositive() {
        imgIndicator.animate().rotation(180);
    }
    public void setIndicatorImageReverse() {
        imgIndicator.animate().rotation(0);
    }

    /**
     * Toggles showFilterItems and returns the new value. Starting from false, it returns true and
     * animates the chevron to 0 degrees; a second call returns false and turns it back to 180.
     */
    public boolean clickFilterItems() {
        boolean open = false;
        if(showFilterItems == false) {
            open = true;
            showFilterItems = true;
        }
        else
        {
            open = false;
            showFilterItems = false;
        }
        if(open)
        {
            setIndicatorImageReverse();
        }
        else
        {
            setIndicatorImagePositive();
        }
        return showFilterItems;
    }
}
