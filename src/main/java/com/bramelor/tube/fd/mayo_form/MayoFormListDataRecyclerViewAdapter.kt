/*
 * Lists MayoFormListData rows, each with an icon chosen by actionType, a badge holding
 * assignedCount and a title. Tapping a row uses personModel when isPerson is true and adminModel
 * otherwise, so only that model needs to be non-null. The adapter sets the model's callback to
 * call nav with the row's actionType and the model's urlString, then calls loadDetail. The
 * callback reads urlString only when it is invoked, not at the moment of the tap.
 */
package com.bramelor.tube.fd.mayo_form

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.bramelor.tube.R
import com.bramelor.tube.data.model.mayo_form.MayoFormListData
import com.bramelor.tube.utils.GA

/**
 * [RecyclerView.Adapter] that can display a [MayoFormListData].
 */
class MayoFormListDataRecyclerViewAdapter(
    private val ctx: FragmentActivity,
    private val adminModel: MayoFormAdminModel?,
    private val personModel: MayoFormPersonalModel?,
    private val isPerson: Boolean,
    private val values: List<MayoFormListData>,
    var nav: (String, String) -> Unit
)
    : RecyclerView.Adapter<MayoFormListDataRecyclerViewAdapter.ViewHolder>()
{

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_img_title, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = values[position]

        // Icon
        when (item.actionType.lowercase()) {
            "traces" -> {
                holder.img.setImageDrawable(holder.itemView.context.getDrawable(R.drawable.icn_mayo_form_track))
            }
            "approves" -> {
                holder.img.setImageDrawable(holder.itemView.context.getDrawable(R.drawable.icn_mayo_form_approves))
            }
            "applylist" -> {
                holder.img.setImageDrawable(holder.itemView.context.getDrawable(R.drawable.icn_mayo_form_apply))
            }
            "designs" -> {
                holder.img.setImageDrawable(holder.itemView.context.getDrawable(R.drawable.icn_mayo_form_record))
            }
            "manage" -> {
                holder.img.setImageDrawable(holder.itemView.context.getDrawable(R.drawable.icn_mayo_form_record))
            }
            else -> {
                holder.img.setImageDrawable(holder.itemView.context.getDrawable(R.drawable.icn_mayo_form_record))
            }
        }

        // Badge
        if (item.assignedCount == 0) {
            holder.badge.visibility = View.GONE
        }
        else {
            holder.badge.visibility = View.VISIBLE
            holder.badgeNum.text = item.assignedCount.toString()
        }

        // Click
        holder.itemView.setOnClickListener {

            // The chosen model is dereferenced with !!, so a null model for this mode throws
            // NullPointerException on tap.
            if (isPerson) {
                GA.click("MayoFormFragment_GotoPersonal")

                // Each tap replaces the model's one callback, so after two quick taps the callback
                // navigates with the actionType of the second row.
                personModel!!.callback = {
                    nav?.let {
                        it(item.actionType, personModel!!.urlString)
                    }
                }

                // The callback is set before loadDetail starts. Only the action type is passed,
                // and the other two arguments are null.
                personModel!!.loadDetail(item.actionType, null, null)
            }
            else {
                GA.click("MayoFormFragment_GotoAdmin")

                adminModel!!.callback = {
                    nav?.let {
                        it(item.actionType, adminModel!!.urlString)
                    }
                }

                adminModel!!.loadDetail(item.actionType, null, null)
            }
        }

        // Title
        holder.titieTxt.text = item.name
    }

    /**
     * Binding indexes values directly, so the count must match the list the adapter was built
     * with.
     */
    override fun getItemCount(): Int = values.size

    /**
     * Looks up the four item views once for each holder, so binding does not search the view tree
     * again.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val img: ImageView = view.findViewById(R.id.img)
        val titieTxt: TextView = view.findViewById(R.id.title)
        val badge: RelativeLayout = view.findViewById(R.id.badge)
        val badgeNum: TextView = view.findViewById(R.id.badgeNum)

        /**
         * Adds the title text now shown, in quotes, to the default text.
         */
        override fun toString(): String {
            return super.toString() + " '" + titieTxt.text + "'"
        }
    }
}
