package com.bramelor.tube.ui.home

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.bramelor.tube.data.model.home.DragModuleData
import com.bramelor.tube.data.model.home.ModuleData

object HomeBinding {
    /**
     * Hands the list to the grid's adapter (set up by HomeFragment); a null list shows nothing.
     */
    @BindingAdapter("firstModule")
    @JvmStatic
    fun bindFirstModule(recyclerView: RecyclerView, moduleDataList: List<ModuleData>?) {
        when (val adapter = recyclerView.adapter) {
            is HomeModuleAdapter -> adapter.submitList(moduleDataList ?: listOf())
            is HomeBlockAdapter -> adapter.submitList(moduleDataList ?: listOf())
        }
    }

    /**
     * Hidden at 0; above 99 it shows "99+".
     */
    @BindingAdapter("unReadCount")
    @JvmStatic
    fun bindUnReadCount(textView: TextView, unreadCount: Int) {
        textView.visibility = if (unreadCount > 0) View.VISIBLE else View.GONE
        textView.text = if (unreadCount > 99) "99+" else unreadCount.toString()
    }

    @BindingAdapter("onLongClick")
    @JvmStatic
    fun bindLongClick(view: View, onLongClick: (() -> Unit)?) {
        view.setOnLongClickListener {
            onLongClick?.invoke()
            onLongClick != null
        }
    }

    /**
     * Sets up the drag grid on first use: the adapter works on the given list itself, so a drag
     * reorders it in place.
     */
    @BindingAdapter("dragModuleList")
    @JvmStatic
    fun bindDragModuleList(recyclerView: RecyclerView, dragModuleDataList: MutableList<DragModuleData>?) {
        dragModuleDataList ?: return
        val adapter = DragAdapter(dragModuleDataList)
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, HOME_GRID_SPAN_COUNT).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int) = dragModuleDataList[position].span
            }
        }
        recyclerView.adapter = adapter
        ItemTouchHelper(adapter.itemTouchCallback).attachToRecyclerView(recyclerView)
    }
}
