/*
 * Tab header whose look follows its selected state: selected shows black title text and a visible
 * indicator, unselected shows gray text and hides the indicator. The two child views are found by
 * id as children are added, and styling applies only once both exist.
 */
package com.bramelor.tube.fd.myteam.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramelor.tube.R;

public class MyTeamTabView extends ConstraintLayout {


    public MyTeamTabView(Context context) {
        super(context);
    }

    public MyTeamTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTeamTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private TextView tvTitle;
    private View indicator;
    @Override
    public void onViewAdded(View view) {
        super.onViewAdded(view);

        // Each added child triggers another lookup, so a child added later is still found; once
        // found, the reference is kept.
        if (tvTitle == null) {
            tvTitle = this.findViewById(R.id.tvTitle);
        }

        if (indicator == null) {
            indicator = this.findViewById(R.id.indicator);
        }

        // Reapplies the current state, so a tab selected before its children existed is styled
        // when they arrive.
        setSelected(isSelected());
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);

        // Until both children are found, only the base selected flag changes.
        if (tvTitle != null && indicator != null) {
            tvTitle.setTextColor(selected ? Color.BLACK : Color.parseColor("#555555"));
            indicator.setVisibility(selected ? VISIBLE : GONE);
        }
    }
}
