/*
 * Tells ListAdapter how to diff profile rows. Rows match only when they are the same object. A
 * group with changeFlag set always counts as changed, which forces a rebind, and onBindViewHolder
 * then clears the flag.
 */
package com.bramelor.tube.ui.profile

import androidx.recyclerview.widget.DiffUtil
import com.bramelor.tube.data.model.profile.ExpandableGroup
import com.bramelor.tube.data.model.profile.ExpandableItem

class ExpandableDiffUtil : DiffUtil.ItemCallback<ExpandableItem>() {

    override fun areItemsTheSame(oldItem: ExpandableItem, newItem: ExpandableItem): Boolean {
        return oldItem === newItem
    }

    override fun areContentsTheSame(oldItem: ExpandableItem, newItem: ExpandableItem): Boolean {
        when (oldItem) {
            is ExpandableGroup -> if (oldItem.changeFlag) return false
            else -> {}
        }

        return oldItem == newItem
    }
}
