/*
 * Shows the note editor for one ordered product and hands the edited note back to the screen that
 * opened it. The key and note arrive as navigation arguments and go into the view model, which
 * drives navigation through two lambdas assigned in onViewCreated: one only pops the back stack,
 * the other posts key and note as a fragment result and then pops. The receiving screen must
 * listen on the same FragmentManager using the three companion keys.
 */
package com.bramelor.tube.ui.newsCenter.ordering

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bramelor.tube.BaseFragment
import com.bramelor.tube.R
import com.bramelor.tube.databinding.FragmentOrderingProductNoteBinding
import com.bramelor.tube.ui.common.viewBinding
import com.bramelor.tube.ui.common.extensions.hideKeyboard
import com.bramelor.tube.utils.GA
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OrderingProductNoteFragment :BaseFragment() {
    companion object {
        const val REQUEST_KEY_UPDATE_ORDERING_PRODUCT_NOTE = "REQUEST_KEY_UPDATE_ORDERING_PRODUCT_NOTE"
        const val KEY_ORDERING_PRODUCT_KEY = "KEY_ORDERING_PRODUCT_KEY"
        const val KEY_ORDERING_PRODUCT_NOTE = "KEY_ORDERING_PRODUCT_NOTE"
    }
    private val binding by viewBinding(FragmentOrderingProductNoteBinding::inflate)
    private val args by navArgs<OrderingProductNoteFragmentArgs>()
    private val viewModel by viewModel<OrderingProductNoteViewModel>{
        // Key and note are handed to the view model's definition in this order, so its constructor
        // parameters must follow the same order.
        parametersOf(args.orderingKey ,args.orderingNote)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navPopBackStack = {
            findNavController().popBackStack()
        }
        viewModel.setResultToOrderingFragment = {  orderingKey ,orderingNote ->
            val result = Bundle().apply{
                putString(KEY_ORDERING_PRODUCT_KEY ,orderingKey )
                putString(KEY_ORDERING_PRODUCT_NOTE , orderingNote)
            }
            parentFragmentManager.setFragmentResult(REQUEST_KEY_UPDATE_ORDERING_PRODUCT_NOTE ,result)
            findNavController().popBackStack()
        }
    }

    override fun hookOnResume() {
        setTitle(R.string.FD_OrderNotice)
        GA.view("OrderingProductNoteFragment","OrderingProductNoteFragment")
    }
    override fun onPause() {
        super.onPause()
        // view is null once the view is destroyed, and the safe call then skips hiding the
        // keyboard.
        view?.hideKeyboard()
    }
}
