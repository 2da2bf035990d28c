/*
 * Runs a continuous QR scanner for attendance punching: each non-empty scan stops decoding, beeps
 * and vibrates, and hands the text to QRCodeViewModel, which asks for a punch option and reports
 * the outcome through the PTMessageUseCase callbacks. onCreateView fills the view model's function
 * slots with navigation, dialogs, preference storage and rule checks from PTRuleTypeViewModel.
 * Decoding is restarted through startDecode when a dialog is cancelled, a network call fails, a
 * failure snackbar closes, or a fragment result arrives without a record. A success snackbar
 * instead pops this screen when it closes. isMessageShowing is shared by the snackbar delegates
 * and onBackPressed.
 */
package com.bramelor.tube.ui.qrcode

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.androidadvance.snackbar.ApolloBottomSnackBarBuilder
import com.androidadvance.snackbar.ApolloSnackBarDelegate
import com.google.android.material.snackbar.Snackbar
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.bramelor.apollologger.tracker.ExceptionTracker
import com.bramelor.baselibrary.utils.Logger
import com.bramelor.baselibrary.utils.SystemSettingUtil
import com.bramelor.tube.BaseFragment
import com.bramelor.tube.FormApplyFragmentArgs
import com.bramelor.tube.NetworkStatus
import com.bramelor.tube.R
import com.bramelor.tube.data.model.Authorizations
import com.bramelor.tube.databinding.FragmentQrcodeBinding
import com.bramelor.tube.ta.model.TAOfflineRecord
import com.bramelor.tube.ta.model.TAPunchExtendWorkHour
import com.bramelor.tube.ta.utils.TAEmployeeSharedPreference
import com.bramelor.tube.ta.utils.TAPunchedTypeUtil
import com.bramelor.tube.ui.MainFragmentActivity
import com.bramelor.tube.ui.common.extensions.navigateForward
import com.bramelor.tube.ui.common.punchCard.PTMessageUseCase
import com.bramelor.tube.ui.common.punchCard.PTMessageUseCaseImpl
import com.bramelor.tube.ui.common.punchCard.PTRuleTypeViewModel
import com.bramelor.tube.ui.common.punchCard.PunchExtendReasonFragmentArgs
import com.bramelor.tube.utils.DialogUtils
import com.bramelor.tube.utils.GA
import com.bramelor.tube.utils.PermissionHelper
import com.bramelor.tube.utils.Utils
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber
import java.io.IOException

class QRCodeFragment : BaseFragment() {
    private lateinit var binding: FragmentQrcodeBinding

    private var mediaPlayer: MediaPlayer? = null
    /**
     * Set on each resume after the camera check: true only when the ringer mode is normal.
     * initBeepSound and playBeepSoundAndVibrate both read it, so silent or vibrate mode still
     * vibrates but never plays sound.
     */
    private var playBeep = false
    private val TAG = QRCodeFragment::class.simpleName
    /**
     * The Koin delegate resolves lazily, so useCase, declared further down, is already initialized
     * when the parameters are built.
     */
    private val viewModel: QRCodeViewModel by viewModel { parametersOf(useCase) }
    private val ptRuleViewModel: PTRuleTypeViewModel by viewModel {
        parametersOf(
            useCase,
            Authorizations.FUNCTION_CODE_QR_CODE_PUNCH
        )
    }
    /**
     * True while either snackbar is on screen. It blocks back presses and keeps a second failure
     * snackbar from stacking on the first.
     */
    var isMessageShowing = false
    /**
     * A success shows a short snackbar; when it closes, the screen pops back instead of resuming
     * scanning. If navigation is no longer possible by then, the IllegalStateException is logged
     * and ignored.
     */
    private val useCase: PTMessageUseCase = PTMessageUseCaseImpl(onSuccess = { titleId, message ->
        val bsBuilder = ApolloBottomSnackBarBuilder()
            .leftImage(R.mipmap.check_circle)
            .title(getString(titleId))
            .message(message)
            .duration(Snackbar.LENGTH_SHORT)
            .delegate(object : ApolloSnackBarDelegate<Snackbar> {
                override fun onShown(snackbar: Snackbar) {
                    isMessageShowing = true
                }

                override fun onDismissed(snackbar: Snackbar, event: Int) {
                    isMessageShowing = false
                    try {
                        findNavController().popBackStack()
                    }
                    catch (e: IllegalStateException) {
                        Timber.d("Crash on auto dismiss with push notification click to another page. $e")
                    }
                }
            })
        bsBuilder.build(binding.clBottomSnackbar).show()
        binding.bvQrCode.stopDecoding()
    }, onFailed = { titleId, message ->
        if (!isMessageShowing) {
            // The failure snackbar is indefinite, so scanning stays stopped until the user
            // dismisses it, which restarts decoding.
            val bsBuilder = ApolloBottomSnackBarBuilder()
                .state(false)
                .leftImage(R.mipmap.close_circle)
                .title(getString(titleId))
                .message(message)
                .duration(Snackbar.LENGTH_INDEFINITE)
                .delegate(object : ApolloSnackBarDelegate<Snackbar> {
                    override fun onShown(snackbar: Snackbar) {
                        isMessageShowing = true
                    }

                    override fun onDismissed(snackbar: Snackbar, event: Int) {
                        isMessageShowing = false
                        startDecode()
                    }
                })
            bsBuilder.build(binding.clBottomSnackbar).show()
        }

        binding.bvQrCode.stopDecoding()
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // A result carrying no record just resumes scanning; a present record is sent to the view
        // model as a QR-code punch.
        setFragmentResultListener("REQUEST_KEY_PUNCH_OBJ") { _, bundle ->
            val taOfflineRecord = bundle.getSerializable("KEY_PUNCH_OBJ") as TAOfflineRecord?
            if (taOfflineRecord == null){
                startDecode()
            }else{
                viewModel.punchWithQRCode(bundle.getSerializable("KEY_PUNCH_OBJ") as TAOfflineRecord)
            }

        }
    }

    private val mPermissionHelper : PermissionHelper by lazy {
        PermissionHelper(activity)
    }

    /**
     * Registered as a field initializer, as the Activity Result API requires registration before
     * the fragment starts. A denied camera permission leaves the screen.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if ( !isGranted )
            {
                findNavController().popBackStack()
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // These slots are lambdas, so context and activity are read each time the view model calls
        // them, not captured now.
        viewModel.isOnline = { Utils.isOnline(context) }
        viewModel.showLoadDialog = this::showLoadDialog
        viewModel.dismissLoadDialog = this::dismissLoadDialog
        viewModel.showFormApplyFragment = {
            val action = FormApplyFragmentArgs(true)
            findNavController().navigateForward(R.id.formApplyFragment, action.toBundle())
        }
        viewModel.saveLatestClockedHistory = {
            TAEmployeeSharedPreference.newInstance(context).saveLatestClockedHistory(it)
        }
        viewModel.checkNeedToRedirectToFormApply = {
            TAPunchedTypeUtil.checkNeedToRedirectToFormApply(
                context,
                it.AttendanceType,
                ptRuleViewModel.extendRule.value
            )
        }
        // Pops this screen first so that backing out of the form does not return to the scanner.
        viewModel.redirectToFormApply = {
            findNavController().popBackStack()

            findNavController().navigateForward(R.id.formApplyFragment)
        }
        viewModel.isAdvanceOrPostponeWork = {
            ptRuleViewModel.isAdvanceOrPostponeWork(
                attendanceType = it.attendanceType,
                clockedTime = it.clockedTime
            )
        }
        viewModel.showExtendWorkHourFragment = {
            val entity = (it as TAPunchExtendWorkHour)
            val extendWorkReasons = ptRuleViewModel.getExtendWorkReasons(entity)
            findNavController().navigateForward(
                R.id.punchExtendReasonFragment,
                PunchExtendReasonFragmentArgs(entity, extendWorkReasons).toBundle()
            )
        }
        // Scanning was stopped when the code was read, so a network failure must restart it before
        // showing the notice.
        viewModel.onNetworkFailed = {
            startDecode()
            Utils.noticeNetWorkFailure(activity)
        }

        ptRuleViewModel.showMessageOnlyDialog = {
            DialogUtils.showMessageOnlyDialog(
                activity,
                it,
                null
            )
        }

        binding = FragmentQrcodeBinding.inflate(inflater, container, false).apply {
            viewModel = this@QRCodeFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }

        binding.run {
            // Restricts decoding to QR codes; other barcode formats are ignored.
            bvQrCode.decoderFactory = DefaultDecoderFactory(listOf(BarcodeFormat.QR_CODE))
            bvQrCode.decodeContinuous(qrCodeCallback)
        }

        return binding.root
    }

    override fun hookOnResume() {
        setTitle(R.string.PT_QRCodeCheckIn)
        binding.run { bvQrCode.resume() }
        GA.view("QRCodeFragment", "QRCodeFragment")

        // Without camera permission this requests it and returns early, skipping beep setup, the
        // auto-time warning and hiding the bottom bar until a later resume.
        if ( !mPermissionHelper.hasPermission(PermissionHelper.Permission.CAMERA))
        {
            mPermissionHelper.requestPermission(PermissionHelper.Permission.CAMERA, requestPermissionLauncher)
            return
        }
        else
        {
            val audioService = activity?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            playBeep = audioService.ringerMode == AudioManager.RINGER_MODE_NORMAL

            initBeepSound()
        }

        // Warns when automatic date and time is off; confirming opens the system settings,
        // cancelling does nothing.
        if (!SystemSettingUtil.isAutoTime(context)) {
            DialogUtils.showConfirmDialog(context,
                R.string.PT_NoSettingAutoDateAndTime,
                R.string.SH_GoToSetting,
                { _, _ -> SystemSettingUtil.showDateTimeSettings(context) },
                R.string.SH_Cancel,
                null)
        }
        (activity as MainFragmentActivity?)?.setBottomBarVisible(View.GONE)
    }

    override fun onPause() {
        // The camera preview is paused before the base class handles the pause.
        binding.run { bvQrCode.pause() }
        super.onPause()
    }

    override fun onDestroy() {
        // Frees the prepared beep player; it is rebuilt on the next resume by initBeepSound.
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }

    private val qrCodeCallback: BarcodeCallback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            // Empty results are skipped without stopping, so the scanner keeps decoding.
            if (result.text.isNullOrEmpty()) return
            Logger.d(TAG, "QR Code result: ${result.text}")
            // Stopping first keeps the same code from triggering repeated punches while the
            // options are open.
            binding.run { bvQrCode.stopDecoding() }
            playBeepSoundAndVibrate()
            // The first lambda lists the option string ids as text and forwards the tapped index;
            // the second asks to confirm overwriting a check-out record. With options [A, B],
            // tapping B calls listener(dialog, 1).
            viewModel.showPunchOption(result.text, { option, listener ->
                val builder = AlertDialog.Builder(requireContext())
                    .setTitle(getString(R.string.SH_PleaseSelect))
                    .setItems(option.map { id -> getString(id) }.toTypedArray()) { dialog, which ->
                        listener.invoke(dialog, which)
                    }
                val dialog = builder.create()
                dialog.setCanceledOnTouchOutside(true)
                // Cancelling by back or outside touch resumes scanning; picking an item does not,
                // leaving the next step to the view model.
                dialog.setOnCancelListener { startDecode() }
                dialog.show()

            }, { listener ->
                DialogUtils.showDialog(context,
                    -1,
                    R.string.PT_OverwriteCheckOutRecord,
                    R.string.SH_Confirm,
                    { dialog, which -> listener.invoke(dialog, which) },
                    R.string.SH_Cancel,
                    { dialog, _ -> dialog.dismiss();startDecode() },
                    -1,
                    null)
            })
        }
    }

    /**
     * Re-registers the same callback with the scanner; it is called after any outcome that should
     * allow another scan.
     */
    fun startDecode(){
        binding.run { bvQrCode.decodeContinuous(qrCodeCallback) }
    }

    private fun initBeepSound() {
        // Any previous player is released first, since this runs on every resume once camera
        // permission is held.
        mediaPlayer?.release()
        mediaPlayer = null
        if (playBeep) {
            // Volume keys then adjust the music stream, matching the player's music content type.
            activity?.volumeControlStream = AudioManager.STREAM_MUSIC
            mediaPlayer = MediaPlayer()
            mediaPlayer?.setAudioAttributes(AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
            // Rewinds after each play so the next scan's start replays the beep from the
            // beginning.
            mediaPlayer?.setOnCompletionListener { player ->
                player.seekTo(0)
            }
            val file = resources.openRawResourceFd(R.raw.beep)
            try {
                mediaPlayer?.setDataSource(file.fileDescriptor, file.startOffset, file.length)
                file.close()
                mediaPlayer?.setVolume(BEEP_VOLUME, BEEP_VOLUME)
                mediaPlayer?.prepare()
            } catch (e: IOException) {
                // On failure the player is dropped, so later scans only vibrate.
                ExceptionTracker.logHandledException(e)
                mediaPlayer?.release()
                mediaPlayer = null
            }
        }
    }

    private fun playBeepSoundAndVibrate() {
        if (playBeep) {
            // mediaPlayer can be null here if preparation failed, and the safe call then skips the
            // sound.
            mediaPlayer?.start()
        }
        vibrate()
    }

    override fun onBackPressed() {
        // Back presses are ignored while a snackbar is visible, so the success snackbar's own pop
        // is not preceded by a second one.
        if(isMessageShowing){
            return
        }

        super.onBackPressed()
    }

    private fun vibrate() {
        // One 400 ms pulse at the device's default amplitude; nothing happens if the activity or
        // vibrator service is missing.
        val vibrator = activity?.getSystemService(Activity.VIBRATOR_SERVICE) as Vibrator?
        vibrator?.vibrate(
            VibrationEffect.createOneShot(VIBRATE_DURATION, VibrationEffect.DEFAULT_AMPLITUDE)
        )
    }

    override fun getNetworkStatus(): NetworkStatus {
        return NetworkStatus(
            NetworkStatus.NetworkStatusType.FULL_PAGE,
            NetworkStatus.RefreshFragment.QRCODE_PUNCH
        )
    }

    companion object {
        /**
         * Applied to both left and right channels on the 0 to 1 scale, so the beep plays at half
         * volume.
         */
        private const val BEEP_VOLUME = 0.5f
        private const val VIBRATE_DURATION = 400L
    }
}
