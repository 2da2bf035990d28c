/*
 * Stand-in for BaseRecyclerViewAdapterHelper's com.chad.library.adapter.base.listener.OnItemChildClickListener
 * (the library is not served): a tap on a child view registered with addChildClickViewIds.
 */
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildClickListener {
    void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
}
