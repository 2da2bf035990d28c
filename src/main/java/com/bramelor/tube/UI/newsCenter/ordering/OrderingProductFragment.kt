/*
 * Lets the user tick products and hands the selection back to the previous screen. The view model
 * is built from the navigation arguments allProducts and orderedProductsId and is bound to the
 * layout. The RecyclerView gets an OrderingProductAdapter. On each resume the title and a finish
 * button are set, and a screen view is reported through GA. Pressing finish posts
 * viewModel.getCheckedOrder() as a fragment result and then pops the back stack.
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
import com.bramelor.tube.databinding.FragmentOrderingProductListBinding
import com.bramelor.tube.ui.common.viewBinding
import com.bramelor.tube.utils.GA
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OrderingProductFragment : BaseFragment() {
    private val binding by viewBinding { FragmentOrderingProductListBinding.inflate(it) }

    private val args: OrderingProductFragmentArgs by navArgs()

    /**
     * This lambda runs on first access to viewModel, which happens in onCreateView, so args are
     * read only by then.
     */
    private val viewModel: OrderingProductViewModel by viewModel {
        parametersOf(
            args.allProducts,
            args.orderedProductsId
        )
    }

    companion object {
        const val REQUEST_KEY_UPDATE_ORDERING_PRODUCT = "REQUEST_KEY_UPDATE_ORDERING_PRODUCT"
        const val KEY_CHECKED_ORDER = "KEY_CHECKED_ORDER"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding.viewModel = viewModel
        // Binding to the view lifecycle lets the layout's observable expressions update only while
        // the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvProducts.adapter = OrderingProductAdapter()
    }

    override fun hookOnResume() {
        setTitle(R.string.FD_ProductOption)
        // mConfirmClickListener is declared below but is a property set at construction, so it is
        // already non-null when hookOnResume runs.
        setPlusAction(R.drawable.button_finish_selector, mConfirmClickListener)

        GA.view(
            OrderingProductFragment::class.java.simpleName,
            OrderingProductFragment::class.java.simpleName
        )
    }

    private val mConfirmClickListener = View.OnClickListener {
        val bundle = Bundle().apply {
            // The receiver must read the result with this same key, and the value must be
            // Serializable for the bundle to hold it.
            putSerializable(KEY_CHECKED_ORDER, viewModel.getCheckedOrder())
        }

        // The result is set before popBackStack, so it is waiting when the previous destination's
        // listener for this request key becomes active.
        parentFragmentManager.setFragmentResult(
            REQUEST_KEY_UPDATE_ORDERING_PRODUCT, bundle
        )
        findNavController().popBackStack()
    }
}
