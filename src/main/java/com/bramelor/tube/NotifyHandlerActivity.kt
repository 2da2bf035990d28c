/*
 * Routes an incoming intent to a screen. With no stored app hash key it goes straight to
 * LoginActivity. Otherwise it refreshes the token first, then forwards to MainFragmentActivity on
 * success or to LoginActivity on failure. The activity's own Job scope is created in onCreate and
 * cancelled in onDestroy, while the refresh itself runs on lifecycleScope.
 */
package com.bramelor.tube

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.bramelor.tube.ui.MainFragmentActivity
import com.bramelor.tube.ui.login.LoginActivity
import com.bramelor.tube.utils.TokenUtil

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class NotifyHandlerActivity : AppCompatActivity(), CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = job

    lateinit var job: Job

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        job = Job()

        if (TubeApp.preferencesHelper.appHashKey.isEmpty()) {
            // The received intent is reused with only its target class changed, so its action and
            // extras reach the next activity.
            startActivity(intent.also {
                it.setClass(this, LoginActivity::class.java)
            })
        } else {
            TokenUtil.refreshTokenByScope(lifecycleScope, onResponse = {
                startActivity(intent.also {
                    it.setClass(this, MainFragmentActivity::class.java)
                })
            }, onFailed = {
                startActivity(intent.also {
                    it.setClass(this, LoginActivity::class.java)
                })
            })
        }
    }
}
