/*
 * Shows a confirmation screen whose button starts MainFragmentActivity and finishes the current
 * activity, so the login flow does not stay on the back stack. The view is logged to analytics
 * each time it is created.
 */
package com.bramelor.tube.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bramelor.tube.databinding.AcFragmentLoginSuccessBinding
import com.bramelor.tube.ui.MainFragmentActivity
import com.bramelor.tube.utils.GA

class LoginSuccessFragment : Fragment() {

    private lateinit var binding: AcFragmentLoginSuccessBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AcFragmentLoginSuccessBinding.inflate(inflater, container, false).apply {
            btnLoginSuccessConfirm.setOnClickListener {
                // context may be null if the fragment has been detached when the button is tapped.
                startActivity(Intent(context, MainFragmentActivity::class.java))
                activity?.finish()
            }
        }
        GA.view("LoginSuccessFragment", "LoginSuccessFragment")
        return binding.root
    }
}
