/*
 * Launch activity that stores the widget command and the PT URL, sets up FIDO, and then runs FIDO
 * authentication or goes straight to the token check. The token check refreshes the token and
 * moves on to the next page, or falls back to LoginActivity. errorCnt limits FIDO retries: each
 * failure shows a toast and retries after 100 ms until the count reaches zero, then login opens.
 * Any exception in these steps goes to forceReLogin, which clears login data and restarts at
 * LoginActivity.
 */
package com.bramelor.tube.ui.launch

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bramelor.tube.ApolloUrl
import com.bramelor.tube.R
import com.bramelor.tube.TubeApp
import com.bramelor.tube.ui.login.LoginActivity
import com.bramelor.tube.utils.GA
import com.bramelor.tube.utils.TokenUtil
import com.bramelor.tube.utils.Utils
import com.bramelor.tube.utils.fido.FidoUtil
import timber.log.Timber

class SplashScreen : AppCompatActivity() {
    private val viewModel: LaunchViewModel by viewModels()
    /**
     * Allows two FIDO failures. The count goes 2, then 1 after the first failure, then 0 after the
     * second, and the next fidoAuth call opens LoginActivity instead of retrying.
     */
    var errorCnt = 2
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("Lifecycle onCreate")
        try {
            val cmd = intent.getStringExtra("widget")
            // An empty string is stored when the extra is absent, so a command from an earlier
            // launch does not carry over.
            if (cmd != null && cmd.isNotEmpty()) {
                TubeApp.preferencesHelper.putString("widget", cmd)
            } else {
                TubeApp.preferencesHelper.putString("widget", "")
            }
            FidoUtil.setUp(this)
            FidoUtil.sdkGetFacetId(baseContext)
            TubeApp.preferencesHelper.putString("widget_pt_url", ApolloUrl().ptUrl)
            // FIDO is used only when it is enabled and a FIDO user name is stored.
            if (TubeApp.preferencesHelper.hasFido && TubeApp.preferencesHelper.fidoUserName != "") {
                fidoAuth()
            } else {
                checkToken()
            }
        } catch (exception: Exception) {
            forceReLogin(exception)
        }
    }

    fun fidoAuth() {
        try {
            if (errorCnt <= 0) {
                TokenUtil.openNextPage(this, LoginActivity::class.java)
            } else {
                // The first callback runs on success and continues to the token check. The second
                // runs on failure.
                FidoUtil.flowFidoAuth({
                    checkToken()
                }, {
                    errorCnt--
                    runOnUiThread {
                        Toast.makeText(this, getString(R.string.SH_Fido_RegisterDisabled), Toast.LENGTH_LONG).show()
                        Handler().postDelayed({
                            fidoAuth()
                        }, 100)
                    }
                })
            }

        } catch (exception: Exception) {
            forceReLogin(exception)
        }

    }

    fun checkToken() {
        try {
            // The block passed to checkTokenExpired is reached only when checkTokenIsNormal
            // passes. It refreshes the token, then goes to the next page on success or to
            // LoginActivity on failure.
            if (TokenUtil.checkTokenIsNormal(this)) {
                TokenUtil.checkTokenExpired(this) {
                    viewModel.refreshToken({
                        TokenUtil.toNextPage(this)
                    }, {
                        TokenUtil.openNextPage(this, LoginActivity::class.java)
                    })
                }
            }
        } catch (exception: Exception) {
            forceReLogin(exception)
        }

    }

    /**
     * Force clear login data and go to LoginActivity when SplashScreen fails.
     */
    private fun forceReLogin(exception: Throwable) {
        Timber.e(exception, "SplashScreen failed, clear login data and go to LoginActivity")
        // Crash reporting is wrapped so that a failure there cannot stop the redirect to login.
        runCatching {
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
        val cleared = runCatching {
            Utils.clearLoginData(this)
        }
        // Clearing user data is a fallback that runs only when clearLoginData threw.
        cleared.exceptionOrNull()?.let {
            runCatching {
                TubeApp.preferencesHelper.clearUserData()
            }
        }
        // Login is not started again if this activity is already finishing.
        if (!isFinishing) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        Timber.d("Lifecycle onResume")
        GA.view("SplashScreen", "SplashScreen")
        // Marks the launch start time each time the splash screen resumes.
        GA.appPunchStartTime = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        Timber.d("Lifecycle onPause")
    }

    override fun onStop() {
        super.onStop()
        Timber.d("Lifecycle onStop")
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.d("Lifecycle onDestroy")
    }

    companion object {
        /**
         * The new instance runs onCreate again with no widget extra, so the stored widget command
         * is reset to an empty string.
         */
        @JvmStatic
        fun startWithoutLaunch(activity: Activity) {
            val intent = Intent(activity, SplashScreen::class.java)
            // 設定 Flag 來清除 Stack 內已有的相關 Activity
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
        }
    }
}
