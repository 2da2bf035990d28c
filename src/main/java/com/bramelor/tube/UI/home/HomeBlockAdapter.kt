/*
 * Splits the visible home items into blocks by blockIndex. Each block is shown as one row with its
 * title, its own inner tile grid and a footer line. Every inner grid gets the same view model, so
 * a tile's tap or long press in any block reaches it.
 */
package com.bramelor.tube.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bramelor.tube.R
import com.bramelor.tube.data.model.home.ModuleData
import com.bramelor.tube.databinding.ItemHomeBlockBinding

/**
 * Column count of every tile grid. EditableHomeViewModel also uses it as the span of its title
 * row, so that row fills the width.
 */
const val HOME_GRID_SPAN_COUNT = 4

/**
 * Titles of the blocks, by block index.
 */
val HOME_BLOCK_TITLES = intArrayOf(
    R.string.home_block_person,
    R.string.home_block_supervisor,
    R.string.home_block_secretary,
    R.string.home_block_admin
)

/**
 * One row per block that has visible items: its title, its tiles and a footer line under every
 * block but the last.
 */
class HomeBlockAdapter(private val viewModel: HomeViewModel) : RecyclerView.Adapter<HomeBlockAdapter.BlockViewHolder>() {

    private var blocks: List<List<ModuleData>> = listOf()

    fun submitList(list: List<ModuleData>) {
        // toSortedMap orders the blocks by ascending blockIndex: items in blocks 3, 0 and 1 give
        // the rows person, supervisor and admin. Every group holds at least one item, so
        // block.first() in onBindViewHolder never throws.
        blocks = list.groupBy { it.blockIndex }.toSortedMap().values.toList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockViewHolder {
        val binding = ItemHomeBlockBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each holder builds its inner grid and adapter once. A rebind only hands the adapter a
        // new block.
        binding.recyclerHomeModule.layoutManager = GridLayoutManager(parent.context, HOME_GRID_SPAN_COUNT)
        binding.recyclerHomeModule.adapter = HomeModuleAdapter(viewModel)
        return BlockViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BlockViewHolder, position: Int) {
        val block = blocks[position]
        holder.binding.txtHeader.setText(HOME_BLOCK_TITLES[block.first().blockIndex])
        (holder.binding.recyclerHomeModule.adapter as HomeModuleAdapter).submitList(block)
        holder.binding.vFooter.visibility = if (position == blocks.size - 1) View.GONE else View.VISIBLE
    }

    override fun getItemCount() = blocks.size

    class BlockViewHolder(val binding: ItemHomeBlockBinding) : RecyclerView.ViewHolder(binding.root)
}
