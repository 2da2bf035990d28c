/*
 * Runs a third-party sign-in page inside a WebView and watches each page start for a redirect URL
 * carrying the login result. When code, companyid, employeeid and userstatus all appear as query
 * parameters, it stores the domain argument and passes the result to the activity-scoped
 * LoginCommonViewModel. A URL containing the account-not-activated path shows a message dialog
 * whose button calls the view model's cancel callback. Cookies are cleared each time the view is
 * created.
 */
package com.bramelor.tube.ui.login.thirdCompany

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bramelor.tube.R
import com.bramelor.tube.TubeApp
import com.bramelor.tube.databinding.FragmentThirdLoginWebViewBinding
import com.bramelor.tube.model.JobInfo
import com.bramelor.tube.model.ThirdCompany
import com.bramelor.tube.ui.login.LoginCommonViewModel
import com.bramelor.tube.utils.DialogUtils
import com.bramelor.tube.utils.GA
import timber.log.Timber
import java.util.Locale

class ThirdLoginWebViewFragment : Fragment() {
    private lateinit var binding: FragmentThirdLoginWebViewBinding
    private val args: ThirdLoginWebViewFragmentArgs by navArgs()
    /**
     * Shared with the activity, so the login result and the progress dialog are handled outside
     * this fragment.
     */
    private val loginCommonViewModel: LoginCommonViewModel by activityViewModels()

    companion object {
        // Compared against a lowercased URL, so it must be written in lowercase to match.
        private const val FLAG_ACCOUNT_NOT_ACTIVATED = "hrm/account/login"
        private const val USER_AGENT = "Mozilla/5.0 (Linux; Android 9; G8441) " +
                "AppleWebKit/537.36 (KHTML, like Gecko) Chrome/79.0.3945.93 Mobile Safari/537.36"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The url argument is loaded in onCreateView and the domain argument is saved when a
        // result arrives. If either is empty, the fragment pops itself off the back stack.
        if (args.domain.isEmpty() || args.url.isEmpty()) {
            Timber.e("domain , url must not be nil")
            findNavController().popBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentThirdLoginWebViewBinding.inflate(inflater, container, false)
        // Clears every stored cookie, so the provider page starts without a session left from an
        // earlier sign-in.
        CookieManager.getInstance().removeAllCookie()
        // Except when azureLocation is "type_azure_cn", removes the "; wv" token from the default
        // user agent. For example, "Android 9; wv)" becomes "Android 9)".
        if (TubeApp.preferencesHelper.azureLocation != "type_azure_cn") {
            binding.wvThirdLogin.settings.userAgentString =
                binding.wvThirdLogin.settings.userAgentString.replace("; wv", "")
        }
        binding.wvThirdLogin.visibility = View.VISIBLE
        // Set before loadUrl, so the first page's events already reach this client.
        binding.wvThirdLogin.webViewClient = CustomWebViewClient()
        binding.wvThirdLogin.settings.javaScriptEnabled = true
        binding.wvThirdLogin.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.wvThirdLogin.loadUrl(args.url)
        GA.view("ThirdLoginWebViewFragment", "ThirdLoginWebViewFragment")

        return binding.root
    }

    private inner class CustomWebViewClient : WebViewClient() {
        /**
         * Called for every page, including redirects, which is how the result URL is caught.
         */
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            val uri = Uri.parse(url)
            val multijobs = uri.getBooleanQueryParameter("multijobs", false)
            val code = uri.getQueryParameter("code")
            val companyId = uri.getQueryParameter("companyid")
            val employeeId = uri.getQueryParameter("employeeid")
            val status = uri.getQueryParameter("userstatus")
            // Example: "...?code=abc&companyid=1&employeeid=2&userstatus=0" passes this test. Any
            // one missing parameter, or a detached fragment, skips it. The isAdded check keeps
            // args and the view model from being used after detach.
            if (code != null && companyId != null && employeeId != null && status != null && isAdded) {
                loginCommonViewModel.hideProgressDialog()
                this@ThirdLoginWebViewFragment.view?.visibility = View.GONE
                TubeApp.preferencesHelper.externalAccountDomain = args.domain
                // With multijobs=true the ThirdCompany is null, and checkThird receives only the
                // code. A missing multijobs parameter counts as false.
                loginCommonViewModel.checkThird(code, if (!multijobs) {
                    ThirdCompany(code, status, JobInfo(companyId, employeeId))
                } else null)
                // Returning here skips both the not-activated check and super.onPageStarted.
                return
            }
            // Lowercasing with Locale.ROOT makes the match case-insensitive and independent of the
            // device locale.
            if (uri.toString().lowercase(Locale.ROOT).contains(FLAG_ACCOUNT_NOT_ACTIVATED)) {
                loginCommonViewModel.hideProgressDialog()
                this@ThirdLoginWebViewFragment.view?.visibility = View.GONE
                DialogUtils.showMessageOnlyDialog(
                    context,
                    R.string.SH_AccountNotActivatedPlsContactHR,
                ) { _, _ -> loginCommonViewModel.onCancelVerify.invoke() }
            }
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Hides the progress dialog after every page load, including pages that are neither a
            // result nor an error.
            loginCommonViewModel.hideProgressDialog()
        }

        /**
         * Loads each navigation in this same WebView and returns true. Links therefore never open
         * in an external app, and every URL reaches onPageStarted.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            view?.loadUrl(request?.url.toString())
            return true
        }
    }

    private fun isAllowedHost(host: String): Boolean {
        if (host.isEmpty()) return false
        val normalizedHost = host.lowercase(Locale.ROOT)

        val base = "trusted-host.example".trim('.').lowercase(Locale.ROOT)

        return normalizedHost == base || normalizedHost.endsWith(".$base")
    }
}
