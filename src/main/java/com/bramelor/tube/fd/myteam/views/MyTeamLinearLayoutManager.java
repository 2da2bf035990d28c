/*
 * Linear layout manager for My Team lists. Its only override, canScrollVertically, returns the
 * base result unchanged, so scrolling matches LinearLayoutManager.
 */
package com.bramelor.tube.fd.myteam.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class MyTeamLinearLayoutManager extends LinearLayoutManager {

    public MyTeamLinearLayoutManager(Context context) {
        super(context);
    }

    public MyTeamLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * RecyclerView uses this four-argument form when the layout manager is named in XML.
     */
    public MyTeamLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollVertically() {
        return super.canScrollVertically();
    }
}
