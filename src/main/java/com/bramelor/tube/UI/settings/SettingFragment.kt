/*
 * Settings screen that manages push-notification and update-reminder switches, the app language,
 * the privacy page, log upload, logout and FIDO registration. onCreate builds the log upload
 * service before any view exists, and onCreateView wires every control and then stores the binding
 * in the field that later callbacks use. On each resume, refreshLanguage reloads the company
 * language list into mAvailableLanguages and mSelectedId, which the language dialog then reads. A
 * language change is sent to the server first and then applied locally by relaunching the main
 * activity. FIDO registration is offered only when the stored preferences have the FIDO flag set,
 * and it also depends on device biometric support.
 */
package com.bramelor.tube.ui.settings

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.bramelor.android.LogFileUploadService
import com.bramelor.android.LogUploadDelegate
import com.bramelor.android.UploadApiConfig
import com.bramelor.apollologger.encrypt.FileHeaderConfig
import com.bramelor.baselibrary.utils.SystemSettingUtil
import com.bramelor.httpclient.utils.APICallbacks
import com.bramelor.tube.BaseFragment
import com.bramelor.tube.NetworkStatus
import com.bramelor.tube.R
import com.bramelor.tube.TubeApp
import com.bramelor.tube.controller.APICallbackFactory
import com.bramelor.tube.controller.CompanyParametersClient
import com.bramelor.tube.controller.PushNotifyHelper
import com.bramelor.tube.controller.SimpleAPIClient
import com.bramelor.tube.databinding.FragmentSettingBinding
import com.bramelor.tube.model.CompanyParametersDataList
import com.bramelor.tube.model.PanelIcon
import com.bramelor.tube.model.UserLanguage
import com.bramelor.tube.ui.MainFragmentActivity
import com.bramelor.tube.ui.common.PrivacyAgreementActivity
import com.bramelor.tube.utils.DialogUtils
import com.bramelor.tube.utils.GA
import com.bramelor.tube.utils.LanguageManager
import com.bramelor.tube.utils.SharedPreferencesHelper
import com.bramelor.tube.utils.Utils
import com.bramelor.tube.utils.checkBiometricSupport
import com.bramelor.tube.utils.fido.FidoUtil
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

/**
 * Fragment for the settings tab; its bottom-bar slot, title and network-status mode come from the
 * overrides below.
 */
class SettingFragment : BaseFragment() {
    /**
     * Created in onCreateView, so the log-upload click handler and its delegate callbacks depend
     * on the view having been created.
     */
    lateinit var progressDialog: ProgressDialog
    private val fidoViewModel: SettingViewModel by viewModels()

    /**
     * Null until onCreate runs; the upload click calls it with a safe call, so a missing service
     * skips the upload without an error.
     */
    private var loggerUploadService: LogFileUploadService? = null

    /**
     * The upload config captures the portal base URL, request headers and a device id once, when
     * the fragment is created; later changes to any of them are not picked up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = UploadApiConfig().apply {
            baseURL = SimpleAPIClient.DomainUrl.PORTAL.url
            headerMap = Utils.getHeaders(context)
            // When the push token is null or blank, FAKE_DEVICE_ID is sent as the device id
            // instead.
            deviceId = PushNotifyHelper.getPushDeviceToken(context).let {
                if (it.isNullOrBlank()) {
                    FAKE_DEVICE_ID
                } else {
                    it
                }
            }
        }
        loggerUploadService = LogFileUploadService(config)
    }

    lateinit var binding: FragmentSettingBinding

    private var mCurrentLanguageTextView: TextView? = null
    /**
     * Filled by refreshLanguage's success callback and shown as the choices in the language
     * dialog; it is cleared on every successful reload.
     */
    val mAvailableLanguages: MutableList<LanguageManager.AvailableLanguages> = ArrayList()
    /**
     * Guard flag that stops refreshLanguage from starting a second request while one is still
     * running.
     */
    private var mIsLoadingLanguage = false
    /**
     * Stays -1 until a loaded language matches the current language code; it marks the preselected
     * entry in the language dialog.
     */
    var mSelectedId = -1
    /**
     * Set once per view creation; the FIDO row's click handler reads it to choose between the
     * system-settings prompt and registration.
     */
    private var hasBiometric: Boolean = false

    /**
     * The local binding shadows the field until the end of this method, so the listeners set up
     * here refer to the local instance.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        // The same dialog object is reused for every upload; its message is rewritten by progress
        // callbacks and it is closed on completion or error.
        progressDialog = DialogUtils.newProgressDialog(context, "Uploading ", false)

        val binding = FragmentSettingBinding.inflate(inflater, container, false)
        // Gives the layout the preference key, so the data-bound switch state and the listener
        // below use the same key.
        binding.keyUpdate = KEY_REMIND_UPDATE

        // A load dialog covers the screen while the server call runs, and all three callback
        // outcomes close it; a failed call does not flip the switch back.
        binding.switchPushNotification.setOnCheckedChangeListener { _, isChecked ->
            showLoadDialog()
            PushNotifyHelper.setAllowPush(activity, isChecked, object : APICallbacks {
                override fun onRequestSuccess(task: Int, headers: HashMap<String, String>, data: Any) {
                    dismissLoadDialog()
                }

                override fun onRequestFailure(task: Int, statusCode: Int, errorMessage: String) {
                    dismissLoadDialog()
                }

                override fun onRequestNetworkFailure(task: Int) {
                    dismissLoadDialog()
                }
            })
        }

        // Writes the switch state straight to shared preferences under KEY_REMIND_UPDATE, with no
        // server call.
        binding.switchVersionNotification.setOnCheckedChangeListener { _, b ->
            SharedPreferencesHelper.getInstance(context).putBoolean(KEY_REMIND_UPDATE, b).apply()
        }

        // The dialog lists mAvailableLanguages and preselects mSelectedId; picking the current
        // entry again does nothing.
        binding.llLanguage.setOnClickListener {
            DialogUtils.showSingleChoiceDialog(context, R.string.SH_Language, mAvailableLanguages, mSelectedId, R.string.SH_Confirm, object : DialogUtils.SingleChoiceDialog.OnClickListener {
                override fun onNoChoiceClick(dialog: DialogInterface, which: Int) {
                }

                override fun onClick(dialog: DialogInterface, which: Int, position: Int) {
                    if (position == mSelectedId) return
                    // Finds the chosen language by matching its id against the selected position;
                    // if nothing matches, the click is ignored.
                    val item = mAvailableLanguages.firstOrNull {
                        it.id == position
                    } ?: return

                    // The server update has to succeed before postUserLanguage switches the local
                    // language and restarts the activity.
                    SimpleAPIClient.getInstance()
                            .put(context, UserLanguage(item.code), object : APICallbackFactory.EmptyRequestCallback(this@SettingFragment) {
                                override fun onSuccess(data: SimpleAPIClient.EmptyResponse?) {
                                    postUserLanguage(item.code)
                                }
                            })
                }
            }, null)
        }

        // The privacy page URL includes the current language code as a query parameter; the row's
        // visible text is passed along as the page title.
        binding.txtPrivacyPolicy.setOnClickListener {
            val url = "https://portal.example/mobile/privacy?lang=" + LanguageManager.getInstance().currentLanguage.code
            val intent = Intent(context, PrivacyAgreementActivity::class.java)
            intent.putExtra("title", binding.txtPrivacyPolicy.text.toString())
            intent.putExtra("url", url)
            startActivity(intent)
        }

        // Gathers the log files for the current month and hands them to the upload service, with
        // the progress dialog open during the upload.
        binding.txtUploadLogger.setOnClickListener {
            progressDialog.show()
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val listFile = arrayListOf<File>()
            val c = Calendar.getInstance()

            // For each day 1 through 31, the calendar's day of month is set and formatted as
            // yyyy-MM-dd, giving a name such as "<date>.json" under filesDir/logs. Only files that
            // exist are added.
            for (i in 1..31) {
                c.set(Calendar.DAY_OF_MONTH, i)
                val dayOfWeek = sdf.format(c.time)
                val filename = "$dayOfWeek.json"
                val file = File(it.context.filesDir, "logs/$filename")
                if (file.exists()) {
                    listFile.add(file)
                }
            }

            // If loggerUploadService is null, nothing is uploaded and the progress dialog opened
            // above stays on screen.
            loggerUploadService?.execute(context, listFile, object : LogUploadDelegate {
                // The header lists the app name, "versionName_versionCode", the manufacturer and
                // model, and the OS release string.
                override fun uploadFileWithHeaderConfig(): FileHeaderConfig {
                    return FileHeaderConfig().also {
                        it.appName = getString(R.string.app_name)
                        val info = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
                        // The deprecated integer versionCode is read on purpose and appended after
                        // an underscore, so version 2.1 with code 15 becomes "2.1_15".
                        @Suppress("DEPRECATION") val code = info.versionCode
                        it.appVersion = "${info.versionName}_$code"
                        it.phoneModel = "${Build.MANUFACTURER} ${Build.MODEL}";
                        it.osVersion = Build.VERSION.RELEASE;
                    }
                }

                // Delegate callbacks may arrive on a background thread, so every UI change is
                // posted with runOnUiThread. If the fragment is no longer attached, activity is
                // null and the update is skipped.
                override fun onError(throwable: Throwable) {
                    activity?.runOnUiThread {
                        progressDialog.dismiss()
                        throwable.printStackTrace()
                        Toast.makeText(context, "Upload error", Toast.LENGTH_LONG).show()
                    }
                }

                // Only the dialog message changes here; the percent value appears exactly as
                // reported, e.g. "Uploading 40%".
                override fun progress(percent: Int) {
                    activity?.runOnUiThread {
                        progressDialog.setMessage("Uploading $percent%")
                    }
                }

                override fun onUploadCompleted() {
                    activity?.runOnUiThread {
                        progressDialog.dismiss()
                        Toast.makeText(context, "Upload success", Toast.LENGTH_LONG).show()
                    }
                }

            })
        }

        binding.txtLogout.setOnClickListener {
            showLogoutDialog()
        }
        // A missing context counts as no biometric support.
        hasBiometric = context?.let { checkBiometricSupport(it) } ?: false
        // When the FIDO flag is off, the FIDO row and its divider are hidden and get no click
        // handler.
        if (TubeApp.preferencesHelper.hasFido) {

            binding.relativeFIDO.setOnClickListener {
                // Without biometric support the user is sent to the system biometric settings
                // rather than to registration.
                if (hasBiometric == false) {
                    AlertDialog.Builder(context)
                            .setTitle(R.string.SH_NotAuthorized)
                            .setMessage(R.string.SH_Fido_NotSupport)
                            .setPositiveButton(R.string.SH_GoToSetting) { dialog, _ ->
                                dialog.dismiss()
                                SystemSettingUtil.showBioSettings(context)
                            }
                            .setNegativeButton(R.string.SH_Cancel) { dialog, _ ->
                                dialog.dismiss()
                            }
                            .show()

                } else {
                    // An empty stored FIDO user name means nothing is registered yet, so the terms
                    // dialog is shown, leading to actFido if the user agrees.
                    if (TubeApp.preferencesHelper.fidoUserName == "") {
                        showTermsDialog(requireContext())
                    } else {
                        Toast.makeText(context, R.string.SH_Fido_RegisterSuccess, Toast.LENGTH_LONG).show()
                    }
                }
            }
        } else {
            binding.relativeFIDO.visibility = View.GONE
            binding.dividerFido.visibility = View.GONE
        }

        // Click tracking is registered for four controls, each tagged with its own label text.
        tracker.addClickTrace(binding.javaClass, binding.llLanguage, "語言")
        tracker.addClickTrace(binding.javaClass, binding.switchPushNotification, "推播開關")
        tracker.addClickTrace(binding.javaClass, binding.switchVersionNotification, "版本更新通知")
        tracker.addClickTrace(binding.javaClass, binding.txtLogout, "登出")

        // From here on the field holds this view's binding; callbacks such as refreshLanguage and
        // actFido write to it.
        this.binding = binding
        // Reading the viewModels() delegate creates the view model now instead of on first real
        // use.
        fidoViewModel
        // A user name that is blank after trimming shows the register prompt; anything else shows
        // the registered state.
        if (TubeApp.preferencesHelper.fidoUserName.trim() == "") {
            binding.textFIDOstatus.text = getString(R.string.SH_RegisterNow)
        } else {
            binding.textFIDOstatus.text = getString(R.string.SH_FinishRegister) //已註冊
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    /**
     * Applies the language to the app configuration, then starts a fresh MainFragmentActivity and
     * finishes the current one so every screen reloads its strings.
     */
    fun postUserLanguage(code: String) {
        LanguageManager.getInstance().setCurrentLanguageAndUpdateConfiguration(context, code)
        val intentReLaunch = Intent()
        intentReLaunch.setClass(requireContext(), MainFragmentActivity::class.java)
        startActivity(intentReLaunch)
        activity?.finish()
    }

    override fun getNetworkStatus(): NetworkStatus {
        return NetworkStatus(NetworkStatus.NetworkStatusType.FULL_PAGE, NetworkStatus.RefreshFragment.SETTING)
    }

    /**
     * Confirming calls Utils.logout; cancelling just closes the dialog.
     */
    private fun showLogoutDialog() {
        DialogUtils.showConfirmDialog(context, -1, R.string.SH_ConfirmLogout, R.string.SH_Logout, DialogInterface.OnClickListener { _, _ ->
            Utils.logout(activity)
        }, R.string.SH_Cancel, null)
    }

    /**
     * Runs on each resume: sets the title, turns off back navigation, reloads languages, logs a
     * screen view, and highlights bottom-bar slot 3 when the host is MainFragmentActivity.
     */
    override fun hookOnResume() {
        setTitle(R.string.SH_Setting02)
        disableBack()
        refreshLanguage()
        GA.view("SettingFragment", "SettingFragment")

        if (activity is MainFragmentActivity) {
            (activity as MainFragmentActivity).setBottomBarMenu(3)
        }
    }

    override fun getBottomPanelIndex(): PanelIcon {
        return PanelIcon.SETTING
    }

    /**
     * Each resume triggers a reload, but an overlapping call returns early while
     * mIsLoadingLanguage is true.
     */
    private fun refreshLanguage() {
        if (mIsLoadingLanguage) return
        showLoadingLanguageProgressDialog()
        CompanyParametersClient.getInstance().getCompanyLanguage(requireContext(),
                object : APICallbackFactory.SimpleRequestCallback<CompanyParametersDataList>(this) {
                    override fun onFailure(message: String) {
                        hideLoadingLanguageProgressDialog()
                        DialogUtils.showMessageOnlyDialog(context, message, null)
                    }

                    override fun onNetworkFailed() {
                        hideLoadingLanguageProgressDialog()
                    }

                    // The list is cleared before the null check, so a null response leaves the
                    // dialog with no choices.
                    override fun onSuccess(dataList: CompanyParametersDataList?) {
                        hideLoadingLanguageProgressDialog()
                        mAvailableLanguages.clear()
                        if (dataList == null) return
                        // Only enabled entries are kept, in ascending sort order; for example,
                        // entries with sort values 3, 1 and 2 are added as 1, 2, 3.
                        dataList.filter { it.enable }.sortedBy { it.sort }.forEach {
                            val language = LanguageManager.CompanyLanguage.Language(it.code, it.languageName)
                            mAvailableLanguages.add(LanguageManager.AvailableLanguages(language))
                            if (LanguageManager.getInstance().currentLanguage.code == language.code) {
                                binding.txtCurrentLanguage.text = language.name
                                // The hash of the matching language is saved as the selection, and
                                // its name replaces the current-language label.
                                mSelectedId = language.hashCode()
                            }
                        }
                    }

                    // Returning false turns off the automatic network-failure toast;
                    // onNetworkFailed only closes the dialog.
                    override fun autoShowNetworkFailedToast(): Boolean {
                        return false
                    }
                })
    }

    /**
     * Opens the shared load dialog and sets the guard flag; hideLoadingLanguageProgressDialog is
     * the only place that clears the flag.
     */
    private fun showLoadingLanguageProgressDialog() {
        showLoadDialog()
        mIsLoadingLanguage = true
    }

    fun hideLoadingLanguageProgressDialog() {
        mIsLoadingLanguage = false
        dismissLoadDialog()
    }

    /**
     * Builds a scrollable dialog containing the six policy paragraphs; only the agree button goes
     * on to actFido.
     */
    fun showTermsDialog(context: Context) {
        // 創建滾動視圖
        val scrollView = ScrollView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setPadding(50, 40, 50, 20)
        }

        // 創建內容文字視圖
        val textView = TextView(context).apply {
            // The six policy strings are joined with single newlines into one block of text.
            this.text = getString(R.string.SH_Fido_Policy1) + "\n" + getString(R.string.SH_Fido_Policy2) + "\n" + getString(R.string.SH_Fido_Policy3) + "\n" +
                    getString(R.string.SH_Fido_Policy4) + "\n" + getString(R.string.SH_Fido_Policy5) + "\n" + getString(R.string.SH_Fido_Policy6)
            textSize = 14f
            setLineSpacing(1.2f, 1.2f)
        }

        // 將文本視圖添加到滾動視圖
        scrollView.addView(textView)

        // 創建對話框
        val dialog = AlertDialog.Builder(context)
                .setTitle(R.string.SH_Fido_TermsContent)
                .setView(scrollView)
                .setPositiveButton(R.string.SH_Agree) { dialog, _ ->
                    // 處理確認動作
                    actFido()
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.SH_DisAgree) { dialog, _ ->
                    // 處理取消動作
                    dialog.dismiss()
                }
                .create()

        // 顯示對話框
        dialog.show()
    }

    fun showActDeleteFidoRegDialog(context: Context) {
        val dialog = AlertDialog.Builder(context)
                .setTitle(R.string.SH_ConfirmDelete)
                .setMessage(getString(R.string.SH_DeleteConfirm).replace("%1\$s", "Fido " + getString(R.string.SH_Identity), false))
                .setPositiveButton(R.string.SH_Agree) { dialog, _ ->
                    // 處理確認動作
                    TubeApp.preferencesHelper.putString("PrefdKeyFidoUserName", "")
                    binding.textFIDOstatus.text = getString(R.string.SH_RegisterNow)
                    Toast.makeText(context, getString(R.string.SH_Identity) + " " + getString(R.string.SH_Delete), Toast.LENGTH_LONG).show()
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.SH_DisAgree) { dialog, _ ->
                    // 處理取消動作
                    dialog.dismiss()
                }
                .create()

        // 顯示對話框
        dialog.show()
    }

    /**
     * Opens the load dialog, then runs the FIDO registration flow and reports success or failure.
     */
    fun actFido() {
        showLoadDialog()

        FidoUtil.flowFidoReg(
                success = { result ->
                    dismissLoadDialog() //成功
                    print(result)
                    activity?.runOnUiThread {
                        // On success the status label switches to the registered text; a failure
                        // only shows a toast and leaves the label unchanged.
                        binding.textFIDOstatus.text = getString(R.string.SH_FinishRegister)
                        Toast.makeText(context, getString(R.string.SH_Fido_RegisterSuccess), Toast.LENGTH_LONG).show()
                    }
                },
                failed = { error ->
                    dismissLoadDialog()
                    println(error)
                    activity?.runOnUiThread {
                        Toast.makeText(context, getString(R.string.SH_Fido_RegisterFail), Toast.LENGTH_LONG).show()
                    }
                }
        )
    }

    /**
     * Both constants are public because other code outside the class uses them: FAKE_DEVICE_ID in
     * onCreate, and KEY_REMIND_UPDATE in the layout binding and the switch listener.
     */
    companion object {
        /**
         * 取不到 push device token 時使用的 device id
         */
        const val FAKE_DEVICE_ID = "0000000000000000"

        /**
         * 版本更新通知開關的設定鍵
         */
        const val KEY_REMIND_UPDATE = "key_not_remind_update"
    }

}
