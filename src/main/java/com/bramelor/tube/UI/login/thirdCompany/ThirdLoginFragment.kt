/*
 * Runs the Google and Microsoft (MSAL) sign-in flows for a company domain and passes the result to
 * the login view models. onCreateView first sets callbacks on ThirdLoginViewModel, which calls
 * them later, and then inflates the layout. Google starts in doGoogleSign and returns through
 * onActivityResult. Microsoft starts in doAzureLogin and returns through
 * getAuthInteractiveCallback. Both end in viewModel.ExternalADLogin with the typed domain and a
 * token. thirdSignInSuccess reads the redirect URL, saves the remember-domain choice and hands the
 * code to the activity-scoped LoginCommonViewModel.checkThird.
 */
package com.bramelor.tube.ui.login.thirdCompany

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.bramelor.tube.R
import com.bramelor.tube.TubeApp
import com.bramelor.tube.apolloTracker
import com.bramelor.tube.databinding.FragmentThirdLoginBinding
import com.bramelor.tube.model.JobInfo
import com.bramelor.tube.model.ThirdCompany
import com.bramelor.tube.ui.common.extensions.navigateForward
import com.bramelor.tube.ui.login.LoginCommonViewModel
import com.bramelor.tube.utils.DialogUtils
import com.bramelor.tube.utils.GA
import com.bramelor.tube.utils.ShockAnimatorHelper
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.SignInParameters
import com.microsoft.identity.client.exception.MsalException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ThirdLoginFragment : Fragment() {
    /**
     * Koin builds the view model with args.loginType, so the fragment arguments are read when
     * viewModel is first touched.
     */
    private val viewModel: ThirdLoginViewModel by viewModel { parametersOf(args.loginType) }
    /**
     * This model is scoped to the activity, so its progress dialog and checkThird state are shared
     * beyond this fragment.
     */
    private val loginCommonViewModel: LoginCommonViewModel by activityViewModels()
    private val args: ThirdLoginFragmentArgs by navArgs()
    private lateinit var binding: FragmentThirdLoginBinding
    private lateinit var gso: GoogleSignInOptions
    /**
     * Assigned only inside doGoogleSign. Touching it earlier throws
     * UninitializedPropertyAccessException, which is why the sign-out calls in the dialog and
     * redirect callbacks sit inside try/catch.
     */
    private lateinit var mGoogleSignInClient: GoogleSignInClient
    /**
     * Stays null until MSAL's onCreated fires, so azureSignOut and signIn use safe calls.
     */
    var azureApp: ISingleAccountPublicClientApplication? = null
    private val mShockAnimatorHelper = ShockAnimatorHelper()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        // These callbacks refer to binding even though it is inflated further down. That only
        // works because the view model calls them later, not during this block.
        viewModel.apply {
            // Both values are read again from preferences each time the view is created, so the
            // checkbox and domain field show the last saved choice.
            isRememberDomain = MutableLiveData(TubeApp.preferencesHelper.rememberAccountDowmain) // 第三方登入網域是否記住設定
            thirdLoginDomain = MutableLiveData(TubeApp.preferencesHelper.externalAccountDomain)

            navPopBackStack = {
                findNavController().popBackStack()
            }

            // Moves the work to the main thread so the callback can be called from any thread. It
            // does nothing once activity is null.
            showProgressDialog = {
                activity?.runOnUiThread {
                    loginCommonViewModel.showProgressDialog(R.string.SH_Load)
                }
            }
            hideProgressDialog = {
                activity?.runOnUiThread {
                    loginCommonViewModel.hideProgressDialog()
                }
            }

            showDomainEmptyAnimation = {
                mShockAnimatorHelper.start(binding.llThirdLogin)
            }

            // 展開第三方登入WebView
            showThirdLoginWebViewFragment = { accontInfo ->
                if (args.loginType != LoginType.GOOGLE) // Google 登入不用展開
                {
                    // Opens the web login page with the typed domain and accontInfo.url. Google is
                    // skipped here because its flow runs through the sign-in intent instead.
                    findNavController().navigateForward(
                        R.id.thirdLoginWebViewFragment,
                        ThirdLoginWebViewFragmentArgs(
                            binding.etThirdLoginDomain.text.toString(),
                            accontInfo.url
                        ).toBundle(),
                        true,
                        true,
                        true
                    )
                }
            }

            // 顯示查無網域的對話框
            showCannotFindDomainDialog = {
                try
                {
                    mGoogleSignInClient.signOut()
                }
                catch (e: Exception) {}

                DialogUtils.showMessageOnlyDialog(context, R.string.SH_CannotFindDomainPlsContactHR, null)
            }

            // An empty domain shows the not-found dialog instead of starting Google sign-in.
            doGoogleSign = {
                if (binding.etThirdLoginDomain.text.toString() == "")
                {
                    showCannotFindDomainDialog()
                }
                else
                {
                    // requestIdToken with the app's client id is what makes account.idToken
                    // available in onActivityResult.
                    gso =
                        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestEmail()
                            .requestIdToken(TubeApp.googleclientId)
                            .build()

                    mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
                    // The result comes back to onActivityResult under RC_SIGN_IN.
                    startActivityForResult(mGoogleSignInClient.signInIntent, RC_SIGN_IN)
                }
            }
            // 第三方登入成功後，解析回傳網址的參數
            thirdSignInSuccess = { redirectUrl ->
                val uri = Uri.parse(redirectUrl)
                val verificationCode = uri.getQueryParameter("code") // 授權碼
                val companyID = uri.getQueryParameter("companyid")
                val employeeID = uri.getQueryParameter("employeeid")
                val userStatus = uri.getQueryParameter("userstatus") //員工狀態
                val isExist = uri.getBooleanQueryParameter("multijobs",false)

                if (verificationCode != null && companyID != null && employeeID != null && userStatus !=null)
                {
                    // 如果記住網域打勾，下次登入第三方登入的網域就記得,
                    if (isRememberDomain.value == true) {
                        TubeApp.preferencesHelper.rememberAccountDowmain = true
                        TubeApp.preferencesHelper.externalAccountDomain = binding.etThirdLoginDomain.text.toString()
                    } else {
                        // Unchecking the box also clears the saved domain, so the next launch
                        // starts with an empty field.
                        TubeApp.preferencesHelper.rememberAccountDowmain = false
                        TubeApp.preferencesHelper.externalAccountDomain = ""
                    }
                    val thirdCompany = ThirdCompany(verificationCode,userStatus,JobInfo(companyID, employeeID))
                    // When the user has several jobs (multijobs), no ThirdCompany is passed,
                    // leaving that choice to LoginCommonViewModel.
                    loginCommonViewModel.checkThird(verificationCode,if(isExist)null else thirdCompany)
                }
                else
                {
                    try { mGoogleSignInClient.signOut() } catch (e: Exception) {}
                    loginCommonViewModel.hideProgressDialog()
                }
            }
            doAzureLogin = {
                val context = context

                if (context != null) {
                    // MSAL reads its client setup from the raw JSON resource. The app object
                    // arrives asynchronously in onCreated or onError.
                    PublicClientApplication.createSingleAccountPublicClientApplication(
                        context,
                        R.raw.auth_config_single_account,
                        object :
                            IPublicClientApplication.ISingleAccountApplicationCreatedListener {
                            override fun onCreated(application: ISingleAccountPublicClientApplication) {
                                azureApp = application
                                // Signs out first so a cached account from an earlier session does
                                // not carry over. Then it starts interactive sign-in on the main
                                // thread.
                                CoroutineScope(Dispatchers.Main).launch {
                                    azureSignOut()

                                    // A fragment's context is its host activity, which MSAL needs
                                    // to show the interactive login.
                                    val signInParameters = SignInParameters.builder()
                                        .withActivity(context as Activity)
                                        .withLoginHint(null)
                                        .withScopes(listOf("user.read"))
                                        .withCallback(getAuthInteractiveCallback())
                                        .build()

                                    azureApp?.signIn(signInParameters)
                                }
                            }

                            override fun onError(exception: MsalException) {
                                // A failure to create the app is shown as a plain message dialog,
                                // and no sign-in is attempted.
                                DialogUtils.showMessageOnlyDialog(this@ThirdLoginFragment.context,exception.message.toString(), null)
                            }
                        }
                    )
                }
            }
        }

        binding = FragmentThirdLoginBinding.inflate(inflater, container, false).apply {
            viewmodel = viewModel
            lifecycleOwner = viewLifecycleOwner

            run {
                apolloTracker.addClickTrace(
                    this.javaClass,
                    this.txtThirdLoginCancel, " Cancel"
                )
                apolloTracker.addClickTrace(
                    this.javaClass,
                    this.btnThirdLoginConfirm, "Go get verified"
                )
            }
        }

        GA.view(ThirdLoginFragment::class.java.simpleName, ThirdLoginFragment::class.java.simpleName)

        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the Google request code is handled here; any other code goes only to super.
        if (requestCode == RC_SIGN_IN)
        {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try
            {
                // getResult throws ApiException when the Google sign-in fails or is cancelled,
                // which leads to the catch branch.
                val account = task.getResult(ApiException::class.java)
                val idToken = account.idToken

                // The domain is read from the text field again at this point, so an edit made
                // during sign-in is the value that gets sent.
                viewModel.ExternalADLogin(
                    LoginType.GOOGLE,
                    binding.etThirdLoginDomain.text.toString(),
                    idToken.toString()
                )
            }
            catch (e: ApiException)
            {
                mGoogleSignInClient.signOut()
                loginCommonViewModel.hideProgressDialog()
                DialogUtils.showMessageOnlyDialog(context,  R.string.AH_VerificationFailed02, null)
            }
        }
    }

    /**
     * A new callback object is built for each sign-in. On success it sends the Microsoft access
     * token together with the current domain to ExternalADLogin.
     */
    private fun getAuthInteractiveCallback(): AuthenticationCallback {
        return object : AuthenticationCallback {
            override fun onSuccess(authenticationResult: IAuthenticationResult) {
                /* Successfully got a token */
                viewModel.ExternalADLogin(
                    LoginType.MICROSOFT,
                    binding.etThirdLoginDomain.text.toString(),
                    authenticationResult.accessToken
                )
            }

            /**
             * The error toast is posted to the UI thread and does nothing if the fragment is
             * detached.
             */
            override fun onError(exception: MsalException) {
                /* Failed to acquireToken */
                activity?.runOnUiThread {
                    Toast.makeText(context, exception.message.toString(), Toast.LENGTH_LONG).show()
                }
            }

            /**
             * Cancelling leaves the screen as it is; nothing is sent to the view models.
             */
            override fun onCancel() {
                /* User canceled the authentication */

            }
        }
    }

    /**
     * Signs the current account out of the Azure application.
     */
    suspend fun azureSignOut() {
        // MSAL's signOut is a blocking call, so it runs on the IO dispatcher. Any exception is
        // ignored so that sign-in can still go ahead.
        withContext(Dispatchers.IO) {
            try {
                azureApp?.signOut()
            } catch (ex: Exception) {
                //ignore
            }
        }
    }

    companion object {
        /**
         * The request code matched in onActivityResult to find the Google sign-in result.
         */
        private const val RC_SIGN_IN = 9001
    }
}
