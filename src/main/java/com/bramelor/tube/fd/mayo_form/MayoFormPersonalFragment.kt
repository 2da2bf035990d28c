/*
 * Shows the personal form actions as a list and opens the detail screen for a tapped item.
 * onCreateView installs an adapter with an empty list, and updateData later replaces the whole
 * adapter once data arrives. Each tap navigates to MayoFormDetailFragment with the item's id and
 * name. The column count comes from the arguments that newInstance sets.
 */
package com.bramelor.tube.fd.mayo_form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bramelor.tube.R
import com.bramelor.tube.data.model.mayo_form.MayoFormListData
import com.bramelor.tube.ui.common.extensions.navigateForward
import com.bramelor.tube.utils.GA

/**
 * A fragment representing a list of Items.
 */
class MayoFormPersonalFragment : Fragment() {
    /**
     * Defaults to one column, a vertical linear list, when no arguments are supplied.
     */
    private var columnCount = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0 for a missing key, and the layout choice below treats 0 the same as
            // 1.
            columnCount = it.getInt(ARG_COLUMN_COUNT)
        }
    }

    /**
     * Not assigned in this class; reading it before something else sets it throws.
     */
    lateinit var vm: MayoFormModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_mayo_form_personal_list, container, false)

        // Set the adapter
        if (view is RecyclerView) {
            with(view) {
                // Example: a columnCount of 3 gives a three-column grid, while 0 or 1 gives a
                // single linear column.
                layoutManager = when {
                    columnCount <= 1 -> LinearLayoutManager(context)
                    else -> GridLayoutManager(context, columnCount)
                }
                // Starts with an empty list so the screen renders before data arrives.
                adapter = MayoFormListDataRecyclerViewAdapter(
                    requireActivity(),
                    null,
                    MayoFormPersonalModel(),
                    true,
                    listOf()){ id, name:String ->
                    this@MayoFormPersonalFragment.findNavController().navigateForward(
                        R.id.MayoFormDetailFragment,
                        MayoFormDetailFragmentArgs(
                            id, name
                        ).toBundle()
                    )
                }
            }
        }
        GA.view("MayoFormPersonalFragment", "MayoFormPersonalFragment")
        return view
    }

    /**
     * Null data leaves the current adapter in place. The cast throws if the view has not been
     * created yet or its root is not a RecyclerView, so call this only while the view exists.
     */
    fun updateData(data: List<MayoFormListData>?) {
        if (data != null) {
            with(view as RecyclerView) {
                adapter = MayoFormListDataRecyclerViewAdapter(
                    requireActivity(),
                    null,
                    MayoFormPersonalModel(),
                    true,
                    data){ id, name:String ->
                    this@MayoFormPersonalFragment.findNavController().navigateForward(
                        R.id.MayoFormDetailFragment,
                        MayoFormDetailFragmentArgs(
                            id, name
                        ).toBundle()
                    )
                }
            }
        }
    }

    companion object {

        const val ARG_COLUMN_COUNT = "column-count"

        /**
         * Storing the count in arguments lets the fragment keep it when the system recreates it.
         */
        @JvmStatic
        fun newInstance(columnCount: Int) =
            MayoFormPersonalFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_COLUMN_COUNT, columnCount)
                }
            }
    }
}
