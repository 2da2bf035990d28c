/*
 * The fragment collects a company code and an employee code for a password reset, checks that both
 * are non-blank, and hands them to ForgotViewModel.doForgotClick. Before inflating the binding, it
 * installs callbacks on the view model for loading, failure messages, string lookup and
 * navigation. The setSDValue and setUsername callbacks store sd and userName. gotoVerifyCode reads
 * those two fields when it runs, so the view model has to set them before it asks to navigate. A
 * single ProgressDialog is kept in mProgressDialog.
 */
package com.bramelor.tube.ui.login

import android.app.ProgressDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bramelor.tube.R
import com.bramelor.tube.databinding.AcFragmentForgotPasswdBinding
import com.bramelor.tube.ui.common.extensions.hideKeyboard
import com.bramelor.tube.ui.common.extensions.navigateForward
import com.bramelor.tube.ui.common.extensions.showNavigationBar
import com.bramelor.tube.utils.DialogUtils
import com.bramelor.tube.utils.GA

class ForgotFragment : Fragment() {

    private lateinit var binding: AcFragmentForgotPasswdBinding

    /**
     * Scoped to this fragment, so it is kept across a configuration change and cleared, with its
     * request, when the fragment is destroyed.
     */
    private val viewModel: ForgotViewModel by viewModels()

    /**
     * Null until the first showLoadDialog call. It is then reused while showing and replaced by a
     * new dialog once dismissed.
     */
    private var mProgressDialog: ProgressDialog? = null

    /**
     * Set only through setSDValue, where null becomes an empty string. It is sent as the first
     * argument to the verify-code screen.
     */
    var sd : String = ""
    var userName : String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val context = this
        // viewModel
        activity?.showNavigationBar()

        // These callbacks are reassigned on every onCreateView, so they always refer to the
        // current fragment.
        viewModel.showForgotFailedDialog = {
            showForgotFailedDialog(it)
        }

        //**showloading/hideloading**//
        viewModel.showloading = {
            context.showLoadDialog(R.string.SH_Load, false)
        }
        viewModel.hideloading = {
            context.hideLoadDialog()
        }

        // sd and userName are read when navigation happens, not when this lambda is assigned, so
        // it uses the latest values stored by the setters.
        viewModel.gotoVerifyCode = {
            context.findNavController().navigateForward(
                R.id.forgotVerifyCodeFragment,
                ForgotVerifyCodeFragmentArgs(sd,userName).toBundle()
            )
        }

        //**getString**//
        viewModel.getString = {
            context.getString(it)
        }

        viewModel.setSDValue = {
            if(it == null){
                sd = ""
            }else{
                sd = it
            }
        }
        viewModel.setUsername = {
            if(it == null){
                userName = ""
            }else{
                userName = it
            }
        }

        binding = AcFragmentForgotPasswdBinding.inflate(inflater, container, false).apply {
            this.viewModel = this@ForgotFragment.viewModel
            this.lifecycleOwner = viewLifecycleOwner
            // Returning false leaves the touch unconsumed, so it still reaches other handlers
            // after focus moves and the keyboard hides.
            clLogin.setOnTouchListener { v, _ ->
                v.requestFocus()
                v.hideKeyboard()
                false
            }
            // Both hints are hidden first, so at most one hint shows, and the company code is
            // checked first. Because of trim, input made only of spaces counts as empty.
            btnForgotPassword.setOnClickListener {
                txtEmplyCompanyCodeHint.visibility = View.INVISIBLE
                txtEmplyEmployeeCodeHint.visibility = View.INVISIBLE
                if(editCompanyCode.text.toString().trim() == ""){
                    txtEmplyCompanyCodeHint.visibility = View.VISIBLE
                    return@setOnClickListener // 結束執行，避免進入後續邏輯
                }
                if(editEmployeeCode.text.toString().trim() == "") {
                    txtEmplyEmployeeCodeHint.visibility = View.VISIBLE
                    return@setOnClickListener // 結束執行，避免進入後續邏輯
                }
                // The values are trimmed again here, so the view model never gets leading or
                // trailing spaces.
                viewModel?.doForgotClick(editCompanyCode.text.toString().trim(),editEmployeeCode.text.toString().trim())

            }
            btnBack.setOnClickListener {
                // popBackStack returns false when there is nothing to pop, and in that case the
                // whole activity is closed.
                if (!findNavController().popBackStack()) {
                    activity?.finish()
                }
            }
        }

        GA.view("ForgotFragment", "ForgotFragment")
        return binding.root
    }

    protected fun showLoadDialog(messageId: Int, cancelable: Boolean) {
        // If a dialog is already showing, only its message changes, so two dialogs never stack.
        if (mProgressDialog != null) {
            if (mProgressDialog!!.isShowing()) {
                mProgressDialog!!.setMessage(getString(messageId))
                return
            }
        }
        mProgressDialog = DialogUtils.newProgressDialog(context, messageId, cancelable)
        mProgressDialog!!.show()
    }

    fun hideLoadDialog() {
        // Nothing happens when no dialog is showing.
        if (mProgressDialog != null) {
            if (mProgressDialog!!.isShowing()) {
                mProgressDialog!!.dismiss()
                return
            }
        }
    }

    /**
     * todo 輸入問題
     */
    private fun showInputErrorDialog() {
        DialogUtils.showMessageOnlyDialog(context,
            R.string.AH_DataWrong
        ) { dialog: DialogInterface?, which: Int -> }
    }

    //忘記密碼失敗
    internal fun showForgotFailedDialog(msg:String) {
        // The click handler is empty, so the dialog only shows msg and closes.
        DialogUtils.showMessageOnlyDialog(context,
            msg,
         ) { dialog: DialogInterface?, which: Int ->
        }
    }

}
