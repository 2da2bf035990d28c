/*
 * Shows the view model's rules and regulations as one list: rules fill the first positions with a
 * closed-file icon, and regulations follow with a charter icon. The adapter keeps no list of its
 * own: counts and items are read from the view model on each bind, and setList only forwards new
 * data there. Clicks report the combined adapter position to the callback.
 */
package com.bramelor.tube.fd.company_rule

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bramelor.tube.R
import com.bramelor.tube.data.model.company_rule.CompanyRegualtions
import com.bramelor.tube.data.model.company_rule.CompanyRegulationData
import com.bramelor.tube.databinding.FragmentCompanyRuleBinding

class CompanyRuleAdapter(
        private val ctx: Context,
        private val viewModel: CompanyRuleViewModel,
        private val callback: (Int) -> Unit
) : RecyclerView.Adapter<CompanyRuleAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(FragmentCompanyRuleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // With 3 rules and 2 regulations, positions 0 to 2 bind rules, and positions 3 and 4 bind
        // regulations at index position minus 3.
        if (position < (viewModel.companyRuleList?.size ?: 0)) {
            holder.img.setImageResource(R.drawable.icon_file_close)
            holder.contentView.text = Html.fromHtml(viewModel.companyRuleList?.get(position)?.mLanguage_Name)
            // Both the row and its text get the listener. The callback receives the combined
            // position, so callers must subtract the rule count to find a regulation.
            holder.itemView.setOnClickListener { callback.invoke(position) }
            holder.contentView.setOnClickListener { callback.invoke(position) }
        } else if (position - (viewModel.companyRuleList?.size ?: 0) < (viewModel.companyRegualtionsList?.size ?: 0)) {
            holder.img.setImageResource(R.drawable.icon_charter)
            holder.contentView.text = Html.fromHtml(viewModel.companyRegualtionsList?.let { it[position - (viewModel.companyRuleList?.size ?: 0)].mLanguage_Title })
            holder.itemView.setOnClickListener { callback.invoke(position) }
            holder.contentView.setOnClickListener { callback.invoke(position) }
        }
    }

    /**
     * Null lists count as zero.
     */
    override fun getItemCount(): Int = (viewModel.companyRuleList?.size ?: 0) + (viewModel.companyRegualtionsList?.size ?: 0)

    inner class ViewHolder(binding: FragmentCompanyRuleBinding) : RecyclerView.ViewHolder(binding.root) {

        val img: ImageView = binding.img
        val contentView: TextView = binding.content

        override fun toString(): String {
            return super.toString() + " '" + contentView.text + "'"
        }
    }

    fun setList(rules: List<CompanyRegulationData>, regulations: List<CompanyRegualtions>) = viewModel.setList(rules, regulations)
}
