/*
 * Holds the profile category row binding for an adapter to fill.
 */
package com.bramelor.tube.ui.profile

import androidx.recyclerview.widget.RecyclerView
import com.bramelor.tube.databinding.ItemProfileCategoryBinding

class CategoryViewHolder(val binding: ItemProfileCategoryBinding) : RecyclerView.ViewHolder(binding.root)
