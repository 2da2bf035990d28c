/*
 * Keeps a tree of expandable items rooted at rootGroup, with helpers that attach children under a
 * titled top-level group, re-mark even positions, and flatten expanded groups into a list.
 * rootGroup and getString are lateinit, so both must be assigned before addContentToRoot or
 * addDefaultWhenNoData runs.
 */
package com.bramelor.tube.data.model.profile

import androidx.lifecycle.ViewModel
import com.bramelor.tube.TubeApp
import com.bramelor.tube.repository.AuthRepo
import timber.log.Timber

class ProfileDetailViewModel(
    authRepo: AuthRepo = TubeApp.authRepo,
    items: List<ExpandableItem> = emptyList()
) : ViewModel() {
    var myDataFieldList: List<MyDataField> = emptyList()

    lateinit var getString: (resId: Int) -> String

    lateinit var rootGroup: ExpandableGroup

    /**
     * Only ever sets isEvenIndex to true, for children at positions 0, 2, 4 and so on, then
     * recurses into every subgroup; for example, [A, B, C] marks A and C.
     */
    private fun setIndexTag(group: ExpandableGroup) {
        group.children?.forEachIndexed { index, item ->
            if (index % 2 == 0) {
                when (item) {
                    is ExpandableGroup -> item.isEvenIndex = true
                    is ExpandableChild -> item.isEvenIndex = true
                    is ExpandableDetail -> Unit
                    is ExpandableFooter -> Unit
                }
            }
            if (item is ExpandableGroup) {
                setIndexTag(item)
            }
        }
    }

    /**
     * Depth-first: a collapsed group is listed but its children are skipped.
     */
    private fun flatExpandGroup(expandableGroup: ExpandableGroup): MutableList<ExpandableItem> {
        val tempList = mutableListOf<ExpandableItem>()
        expandableGroup.children?.forEach { item ->
            tempList.add(item)

            if (item is ExpandableGroup && item.isExpand) {
                tempList.addAll(flatExpandGroup(item))
            }
        }
        return tempList
    }

    private fun addContentToRoot(titleRes: Int, children: List<ExpandableItem>) {
        // Picks the first top-level child whose title equals the resolved string; with no match,
        // the tree is left unchanged.
        val targetItem = rootGroup.children?.find {
            val group = it as? ExpandableGroup
            if (group == null) {
                Timber.e("Object cast failed, object: $it expect: ${ExpandableGroup::class}")
            }
            group?.title == getString(titleRes)
        }

        val targetGroup = targetItem as? ExpandableGroup
        if (targetGroup == null) {
            Timber.e("Object cast failed, object: $targetItem expect: ${ExpandableGroup::class}")
        }
        targetGroup?.also {
            it.addChildren(it, children)
            setIndexTag(it)
        }
    }

    /**
     * An empty list becomes a single placeholder child showing the resource text.
     */
    private fun addDefaultWhenNoData(children: List<ExpandableItem>, stringRes: Int): List<ExpandableItem> =
        children.ifEmpty { listOf(ExpandableChild("", getString(stringRes))) }
}
