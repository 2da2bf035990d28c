/*
 * Shows a full-screen dialog that asks why a punch runs past normal hours, and returns the outcome
 * to the caller as a fragment result under REQUEST_KEY_PUNCH_OBJ. The navigation arguments build
 * the view model, and the three callbacks assigned in onViewCreated close the screen: cancel
 * returns null, a punch returns the punch object, and a personal matter opens a second
 * reason-choice dialog. That dialog fills in the punch object before punching. A five-minute timer
 * closes everything, and onDestroyView dismisses the dialog and the timer.
 */
package com.bramelor.tube.ui.common.punchCard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bramelor.tube.R
import com.bramelor.tube.data.model.punchCard.CheckInTimeoutType
import com.bramelor.tube.data.model.punchCard.ExtendWorkReason
import com.bramelor.tube.data.model.punchCard.ExtendWorkReasonCode
import com.bramelor.tube.databinding.FragmentPunchExtendReasonBinding
import com.bramelor.tube.ta.model.TAPunchExtendWorkHour
import com.bramelor.tube.ui.common.viewBinding
import com.bramelor.tube.utils.DialogUtils
import com.bramelor.tube.utils.GA
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PunchExtendReasonFragment : DialogFragment() {

  companion object {
    /**
     * The caller listens on this key. Under KEY_PUNCH_OBJ, a null value means cancel and a punch
     * object means punch with that reason.
     */
    const val REQUEST_KEY_PUNCH_OBJ = "REQUEST_KEY_PUNCH_OBJ"
    const val KEY_PUNCH_OBJ = "KEY_PUNCH_OBJ"
  }

  private val binding: FragmentPunchExtendReasonBinding by viewBinding {
    FragmentPunchExtendReasonBinding.inflate(it)
  }

  private val args: PunchExtendReasonFragmentArgs by navArgs()

  private val viewModel: PunchExtendReasonViewModel by viewModel {
    // The punch object and the personal reason list are passed in this order as the view model's
    // Koin parameters.
    parametersOf(args.punchObj, args.personalReasonList)
  }

  /**
   * Kept so the choice dialog can be dismissed on timeout or when the view is destroyed, since it
   * is not tied to this fragment's view.
   */
  private var reasonDialog: AlertDialog? = null

  private var autoDismissJob: Job? = null

  override fun getTheme() = R.style.FullScreenDialog

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding.lifecycleOwner = viewLifecycleOwner
    binding.viewModel = viewModel
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // 300秒自動關閉
    autoDismissJob = viewLifecycleOwner.lifecycleScope.launch {
      delay(300000)
      reasonDialog?.let {
        it.dismiss()
        reasonDialog = null
      }
      findNavController().popBackStack()
    }

    viewModel.onCancel = {
      setFragmentResult(REQUEST_KEY_PUNCH_OBJ, bundleOf(KEY_PUNCH_OBJ to null))
      findNavController().popBackStack()
    }

    viewModel.punchWithExtendReason = {
      setFragmentResult(REQUEST_KEY_PUNCH_OBJ, bundleOf(KEY_PUNCH_OBJ to it))
      findNavController().popBackStack()
    }

    viewModel.onPersonalMatter = { punchObj, personalReasons: Array<ExtendWorkReason> ->
      showReasonChoiceDialog(punchObj, personalReasons)
    }

    GA.view("PunchExtendReasonFragment", "PunchExtendReasonFragment")
  }

  override fun onDestroyView() {
    super.onDestroyView()
    if (reasonDialog != null) {
      reasonDialog?.dismiss()
      reasonDialog = null
    }
    autoDismissJob?.cancel()
  }

  /**
   * If the confirm button has no selected reason, or the reason is OTHER with blank text, the
   * dialog only dismisses. In those cases nothing is punched and this screen stays open.
   */
  fun showReasonChoiceDialog(punchObj: TAPunchExtendWorkHour, personalReasons: Array<ExtendWorkReason>) {
    val personalReasonView = PersonalReasonChoiceView(
      requireContext(),
      personalReasons = personalReasons
    )

    val dialog = AlertDialog.Builder(requireContext())
      .setView(personalReasonView)
      .setPositiveButton(R.string.SH_Confirm) { dialog, _ ->
        val selectedReason = personalReasonView.getSelectedReason()
        if (selectedReason != null) {
          punchObj.checkInTimeoutType = CheckInTimeoutType.PERSONAL
          punchObj.checkInPersonalReasonTypeId = selectedReason.id
          punchObj.checkInPersonalReason = selectedReason.name
          // The comparison ignores case, so the codes "other" and "OTHER" both require the
          // free-text reason, which then replaces the name.
          if (
            selectedReason.code.equals(ExtendWorkReasonCode.OTHER.code, ignoreCase = true)
          ) {
            val customReason = personalReasonView.getOtherReasonText()
            if (customReason.isBlank()) {
              // The choice dialog still dismisses after this message, so the user must pick the
              // personal matter again.
              DialogUtils.showMessageDialog(requireContext(), R.string.SH_PlsFillDesc, R.string.SH_Confirm) { _, _ -> }
            } else {
              //打卡
              punchObj.checkInPersonalReason = customReason
              viewModel.punchWithExtendReason.invoke(punchObj)
            }
          } else {
            //打卡
            viewModel.punchWithExtendReason.invoke(punchObj)
          }
        }
        // 關閉對話框
        dialog.dismiss()
      }
      .setNegativeButton(R.string.SH_Cancel) { dialog, _ ->
        // 關閉對話框
        dialog.dismiss()
      }
      .show()

    // Clearing these flags after show() lets the custom view's text input take focus and open the
    // soft keyboard.
    dialog.window?.clearFlags(
      WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
    )
    reasonDialog = dialog
  }
}
