/*
 * Checks the stored access token, picks the next screen, and refreshes the token from the portal
 * API. The check methods read TubeApp.preferencesHelper and route through openNextPage, which
 * starts the chosen activity and finishes the current one. Both refresh methods build the same
 * flow from portalApiService.refreshToken(). A usable response saves idToken and appHash to
 * preferences and re-keys the database on Dispatchers.IO. One method runs in a ViewModel's scope
 * with a default error handler; the other runs in a scope the caller supplies.
 */
package com.bramelor.tube.utils

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramelor.tube.TubeApp
import com.bramelor.tube.api.portalApiService
import com.bramelor.tube.extention.launchInWithDefaultErrorHandler
import com.bramelor.tube.extention.onApiFailed
import com.bramelor.tube.ui.MainFragmentActivity
import com.bramelor.tube.ui.login.LoginActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class TokenUtil {
    companion object {
        /**
         * Returns false after sending the user to LoginActivity when the access token fails
         * validation, so callers should stop their own flow on false.
         */
        fun checkTokenIsNormal(activity: AppCompatActivity): Boolean {
            if (!TubeApp.preferencesHelper.validateAccessToken()) {
                openNextPage(activity, LoginActivity::class.java)
                return false
            }
            return true
        }

        /**
         * When a refresh is needed, only doRefreshAction runs and no page is opened, so the
         * callback must navigate on its own; with a null callback nothing happens.
         */
        fun checkTokenExpired(activity: AppCompatActivity, doRefreshAction: (() -> Unit)? = null) {
            if (TubeApp.preferencesHelper.isNeedUpdateRefreshToken) {
                doRefreshAction?.invoke()
            } else {
                // 更新資料庫密碼
                Utils.useKeyToEncryptionDB(TubeApp.preferencesHelper.appHashKey, activity)
                // 進入下一頁
                toNextPage(activity)
            }
        }

        fun toNextPage(activity: AppCompatActivity) {
            val nextPage = if (TubeApp.preferencesHelper.isTokenExpired) LoginActivity::class.java
            else MainFragmentActivity::class.java

            // From a MainFragmentActivity neither branch matches, so no page is opened whether the
            // token is expired or not.
            if (nextPage == MainFragmentActivity::class.java && activity !is MainFragmentActivity) {
                openNextPage(activity, nextPage)
            } else if (nextPage == LoginActivity::class.java && activity !is MainFragmentActivity) {
                openNextPage(activity, nextPage)
            }
        }

        fun openNextPage(activity: AppCompatActivity, clz: Class<*>) {
            activity.startActivity(Intent(activity, clz))
            // Finishing the current activity removes it from the back stack, so Back does not
            // return to it after the new page opens.
            activity.finish()
        }

        fun refreshToken(
            viewModel: ViewModel,
            onResponse: (newToken: String?) -> Unit,
            onFailed: () -> Unit
        ) {
            Timber.d("Refresh Token start.")
            portalApiService.refreshToken()
                .onApiFailed {
                    onResponse.invoke(null)
                }
                .map { it.body() }
                .onEach {
                    if (it != null) {
                        Timber.d("Refresh Token success.")
                        // With an empty appHash this item exits early: no token is stored and
                        // neither onResponse nor onFailed is called.
                        if (it.appHash.isEmpty()) {
                            Timber.d("Refresh Token success.appHash.isEmpty()")
                            return@onEach
                        }
                        // Re-keying runs in a separate coroutine, so the preferences are written
                        // and onResponse fires without waiting for it to finish.
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            val start = System.currentTimeMillis()
                            Utils.useKeyToEncryptionDB(it.appHash, TubeApp.appContext)
                            Timber.d("Time: ${System.currentTimeMillis() - start}")
                        }

                        TubeApp.preferencesHelper.accessToken = it.idToken
                        TubeApp.preferencesHelper.appHashKey = it.appHash
                        onResponse.invoke(it.idToken)
                    } else {
                        // A null body calls onFailed, while an API failure or a thrown exception
                        // calls onResponse(null), so callers can tell the two cases apart.
                        onFailed.invoke()
                    }
                }
                .catch {
                    onResponse.invoke(null)
                }
                .launchInWithDefaultErrorHandler(
                    viewModel.viewModelScope,
                    {
                        Timber.d("Refresh Token ErrorFailed.")
                    })
        }

        /**
         * Works like refreshToken but collects in the given scope with plain launchIn, so nothing
         * beyond the catch block handles errors.
         */
        fun refreshTokenByScope(
            cc: CoroutineScope,
            onResponse: (newToken: String?) -> Unit,
            onFailed: () -> Unit
        ) {
            Timber.d("Refresh Token start.")
            portalApiService.refreshToken()
                .onApiFailed {
                    onResponse.invoke(null)
                }
                .map { it.body() }
                .onEach {
                    if (it != null) {
                        Timber.d("Refresh Token success.")
                        if (it.appHash.isEmpty()){
                            Timber.d("Refresh Token success.appHash.isEmpty()")
                            return@onEach
                        }
                        cc.launch(Dispatchers.IO) {
                            val start = System.currentTimeMillis()
                            Utils.useKeyToEncryptionDB(it.appHash, TubeApp.appContext)
                            Timber.d("Time: ${System.currentTimeMillis() - start}")
                        }

                        TubeApp.preferencesHelper.accessToken = it.idToken
                        TubeApp.preferencesHelper.appHashKey = it.appHash
                        onResponse.invoke(it.idToken)
                    } else {
                        onFailed.invoke()
                    }
                }
                .catch {
                    onResponse.invoke(null)
                }
                .launchIn(cc)
        }

        /**
         * 確認是否空Token
         */
        fun checkTokenEmpty() = TubeApp.preferencesHelper.accessToken.isEmpty()
    }
}
