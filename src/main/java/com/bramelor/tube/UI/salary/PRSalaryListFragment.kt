/*
 * Lists salary summaries held by SalaryListViewModel through data binding. Tapping a summary moves
 * forward to the salary password screen and passes that summary as an argument. The success and
 * failure callbacks are assigned before the fetch starts, so any result from the fetch reaches
 * them. When the fetch succeeds, the toolbar tips action is shown or hidden. That action asks for
 * confirmation, then marks all payslips read behind a loading dialog.
 */
package com.bramelor.tube.ui.salary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bramelor.tube.BaseFragment
import com.bramelor.tube.NetworkStatus
import com.bramelor.tube.R
import com.bramelor.tube.databinding.FragmentPrSalaryListBinding
import com.bramelor.tube.ui.common.viewBinding
import com.bramelor.tube.ui.common.extensions.navigateForward
import com.bramelor.tube.utils.DialogUtils
import com.bramelor.tube.utils.GA

class PRSalaryListFragment : BaseFragment() {
    /**
     * The binding is created by the viewBinding delegate from the generated
     * FragmentPrSalaryListBinding inflater.
     */
    private val binding by viewBinding(FragmentPrSalaryListBinding::inflate)
    private val viewModel: SalaryListViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding.viewModel = viewModel
        // Using the view lifecycle lets bound LiveData stop updating when the view is destroyed,
        // even though the fragment may live on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Turns off the pull-to-refresh gesture, so refreshing only happens through the explicit
        // fetch below.
        binding.swipeRefreshLayout.isEnabled = false
        binding.rvSalarySummaryList.adapter = SalarySummaryAdapter { salarySummary ->
            findNavController().navigateForward(
                R.id.prSalaryPasswordFragment,
                PRSalaryPasswordFragmentArgs(salarySummary).toBundle()
            )
        }

        // The first flag decides whether the "read all" tips action is shown. The second argument
        // is not used.
        viewModel.onFetchSalarySuccess = { isSupportSeen, _ ->
            if (isSupportSeen) {
                enableTips()
            } else {
                disableTips()
            }
        }

        viewModel.onFetchSalaryFail = { message ->
            DialogUtils.showMessageOnlyDialog(activity, message, null)
        }
        // Called after both callbacks are set, so a fast result is not lost.
        viewModel.fetchSalarySummaryList()
    }

    override fun getNetworkStatus(): NetworkStatus {
        return NetworkStatus(
            NetworkStatus.NetworkStatusType.FULL_PAGE,
            NetworkStatus.RefreshFragment.SALARY
        )
    }

    override fun hookOnResume() {
        setTitle(R.string.SH_MyPayslip)
        // The tips text is set on every resume. Whether it is visible is decided separately by
        // enableTips or disableTips after a fetch.
        setTips(R.string.SH_ReadAll)
        setTipsOnClickListener {
            DialogUtils.showDialog(
                context,
                -1,
                R.string.SH_Markallasread, R.string.SH_Confirm,
                { _, _ ->
                    showLoadDialog()
                    // The loading dialog is dismissed in both callbacks. The second callback also
                    // tells the user the operation could not be done.
                    viewModel.readAll({
                        dismissLoadDialog()
                    }, {
                        dismissLoadDialog()
                        DialogUtils.showMessageDialog(
                            context,
                            R.string.SH_Message,
                            R.string.SH_SystemUnableOperate,
                            R.string.SH_Confirm, null
                        )
                    })
                },
                R.string.SH_Cancel, null,
                -1, null
            )
        }
        GA.view("PRSalaryListFragment", "PRSalaryListFragment")
    }
}
