/*
 * Holds the salary amount detail row binding for an adapter to fill.
 */
package com.bramelor.tube.ui.salary

import androidx.recyclerview.widget.RecyclerView
import com.bramelor.tube.databinding.ItemSalaryAmountDetailBinding

class SalaryAmountDetailViewHolder(val binding: ItemSalaryAmountDetailBinding) : RecyclerView.ViewHolder(binding.root)
