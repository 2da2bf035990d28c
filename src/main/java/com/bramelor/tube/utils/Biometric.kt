/*
 * Reports whether the device can authenticate with weak-class biometrics, and returns false for
 * any status other than success.
 */
package com.bramelor.tube.utils

import android.content.Context
import androidx.biometric.BiometricManager

fun checkBiometricSupport(context: Context): Boolean {
    val biometricManager = BiometricManager.from(context)

    if (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS) return true
    return false
}
