/*
 * Shows a mixed list of title rows and module rows for reordering, and picks each row's layout
 * from the item's moduleType. One holder type keeps the generated binding, so binding a row only
 * sets moduleData and flushes it. The nested touch callback works on the same list the adapter
 * shows and changes it as rows move, so after a drag the list passed in already holds the new
 * order. The callback also animates a row as it is picked up and as it is released.
 */
package com.bramelor.tube.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.bramelor.tube.data.model.home.DragModuleData
import com.bramelor.tube.databinding.ItemDragHomeBinding
import com.bramelor.tube.databinding.ItemHomeFirstTitleBinding
import com.bramelor.tube.databinding.ItemHomeSecondTitleBinding

/**
 * These values match DragModuleData.moduleType; TYPE_FIXED rows use the drag row layout but can
 * never be moved.
 */
const val TYPE_FIRST_TITLE = 0
const val TYPE_SECOND_TITLE = 1
const val TYPE_VALUE = 2
const val TYPE_FIXED = 3

// Look of an item while it is being dragged
private const val SELECTED_ALPHA = 0.5f
private const val SELECTED_DURATION = 200
private const val SELECTED_SCALE_X = 1.05f
private const val SELECTED_SCALE_Y = 1.05f

// Look of an item after it has been released
private const val CLEAR_ALPHA = 1.0f
private const val CLEAR_DURATION = 350
private const val CLEAR_SCALE_X = 1.0f
private const val CLEAR_SCALE_Y = 1.0f
private const val CLEAR_TENSION = 6.0f

/**
 * The rows of the re-order screen. Only TYPE_VALUE rows can be dragged, and only onto other
 * TYPE_VALUE rows; a drag reorders the given list in place.
 */
class DragAdapter(private val dragModuleDataList: MutableList<DragModuleData>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The item's moduleType is used unchanged, so it must be one of the TYPE_ constants above.
     */
    override fun getItemViewType(position: Int) = dragModuleDataList[position].moduleType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Every type other than the two title types, including TYPE_VALUE and TYPE_FIXED, falls
        // through to the drag row layout.
        return when (viewType) {
            TYPE_FIRST_TITLE -> BindingViewHolder(ItemHomeFirstTitleBinding.inflate(inflater, parent, false))
            TYPE_SECOND_TITLE -> BindingViewHolder(ItemHomeSecondTitleBinding.inflate(inflater, parent, false))
            else -> BindingViewHolder(ItemDragHomeBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val moduleData = dragModuleDataList[position]
        // Each generated binding class has its own setter, since ViewDataBinding has no common
        // moduleData property.
        when (val binding = (holder as BindingViewHolder).binding) {
            is ItemHomeFirstTitleBinding -> binding.moduleData = moduleData
            is ItemHomeSecondTitleBinding -> binding.moduleData = moduleData
            is ItemDragHomeBinding -> binding.moduleData = moduleData
        }
        // Applies the new data now rather than on the next frame, so a recycled row does not
        // briefly show its old item.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = dragModuleDataList.size

    /**
     * Meant to be handed to an ItemTouchHelper; it shares dragModuleDataList with the adapter.
     */
    val itemTouchCallback = object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            return if (getItemViewType(viewHolder.bindingAdapterPosition) == TYPE_VALUE) {
                // Dragging is allowed in all four directions; the swipe flags are 0, so rows
                // cannot be swiped away.
                makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)
            } else {
                0
            }
        }

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            val from = viewHolder.bindingAdapterPosition
            val to = target.bindingAdapterPosition
            // A drop onto a title or fixed row is refused, so those rows keep their places.
            if (getItemViewType(to) != TYPE_VALUE) return false
            // Example: a move from 2 to 4 removes index 2, which shifts later items up, then
            // inserts at 4, so the item ends at 4 as notifyItemMoved expects.
            dragModuleDataList.add(to, dragModuleDataList.removeAt(from))
            notifyItemMoved(from, to)
            return true
        }

        // Left empty because getMovementFlags never enables swiping.
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            // Only the start of a drag is styled; on idle the view holder is null, hence the ?.
            // chain.
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                viewHolder?.itemView?.animate()
                    ?.alpha(SELECTED_ALPHA)
                    ?.scaleX(SELECTED_SCALE_X)
                    ?.scaleY(SELECTED_SCALE_Y)
                    ?.setDuration(SELECTED_DURATION.toLong())
                    ?.start()
            }
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            // The overshoot interpolator with tension 6 lets the row spring slightly past normal
            // size before it settles.
            viewHolder.itemView.animate()
                .alpha(CLEAR_ALPHA)
                .scaleX(CLEAR_SCALE_X)
                .scaleY(CLEAR_SCALE_Y)
                .setInterpolator(OvershootInterpolator(CLEAR_TENSION))
                .setDuration(CLEAR_DURATION.toLong())
                .start()
        }
    }

    class BindingViewHolder(val binding: androidx.databinding.ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
