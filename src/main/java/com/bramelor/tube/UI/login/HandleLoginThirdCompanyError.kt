package com.bramelor.tube.ui.login

import com.bramelor.tube.data.model.api.GeneralErrorResponse

// Errors from the third-company login are not acted upon.
suspend fun handleLoginThirdCompanyError(response: GeneralErrorResponse) {
}
