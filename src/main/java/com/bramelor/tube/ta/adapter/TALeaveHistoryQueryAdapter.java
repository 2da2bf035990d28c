/*
 * Shows one row per historical leave type: its name, remaining, used and total time as hours and
 * minutes, and a progress bar set from getRemainingProgess. mShowAnimator, set through the
 * chainable showAnimator, chooses between animating the bar up from zero and setting it directly.
 * Minutes are split by truncation, and the sign is dropped from each part before display.
 */
package com.bramelor.tube.ta.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bramelor.tube.R;
import com.bramelor.tube.ta.model.TALeaveHistoricalYearDataResponse;

import java.util.List;

public class TALeaveHistoryQueryAdapter extends BaseQuickAdapter<TALeaveHistoricalYearDataResponse, BaseViewHolder> {
    private Context context ;
    /**
     * Read on each bind, so changing it affects only rows bound afterwards.
     */
    private boolean mShowAnimator = true ;

    public TALeaveHistoryQueryAdapter(int layoutResId, Context context ) {
        super(layoutResId);
        this.context = context ;
    }

    public TALeaveHistoryQueryAdapter(int layoutResId, List<TALeaveHistoricalYearDataResponse> data, Context context) {
        super(layoutResId, data);
        this.context = context ;
    }

    @Override
    protected void convert(BaseViewHolder holder, TALeaveHistoricalYearDataResponse item) {
        holder.setText(R.id.name_text_view, item.getTypeName())
                .setText(R.id.remaining_text_view, getMessage(R.string.SH_Remaining, item.getAvailableMinutes()))
                .setText(R.id.used_text_view, getMessage(R.string.SH_Used, item.getUsedMinutes()))
                .setText(R.id.total_text_view, getMessage(R.string.SH_Total02, item.getTotalMinutes()));

        // Every bind restarts the bar, so with animation on, a row scrolled back into view replays
        // it from 0.
        updateProgressBarWithValue((ProgressBar) holder.getView(R.id.remaining_progress_bar), item.getRemainingProgess()) ;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    private void updateProgressBarWithValue( ProgressBar bar, int value) {

        if(mShowAnimator){
            // The tag keeps the target value; ObjectAnimator then calls setProgress on the bar for
            // each frame from 0 up to value over 1000 ms.
            bar.setTag(value);
            ObjectAnimator animation = ObjectAnimator.ofInt(bar, "progress", 0, value);
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
            animation.setDuration(1000);
            animation.start();
        }else{
            bar.setProgress(value);
        }

    }

    /**
     * Returns this so it can be chained after the constructor; it does not refresh rows already
     * shown.
     */
    public TALeaveHistoryQueryAdapter showAnimator(boolean showAnimator) {
        mShowAnimator = showAnimator;
        return this ;
    }

    /**
     * Builds "<label> <hours and minutes>" from a string resource and a minute count.
     */
    private String getMessage(int resId, Float minutes) {
        return new StringBuilder(context.getString(resId)).append(" ").append(getHourMinute(context, minutes)).toString();
    }

    private String getHourMinute(Context context, Float minutes) {
        // Fills the two placeholders of SH_TotalHourAndMinutes with the hour and minute parts as
        // strings.
        return context.getString(R.string.SH_TotalHourAndMinutes, getAbsHour(minutes), getAbsMinute(minutes));
    }

    /**
     * The absolute value is taken after truncation: -90 minutes gives getHour -1 (-1.5 truncated
     * toward zero) and getMinute -30, shown as 1 and 30.
     */
    private String getAbsHour(float minutes) {
        return Math.abs(getHour(minutes)) + "";
    }

    private String getAbsMinute(Float minutes) {
        return Math.abs(getMinute(minutes)) + "";
    }

    /**
     * Float remainder then cast, so 125.7 becomes 5.7 and then 5; a null Float throws on unboxing.
     */
    private int getMinute(Float minutes) {
        return (int) (minutes % 60);
    }

    private int getHour(float minutes) {
        return (int) (minutes / 60);
    }
}
