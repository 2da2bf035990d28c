/*
 * Screen for reordering one home block. It turns the navigation arguments into a drag list in the
 * view model and binds that view model to the layout. On the finish button it saves the order,
 * reports IS_EDITED under EDIT_HOME_ITEM and pops back.
 */
package com.bramelor.tube.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bramelor.tube.BaseFragment
import com.bramelor.tube.R
import com.bramelor.tube.databinding.FragmentDragHomeBinding
import com.bramelor.tube.ui.MainFragmentActivity
import com.bramelor.tube.utils.GA

/**
 * Fragment-result request key; its bundle carries IS_EDITED set to true.
 */
const val EDIT_HOME_ITEM = "editHomeItem"
const val IS_EDITED = "isEdited"

class EditableHomeFragment : BaseFragment() {

    private val viewModel by viewModels<EditableHomeViewModel>()
    private lateinit var binding: FragmentDragHomeBinding
    private val args: EditableHomeFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Lets the view model resolve string resources through this fragment.
        viewModel.getString = ::getString

        // 產生拖拉所需 List
        viewModel.generateDragModuleList(
            args.blockIndex,
            args.moduleDataList
        )
        binding = FragmentDragHomeBinding.inflate(inflater, container, false).apply {
            viewModel = this@EditableHomeFragment.viewModel
            // Needed so that LiveData bound in the layout updates with the view's lifecycle.
            lifecycleOwner = viewLifecycleOwner
            executePendingBindings()
        }
        return binding.root
    }

    override fun hookOnResume() {
        setTitle(R.string.SH_EditOrder)
        setPlusAction(R.drawable.button_finish_selector) {
            // Saving comes before the result and the pop, so anything that reacts to IS_EDITED
            // sees the saved order.
            viewModel.saveSortedResult(
                args.blockIndex
            )
            setFragmentResult(EDIT_HOME_ITEM, bundleOf(IS_EDITED to true))
            findNavController().popBackStack()
        }
        val mainFragmentActivity = activity as MainFragmentActivity?
        mainFragmentActivity?.setBottomBarVisible(View.GONE)
        GA.view("EditableHomeFragment", "EditableHomeFragment")
    }

}
