/*
 * RecyclerView adapter that lists each leave type with its unused time. setItems copies the given
 * items into an adapter-owned list and refreshes everything. Each UnusedLeaveItemViewHolder shows
 * the title and the remaining, total and used texts, forwards row clicks to the optional delegate,
 * and fills the remaining-progress bar, either animated or directly depending on mShowAnimator.
 * The holder is an inner class so it can read mContext, delegate and mShowAnimator.
 */
package com.bramelor.tube.ta.adapter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramelor.tube.R;
import com.bramelor.tube.ta.model.TALeaveTypeUnused;
import com.bramelor.tube.ta.utils.TATime;

import java.util.ArrayList;
import java.util.List;

/**
 * 假別對應未使用筆數全部
 * 
 */
public class TALeaveTypeUnusedRecyclerViewAdapter
    extends RecyclerView.Adapter<TALeaveTypeUnusedRecyclerViewAdapter.UnusedLeaveItemViewHolder> {
  /**
   * Used by the holders to resolve label strings and time texts.
   */
  private Activity mContext ;
  private UnusedLeaveItemClickDelegate delegate ;
  /**
   * Final and owned by the adapter; setItems copies into it rather than keeping the caller's list.
   */
  private final List<TALeaveTypeUnused> mItems;
  private boolean mShowAnimator = true ;

  public TALeaveTypeUnusedRecyclerViewAdapter(Activity context) {
    mItems = new ArrayList<TALeaveTypeUnused>();
    mContext = context ;
  }

  /**
   * The delegate may be null or changed at any time; clicks check it when they happen.
   */
  public void setDelegate(UnusedLeaveItemClickDelegate delegate) {
    this.delegate = delegate;
  }

  /**
   * A null argument throws in addAll after the list has already been cleared.
   */
  public void setItems(List<TALeaveTypeUnused> items) {

    mItems.clear();
    mItems.addAll(items);
    notifyDataSetChanged();
  }

  /**
   * Inflated against the parent so its layout params apply, and not attached, because RecyclerView
   * attaches the view itself.
   */
  @Override public UnusedLeaveItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_ta_fragment_leave_type_unused, parent, false);
    return new UnusedLeaveItemViewHolder(view);
  }

  @Override public void onBindViewHolder(UnusedLeaveItemViewHolder holder, int position) {
    TALeaveTypeUnused leaveTypeUnused = mItems.get(position);
    holder.setItem(leaveTypeUnused);
  }

  @Override public int getItemCount() {
    return mItems.size();
  }

  /**
   * Chainable; it affects only binds that happen later and does not refresh rows already shown.
   */
  public TALeaveTypeUnusedRecyclerViewAdapter showAnimator(boolean showAnimator) {
    mShowAnimator = showAnimator;

    return this ;
  }

  public class UnusedLeaveItemViewHolder extends RecyclerView.ViewHolder {

    private final View mRootView;
    private final TextView mNameTextView;
    private final TextView mRemainingTextView;
    private final TextView mUsedTextView;
    private final TextView mTotalTextView;
    private final ProgressBar mUnusedProgressBar ;

    public UnusedLeaveItemViewHolder(View view) {
      super(view);
      mRootView = view;
      mNameTextView = (TextView) view.findViewById(R.id.name_text_view);
      mRemainingTextView = (TextView) view.findViewById(R.id.remaining_text_view);
      mUsedTextView = (TextView) view.findViewById(R.id.used_text_view);
      mTotalTextView = (TextView) view.findViewById(R.id.total_text_view);
      mUnusedProgressBar = (ProgressBar) view.findViewById(R.id.remaining_progress_bar) ;
    }

    public void setItem(final TALeaveTypeUnused leaveTypeUnused) {
      mNameTextView.setText(leaveTypeUnused.getTitle());

      mRemainingTextView.setText(getMessage(R.string.SH_Remaining, leaveTypeUnused.getRemaining()));
      // The total line is filled from getAvailable().
      mTotalTextView.setText(getMessage(R.string.SH_Total02, leaveTypeUnused.getAvailable()));
      mUsedTextView.setText(getMessage(R.string.SH_Used, leaveTypeUnused.getUsed()));
      // A new listener is set on each bind and captures the item being bound, so a recycled row
      // reports its current item.
      mRootView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          if (delegate != null) {
            delegate.onClickItem(leaveTypeUnused);
          }
        }
      });

      // Runs on every bind, so with animation on, the bar replays from 0 whenever a row is
      // rebound.
      updateProgressBarWithValue(leaveTypeUnused.getRemainingProgess()) ;
    }

    private void updateProgressBarWithValue(int value) {

      if(mShowAnimator){
        // The tag keeps the target value; the animation drives setProgress from 0 to value over
        // 1000 ms.
        mUnusedProgressBar.setTag(value);
        ObjectAnimator animation = ObjectAnimator.ofInt(mUnusedProgressBar, "progress", 0, value);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(1000);
        animation.start();
      }else{
        mUnusedProgressBar.setProgress(value);
      }

    }

    /**
     * Builds "<label> <time text>"; a null TATime throws here.
     */
    private String getMessage(int resId, TATime hourMinute) {
      return  new StringBuilder(mContext.getString(resId)).append(" ").append(hourMinute.getHourMinute(mContext)).toString();
    }

  }
}
