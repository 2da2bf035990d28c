/*
 * Passes token refresh to TokenUtil with this ViewModel, forwarding both callbacks unchanged.
 */
package com.bramelor.tube.ui.launch

import androidx.lifecycle.ViewModel
import com.bramelor.tube.utils.TokenUtil

class LaunchViewModel : ViewModel() {
    fun refreshToken(onResponse: (String?) -> Unit, onFailed: () -> Unit) {
        TokenUtil.refreshToken(this, onResponse, onFailed)
    }

}
