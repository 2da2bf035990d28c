/*
 * Shows an order notice for editing and submission: the user picks products, adds notes per
 * product, picks an assignee, then sends, abandons or cancels the order. Results from the product
 * picker, the note editor and the employee search arrive as fragment results and go into the view
 * model. The view model's state reaches the layout through data binding and the two list adapters.
 * Each network action is a view model call with success and failure callbacks; on success a dialog
 * appears and its button pops the back stack.
 */
package com.bramelor.tube.ui.newsCenter.ordering

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bramelor.tube.BaseFragment
import com.bramelor.tube.R
import com.bramelor.tube.TubeApp
import com.bramelor.tube.data.model.newsCenter.order.MyPostOrder
import com.bramelor.tube.databinding.FragmentOrderingBinding
import com.bramelor.tube.model.BaseNews
import com.bramelor.tube.model.Employee
import com.bramelor.tube.model.PostOrder
import com.bramelor.tube.ui.common.extensions.navigateForward
import com.bramelor.tube.ui.common.viewBinding
import com.bramelor.tube.utils.DialogUtils
import com.bramelor.tube.utils.GA
import com.bramelor.tube.utils.Utils
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OrderingFragment : BaseFragment() {

    private val binding by viewBinding(FragmentOrderingBinding::inflate)

    private val args: OrderingFragmentArgs by navArgs()

    /**
     * The view model is built with the order id from the navigation arguments, so the fragment
     * must be opened with those arguments.
     */
    private val viewModel by viewModel<OrderingViewModel> { parametersOf(args.keyOrderId) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These listeners are registered in onCreate with the fragment as owner, so they survive
        // view recreation. They receive results posted while another screen was in front once this
        // fragment is started again. The request and bundle keys must match the ones the other
        // screens send.
        parentFragmentManager.setFragmentResultListener("REQUEST_KEY_UPDATE_ORDERING_PRODUCT", this) { _, bundle ->
            @Suppress("UNCHECKED_CAST")
            val checkedOrder =
                bundle.getSerializable("KEY_CHECKED_ORDER") as LinkedHashMap<String, PostOrder>?
            viewModel.addOrderingProduct(checkedOrder)
        }

        parentFragmentManager.setFragmentResultListener("REQUEST_KEY_UPDATE_ORDERING_PRODUCT_NOTE", this) { _, bundle ->
            val orderingKey = bundle.getString("KEY_ORDERING_PRODUCT_KEY")
            val orderingNote = bundle.getString("KEY_ORDERING_PRODUCT_NOTE")
            // Key and note may each be null if the sender left them out.
            viewModel.modifyOPNote(orderingKey, orderingNote)
        }

        parentFragmentManager.setFragmentResultListener("REQUEST_KEY_ADD_EMPLOYEE", this) { _, bundle ->
            val employee =
                bundle.getSerializable("key_assignee_employee") as Employee?
            viewModel.updateAssigneeEmployee(employee)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reading binding here inflates the layout through the viewBinding delegate; the layout's
        // expressions read from viewmodel.
        binding.viewmodel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The loading flag shows or dismisses the shared load dialog from BaseFragment.
        viewModel.isLoading.observe(viewLifecycleOwner) { showLoading ->
            if (showLoading) showLoadDialog() else dismissLoadDialog()
        }

        // This runs on every view creation, so products are fetched again after returning from
        // another screen.
        viewModel.fetchProduct()
        binding.recyclerOrderingMyList.adapter = MyOrderingAdapter()
        // Tapping an entry opens the note editor with that entry's key and note. The edited note
        // returns through the note result listener above.
        binding.recyclerOrderingList.adapter = MyPostOrderingAdapter { key, note ->
            findNavController().navigate(
                R.id.orderingProductNoteFragment,
                OrderingProductNoteFragmentArgs(key, note).toBundle()
            )
        }

        binding.rlOrderingAddProduct.setOnClickListener {
            val order = viewModel.order.value
            // Nothing happens if the order or its product list is still null. The picker receives
            // every product plus the ids already chosen, with null ids dropped. For example,
            // entries with ids 7 and null send [7].
            order?.product?.let { product ->
                findNavController().navigateForward(
                    R.id.orderingProductFragment,
                    OrderingProductFragmentArgs(
                        product.toTypedArray(),
                        (viewModel.orderingProduct.value?.map { it.value.productId }?.filterNotNull()
                            ?: emptyList()).toTypedArray()
                    ).toBundle()
                )
            }
        }

        binding.rlOrderingAddPayer.setOnClickListener {
            findNavController().navigateForward(R.id.searchPayerFragment)
        }

        binding.btnOrderingSend.setOnClickListener {
            postOrder()
        }

        binding.btnOrderingCancel.setOnClickListener {
            // With no existing order from this user, the choice is to abandon it through
            // deleteOrdering; otherwise the existing order is cancelled through cancelOrdering.
            // Both ask for confirmation first.
            if (viewModel.order.value?.myOrder.isNullOrEmpty()) {
                DialogUtils.showConfirmDialog(
                    activity,
                    R.string.SH_Message,
                    R.string.FD_ConfirmAbandonOrder,
                    R.string.SH_Confirm,
                    DialogInterface.OnClickListener { _, _ -> passOrder() },
                    R.string.SH_Cancel,
                    null
                )
            } else {
                DialogUtils.showConfirmDialog(
                    activity,
                    R.string.SH_Message,
                    R.string.SH_ConfirmCancel,
                    R.string.SH_Confirm,
                    DialogInterface.OnClickListener { _, _ -> cancelOrder() },
                    R.string.SH_Cancel,
                    null
                )
            }
        }
    }

    /**
     * Sets the title and logs a screen view each time the fragment resumes.
     */
    override fun hookOnResume() {
        setTitle(R.string.FD_OrderNotice)

        GA.view("OrderingFragment", "OrderingFragment")
    }

    private fun passOrder() {
        viewModel.deleteOrdering(
            {
                Utils.showSingleDialog(
                    activity,
                    R.string.SH_Confirm,
                    R.string.FD_AbandonOrderSuccess,
                    DialogInterface.OnClickListener { _, _ ->
                        findNavController().popBackStack()
                    }
                )
            },
            {
                // On failure the user stays on this screen and sees a short toast.
                Toast.makeText(activity, getString(R.string.SH_SubmitFailed), Toast.LENGTH_SHORT).show()
            }
        )
    }

    private fun cancelOrder() {
        viewModel.cancelOrdering(
            {
                Utils.showSingleDialog(
                    activity,
                    R.string.SH_Confirm,
                    R.string.SH_CancelSuccess,
                    DialogInterface.OnClickListener { _, _ ->
                        findNavController().popBackStack()
                    }
                )
            },
            {
                Toast.makeText(activity, getString(R.string.SH_SubmitFailed), Toast.LENGTH_SHORT).show()
            }
        )
    }

    private fun postOrder() {
        // The assignee is the chosen employee, falling back to the signed-in user's employee id
        // from preferences, or null if neither exists. Products are sent in the map's iteration
        // order.
        val myOrder = MyPostOrder(
            viewModel.assigneeEmployee.value?.employeeId ?: TubeApp.preferencesHelper.myData?.userInfoProfile?.basicInfo?.employeeId,
            viewModel.orderingProduct.value?.map { it.value } ?: emptyList()
        )

        viewModel.putOrdering(viewModel.orderId, myOrder,
            {
                Utils.showSingleDialog(
                    activity,
                    R.string.SH_Confirm,
                    R.string.SH_SuccessfullySubmitted,
                    DialogInterface.OnClickListener { _, _ ->
                        findNavController().popBackStack()
                    }
                )
            },
            {
                // The view model's error message is shown. Dismissing it clears the chosen
                // assignee, so the next send falls back to the user's own id.
                DialogUtils.showMessageOnlyDialog(
                    activity,
                    it,
                    { _, _ ->
                        viewModel.updateAssigneeEmployee(null)
                    }
                )
            }
        )
    }

    companion object {

        private const val KEY_ORDER_ID = "key_order_id"

        @Deprecated(
            "Use navigation instead this",
            ReplaceWith(
                "OrderingFragment().apply { arguments = " +
                        "OrderingFragmentArgs(baseNews.id).toBundle() }",
                "com.bramelor.tube.ui.newsCenter.ordering.OrderingFragment",
                "com.bramelor.tube.ui.newsCenter.ordering.OrderingFragmentArgs"
            )
        )
        /**
         * Builds the same argument bundle that navigation would, from the news item's id.
         */
        @JvmStatic
        fun newInstance(baseNews: BaseNews) =
            OrderingFragment().apply {
                arguments = OrderingFragmentArgs(baseNews.id).toBundle()
            }

    }

}
