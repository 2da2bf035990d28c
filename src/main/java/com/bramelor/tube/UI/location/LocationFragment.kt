/*
 * Runs a location-based punch screen: it makes sure a location provider is on and permission is
 * granted, then streams device fixes into LocationViewModel, which filters them and carries out
 * the punch. The view models report back through callbacks that this fragment assigns in
 * onCreateView and onViewCreated, which open dialogs, snackbars or toasts, or navigate to the
 * extend-reason and form-apply screens. Locating and the view model timer run only between
 * hookOnResume and onPause. Every dialog except the timeout alert is registered with trackActive,
 * so a five-minute timer started in onCreate, or view destruction, can close them all at once.
 */
package com.bramelor.tube.ui.location

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.androidadvance.snackbar.ApolloBottomSnackBarBuilder
import com.androidadvance.snackbar.ApolloSnackBarDelegate
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.snackbar.Snackbar
import com.bramelor.tube.BaseFragment
import com.bramelor.tube.FormApplyFragmentArgs
import com.bramelor.tube.R
import com.bramelor.tube.TubeApp
import com.bramelor.tube.apolloTracker
import com.bramelor.tube.data.model.Authorizations
import com.bramelor.tube.data.model.MayoLocation
import com.bramelor.tube.databinding.FragmentLocationBinding
import com.bramelor.tube.ta.model.TAPunchExtendWorkHour
import com.bramelor.tube.ta.model.request.TAPunchRequest
import com.bramelor.tube.ui.common.viewBinding
import com.bramelor.tube.ui.common.extensions.hideKeyboard
import com.bramelor.tube.ui.common.extensions.navigateForward
import com.bramelor.tube.ui.common.punchCard.PTMessageUseCase
import com.bramelor.tube.ui.common.punchCard.PTMessageUseCaseImpl
import com.bramelor.tube.ui.common.punchCard.PTRuleTypeViewModel
import com.bramelor.tube.ui.common.punchCard.PunchExtendReasonFragmentArgs
import com.bramelor.tube.utils.AttributeStringBuilder
import com.bramelor.tube.utils.DialogUtils
import com.bramelor.tube.utils.GA
import com.bramelor.tube.utils.PermissionHelper
import com.bramelor.tube.utils.ReportManager
import com.bramelor.tube.utils.Utils

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import timber.log.Timber

class LocationFragment : BaseFragment() {

  companion object {
    /**
     * 300000 ms is 5 minutes, counted once from onCreate; resuming the fragment does not restart
     * it.
     */
    private const val AUTO_BACK_HOME_TIMEOUT_MILLIS = 300000L
  }

  private val binding by viewBinding(FragmentLocationBinding::inflate)
  private lateinit var locationManager: LocationManager
  private lateinit var locationService: IApolloLocationService<MayoLocation>
  /**
   * Computed once per fragment instance and passed to LocationViewModel: "NON-CN" only when Play
   * services reports SUCCESS, otherwise "CN".
   */
  private val deviceLocationType =
    if (
      GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(TubeApp.appContext) ==
        ConnectionResult.SUCCESS
    ) {
      "NON-CN"
    } else {
      "CN"
    }
  /**
   * Created only by showAutoBackHomeAlert and kept outside activeDialogs, so
   * dismissAllTrackedDialogs never closes it; onDestroyView handles it separately.
   */
  private var autoBackHomeAlertDialog: AlertDialog? = null
  private var autoBackHomeJob: Job? = null
  private val activeDialogs = mutableListOf<Dialog>()
  /**
   * Set when the timer fires so the timeout flow runs at most once per startAutoBackHomeTimer
   * call.
   */
  private var hasTriggeredAutoBack = false

  private val viewModel: LocationViewModel by viewModel {
    parametersOf(useCase, deviceLocationType)
  }
  private val ptRuleViewModel: PTRuleTypeViewModel by viewModel {
    parametersOf(useCase, Authorizations.FUNCTION_CODE_LOCATION_PUNCH)
  }

  private var locationLong = 0.0
  private var locationLat = 0.0

  /**
   * The success callback shows a short snackbar and pops this screen once that snackbar is
   * dismissed, so the back navigation waits for the message to go away.
   */
  private val useCase: PTMessageUseCase =
    PTMessageUseCaseImpl(
      onSuccess = { msgRes, message ->
        ApolloBottomSnackBarBuilder()
          .leftImage(R.mipmap.check_circle)
          .title(getString(msgRes))
          .message(message)
          .duration(Snackbar.LENGTH_SHORT)
          .delegate(
            object : ApolloSnackBarDelegate<Snackbar> {
              override fun onShown(transientBar: Snackbar?) {

              }

              override fun onDismissed(transientBar: Snackbar?, event: Int) {
                try {
                  // Throws IllegalStateException when the fragment is no longer attached to a
                  // NavController, for example after a notification tap has already moved to
                  // another page; the exception is only logged.
                  findNavController().popBackStack()
                } catch (e: IllegalStateException) {
                  Timber.d("Crash on auto dismiss with push notification click to another page. $e")
                }
              }
            }
          )
          .build(binding.coordinatorLocationBottom)
          .show()
      },
      onFailed = { msgRes, message ->
        try {
          // Declared as LENGTH_INDEFINITE, but onShown closes it after 1500 ms; if the view is
          // already gone nothing is posted and the bar stays up.
          ApolloBottomSnackBarBuilder()
          .state(false)
          .leftImage(R.mipmap.close_circle)
          .title(getString(msgRes))
          .message(message)
          .duration(Snackbar.LENGTH_INDEFINITE)
          .delegate(object : ApolloSnackBarDelegate<Snackbar> {
            override fun onShown(transientBar: Snackbar?) {
              view?.postDelayed({ transientBar?.dismiss() }, 1500)
            }

            override fun onDismissed(transientBar: Snackbar?, event: Int) {
              // Do nothing
            }
          }).build(binding.coordinatorLocationBottom)
          .show()
        } catch (e: IllegalStateException) {
          // Reached when building the bar fails with IllegalStateException, such as getString on a
          // detached fragment; the failure is logged and reported instead of crashing.
          val errorMsg = "LocationFragment useCase onFailed errorMsg: $message, exception: ${e.message}"
          Timber.e(errorMsg)
          ReportManager.getInstance().reportLog(errorMsg)
        }
      }
    )

  private val locationListener = object : LocationListener {
    // For each fix, the coordinates are stored and currentLocation is replaced with a MayoLocation
    // whose text fields are empty; filterLocation is called only after that value has been set.
    override fun onLocationChanged(location: Location) {
      locationLat = location.latitude
      locationLong = location.longitude
      viewModel.currentLocation.value =
        MayoLocation(location.latitude, location.longitude, "", "", "", 1.0)
      apolloTracker.logTrace(
        javaClass, "INFO", "定位=" + viewModel.currentLocation.value.toString()
      )
      viewModel.filterLocation()
    }

    override fun onProviderEnabled(provider: String) {

    }

    override fun onProviderDisabled(provider: String) {

    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {

    }
  }

  /**
   * Returning from system location settings: the helper returns true only when GPS and network are
   * both still off, so the provider state is toasted and the screen is popped. If either provider
   * is now on, nothing happens here and hookOnResume restarts the flow.
   */
  private val resultLauncher =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
      if (isLocationProviderEnabled()) {
        showLocationProviderState()
        findNavController().popBackStack()
      }
    }
  private val permissionHelper by lazy { PermissionHelper(activity) }
  /**
   * A denied runtime permission leaves the screen, because locating cannot start without it.
   */
  private val requestPermissionLauncher = registerForActivityResult(
    ActivityResultContracts.RequestPermission()
  ) { isGranted ->
    if (!isGranted) {
      findNavController().popBackStack()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Registered in onCreate with the fragment as lifecycle owner, so the result listeners outlive
    // view recreation.
    setListener()
    startAutoBackHomeTimer()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding.viewmodel = viewModel
    viewModel.apply {
      showLoadDialog = {
        this@LocationFragment.showLoadDialog(R.string.SH_Load, false)
      }
      hideLoadDialog = {
        this@LocationFragment.hideLoadDialog()
      }
    }
    binding.ruleViewModel = ptRuleViewModel
    binding.lifecycleOwner = viewLifecycleOwner

    rebuildApplyFormTxt()

    // hasPunchWay is true only when both preference flags are true.
    if (TubeApp.preferencesHelper.hasFidoPunchWay && TubeApp.preferencesHelper.hasFido) {
      viewModel.hasPunchWay = true
    } else {
      viewModel.hasPunchWay = false
    }

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    locationManager =
      view.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // GPS wins when both providers are on: GPS gives 0, network only gives 1, none gives -1.
    viewModel.locatingType.value = when {
      locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) -> 0
      locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) -> 1
      else -> -1
    }
    // locationListener receives every fix that this service produces; startLocating and
    // stopLocating only forward to it.
    locationService =
      GoogleLocationServiceImpl(context = view.context, locationListener = locationListener)

    ptRuleViewModel.apply {
      showMessageOnlyDialog = { message -> DialogUtils.showMessageOnlyDialog(activity, message, null)?.trackActive() }
    }
    viewModel.apply {
      isAdvanceOrPostponeWork = { punchObj ->
        ptRuleViewModel.isAdvanceOrPostponeWork(
          attendanceType = punchObj.attendanceType,
          clockedTime = punchObj.clockedTime
        )
      }
      // The cast assumes the punch object passed here is a TAPunchExtendWorkHour; a different type
      // throws ClassCastException.
      showExtendWorkHourFragment = { punchObj ->
        val workHourObj = punchObj as TAPunchExtendWorkHour
        val extendWorkReasons = ptRuleViewModel.getExtendWorkReasons(workHourObj)
        findNavController().navigateForward(
          R.id.punchExtendReasonFragment,
          PunchExtendReasonFragmentArgs(workHourObj, extendWorkReasons).toBundle()
        )
      }
      showOverwriteCheckOutDialog = { punchObj ->
        DialogUtils.showDialog(
          context,
          -1,
          R.string.PT_OverwriteCheckOutRecord,
          R.string.SH_Confirm,
          { _, _ ->
            checkExtendWorkHourThenPunch(punchObj)
          },
          R.string.SH_Cancel,
          { dialog, _ ->
            dialog.dismiss()
          },
          -1,
          null
        )?.trackActive()
      }
      onMultiLocations = this@LocationFragment::showSingleChoiceMultiLocation
      onNetworkFailed = {
        Utils.noticeNetWorkFailure(activity)
      }
      onPunchFailed = {
        Toast.makeText(context, R.string.FD_VerificationFailed, Toast.LENGTH_LONG).show()
      }

    }
    // Tapping anywhere on the root clears focus from the description field and hides the keyboard;
    // returning true consumes the touch.
    binding.root.setOnTouchListener { view, _ ->
      binding.etLocationDesc.clearFocus()
      view.hideKeyboard()
      true
    }
  }

  override fun hookOnResume() {
    setTitle(R.string.PT_LocatingCheckIn)
    // Called on every resume and undone in onPause, so timer, fetches and the provider/permission
    // flow restart each time the screen returns.
    viewModel.startTimer()
    viewModel.fetchUseLocationType()
    viewModel.fetchUseNew()
    startRequestPermissionAction()
    GA.view("LocationFragment", "LocationFragment")
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Tracked dialogs hold the old view's window; they are closed here, and the untracked timeout
    // alert is dismissed and cleared so a new one can be created later.
    dismissAllTrackedDialogs()
    try {
      if (autoBackHomeAlertDialog?.isShowing == true) {
        autoBackHomeAlertDialog?.dismiss()
      }
    } catch (e: Exception) {

    }
    autoBackHomeAlertDialog = null
  }

  // 重建打卡申請單文字樣式
  private fun rebuildApplyFormTxt() {
    // LinkMovementMethod is required for the ClickableSpan below to receive taps. The text is
    // split at the first occurrence of keyword: for "Please apply form" with keyword "form",
    // "Please apply " gets the grey style and "form" gets the main colour and the click handler.
    binding.txtApplyPunchForm.apply {
      movementMethod = LinkMovementMethod()
      val text = getString(R.string.PT_ForgetPunchRemindApply)
      val keyword = getString(R.string.PT_ApplyForgetCheckInForm)
      val builder = AttributeStringBuilder()
      val attributedString = builder
        .nextText(text.substring(0, text.indexOf(keyword)))
        .putSize(15, context)
        .putColor(Color.parseColor("#61000000"))
        .nextText(keyword)
        .putSize(15, context)
        .putColor(ContextCompat.getColor(context, R.color.color_main_login))
        .build()
        .apply {
          setSpan(
            object : ClickableSpan() {
              override fun onClick(widget: View) {
                val args = FormApplyFragmentArgs(true).toBundle()
                // Opens the form-apply screen with FormApplyFragmentArgs(true).
                findNavController().navigateForward(R.id.formApplyFragment, args)
              }

              override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                //設定超連結文字底線
                ds.isUnderlineText = false
              }
            },
            text.indexOf(keyword),
            text.indexOf(keyword) + keyword.length,
            0
          )
        }
      setText(attributedString, TextView.BufferType.SPANNABLE)
    }
  }

  override fun onPause() {
    super.onPause()
    viewModel.stopTimer()
    // Stops location updates while the screen is not in the foreground; hookOnResume starts them
    // again.
    stopLocating()
  }

  private fun setListener() {
    // Whenever isSelectBusiness becomes true, the result "request_punch_in_result" is sent with
    // key_select_business true; false values send nothing.
    viewModel.isSelectBusiness.observe(this) {
      if (it)
        setFragmentResult(
          "request_punch_in_result", bundleOf("key_select_business" to true)
        )
    }
    // Receives the punch object chosen on another screen; a missing or null payload is ignored.
    setFragmentResultListener("REQUEST_KEY_PUNCH_OBJ") { _, bundle ->
      val punchObj = bundle.getSerializable("KEY_PUNCH_OBJ") as TAPunchRequest?
      punchObj?.run {
        if (checkInPersonalReasonTypeId == null) { // Business reason code on location page if checkInPersonalReasonTypeId response as null
          // Setting this to true also fires the observer above, so the business-selection result
          // is emitted before the punch request starts.
          viewModel.isSelectBusiness.value = true
        }
        viewModel.punchCardLocate(this)
      }
    }
  }

  private fun startRequestPermissionAction() {
    // Three-way order: with both providers off, open system settings; otherwise locate if
    // permission is held; otherwise request it.
    if (isLocationProviderEnabled()) {
      apolloTracker.logTrace(javaClass, "DEBUG", "沒有開啟定位功能")
      resultLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    } else if (permissionHelper.hasPermission(PermissionHelper.Permission.LOCATE)) {
        startLocating()
    } else {
      apolloTracker.logTrace(javaClass, "DEBUG", "沒有定位權限，需請求權限")
      requestPermission()
    }
  }

  private fun requestPermission() {
    // When the helper reports that the user has denied location permission, only an explanatory
    // dialog is shown, its confirm button pops the screen, and the system request is skipped.
    if (permissionHelper.isUserDenyPermission(PermissionHelper.Permission.LOCATE)) {
      DialogUtils.showMessageDialog(
        context,
        R.string.SH_Message,
        R.string.SH_NoTurnOnLocatingAuthorized,
        R.string.SH_Confirm,
        { _, _ ->
          try {
            findNavController().popBackStack()
          } catch (e: IllegalStateException) {
            val errorMsg = "LocationFragment requestPermission, exception: ${e.message}"
            Timber.e(errorMsg)
            ReportManager.getInstance().reportLog(errorMsg)
          }
        }
      )?.trackActive()
      return
    }
    permissionHelper.requestPermission(PermissionHelper.Permission.LOCATE, requestPermissionLauncher)
  }

  private fun startLocating() {
    apolloTracker.logTrace(javaClass, "DEBUG", "開始拿公司位置")
    locationService.startLocating()
  }

  private fun stopLocating() {
    apolloTracker.logTrace(javaClass, "DEBUG", "結束拿公司位置")
    locationService.stopLocating()
  }

  private fun isLocationProviderEnabled(): Boolean {
    val gpsStatus = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    val networkStatus = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    // Returns true only when GPS and network are both disabled; callers treat true as "go to
    // settings".
    return !gpsStatus && !networkStatus
  }

  private fun showLocationProviderState() {
    val gpsStatus = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    val networkStatus = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    // Picks one toast by provider combination; when both are enabled none of the branches match
    // and nothing is shown.
    when {
      gpsStatus && !networkStatus -> {
        val hintMsg = getString(R.string.SH_OnlyUseGPSLocate)
        apolloTracker.logTrace(javaClass, "INFO", hintMsg)
        Toast.makeText(activity, R.string.SH_OnlyUseGPSLocate, Toast.LENGTH_LONG).show()
      }
      !gpsStatus && networkStatus -> {
        val hintMsg = getString(R.string.SH_OnlyUseGPSInternetLocate)
        apolloTracker.logTrace(javaClass, "INFO", hintMsg)
        Toast.makeText(activity, R.string.SH_OnlyUseGPSInternetLocate, Toast.LENGTH_LONG).show()
      }
      !gpsStatus && !networkStatus -> {
        val hintMsg = getString(R.string.SH_NoOpenLocatingService)
        apolloTracker.logTrace(javaClass, "INFO", hintMsg)
        Toast.makeText(activity, R.string.SH_NoOpenLocatingService, Toast.LENGTH_LONG).show()
      }
    }
  }

  private fun showSingleChoiceMultiLocation(
    view: View, locations: List<MayoLocation>
  ) {
    AlertDialog.Builder(view.context)
      .setTitle(R.string.SH_Location02)
      .setSingleChoiceItems(locations.map { it.locationName }.toTypedArray(), -1, null)
      .setPositiveButton(R.string.SH_Confirm) { dialogInterface, _ ->
        val listView = (dialogInterface as AlertDialog).listView
        val checkedItemPos = listView.checkedItemPosition
        // Confirming without a choice passes nothing to confirmSelected.
        if (checkedItemPos == -1) return@setPositiveButton
        viewModel.confirmSelected(locations[checkedItemPos])
        dialogInterface.dismiss()
      }
      .setNegativeButton(R.string.SH_Cancel) { dialogInterface, _ ->
        dialogInterface.dismiss()
      }
      .show()
      .trackActive()
  }

  private var mProgressDialog: ProgressDialog? = null
  protected fun showLoadDialog(messageId: Int, cancelable: Boolean) {
    // A progress dialog that is already showing is reused and only gets its message changed, so
    // repeated calls never stack dialogs.
    if (mProgressDialog != null && mProgressDialog!!.isShowing) {
      mProgressDialog!!.setMessage(getString(messageId))
      return
    }
    // Tracked as well, so dismissAllTrackedDialogs also closes it; the non-null assertion on the
    // next line fails if DialogUtils returns null.
    mProgressDialog = DialogUtils.newProgressDialog(context, messageId, cancelable)?.trackActive()
    mProgressDialog!!.show()
  }

  fun hideLoadDialog() {
    if (mProgressDialog != null && mProgressDialog!!.isShowing) {
      mProgressDialog!!.dismiss()
    }
  }

  private fun startAutoBackHomeTimer() {
    // Cancels any earlier countdown before starting a new one; the job runs in the fragment's
    // lifecycleScope and ends when the fragment is destroyed.
    autoBackHomeJob?.cancel()
    hasTriggeredAutoBack = false
    autoBackHomeJob = lifecycleScope.launch {
      delay(AUTO_BACK_HOME_TIMEOUT_MILLIS)
      triggerAutoBackHome()
    }
  }

  private fun triggerAutoBackHome() {
    if (hasTriggeredAutoBack) return
    hasTriggeredAutoBack = true
    apolloTracker.logTrace(
      javaClass,
      "INFO",
      "LocationFragment 5 分鐘逾時，中斷目前 UI 並準備返回首頁"
    )
    // All tracked dialogs, including the progress dialog, are closed first so that only the
    // timeout alert remains on screen.
    dismissAllTrackedDialogs()
    showAutoBackHomeAlert()
  }

  // 逾時提示，確認後返回首頁
  private fun showAutoBackHomeAlert() {
    // Skips the alert when the fragment has neither context nor activity, and never shows a second
    // copy over an existing one.
    val safeContext = context ?: activity ?: return
    if (autoBackHomeAlertDialog?.isShowing == true) return
    // Not cancelable, so the confirm button is the only way to close it, and that button always
    // navigates home.
    autoBackHomeAlertDialog = AlertDialog.Builder(safeContext)
      .setTitle(R.string.PT_LocationAutoBackHomeTitle)
      .setMessage(R.string.PT_LocationAutoBackHome)
      .setCancelable(false)
      .setPositiveButton(R.string.SH_Confirm) { dialog, _ ->
        try {
          dialog.dismiss()
        } catch (e: Exception) {
          // 忽略關閉失敗
        }
        popBackToHome()
      }
      .show()
  }

  private fun popBackToHome() {
    try {
      // Pops back to homeFragment and keeps it on the stack (inclusive = false); both catch
      // branches log and report the failure the same way.
      findNavController().popBackStack(R.id.homeFragment, false)
    } catch (cause: IllegalStateException) {
      val errorMsg = "LocationFragment auto back to home failed: ${cause.message}"
      Timber.e(cause, errorMsg)
      ReportManager.getInstance().reportLog(errorMsg)
    } catch (cause: Exception) {
      val errorMsg = "LocationFragment auto back to home failed: ${cause.message}"
      Timber.e(cause, errorMsg)
      ReportManager.getInstance().reportLog(errorMsg)
    }
  }

  /**
   * Adds the dialog to activeDialogs and returns it unchanged, so it can sit at the end of a
   * builder or show chain.
   */
  private fun <T : Dialog> T.trackActive(): T {
    activeDialogs += this
    return this
  }

  private fun dismissAllTrackedDialogs() {
    // A copy is iterated; a dialog that fails to dismiss is logged and skipped so the remaining
    // ones are still closed.
    activeDialogs.toList().forEach { dialog ->
      try {
        if (dialog.isShowing) dialog.dismiss()
      } catch (cause: Exception) {
        Timber.w(cause, "dismiss tracked dialog failed")
      }
    }
    activeDialogs.clear()
    try {
      // Runs after the list is cleared; it only dismisses the progress dialog if it is still
      // showing.
      hideLoadDialog()
    } catch (e: Exception) {

    }
  }

}
