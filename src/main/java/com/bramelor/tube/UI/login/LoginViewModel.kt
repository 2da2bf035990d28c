package com.bramelor.tube.ui.login

/**
 * Codes are not consecutive, so keep each value exactly as written.
 */
private const val STATUS_ACTIVATED = 1

private const val STATUS_UNACTIVATED = 0

private const val STATUS_PASSWORD_RESET = 2

private const val STATUS_FORCE_AD_LOGIN = 8
