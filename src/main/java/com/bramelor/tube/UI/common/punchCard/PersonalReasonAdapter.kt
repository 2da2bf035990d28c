/*
 * Shows a single-choice list of extend-work reasons as radio rows, remembering the chosen reason
 * and the free text typed for the row whose code matches OTHER. A row click stores the item and
 * rebinds every row, so only the selected item's radio shows checked. Only the OTHER row shows its
 * text field, and its watcher copies edits into otherReasonText. The owning view reads both fields
 * once the user is done.
 */
package com.bramelor.tube.ui.common.punchCard

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bramelor.tube.data.model.punchCard.ExtendWorkReason
import com.bramelor.tube.data.model.punchCard.ExtendWorkReasonCode
import com.bramelor.tube.databinding.ItemPersonalReasonBinding
import com.bramelor.tube.ui.common.extensions.hideKeyboard

class PersonalReasonAdapter : ListAdapter<ExtendWorkReason, PersonalReasonHolder>(PersonalReasonDiffUtil()) {

    /**
     * Rows are compared with == against this, so the equality of ExtendWorkReason decides which
     * radio is checked; null means nothing is chosen yet.
     */
    var selectedReason: ExtendWorkReason? = null
    var otherReasonText = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonalReasonHolder {
        val binding = ItemPersonalReasonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PersonalReasonHolder(binding)
    }

    override fun onBindViewHolder(holder: PersonalReasonHolder, position: Int) {
        val item = getItem(position)
        holder.binding.item = item
        holder.binding.rbPersonalReason.isChecked = item == selectedReason
        holder.itemView.setOnClickListener {
            selectItem(item)
            it.hideKeyboard()
        }
        // The code is matched against OTHER without regard to case.
        if (item.code.equals(ExtendWorkReasonCode.OTHER.code, true)) {
            // The field is enabled only while this radio is checked, and focus moves into it or
            // out of it with the check.
            holder.binding.rbPersonalReason.setOnCheckedChangeListener { _, checked ->
                holder.binding.etOtherReason.isEnabled = checked
                if (checked) {
                    holder.binding.etOtherReason.requestFocus()
                } else {
                    holder.binding.etOtherReason.clearFocus()
                }
            }
            holder.binding.etOtherReason.visibility = View.VISIBLE
            // Every rebind empties the field, including the one after any row click. If a watcher
            // from an earlier bind is still attached, it also resets otherReasonText to empty.
            holder.binding.etOtherReason.setText("")
            (holder.binding.etOtherReason.tag as? TextWatcher)?.let {
                holder.binding.etOtherReason.removeTextChangedListener(it)
            }
            val watcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    otherReasonText = s.toString()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            }
            holder.binding.etOtherReason.addTextChangedListener(watcher)
            // The watcher is stored in the view's tag so a later bind of this view can remove it
            // instead of stacking another listener.
            holder.binding.etOtherReason.tag = watcher
        } else {
            holder.binding.etOtherReason.visibility = View.GONE
        }
    }

    private fun selectItem(item: ExtendWorkReason) {
        selectedReason = item
        // Every row is rebound because the previous selection's position is not tracked, and the
        // old radio must be unchecked.
        notifyItemRangeChanged(0, this.itemCount)
    }
}

class PersonalReasonHolder(val binding: ItemPersonalReasonBinding) : RecyclerView.ViewHolder(binding.root)

class PersonalReasonDiffUtil : DiffUtil.ItemCallback<ExtendWorkReason>() {
    /**
     * Rows are matched by id, and their contents are compared with equals.
     */
    override fun areItemsTheSame(oldItem: ExtendWorkReason, newItem: ExtendWorkReason) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ExtendWorkReason, newItem: ExtendWorkReason) = oldItem == newItem
}
