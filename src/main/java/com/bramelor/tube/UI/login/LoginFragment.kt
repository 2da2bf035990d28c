package com.bramelor.tube.ui.login

/**
 * Keep OPEN_EYE and CLOSE_EYE distinct, because these strings tell the states apart.
 */
const val OPEN_EYE = "open_eye"

const val CLOSE_EYE = "close_eye"
