/*
 * Callback for a tap on an unused-leave entry, passing that entry.
 */
package com.bramelor.tube.ta.adapter;

import com.bramelor.tube.ta.model.TALeaveTypeUnused;

public interface UnusedLeaveItemClickDelegate {
    void onClickItem(TALeaveTypeUnused unused);
}
