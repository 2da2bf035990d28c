package com.bramelor.tube.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bramelor.tube.R
import com.bramelor.tube.TubeApp
import com.bramelor.tube.data.local.PreferencesHelper
import com.bramelor.tube.data.model.home.DragModuleData
import com.bramelor.tube.data.model.home.ModuleData

class EditableHomeViewModel(
    private val prefs: PreferencesHelper = TubeApp.preferencesHelper,
) : ViewModel() {

    /** Resolves string resources; set by the fragment. */
    var getString: (Int) -> String = { "" }

    /** The rows of the re-order screen: the block's title, then its items in the current order. */
    val dragModuleDataList = MutableLiveData<MutableList<DragModuleData>>()

    fun generateDragModuleList(blockIndex: Int, moduleDataList: Array<ModuleData>) {
        val list = mutableListOf(
            DragModuleData(
                title = getString(HOME_BLOCK_TITLES[blockIndex]),
                hint = getString(R.string.home_drag_hint),
                moduleType = TYPE_FIRST_TITLE,
                span = HOME_GRID_SPAN_COUNT
            )
        )
        moduleDataList.forEachIndexed { index, moduleData ->
            list.add(DragModuleData(moduleType = TYPE_VALUE, moduleData = moduleData).apply { setModulePriority(index.toFloat()) })
        }
        dragModuleDataList.value = list
    }

    /**
     * Stores the new order of the block: its items take, in the new order, the places that they
     * held in the stored list. The other items keep theirs.
     */
    fun saveSortedResult(blockIndex: Int) {
        val sorted = dragModuleDataList.value.orEmpty()
            .filter { it.moduleType == TYPE_VALUE }
            .map { it.toModuleData() }
        val sortedTypes = sorted.map { it.homeGridItemType }
        val homeItem = prefs.homeItem.toMutableList()
        var next = 0
        homeItem.indices.forEach { i ->
            if (homeItem[i].blockIndex == blockIndex && homeItem[i].homeGridItemType in sortedTypes) {
                homeItem[i] = sorted[next++]
            }
        }
        prefs.homeItem = homeItem
    }
}
