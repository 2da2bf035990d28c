/*
 * Shows one registration form per person and wires each row's delete button, relationship spinner
 * and birthday picker. The rows write straight into the AnnouncementFormData they show. Deletion
 * only reports the row's current position through onDeleteClick. isNeedDependentsData goes to
 * every row's layout unchanged.
 */
package com.bramelor.tube.ui.newsCenter.announcement.registration

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bramelor.tube.R
import com.bramelor.tube.data.model.news.announcement.AnnouncementFormData
import com.bramelor.tube.databinding.ItemNdRegistrationFormBinding
import com.bramelor.tube.model.AnnouncementDependent.DependentRelationship
import com.bramelor.tube.utils.DateFormatterUtils
import com.bramelor.tube.utils.DialogUtils
import java.util.Calendar

/**
 * One row per person. The rows edit the form objects of the view model in place (two-way binding),
 * so the list is only resubmitted when a form is added or removed.
 */
class NDRegistrationAdapter(
    private val isNeedDependentsData: Boolean,
    private val onDeleteClick: (index: Int) -> Unit,
) : ListAdapter<AnnouncementFormData, NDRegistrationAdapter.FormViewHolder>(FormDiffCallback()) {

    class FormViewHolder(val binding: ItemNdRegistrationFormBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Items match only when they are the same object. A form edited in place is never seen as
     * changed, and a new form object always gets a new row.
     */
    class FormDiffCallback : DiffUtil.ItemCallback<AnnouncementFormData>() {
        override fun areItemsTheSame(oldItem: AnnouncementFormData, newItem: AnnouncementFormData): Boolean =
            oldItem === newItem

        override fun areContentsTheSame(oldItem: AnnouncementFormData, newItem: AnnouncementFormData): Boolean =
            oldItem === newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormViewHolder =
        FormViewHolder(ItemNdRegistrationFormBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: FormViewHolder, position: Int) {
        val form = getItem(position)
        val binding = holder.binding
        // executePendingBindings applies the form at once, before the listeners below are set.
        binding.formData = form
        binding.isNeedDependentsData = isNeedDependentsData
        binding.executePendingBindings()

        // The position is read at click time, since earlier deletions can move this row. A row
        // being removed reports NO_POSITION and is ignored.
        binding.imgItemRegistrationDelete.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) onDeleteClick(index)
        }

        // SELF is offered alone; every other form may pick any relationship but SELF.
        val relationships = if (form.getRelationshipType() == DependentRelationship.SELF) {
            listOf(DependentRelationship.SELF)
        } else {
            // The list is built on each bind, so spinner positions index into this list, not into
            // DependentRelationship.values().
            DependentRelationship.values().filter { it != DependentRelationship.SELF }
        }
        val context = binding.root.context
        // Each entry shows its relationship's string resource instead of its toString, both in the
        // closed spinner and in the drop-down.
        binding.spinnerRegistrationForm.adapter = object : ArrayAdapter<DependentRelationship>(
            context, R.layout.item_spinner, R.id.txt_item_spinner_title, relationships
        ) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
                super.getView(position, convertView, parent).apply {
                    findViewById<TextView>(R.id.txt_item_spinner_title).setText(getItem(position)!!.resourceId)
                }

            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
                getView(position, convertView, parent)
        }
        // indexOf gives -1 for a relationship not in the list, and maxOf turns that into 0, the
        // first entry.
        binding.spinnerRegistrationForm.setSelection(maxOf(0, relationships.indexOf(form.getRelationshipType())))
        // Set after setSelection. Each pick writes the chosen relationship's code into the form
        // itself.
        binding.spinnerRegistrationForm.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                form.relationship = relationships[position].code
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        binding.txtRegistrationFormListBirthday.setOnClickListener {
            // The picker starts on today's date, and the chosen day is written into this same
            // calendar.
            val calendar = Calendar.getInstance()
            DialogUtils.newDatePickerDialog(
                context, { _, year, month, dayOfMonth ->
                    calendar.set(year, month, dayOfMonth)
                    // The text watcher of the binding writes the date back into the form.
                    binding.txtRegistrationFormListBirthday.text =
                        DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.DATE_SLASH, calendar.time)
                },
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
    }
}
