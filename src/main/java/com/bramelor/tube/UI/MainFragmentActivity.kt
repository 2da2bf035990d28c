/*
 * Hosts the main screen: a data-bound layout with a bottom navigation bar and a NavHostFragment
 * whose controller performs the in-app screen changes. onCreate wires analytics, the shared view
 * model and the bottom bar, then sets the navigation graph; when the activity is started with a
 * push-notification payload, it hands that payload to a notification task or asks the user to
 * upgrade first. Each resume checks the app version, starts listening for finished downloads,
 * removes an old notification channel and checks the login token, which can send the user to
 * LoginActivity. Fragments call back into it to show or hide the loading dialog, the network-error
 * views and the bottom bar, to mark a bottom-bar icon and to record download ids. The deprecated
 * switchFragment turns a fragment instance into a destination id by its type.
 */
package com.bramelor.tube.ui

import android.app.AlertDialog
import android.app.DownloadManager
import android.app.NotificationManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.bramelor.baselibrary.utils.Logger
import com.bramelor.tube.AddAssignmentFragment
import com.bramelor.tube.AddPostFragment
import com.bramelor.tube.ApprovalCenter.Fragments.ACInterviewRecordDetailFragment
import com.bramelor.tube.ApprovalCenter.Fragments.ACWaitApproveFragment
import com.bramelor.tube.ApprovalCenter.Fragments.ACWaitProcessDocFragment
import com.bramelor.tube.ApprovalCenter.Fragments.InterviewRecordListFragment
import com.bramelor.tube.ApprovalCenter.Fragments.InterviewResultListFragment
import com.bramelor.tube.ApprovalCenter.Fragments.ResumeInsideFragment
import com.bramelor.tube.ApprovalCenter.Fragments.ResumeOutsideFragment
import com.bramelor.tube.ApprovalCenter.Fragments.ResumeReviewListFragment
import com.bramelor.tube.ApprovalCenter.Fragments.ReviewCenterFragment
import com.bramelor.tube.ApprovalCenter.Fragments.ReviewWaitApprovedListFragment
import com.bramelor.tube.AssignmentDetailFragment
import com.bramelor.tube.AssignmentFragment
import com.bramelor.tube.EditPunchPhotoFragment
import com.bramelor.tube.FormApplyFragment
import com.bramelor.tube.FormQueryFragment
import com.bramelor.tube.NewsDepartmentFragment
import com.bramelor.tube.PostDetailFragment
import com.bramelor.tube.PostNoteFragment
import com.bramelor.tube.R
import com.bramelor.tube.SearchAssigneeFragment
import com.bramelor.tube.SearchDetailFragment
import com.bramelor.tube.SearchPayerFragment
import com.bramelor.tube.SearchPunchPhotoFragment
import com.bramelor.tube.SearchTargetFragment
import com.bramelor.tube.TubeApp
import com.bramelor.tube.controller.NotificationHelper
import com.bramelor.tube.controller.PushNotifyHelper
import com.bramelor.tube.databinding.ActivityMainBinding
import com.bramelor.tube.fd.company_rule.CompanyRuleFragment
import com.bramelor.tube.fd.internal_link.InternalLinkFragment
import com.bramelor.tube.fd.mayo_form.MayoFormDetailFragment
import com.bramelor.tube.fd.mayo_form.MayoFormFragment
import com.bramelor.tube.fd.myteam.fragments.MTDepartmentLevelInfoFragment
import com.bramelor.tube.fd.myteam.fragments.NewMyTeamDepartmentFragment
import com.bramelor.tube.fd.myteam.fragments.NewMyTeamEmployeeDetailFragment
import com.bramelor.tube.fd.myteam.fragments.NewMyTeamEmployeeSectionMoreFragment
import com.bramelor.tube.fd.myteam.fragments.NewMyTeamFragment
import com.bramelor.tube.model.DownloadFile
import com.bramelor.tube.notification.NotificationTask
import com.bramelor.tube.ta.fragment.DepartmentEmployeeRecordFragment
import com.bramelor.tube.ta.fragment.TABatchForgetClockInFragment
import com.bramelor.tube.ta.fragment.TADepartmentAttendanceFilterFragment
import com.bramelor.tube.ta.fragment.TADepartmentAttendanceFragment
import com.bramelor.tube.ta.fragment.TADeptSchedulingFragment
import com.bramelor.tube.ta.fragment.TALeaveDetailFragment
import com.bramelor.tube.ta.fragment.TALeaveTypeUnusedDetailFragment
import com.bramelor.tube.ta.fragment.TALeaveTypeUnusedFragment
import com.bramelor.tube.ta.fragment.TAListHistorylDetailFragment
import com.bramelor.tube.ta.fragment.TANewRecordFragment
import com.bramelor.tube.ta.utils.TAEmployeeSharedPreference
import com.bramelor.tube.ui.common.TAShiftScheduleRemarkFragment
import com.bramelor.tube.ui.common.extensions.navigateForward
import com.bramelor.tube.ui.home.EditableHomeFragment
import com.bramelor.tube.ui.location.LocationFragment
import com.bramelor.tube.ui.login.LoginActivity
import com.bramelor.tube.ui.newsCenter.NewsCenterFragment
import com.bramelor.tube.ui.newsCenter.announcement.AttachmentPreviewFragment
import com.bramelor.tube.ui.newsCenter.ordering.OrderingFragment
import com.bramelor.tube.ui.newsCenter.ordering.OrderingProductFragment
import com.bramelor.tube.ui.newsCenter.ordering.OrderingProductNoteFragment
import com.bramelor.tube.ui.personalScheduling.PersonalSchedulingFragment
import com.bramelor.tube.ui.qrcode.QRCodeFragment
import com.bramelor.tube.ui.salary.PRSalaryListFragment
import com.bramelor.tube.ui.salary.PRSalaryPasswordFragment
import com.bramelor.tube.ui.salary.SalaryDetailFragment
import com.bramelor.tube.ui.salary.SalaryForgotFragment
import com.bramelor.tube.ui.salary.SalaryForgotResetPassFragment
import com.bramelor.tube.ui.salary.SalaryForgotVerifyCodeFragment
import com.bramelor.tube.utils.CheckAppVersionTask
import com.bramelor.tube.utils.CompanySkinUtils
import com.bramelor.tube.utils.DialogUtils
import com.bramelor.tube.utils.GA
import com.bramelor.tube.utils.LanguageManager
import com.bramelor.tube.utils.ReportManager
import com.bramelor.tube.utils.TokenUtil
import com.bramelor.tube.utils.UIHelper
import com.bramelor.tube.view.BaseCameraFragment
import timber.log.Timber

/**
 * Deprecation warnings are suppressed for the whole class, which covers calls such as the
 * String-keyed getParcelable and the onRequestPermissionsResult override.
 */
@Suppress("DEPRECATION")
class MainFragmentActivity : AppCompatActivity() {
    /**
     * Built on first access, and that first access is what calls setContentView; in onCreate this
     * happens after super.onCreate. The view model and lifecycle owner are set here so the
     * layout's bound LiveData values update while the activity is alive.
     */
    private val binding: ActivityMainBinding by lazy {
        DataBindingUtil.setContentView<ActivityMainBinding>(this, R.layout.activity_main).apply {
            viewModel = mainCommonViewModel
            lifecycleOwner = this@MainFragmentActivity

            // The button on the full-page network error opens the system Settings screen.
            networkError.txtNetworkErrorSetting.setOnClickListener {
                val settingsIntent = Intent(Settings.ACTION_SETTINGS)
                startActivity(settingsIntent)
            }
            // A null tint leaves the menu icons in their own drawable colors; setBottomBarMenu
            // swaps between colored and grey drawables to mark the current item.
            bottomNavigation.itemIconTintList = null
            // Reselecting a tab navigates only when the current destination differs from the tab's
            // id. For example, after opening a detail screen from the home tab, reselecting home
            // navigates to homeFragment again; reselecting it while already there does nothing.
            bottomNavigation.setOnItemReselectedListener {  item ->
                if (navController.currentDestination?.id == item.itemId)
                    return@setOnItemReselectedListener
                else
                    navController.navigateForward(item.itemId)
            }
        }
    }


    /**
     * Looked up lazily because the NavHostFragment exists only after the layout is inflated; the
     * cast throws if my_nav_host_fragment is missing or is not a NavHostFragment.
     */
    private val navController: NavController by lazy { (supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment).navController }

    /**
     * Scoped to this activity by viewModels(), so it outlives configuration changes and is the
     * same instance the binding exposes to the layout.
     */
    private val mainCommonViewModel : MainCommonViewModel by viewModels()

    /**
     * Runs before onCreate. The font scale is pinned to 1.0 so the system text-size setting does
     * not change sizes here, and the result is then wrapped with the locale of LanguageManager's
     * current language.
     */
    override fun attachBaseContext(base: Context) {
        var newBase = base
        // Ensure font scale is always 1.0
        val configuration: Configuration = newBase.resources.configuration
        // The Configuration read from base is changed in place, and createConfigurationContext
        // then builds the new context from it.
        configuration.fontScale = 1.0f
        newBase = newBase.createConfigurationContext(configuration)

        // Wrap with language context wrapper
        super.attachBaseContext(
            TubeApp.LanguageContextWrapper.wrap(newBase, LanguageManager.getInstance().currentLanguage.locale)
        )
    }

    /**
     * The progress dialog that showLoadDialog opens and dismissLoadDialog closes. It is null until
     * the first showLoadDialog call.
     */
    private var mProgressDialog: AlertDialog? = null

    /**
     * Check App Update
     */
    private val mCheckAppVersionTask: CheckAppVersionTask by lazy { CheckAppVersionTask(this) }
    /**
     * Created with this activity as its argument. It is registered in onResume and unregistered in
     * onPause, so it only receives completions while the activity is resumed.
     */
    private val mDownloadCompleteReceiver by lazy { DownloadCompleteReceiver(this) }
    /**
     * Filled by addDownloadId. Each entry pairs a download id with an auto-open flag. The list is
     * public, and nothing in this class clears it.
     */
    val mDownloadIds: MutableList<DownloadFile> = ArrayList()

    /**
     * True when the system relaunched the activity from the recents list; setStartDestination then
     * skips the intent extras so an old notification payload is not handled again. The mask keeps
     * only that one flag: flags 0x10100000 and 0x00100000 give 0x00100000, which equals the flag.
     */
    private val isLaunchedFromHistory : Boolean
        get() =  (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY
    /**
     * Is showing network error
     * @return full page networks error is visible
     */
    val isShowingFullPageNetworkErrorView: Boolean
        get() = binding.networkError.clNetworkErrorFullPage.visibility == View.VISIBLE

    /**
     * Is showing error top message
     * @return is full page network error or just error top message is be visible
     */
    val isShowingErrorNetworkView: Boolean
        get() = isShowingFullPageNetworkErrorView || binding.llNetworkErrorTopMessageContainer.visibility == View.VISIBLE

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.t("LoginActivity", Logger.EventType.END)
        Timber.d("Lifecycle onCreate")
        super.onCreate(savedInstanceState)

        // [START shared_app_analytics]
        GA.firebaseAnalytics = Firebase.analytics

        // The analytics user id is set only when an employee id is stored. An empty id is not
        // sent.
        if (TubeApp.preferencesHelper.employeeId != "") {
            GA.firebaseAnalytics.setUserId(TubeApp.preferencesHelper.employeeId)
        }
        // [END shared_app_analytics]

        mainCommonViewModel.saveLatestClockedHistory = { clockedHistory ->
            TAEmployeeSharedPreference.newInstance(this@MainFragmentActivity).saveLatestClockedHistory(
                clockedHistory
            )
        }

        // This is the first read of binding in onCreate, so the layout is inflated and the
        // NavHostFragment is found here. Tapping a bottom item then navigates to the destination
        // with the same id as the item.
        binding.bottomNavigation.setupWithNavController(navController)

        // The status bar color comes from the company skin value stored under key_header_color.
        UIHelper.setStatusBarColor(
            this,
            CompanySkinUtils.getColor(
                this,
                "key_header_color"
            )
        )

        ReportManager.getInstance().initUserInfo()
        // ADJUST_PAN moves the window to keep the focused field visible, instead of resizing the
        // layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // The call is told whether push is currently allowed for this app, so it is made on every
        // create in either case.
        PushNotifyHelper.registerPushNotification(
            PushNotifyHelper.isAllowPush(this)
        )
        mainCommonViewModel.checkPTModule()
        //Update Notifications Unread count data
        NotificationHelper.newInstance(this).updateSummary()

        // Reads the intent the activity was created with, after all the setup above is done.
        setStartDestination(intent)
    }

    override fun onStart() {
        super.onStart()
        Timber.d("Lifecycle onStart")

        // Checked on every start, including a return from the background. An expired token opens
        // LoginActivity and finishes this activity.
        if (TubeApp.preferencesHelper.isTokenExpired) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
    }

    /**
     * Set the nav controller graph.
     * If the activity was opened from a push notification, the matching notification task is run.
     */
    private fun setStartDestination(intent: Intent) {
        // setGraph also creates the graph's start destination, so it must run before the
        // notification task below can navigate.
        navController.setGraph(R.navigation.main_nav_graph)

        // Notification data is handled only on a launch that is not from recents and that has
        // extras, because a relaunch from recents carries the same extras and would repeat the
        // task.
        if (!isLaunchedFromHistory && intent.extras != null) {
            intent.extras?.apply {
                // The payload is read under the GCM_DATA key. A missing value, or one of another
                // type, gives null and nothing runs.
                getParcelable<PushNotifyHelper.NotificationDataWrap>("GCM_DATA")?.let {
                    // The task is given navController and references to showLoadDialog and
                    // dismissLoadDialog along with the payload.
                    NotificationTask
                        .getTask(
                            this@MainFragmentActivity,
                            navController,
                            this@MainFragmentActivity::showLoadDialog,
                            this@MainFragmentActivity::dismissLoadDialog,
                            it
                        )
                        .run {
                            // A task whose modelVersion needs a newer app is not executed. The
                            // user is asked to upgrade instead, and choosing later, which has no
                            // listener, leaves the notification unhandled.
                            if (!modelVersion.isNeedUpdate(this@MainFragmentActivity)) {
                                execute()
                            } else {
                                DialogUtils.showConfirmDialog(
                                    this@MainFragmentActivity,
                                    R.string.SH_PlzUpgradeLatestVersion,
                                    R.string.SH_UpdateImmediately,
                                    { di, i ->
                                        CheckAppVersionTask.showGooglePlay(this@MainFragmentActivity)
                                    }, R.string.SH_SayLater, null
                                )
                            }
                        }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        GA.view("MainFragmentActivity", "MainFragmentActivity")
        Timber.d("Lifecycle onResume")

        // The version check runs on every resume, with the CHECK_ALL type and no extra argument.
        mCheckAppVersionTask.execute(CheckAppVersionTask.TaskType.CHECK_ALL, null)
        // Must stay paired with the unregister in onPause, because unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        registerDownloadCompletedReceiver()
        // Delete old notification channel (8.0 channel)
        val mgr = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The lookup compares each channel's display name, while the deletion below uses the same
        // string as the channel id. The old channel is removed only when both match
        // APOLLO_CHANNEL_SERVICE.
        val serviceChanel = mgr.notificationChannels.find { it.name == "APOLLO_CHANNEL_SERVICE" }
        if (serviceChanel != null) {
            Logger.d("TEST", "delete 8.0 channel")
            // Once deleted, the channel is no longer found, so later resumes skip this block.
            mgr.deleteNotificationChannel("APOLLO_CHANNEL_SERVICE")
            mgr.deleteNotificationChannelGroup("APOLLO_SERVICE")
        }
        checkTokenExpired()
    }

    /**
     * An empty token goes straight to LoginActivity. Otherwise the lambda is handed to
     * TokenUtil.checkTokenExpired; when it runs, it asks the view model to refresh the token. On
     * success, TokenUtil.toNextPage continues, and on failure, LoginActivity is opened.
     */
    private fun checkTokenExpired() {
        if (TokenUtil.checkTokenEmpty()) {
            TokenUtil.openNextPage(this, LoginActivity::class.java)
        } else {
            TokenUtil.checkTokenExpired(this) {
                mainCommonViewModel.refreshToken({
                        TokenUtil.toNextPage(this)
                    },{
                        TokenUtil.openNextPage(this, LoginActivity::class.java)
                    }
                )
            }
        }
    }

    /**
     * Copy API token to clipboard
     */
    private fun copyApiTokenToClipboard(activity: MainFragmentActivity, token: String, dialog: DialogInterface, which: Int) {
        // The token becomes the clipboard's primary clip as plain text labelled api_token,
        // replacing the previous clip. The parameter list matches a dialog button listener, plus
        // the activity and token.
        val clipboard = activity.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("api_token", token)
        clipboard.setPrimaryClip(clip)
    }

    /**
     * Show dialog with title, message, and confirm action
     */
    private fun showTokenResultDialog(title: String, message: String, confirmAction: DialogInterface.OnClickListener) {
        // The confirm button runs confirmAction, and Cancel is given no listener.
        DialogUtils.showConfirmDialog(
            this,
            title,
            message,
            R.string.SH_Confirm,
            confirmAction,
            R.string.SH_Cancel,
            null
        )
    }

    override fun onPause() {
        super.onPause()
        Timber.d("onPause")
        // Unregisters the receiver that onResume registered, so each resume and pause keep the two
        // calls balanced.
        unregisterDownloadCompletedReceiver()
    }

    private fun registerDownloadCompletedReceiver() {
        // RECEIVER_EXPORTED lets ACTION_DOWNLOAD_COMPLETE, which is sent by the download manager
        // from outside this app, reach the receiver.
        val flags = ContextCompat.RECEIVER_EXPORTED
        registerReceiver(
            mDownloadCompleteReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            flags
        )
    }

    private fun unregisterDownloadCompletedReceiver() {
        unregisterReceiver(mDownloadCompleteReceiver)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only the first grant result is checked for each request code. An empty array, which the
        // system delivers when a request is interrupted, shows nothing, and other request codes
        // are ignored.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when(requestCode){
            113 -> {
                // For request 113, the storage message appears only on API 28 and below; on newer
                // versions a denial shows nothing.
                if (grantResults.isNotEmpty() && grantResults[0] != PERMISSION_GRANTED
                    && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    Toast.makeText(
                        this,
                        R.string.SH_StorageAccessIsDisabled,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
            111 -> {
                // For request 111, a denial shows the camera message on any version.
                if(grantResults.isNotEmpty() && grantResults[0] != PERMISSION_GRANTED )
                {
                    Toast.makeText(this, R.string.SH_NoTurnOnCameraAuthorized, Toast.LENGTH_SHORT).show()
                }
            }
        }

    }

    fun addDownloadId(id: Long, autoOpen: Boolean = false) {
        // By default autoOpen is false, so the download is only tracked. Adding an id that is
        // already in the list adds a second entry.
        mDownloadIds.add(DownloadFile(id, autoOpen))
    }

    fun setNetworkErrorViewVisibility(visibility: Int) {

        // Shows or hides only the top banner. The full-page error is handled separately by the
        // next method, and isShowingErrorNetworkView reads both.
        binding.llNetworkErrorTopMessageContainer.visibility = visibility
    }

    fun setFullPageNetworkErrorViewVisibility(visibility: Int) {
        // The full-page view is not set directly: only the view model flag changes, while
        // isShowingFullPageNetworkErrorView reads the view's own visibility. INVISIBLE, or any
        // other value, falls to the empty branch and changes nothing.
        when (visibility) {
            View.VISIBLE -> mainCommonViewModel.isNetWorkErrorVisible.value = true
            View.GONE -> mainCommonViewModel.isNetWorkErrorVisible.value = false
            else -> {
            }
        }
    }

    fun setBottomBarVisible(visibility: Int) {
        // The divider line is set together with the bar, so both are shown or hidden as one.
        binding.bottomNavigation.visibility = visibility
        binding.bottomNavigationLine.visibility = visibility
    }

    /**
     * menu index: 0 ~n
     * 0 first main menu item
     * 1 sencond main menu item
     * 2 ...
     */
    //TODO:Set BottomBar menu should fix by  BottomNavigationItem View
    fun setBottomBarMenu(idx: Int) {
        // The settings icon gets a dot when hasFido is true but no user name is stored. A name
        // made only of spaces counts as empty after trim, so hasFido true with fidoUserName " "
        // gives true.
        val isOpenFido = TubeApp.preferencesHelper.hasFido && TubeApp.preferencesHelper.fidoUserName.trim() == ""

        //BottomBar menu position 0 === message center == home fragment
        if (idx == 0) {
            // Each item is colored only when idx equals its position. For example, idx 1 colors
            // search and greys home, profile and settings. An idx outside 0..3 greys all four
            // items, and each findItem call needs its id to be present in the menu.
            binding.bottomNavigation.menu.findItem(R.id.homeFragment)
                    .setIcon(R.drawable.ic_bottom_home_icn)
        } else {
            binding.bottomNavigation.menu.findItem(R.id.homeFragment)
                    .setIcon(R.drawable.ic_bottom_home_icn_grey)
        }

        //BottomBar menu position 1 === search employee
        if (idx == 1) {
            binding.bottomNavigation.menu.findItem(R.id.searchEmployeeFragment)
                    .setIcon(R.drawable.ic_bottom_search_icn)
        } else {
            binding.bottomNavigation.menu.findItem(R.id.searchEmployeeFragment)
                    .setIcon(R.drawable.ic_bottom_search_icn_grey)
        }

        //BottomBar menu position 2 === profile
        if (idx == 2) {
            binding.bottomNavigation.menu.findItem(R.id.profileFragment)
                    .setIcon(R.drawable.ic_bottom_profile_icn)
        } else {
            binding.bottomNavigation.menu.findItem(R.id.profileFragment)
                    .setIcon(R.drawable.ic_bottom_profile_icn_grey)
        }

        // Position 3 combines selection with the dot state, giving four possible icons. For
        // example, idx 3 with isOpenFido false uses ic_bottom_setting_icn, and idx 0 with
        // isOpenFido true uses ic_bottom_setting_icn_grey_dot.
        if (idx == 3) {
            if (isOpenFido)
                binding.bottomNavigation.menu.findItem(R.id.settingFragment)
                        .setIcon(R.drawable.ic_bottom_setting_icn_dot)
            else
                binding.bottomNavigation.menu.findItem(R.id.settingFragment)
                        .setIcon(R.drawable.ic_bottom_setting_icn)
        } else {
            if (isOpenFido)
                binding.bottomNavigation.menu.findItem(R.id.settingFragment)
                        .setIcon(R.drawable.ic_bottom_setting_icn_grey_dot)
            else
                binding.bottomNavigation.menu.findItem(R.id.settingFragment)
                        .setIcon(R.drawable.ic_bottom_setting_icn_grey)
        }
    }

    fun showLoadDialog() {
        // A previous dialog is dismissed first, so at most one progress dialog is shown and
        // tracked.
        mProgressDialog?.dismiss()
        DialogUtils.newProgressDialog(this, R.string.SH_Load, false).apply {
            show()
            // Stored after show, so dismissLoadDialog closes this instance.
            mProgressDialog = this
        }
    }

    fun dismissLoadDialog() {
        // The reference is kept after dismiss. A second call, or a call before any showLoadDialog,
        // does nothing visible.
        mProgressDialog?.dismiss()
    }

    @Deprecated(
            message = "deprecation",
            replaceWith = ReplaceWith(
                    expression = "NavExt.navigateForward(useDefaultAnim = hasAnimations)"
            )
    )
    fun switchFragment(fragment: Fragment) {
        // Forwards with animations off.
        switchFragment(hasAnimations = false, fragment = fragment)
    }

    @Deprecated(message = "deprecation")
    fun switchFragment(hasAnimations: Boolean, fragment: Fragment) {
        // The instance is matched only by type to a destination id in the graph. The navigation
        // controller then creates its own fragment for that id, so the passed instance is never
        // shown. Branches are checked in order, so a subclass of a listed type, such as a
        // BaseCameraFragment subclass, goes to the first matching branch.
        val destination = when (fragment) {
            //Home page
            is EditableHomeFragment -> R.id.editableHomeFragment

            //Post Page
            is AddPostFragment -> R.id.addPostFragment
            is EditPunchPhotoFragment -> R.id.editPunchPhotoFragment
            is AddAssignmentFragment -> R.id.addAssignmentFragment
            is BaseCameraFragment -> R.id.baseCameraFragment

            //Message center
            is NewsCenterFragment -> R.id.newsCenterFragment
            is NewsDepartmentFragment -> R.id.ndRegistrationFragment
            is AssignmentFragment -> R.id.assignmentFragment
            is AssignmentDetailFragment -> R.id.assignmentDetailFragment
            is PostNoteFragment -> R.id.postNoteFragment
            is PostDetailFragment -> R.id.postDetailFragment

            // My Team
            is NewMyTeamFragment -> R.id.newMyTeamFragment
            is NewMyTeamEmployeeDetailFragment -> R.id.newMyTeamEmployeeDetailFragment
            is NewMyTeamDepartmentFragment -> R.id.newMyTeamDepartmentFragment
            is MTDepartmentLevelInfoFragment -> R.id.mtDepartmentLevelInfoFragment

            // Location
            is LocationFragment -> R.id.locationFragment
            is QRCodeFragment -> R.id.qrCodeFragment

            //TA
            is TALeaveTypeUnusedFragment -> R.id.taLeaveTypeUnusedFragment
            is TALeaveDetailFragment -> R.id.taLeaveDetailFragment
            is TALeaveTypeUnusedDetailFragment -> R.id.taLeaveTypeUnusedDetailFragment
            is TAListHistorylDetailFragment -> R.id.taListHistorylDetailFragment
            is TANewRecordFragment -> R.id.taNewRecordFragment
            is TADeptSchedulingFragment -> R.id.taDeptSchedulingFragment
            is PersonalSchedulingFragment -> R.id.personalSchedulingFragment
            is TAShiftScheduleRemarkFragment -> R.id.taShiftScheduleRemarkFragment
            is TADepartmentAttendanceFragment -> R.id.taDepartmentAttendanceFragment
            is TADepartmentAttendanceFilterFragment -> R.id.taDepartmentAttendanceFilterFragment
            is DepartmentEmployeeRecordFragment -> R.id.departmentEmployeeRecordFragment

            // Review
            is ReviewCenterFragment -> R.id.reviewCenterFragment
            is ACWaitProcessDocFragment -> R.id.acWaitProcessDocFragment
            is ACWaitApproveFragment -> R.id.acWaitApproveFragment
            is ACInterviewRecordDetailFragment -> R.id.acInterviewRecordDetailFragment
            is ReviewWaitApprovedListFragment -> R.id.reviewWaitApprovedListFragment
            is ResumeReviewListFragment -> R.id.resumeReviewListFragment
            is ResumeOutsideFragment -> R.id.resumeOutsideFragment
            is ResumeInsideFragment -> R.id.resumeInsideFragment
            is InterviewRecordListFragment -> R.id.interviewRecordListFragment
            is InterviewResultListFragment -> R.id.interviewResultListFragment


            //Salary
            is PRSalaryListFragment -> R.id.prSalaryListFragment
            is SearchAssigneeFragment -> R.id.searchAssigneeFragment
            is SearchPunchPhotoFragment -> R.id.searchPunchPhotoFragment
            is SearchTargetFragment -> R.id.searchTargetFragment
            is SearchDetailFragment -> R.id.searchDetailFragment
            is SearchPayerFragment -> R.id.searchPayerFragment
            is PRSalaryPasswordFragment -> R.id.prSalaryPasswordFragment
            is SalaryDetailFragment -> R.id.salaryDetailFragment

            // News Center
            is AttachmentPreviewFragment -> R.id.attachmentPreviewFragment
            is OrderingFragment -> R.id.orderingFragment
            is OrderingProductFragment -> R.id.orderingProductFragment
            is OrderingProductNoteFragment -> R.id.orderingProductNoteFragment
            is FormApplyFragment -> R.id.formApplyFragment
            is TABatchForgetClockInFragment -> R.id.taBatchForgetClockInFragment
            is FormQueryFragment -> R.id.formQueryFragment
            is NewMyTeamEmployeeSectionMoreFragment -> R.id.NewMyTeamEmployeeSectionMoreFragment
            is SalaryForgotFragment -> R.id.salaryForgotPassFragment
            is SalaryForgotVerifyCodeFragment -> R.id.salaryForgotVerifyCodeFragment
            is SalaryForgotResetPassFragment -> R.id.salaryForgotResetPassFragment
            is CompanyRuleFragment -> R.id.CompanyRuleFragment
            is InternalLinkFragment -> R.id.InternalLinkFragment
            is MayoFormFragment -> R.id.MayoFormFragment
            is MayoFormDetailFragment -> R.id.MayoFormDetailFragment
            else -> {
                // An unmapped type logs its class and falls back to homeFragment, so the caller
                // lands on home instead of the requested screen.
                Timber.w("Loss SwitchFragment: ${fragment.javaClass}")
                R.id.homeFragment
            }
        }

        // Only fragment.arguments carries data to the new screen, and any state set on the
        // instance outside that bundle is lost. hasAnimations is passed as useDefaultAnim.
        navController.navigateForward(destination, args = fragment.arguments, useDefaultAnim = hasAnimations)
    }

}
