/*
 * Shows one salary record through a view model built from the navigation argument, and connects
 * that view model's callback properties to fragment and activity actions. These actions are string
 * lookup, switching to the unused-leave-type screen, and downloading a printable salary file. A
 * download stores a helper in `mEnhancedDownloadFileHelper` so that a later permission result can
 * be handed to it once. A successful enqueue registers the download id with the host activity and
 * records it in `SalaryDownloadHistory`. On each resume the screen title is rebuilt from the
 * record's payroll type, year and month.
 */
package com.bramelor.tube.ui.salary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.fragment.navArgs
import com.bramelor.tube.ApolloUrl
import com.bramelor.tube.BaseFragment
import com.bramelor.tube.R
import com.bramelor.tube.controller.APICallbackFactory
import com.bramelor.tube.data.model.Authorizations
import com.bramelor.tube.data.model.salary.PayrollType
import com.bramelor.tube.databinding.FragmentSalaryDetailBinding
import com.bramelor.tube.ta.fragment.TALeaveTypeUnusedFragment
import com.bramelor.tube.ui.MainFragmentActivity
import com.bramelor.tube.ui.common.viewBinding
import com.bramelor.tube.utils.DownloadFileHelper
import com.bramelor.tube.utils.GA
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SalaryDetailFragment : BaseFragment() {

    private val binding by viewBinding(FragmentSalaryDetailBinding::inflate)
    private val args: SalaryDetailFragmentArgs by navArgs()
    /**
     * The view model receives `args.detail` through Koin `parametersOf`. Reading `args` parses the
     * fragment arguments, so a missing or null `detail` throws `IllegalArgumentException` the
     * first time the view model is touched in `onCreateView`.
     */
    private val viewModel: SalaryDetailViewModel by viewModel { parametersOf(args.detail) }

    /**
     * Replaced on every download request and cleared after one permission result is forwarded, so
     * it only ever holds the latest pending download.
     */
    private var mEnhancedDownloadFileHelper: DownloadFileHelper.EnhancedDownloadFileHelper? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        with(binding) {
            viewModel = this@SalaryDetailFragment.viewModel
            // Binding to `viewLifecycleOwner` rather than the fragment lets LiveData-backed
            // expressions stop observing when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.getString = { getString(it) }

        viewModel.showTALeaveTypeUnusedFragment = {
            (activity as? MainFragmentActivity)?.run {
                switchFragment(TALeaveTypeUnusedFragment())
            }
        }

        // The id is appended as the query value, so `salaryId` 123 yields `pyUrl` followed by
        // `.../Print?operationFinalResultSalaryId=123`.
        viewModel.downloadByEnhancedDownloadFileHelper = { salaryId, salaryTitle ->
            mEnhancedDownloadFileHelper = DownloadFileHelper.EnhancedDownloadFileHelper.download(
                this,
                ApolloUrl().pyUrl + "PayrollNotices/AttendanceDetail/Print?operationFinalResultSalaryId=${salaryId}",
                SalaryDownloadHistory.buildFileName(salaryTitle),
                listOf(Authorizations.SALARY_PERSONAL_INFO_PRINT.authorizationName),
                object : APICallbackFactory.SimpleCallback() {
                    override fun onSuccess(task: Int, data: Any) {
                        when (task) {
                            // Only task 60 is handled, and only when `data` is a `Long`; any other
                            // task or payload type is ignored silently.
                            60 -> {
                                (data as? Long)?.let {
                                    (activity as? MainFragmentActivity)?.addDownloadId(it, false)

                                    // History is recorded only if the view model has a context,
                                    // and it uses the application context so nothing outlives the
                                    // screen.
                                    viewModel.context?.applicationContext?.let { context ->
                                        SalaryDownloadHistory.onDownloadEnqueued(
                                            context,
                                            salaryId,
                                            it,
                                        )
                                    }
                                }
                            }
                        }
                    }

                    override fun onFailure(task: Int, message: String) {
                        when (task) {
                            // A toast is shown only for task 60; failures of other tasks are
                            // dropped.
                            60 ->
                                Toast.makeText(activity, R.string.SH_DownloadFailed, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            )
        }
    }

    override fun hookOnResume() {
        // 標題顯示薪資日期
        viewModel.salaryDetail.run {
            val title = when (payrollType) {
                // A non-numeric year or month makes `toIntOrNull` return null, which `%d` prints
                // as "null". For example, year "7" and month "3" give "7/03". Every other payroll
                // type shows the raw year string, which may be null.
                PayrollType.SALARY.type -> String.format("%d/%02d", year?.toIntOrNull(), month?.toIntOrNull())
                else -> year
            }

            setTitle(title)
        }

        GA.view("SalaryDetailFragment", "SalaryDetailFragment")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // The result goes to the helper only once, and clearing it afterwards keeps later
        // unrelated permission results away from a finished download.
        mEnhancedDownloadFileHelper?.run {
            onRequestPermissionsResult(requestCode, permissions, grantResults)
            mEnhancedDownloadFileHelper = null
        }
    }
}
