/*
 * Suspending error callback that logs the failed GeneralErrorResponse through Timber at error
 * level.
 */
package com.bramelor.tube.ui.home

import com.bramelor.tube.data.model.api.GeneralErrorResponse
import timber.log.Timber

val mayoFormBadeNumberError: suspend (GeneralErrorResponse) -> Unit = { response: GeneralErrorResponse ->
    Timber.e("loadMayoFormBadeNumber failed$response")
}
