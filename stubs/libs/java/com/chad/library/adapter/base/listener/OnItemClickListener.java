/*
 * Stand-in for BaseRecyclerViewAdapterHelper's com.chad.library.adapter.base.listener.OnItemClickListener
 * (the library is not served): a tap on a row of a BaseQuickAdapter.
 */
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemClickListener {
    void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
