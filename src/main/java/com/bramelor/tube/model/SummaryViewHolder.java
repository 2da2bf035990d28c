/*
 * Holds the views of one summary row so they are looked up once and reused; every field is public
 * and set by the caller.
 */
package com.bramelor.tube.model;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SummaryViewHolder {
    public TextView title;
    public TextView date;
    public TextView status;
    public TextView content;

    public RelativeLayout layout;
    public View indicatorView;
}
