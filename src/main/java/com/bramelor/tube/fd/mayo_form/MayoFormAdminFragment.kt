/*
 * Shows a list of MAYO form entries in a RecyclerView and opens the detail screen for whichever
 * entry is tapped. A column count read from the fragment arguments picks a linear layout for one
 * column or a grid for more. The list starts empty, and updateData later swaps in a new adapter
 * holding the supplied rows. Each adapter's click handler passes the entry's code and number to
 * MayoFormDetailFragment as navigation arguments.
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

class MayoFormAdminFragment : Fragment() {

    /**
     * Stays 1 unless the arguments carry ARG_COLUMN_COUNT, so a fragment built without newInstance
     * shows a single column.
     */
    private var columnCount = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            columnCount = it.getInt(ARG_COLUMN_COUNT)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_mayo_form_admin_list, container, false)

        // The layout manager and adapter are set only when the inflated root itself is the
        // RecyclerView.
        if (view is RecyclerView) {
            with(view) {
                // Zero or negative counts also fall to the linear layout, so GridLayoutManager
                // only gets a count of 2 or more.
                layoutManager = if (columnCount <= 1) {
                    LinearLayoutManager(context)
                } else {
                    GridLayoutManager(context, columnCount)
                }
                adapter = MayoFormListDataRecyclerViewAdapter(requireActivity(), MayoFormAdminModel(), null, false, listOf()) { code, no ->
                    findNavController().navigateForward(R.id.MayoFormDetailFragment, MayoFormDetailFragmentArgs(code, no).toBundle())
                }
            }
        }
        GA.view("MayoFormAdminFragment", "MayoFormAdminFragment")
        return view
    }

    /**
     * A null list leaves the current adapter in place; a non-null one, even empty, replaces it.
     * Call this only after onCreateView, because it casts the fragment's view to RecyclerView.
     */
    fun updateData(data: List<MayoFormListData>?) {
        data?.let {
            val view = view as RecyclerView
            with(view) { adapter = MayoFormListDataRecyclerViewAdapter(requireActivity(), MayoFormAdminModel(), null, false, data) { code, no ->
                findNavController().navigateForward(R.id.MayoFormDetailFragment, MayoFormDetailFragmentArgs(code, no).toBundle())
            } }
        }
    }

    companion object {

        const val ARG_COLUMN_COUNT = "column-count"

        @JvmStatic
        fun newInstance(columnCount: Int) =
                MayoFormAdminFragment().apply {
                    arguments = Bundle().apply {
                        putInt(ARG_COLUMN_COUNT, columnCount)
                    }
                }
    }
}
