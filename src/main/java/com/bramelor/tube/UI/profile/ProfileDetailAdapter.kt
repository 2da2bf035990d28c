package com.bramelor.tube.ui.profile

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bramelor.tube.R
import com.bramelor.tube.data.model.profile.ExpandableDetail

/**
 * Shows the flat ExpandableDetail list that the detail screen receives, one item_profile_detail
 * row per entry. Rows with the same pos, meaning the same source record, share a background that
 * alternates between even and odd records. Category rows act as bold 16 sp headers with the value
 * hidden. Other rows show a 14 sp label and the value, or "-" when the value is empty.
 */
class ProfileDetailAdapter(
    private val context: Context,
    private var data: List<ExpandableDetail>
) : RecyclerView.Adapter<ProfileDetailAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val relativeLayout: RelativeLayout = view.findViewById(R.id.relativeLayout)

        val textTitle: TextView = view.findViewById(R.id.tv_profile_info_name)

        val textSubTitle: TextView = view.findViewById(R.id.tv_profile_info_value)

        /**
         * Captured from the layout when the holder is built, before any bind changes it, so
         * contact rows can return to it after a reused view was set to black.
         */
        val defaultSubTitleColors = textSubTitle.textColors
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_profile_detail, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // pos is the record index that ProfileAdapter gave to every row of a record. All seven
        // rows of family member 0 get one background and member 1's rows get the other.
        if (data[position].pos % 2 == 0) {
            holder.relativeLayout.setBackgroundColor(Color.parseColor("#FFFFFF"))
        } else {
            holder.relativeLayout.setBackgroundColor(Color.parseColor("#f9f9f9"))
        }

        holder.textTitle.text = data[position].title

        if (data[position].isCategory) {
            holder.textTitle.setTypeface(null, Typeface.BOLD)
            holder.textTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            holder.textTitle.setTextColor(Color.parseColor("#000000"))

            holder.textSubTitle.visibility = View.GONE
            // Returns early so the value styling below is skipped. The header style is set on
            // every bind because holders are reused.
            return
        }

        // Each style is set explicitly so a holder last used as a header loses its bold, larger,
        // black title.
        with(holder.textTitle) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
            setTypeface(null, Typeface.NORMAL)
            setTextColor(Color.parseColor("#999999"))

        }

        // Only the empty string is replaced here. ProfileAdapter already substitutes "-" for null
        // values.
        holder.textSubTitle.text = if (data[position].subTitle == "") "-" else data[position].subTitle
        holder.textSubTitle.visibility = View.VISIBLE

        // Contact fields keep their own text color; all other values are shown in black
        when (data[position].title) {
            context.getString(R.string.SH_ContactPhoneNumber),
            context.getString(R.string.FD_SparePhoneNumber),
            context.getString(R.string.SH_OfficialMobile),
            context.getString(R.string.SH_CompanyMail),
            context.getString(R.string.SH_PrivateMail) -> {
                holder.textSubTitle.setTextColor(holder.defaultSubTitleColors)
            }
            else -> {
                holder.textSubTitle.setTextColor(Color.parseColor("#000000"))
            }
        }
    }

    private fun dialPhone(phone: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phone")
        ContextCompat.startActivity(context, intent, null)
    }

    private fun sendMail(mail: String) {
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:$mail")
        ContextCompat.startActivity(context, intent, null)
    }

    override fun getItemCount(): Int = data.size
}
