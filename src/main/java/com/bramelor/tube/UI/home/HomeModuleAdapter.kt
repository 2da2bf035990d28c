/*
 * Binds each tile of one grid to its ModuleData and to the shared view model through data binding.
 */
package com.bramelor.tube.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bramelor.tube.data.model.home.ModuleData
import com.bramelor.tube.databinding.ItemHomeBinding

/**
 * The tiles of one grid. A tap or long press goes to the view model with the tile's module data.
 */
class HomeModuleAdapter(private val viewModel: HomeViewModel) : RecyclerView.Adapter<HomeModuleAdapter.ModuleViewHolder>() {

    private var moduleDataList: List<ModuleData> = listOf()

    /**
     * Keeps the list as given, without copying, and redraws every tile; there is no diffing.
     */
    fun submitList(list: List<ModuleData>) {
        moduleDataList = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModuleViewHolder {
        return ModuleViewHolder(ItemHomeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ModuleViewHolder, position: Int) {
        holder.binding.viewmodel = viewModel
        holder.binding.moduleData = moduleDataList[position]
        // Applies the bindings now instead of on the next frame, so a recycled tile never shows
        // the previous item's data.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = moduleDataList.size

    class ModuleViewHolder(val binding: ItemHomeBinding) : RecyclerView.ViewHolder(binding.root)
}
