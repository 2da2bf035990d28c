/*
 * Runs the IP punch-in screen. It binds IPPunchViewModel and PTRuleTypeViewModel to the layout and
 * fills the view model's callback slots with dialogs, toasts and navigation, so the view models
 * decide what happens and the fragment shows it. A PTMessageUseCaseImpl built from two lambdas
 * shows results as bottom bars: success pops the screen when its bar closes, and a failure bar
 * closes itself. Most dialogs go through trackActive, so dismissAllTrackedDialogs can close them
 * together when the view is destroyed or when the five-minute timer started in onCreate fires.
 * Punch requests arrive as a fragment result from another screen, and a request with no personal
 * reason type is marked as a business punch, which is sent back to the caller as a result.
 */
package com.bramelor.tube.ui.ip

import android.app.Dialog
import android.app.ProgressDialog
import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.androidadvance.snackbar.ApolloBottomSnackBarBuilder
import com.androidadvance.snackbar.ApolloSnackBarDelegate
import com.google.android.material.snackbar.Snackbar
import com.bramelor.tube.BaseFragment
import com.bramelor.tube.FormApplyFragmentArgs
import com.bramelor.tube.R
import com.bramelor.tube.TubeApp
import com.bramelor.tube.apolloTracker
import com.bramelor.tube.data.model.Authorizations
import com.bramelor.tube.databinding.FragmentIpPunchBinding
import com.bramelor.tube.ta.model.TAPunchExtendWorkHour
import com.bramelor.tube.ta.model.request.TAPunchRequest
import com.bramelor.tube.ui.common.viewBinding
import com.bramelor.tube.ui.common.extensions.navigateForward
import com.bramelor.tube.ui.common.punchCard.PTMessageUseCase
import com.bramelor.tube.ui.common.punchCard.PTMessageUseCaseImpl
import com.bramelor.tube.ui.common.punchCard.PTRuleTypeViewModel
import com.bramelor.tube.ui.common.punchCard.PunchExtendReasonFragmentArgs
import com.bramelor.tube.utils.AttributeStringBuilder
import com.bramelor.tube.utils.DialogUtils
import com.bramelor.tube.utils.GA
import com.bramelor.tube.utils.ReportManager
import com.bramelor.tube.utils.Utils

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import timber.log.Timber

class IPPunchFragment : BaseFragment() {
    /**
     * Kept so that restarting the timer can cancel the earlier wait.
     */
    private var autoBackHomeJob: Job? = null
    private var autoBackHomeAlertDialog: AlertDialog? = null
    /**
     * Makes triggerAutoBackHome act once per timer start; startAutoBackHomeTimer resets it.
     */
    private var hasTriggeredAutoBack = false
    private var mProgressDialog: ProgressDialog? = null

    private val binding by viewBinding(FragmentIpPunchBinding::inflate)
    /**
     * Filled by trackActive and emptied only by dismissAllTrackedDialogs; the timeout alert is not
     * added here.
     */
    private val activeDialogs = mutableListOf<Dialog>()

    /**
     * Both view models get the same useCase instance, so their messages appear through the two
     * snack bar lambdas below.
     */
    private val viewModel: IPPunchViewModel by viewModel {
        parametersOf(useCase)
    }

    private val ptRuleViewModel: PTRuleTypeViewModel by viewModel {
        parametersOf(useCase, Authorizations.FUNCTION_CODE_IP_PUNCH)
    }

    /**
     * The first lambda shows a check-icon bar for a short time; the second, whose errors are
     * logged as onFailed, shows a close-icon bar. Each takes a string resource id for the title
     * and a message text.
     */
    private val useCase: PTMessageUseCase = PTMessageUseCaseImpl( { titleId, message ->
            ApolloBottomSnackBarBuilder()
                .leftImage(R.mipmap.check_circle)
                .title(getString(titleId))
                .message(message)
                .duration(Snackbar.LENGTH_SHORT)
                .delegate(object : ApolloSnackBarDelegate<Snackbar> {
                    // Any close of the success bar leaves this screen. findNavController throws
                    // IllegalStateException once the fragment is no longer in a navigation host,
                    // for example after a notification tap has moved elsewhere, so that case is
                    // only logged.
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        try {
                            findNavController().popBackStack()
                        }
                        catch (ise: IllegalStateException) {
                            Timber.d("Crash on auto dismiss with push notification click to another page. $ise")
                        }
                    }

                    override fun onShown(transientBottomBar: Snackbar?) {
                    }
                })
                .build(binding.coordinatorIpBottom)
                .show()
        },  { titleId, message ->
            try {
                // getString throws IllegalStateException when the fragment is detached, so the
                // whole build is guarded, and a failure is logged and reported instead of shown.
                ApolloBottomSnackBarBuilder()
                    .state(false)
                    .leftImage(R.mipmap.close_circle)
                    .title(getString(titleId))
                    .message(message)
                    .duration(Snackbar.LENGTH_INDEFINITE)
                    .delegate(object : ApolloSnackBarDelegate<Snackbar> {
                        override fun onShown(transientBottomBar: Snackbar?) {
                            // The failure bar stays until it is closed here
                            view?.postDelayed({
                                transientBottomBar?.dismiss()
                            }, 1500)
                        }

                        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        }
                    })
                    .build(binding.coordinatorIpBottom)
                    .show()
            }
            catch (ise: IllegalStateException) {
                val errorMessage = "IPPunchFragment useCase onFailed errorMsg: $message, exception: ${ise.message}"
                Timber.e(errorMessage)
                ReportManager.getInstance().reportLog(errorMessage)
            }
        })

    companion object {
        // 5 × 60 × 1000 = 300,000 ms, five minutes.
        private const val AUTO_BACK_HOME_TIMEOUT_MILLIS = 5 * 60 * 1000L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so the observer and the result listener are tied to the fragment's
        // lifecycle, not the view's.
        setListener()
        // Started in onCreate rather than on resume, so the five minutes count from creation and
        // pausing does not reset them.
        startAutoBackHomeTimer()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding.apply {
            viewmodel = viewModel
            // The view model triggers these dialogs through lambdas, and the fragment supplies the
            // UI.
            viewModel.showLoadDialog = {
                showLoadDialog(R.string.SH_Load, false)
            }
            viewModel.hideLoadDialog = {
                hideLoadDialog()
            }
            viewModel.showIPPunchDisabledDialog = {
                showIPPunchDisabledDialog()
            }
            ruleViewModel = ptRuleViewModel
            lifecycleOwner = viewLifecycleOwner
        }

        rebuildApplyFormTxt()

        // hasPunchWay is true only when both preference flags are true.
        viewModel.hasPunchWay = TubeApp.preferencesHelper.hasFidoPunchWay && TubeApp.preferencesHelper.hasFido

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ptRuleViewModel.showMessageOnlyDialog = { msg ->
            DialogUtils.showMessageOnlyDialog(activity, msg, null)?.let { trackActive(it) }
        }

        viewModel.apply {
            // Forwards the card's attendance type and clocked time to the rule view model.
            isAdvanceOrPostponeWork = {punchCard ->
                ptRuleViewModel.isAdvanceOrPostponeWork(
                    attendanceType = punchCard.attendanceType,
                    clockedTime = punchCard.clockedTime
                )
            }

            showExtendWorkHourFragment = {punchData ->
                val data = punchData as TAPunchExtendWorkHour
                val reasons = ptRuleViewModel.getExtendWorkReasons(data)
                val args = PunchExtendReasonFragmentArgs(data, reasons)
                findNavController().navigateForward(R.id.punchExtendReasonFragment, args.toBundle())
            }

            // Confirming calls checkExtendWorkHourThenPunch with the same card, so the extend-work
            // check still runs before the overwriting punch.
            showOverwriteCheckOutDialog = { punchCard ->
                DialogUtils.showDialog(context,
                    -1, R.string.PT_OverwriteCheckOutRecord, R.string.SH_Confirm,
                    { _, _ -> viewModel.checkExtendWorkHourThenPunch(punchCard) },
                    R.string.SH_Cancel, { di, _ -> di.dismiss() },
                    -1, null)?.let { trackActive(it) }
            }

            onNetworkFailed = {
                Utils.noticeNetWorkFailure(activity);
            }

            onPunchFailed = {
                Toast.makeText(context, R.string.FD_VerificationFailed, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun hookOnResume() {
        setTitle(R.string.PT_IPCheckIn)
        // Started here and stopped in onPause, so the view model's timer runs only while the
        // screen is resumed.
        viewModel.startTimer()
        viewModel.fetchUseNew()
        viewModel.fetchAppEnableList()
        GA.view("IPPunchFragment", "IPPunchFragment")
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopTimer()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dialogs left open after their view is gone would leak the window, so they are closed
        // here. The timeout alert is not tracked, so it is closed separately and any error from an
        // already detached window is ignored.
        dismissAllTrackedDialogs()
        try {
            autoBackHomeAlertDialog?.let {
                if (it.isShowing) it.dismiss()
            }
        }
        catch (_: Exception) {
        }
        autoBackHomeAlertDialog = null
    }

    private fun setListener() {
        // Uses the fragment as owner because no view lifecycle exists yet in onCreate.
        viewModel.isSelectBusiness.observe(this) {
            if (it) {
                // Tells the calling screen, under request_punch_in_result, that a business punch
                // was chosen.
                setFragmentResult("request_punch_in_result", bundleOf("key_select_business" to true))
            }
        }
        // If the bundle has no punch object, nothing happens. A null checkInPersonalReasonTypeId
        // sets isSelectBusiness, which the observer above forwards as a result, before punchCardIP
        // sends the request.
        setFragmentResultListener("REQUEST_KEY_PUNCH_OBJ") { _, bundle ->
            (bundle.getSerializable("KEY_PUNCH_OBJ") as TAPunchRequest?)?.let { punchObj ->
                if (punchObj.checkInPersonalReasonTypeId == null) {
                    viewModel.isSelectBusiness.value = true
                }
                viewModel.punchCardIP(punchObj)
            }
        }
    }

    private fun rebuildApplyFormTxt() {
        with(binding.txtApplyPunchForm) {
            // The ClickableSpan only receives taps with a LinkMovementMethod set.
            movementMethod = LinkMovementMethod()
            val applyOnForgetPunchRemind = getString(R.string.PT_ForgetPunchRemindApply)
            val remindKeyWord = getString(R.string.PT_ApplyForgetCheckInForm)

            val attrBuilder = AttributeStringBuilder()
            // Splits the reminder at the keyword: the prefix is grey and the keyword uses the main
            // colour. The localized reminder must contain the keyword, otherwise indexOf gives -1
            // and substring(0, -1) throws. Example: with "Forgot? Apply form" and keyword "Apply
            // form", the prefix is indices 0–7 and the span covers 8 to 18.
            val spanStr = attrBuilder
                .nextText(applyOnForgetPunchRemind.substring(0, applyOnForgetPunchRemind.indexOf(remindKeyWord)))
                .putSize(15, context)
                .putColor(Color.parseColor("#61000000"))
                .nextText(remindKeyWord)
                .putSize(15, context)
                .putColor(ContextCompat.getColor(context, R.color.color_main_login))
                .build()
            // Only the keyword range is clickable.
            spanStr.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val bundle = FormApplyFragmentArgs(true).toBundle()
                    findNavController().navigateForward(R.id.formApplyFragment, bundle)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Drops the underline, so only the colour marks the link.
                    ds.isUnderlineText = false
                }
            }, applyOnForgetPunchRemind.indexOf(remindKeyWord), applyOnForgetPunchRemind.indexOf(remindKeyWord) + remindKeyWord.length, 0)
            // SPANNABLE keeps the clickable span active on the TextView.
            setText(spanStr, TextView.BufferType.SPANNABLE)
        }
    }

    protected fun showLoadDialog(resId: Int, isCancelable: Boolean) {
        // A dialog that is already showing only gets a new message, so repeated calls do not stack
        // progress dialogs. A missing or dismissed one is replaced by a new, tracked dialog.
        if (mProgressDialog == null || !mProgressDialog!!.isShowing) {
            mProgressDialog = DialogUtils.newProgressDialog(context, resId, isCancelable)?.let { trackActive(it) }
            mProgressDialog!!.show()
        } else {
            mProgressDialog!!.setMessage(getString(resId))
        }
    }

    fun hideLoadDialog() {
        // Leaves mProgressDialog set, so the next showLoadDialog replaces it because it is no
        // longer showing.
        if (mProgressDialog != null && mProgressDialog!!.isShowing) {
            mProgressDialog!!.dismiss()
        }
    }

    // Remembers the dialog so it can be closed when the view goes away or the timer fires
    private fun <T : Dialog> trackActive(dialog: T): T {
        activeDialogs.add(dialog)
        // Returning the same dialog lets callers wrap a creation expression in place.
        return dialog
    }

    private fun dismissAllTrackedDialogs() {
        // Iterates a snapshot and guards each dismiss, so one failing dialog does not stop the
        // rest from closing.
        activeDialogs.toList().forEach {
            try {
                if (it.isShowing) {
                    it.dismiss()
                }
            } catch (e: Exception) {
                Timber.w(e, "dismiss tracked dialog failed")
            }
        }
        activeDialogs.clear()
        try {
            // Also closes the progress dialog through its own reference.
            hideLoadDialog()
        } catch (_: Exception) {
        }
    }

    // Returns to the home screen once the page has been open for the timeout
    private fun startAutoBackHomeTimer() {
        // Cancels any earlier wait so only one timer runs, and re-arms the once-only guard.
        autoBackHomeJob?.cancel()
        hasTriggeredAutoBack = false
        // lifecycleScope is cancelled when the fragment is destroyed, so the timer cannot fire
        // after that.
        autoBackHomeJob = lifecycleScope.launch {
            delay(AUTO_BACK_HOME_TIMEOUT_MILLIS)
            triggerAutoBackHome()
        }
    }

    private fun triggerAutoBackHome() {
        // A second call in the same timer period does nothing.
        if (hasTriggeredAutoBack) return
        hasTriggeredAutoBack = true
        apolloTracker.logTrace(
            javaClass,
            "INFO",
            "IPPunchFragment 5 分鐘逾時，中斷目前 UI 並準備返回首頁"
        )
        // Clears every tracked dialog, including the progress dialog, so only the timeout alert
        // remains.
        dismissAllTrackedDialogs()
        showAutoBackHomeAlert()
    }

    private fun showAutoBackHomeAlert() {
        // Falls back to the activity, and shows nothing if neither is available.
        val context = context ?: activity ?: return
        // Prevents a second alert on top of one already showing.
        if (autoBackHomeAlertDialog?.isShowing == true) return
        // Cannot be cancelled, so Confirm is the only way out, and it returns to home.
        autoBackHomeAlertDialog = AlertDialog.Builder(context)
            .setTitle(R.string.PT_LocationAutoBackHomeTitle)
            .setMessage(R.string.PT_LocationAutoBackHome)
            .setCancelable(false)
            .setPositiveButton(R.string.SH_Confirm) { dialog, _ ->
                try {
                    dialog.dismiss()
                } catch (_: Exception) {
                }
                popBackToHome()
            }
            .show()
    }

    private fun showIPPunchDisabledDialog() {
        // Returns without a dialog when there is no context.
        val context = context ?: activity ?: return
        DialogUtils.showMessageOnlyDialog(
            context,
            getString(R.string.PT_IPClockInNotAvailable)
        ) { dialog, _ ->
            dialog.dismiss()
            // Closing the message also leaves the screen for home.
            popBackToHome()
        }?.let { trackActive(it) }
    }

    private fun popBackToHome() {
        try {
            // Pops every entry above homeFragment and keeps homeFragment itself. Errors, such as a
            // missing NavController, are logged and reported, and the user stays on this screen.
            findNavController().popBackStack(R.id.homeFragment, false)
        } catch (e: Exception) {
            val errorMessage = "IPPunchFragment auto back to home failed: ${e.message}"
            Timber.e(e, errorMessage)
            ReportManager.getInstance().reportLog(errorMessage)
        }
    }
}
