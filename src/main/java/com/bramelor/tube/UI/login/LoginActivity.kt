/*
 * Hosts the login navigation flow and connects LoginCommonViewModel to Android. onCreate inflates
 * the login graph, starting at the login fragment, then assigns each view model callback property
 * a lambda that does the Context-bound work: dialogs, stored data, language, company skin and
 * navigation. The view model drives the flow by invoking those callbacks, and its isLoading
 * LiveData shows or dismisses one progress dialog. The graph must be set before any navigation
 * callback fires. The callbacks are reassigned on every onCreate so that a view model surviving
 * recreation calls into the current activity.
 */
package com.bramelor.tube.ui.login

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.bramelor.baselibrary.utils.Logger
import com.bramelor.tube.R
import com.bramelor.tube.TubeApp
import com.bramelor.tube.controller.SimpleAPIClient
import com.bramelor.tube.ui.MainFragmentActivity
import com.bramelor.tube.ui.common.extensions.defaultNavOptions
import com.bramelor.tube.ui.common.extensions.navigateForward
import com.bramelor.tube.ui.login.forceUpdatePassword.ForceUpdatePasswordFragmentArgs
import com.bramelor.tube.ui.login.verifyAccount.VerifyAccountFragmentArgs
import com.bramelor.tube.utils.CheckAppVersionTask
import com.bramelor.tube.utils.CompanySkinUtils
import com.bramelor.tube.utils.DialogUtils
import com.bramelor.tube.utils.GA
import com.bramelor.tube.utils.LanguageManager
import com.bramelor.tube.utils.Utils
import timber.log.Timber

class LoginActivity : AppCompatActivity() {

    /**
     * Resolved lazily because the NavHostFragment only exists after setContentView; the cast
     * throws if the layout lacks it.
     */
    private val navController by lazy {
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    }
    /**
     * Created on first use, and that one instance is reused on every onResume.
     */
    private val mCheckAppVersionTask by lazy {
        CheckAppVersionTask(this)
    }

    /**
     * Alias for the activity, used inside the anonymous PhotoCallback below, where this would
     * refer to that object.
     */
    private val context = this

    /**
     * At most one dialog is held. It is replaced each time loading turns on and dismissed when
     * loading turns off or the activity is destroyed.
     */
    private var mProgressDialog: AlertDialog? = null

    private val loginCommonViewModel : LoginCommonViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.t(LoginActivity::class.java.simpleName, Logger.EventType.START)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        Timber.d("Lifecycle onCreate")

        // The start destination is set on the inflated graph before it is assigned, because
        // assigning navController.graph navigates to that start destination.
        val graph = navController.navInflater.inflate(R.navigation.login_graph)

        graph.setStartDestination(R.id.loginFragment)

        navController.graph = graph

        loginCommonViewModel.isLoading.observe(this, Observer {
            if (it) {
                // Dismisses any existing dialog first, so repeated true values replace the dialog
                // rather than stacking new ones.
                mProgressDialog?.dismiss()
                mProgressDialog = DialogUtils.newProgressDialog(
                    context,
                    loginCommonViewModel.loadingMsgId, false
                ).also {
                    it.show()
                }
            } else {
                mProgressDialog?.dismiss()
            }
        })

        loginCommonViewModel.removeUserData = {
            Utils.removeUserData(context)
        }

        loginCommonViewModel.useKey2EncryptDB = {
            Utils.useKeyToEncryptionDB(it, context)
        }
        
        loginCommonViewModel.setCurrentLanguageAndUpdateConfiguration = {
            LanguageManager.getInstance().setCurrentLanguageAndUpdateConfiguration(context,it)
        }

        // The header and tab colors are saved directly, while the logo reports through a
        // PhotoCallback. The callback is invoked on both success and failure, so the login flow
        // continues even when the logo cannot be saved.
        loginCommonViewModel.saveCompanySkin = { logo, hc, tbc, callback ->
            CompanySkinUtils.saveHeaderColor(context, hc)
            CompanySkinUtils.saveTabButtonColor(context, tbc)
            CompanySkinUtils.saveCompanyLogo(this, logo, object : SimpleAPIClient.PhotoCallback {
                override fun onSuccess() {
                    callback.invoke()
                }

                override fun onFailure() {
                    callback.invoke()
                }

            })
        }

        // The progress dialog is hidden before the message appears. The button routes to
        // onCancelVerify, which clears login data and returns to the login page.
        loginCommonViewModel.wrongIp = {
            loginCommonViewModel.hideProgressDialog()
            DialogUtils.showMessageOnlyDialog(context, getString(R.string.SH_YourIPNotInListAllowedByTheCompany)
            ) { _: DialogInterface?, _: Int -> loginCommonViewModel.onCancelVerify() }
        }

        // Method reference, so the view model and the public showLoginPage share one navigation
        // path.
        loginCommonViewModel.showLoginFragment = this::showLoginPage

        // The progress dialog is hidden before login data is cleared and the login page is shown
        // again.
        loginCommonViewModel.onCancelVerify = {
            loginCommonViewModel.hideProgressDialog()
            Utils.clearLoginData(this)
            showLoginPage()
        }

        loginCommonViewModel.showAuthErrorDialog = {
            Utils.showAuthErrorDialog(this)
        }

        loginCommonViewModel.showChangePasswordErrorDialog = {
            DialogUtils.showMessageOnlyDialog(context, R.string.AH_ChangePasswordError)
            { _: DialogInterface?, _: Int -> loginCommonViewModel.onCancelVerify() }
        }

        loginCommonViewModel.showVerifyFragment = {
            navController.navigateForward(
                R.id.verifyAccountFragment, VerifyAccountFragmentArgs(it).toBundle(), true, true,true
            )
        }

        loginCommonViewModel.showLoginSuccessFragment = {
            navController.navigateForward(
                R.id.loginSuccessFragment, null,  true, true,true
            )
        }

        // Passes three fields of the object and the whole object itself, and relies on
        // navigateForward's default options, unlike the other navigation callbacks.
        loginCommonViewModel.showForceUpdatePasswordFragment = {
            navController.navigateForward(
                R.id.forceUpdatePasswordFragment,
                ForceUpdatePasswordFragmentArgs(
                    it.accessToken, it.code, it.isUnactivatedUser, it
                ).toBundle()
            )
        }

        loginCommonViewModel.toMainPage = {
            val intent = Intent(context, MainFragmentActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        Timber.d("Lifecycle onStart")
    }

    override fun onResume() {
        super.onResume()
        Timber.d("Lifecycle onResume")
        GA.view("LoginActivity", "LoginActivity")
        // The version check runs on every resume, including a return from the background, but only
        // while no user is logged in.
        if (!Utils.isLogin()) {
            mCheckAppVersionTask.execute(CheckAppVersionTask.TaskType.CHECK_ALL, null)
        }
    }

    override fun onPause() {
        super.onPause()
        Timber.d("Lifecycle onPause")
    }

    override fun onStop() {
        super.onStop()
        Timber.d("Lifecycle onStop")
    }

    /**
     * The locale wrap must happen before super, so resources resolve in the chosen language from
     * the start.
     */
    override fun attachBaseContext(base: Context) {
        // 把context 轉換成有語系的
        super.attachBaseContext(
            TubeApp.LanguageContextWrapper.wrap(
                base,
                LanguageManager.getInstance().currentLanguage.locale
            )
        )
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * Runs on every touch before normal dispatch, and the super result is returned, so views still
     * receive the event.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // 顯示 softKeyboard 時點選其他地方，softKeyboard 收起
        Utils.notTouchEditTextWillHideSoftKeyboard(event, this)
        return super.dispatchTouchEvent(event)
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.d("Lifecycle onDestroy")
        // Dismissed here so the dialog does not outlive its window.
        mProgressDialog?.dismiss()
    }

    /**
     * Exposes the view model's cancel flow as a public method on the activity.
     */
    fun onCancelVerify() {
        loginCommonViewModel.onCancelVerify()
    }

    fun showLoginPage(){
        // Passes the login_graph id to defaultNavOptions along with two flags.
        navController.navigateForward(
            R.id.loginFragment,
            navOptions = defaultNavOptions(true,true, R.id.login_graph)
        )
    }
}
