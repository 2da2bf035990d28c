/*
 * Lists the products being ordered, each as a (productId, PostOrder) pair, and lets the user edit
 * each row's note and quantity. Tapping the note area passes the productId and current note to the
 * onNoteClick callback. Tapping the quantity area opens a NumberPicker dialog. Confirming the
 * dialog writes the picked value into both the row's text and the PostOrder itself. The edit
 * changes the PostOrder object in place, and the adapter gets no new list.
 */
package com.bramelor.tube.ui.newsCenter.ordering

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import com.bramelor.tube.R
import com.bramelor.tube.data.model.newsCenter.order.PostOrder
import com.bramelor.tube.databinding.ItemOrderingDetailBinding
import com.bramelor.tube.utils.DialogUtils
import timber.log.Timber

class MyPostOrderingAdapter(
    val onNoteClick: (productId: String, note: String) -> Unit,
) : ListAdapter<Pair<String, PostOrder>, PostOrderViewHolder>(PostOrderDiffUtils()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostOrderViewHolder {
        val binding =
            ItemOrderingDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PostOrderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PostOrderViewHolder, position: Int) {
        val (productId, postOrder) = getItem(position)
        val binding = holder.binding
        binding.postOrder = postOrder
        // This local copy is what the dialog edits. The picker listener updates it, and only the
        // confirm button copies it back into postOrder.quantity, so cancelling keeps the old value
        // in the model.
        var quantity = postOrder.quantity
        // The dialog view is inflated once per bind and then reused by every tap on this row's
        // quantity area. The picker therefore shows the last value picked, even if that pick was
        // cancelled.
        val dialogView =
            LayoutInflater.from(binding.root.context)
                .inflate(R.layout.dialog_numberpicker, null)
        val titleView = dialogView.findViewById<View>(android.R.id.title)
        val title = titleView as? TextView
        if (title == null) {
            Timber.e("Object cast failed, object: $titleView expect: ${TextView::class}")
        }
        title?.setText(R.string.FD_Quantity)
        val pickerView = dialogView.findViewById<View>(R.id.numberPicker1)
        val dialogPicker = pickerView as? NumberPicker
        if (dialogPicker == null) {
            Timber.e("Object cast failed, object: $pickerView expect: ${NumberPicker::class}")
        }
        dialogPicker?.apply {
            // The picker range is 1 to 100, and wrapping is off, so scrolling past 100 does not
            // jump back to 1.
            maxValue = 100
            minValue = 1
            wrapSelectorWheel = false
            value = postOrder.quantity
            setOnValueChangedListener { _, _, newVal ->
                quantity = newVal
            }
        }

        binding.rlOrderingDetailNoteContainer.setOnClickListener {
            // A null note is passed to the callback as an empty string.
            onNoteClick(productId, postOrder.note ?: "")
        }

        binding.rlOrderingDetailNumberContainer.setOnClickListener { view ->
            (dialogView.parent as? ViewGroup)?.removeView(dialogView)
            DialogUtils.newBuilder(view.context)
                .setView(dialogView)
                .setPositiveButton(R.string.SH_Confirm) { _, _ ->
                    binding.txtOrderingDetailQuantity.setText("$quantity")
                    // The PostOrder instance held by the current list is changed directly, which
                    // makes the new quantity visible to any other code that holds that same
                    // object.
                    postOrder.quantity = quantity
                }.setNegativeButton(R.string.SH_Cancel, null)
                .create().show()
        }
    }

}
