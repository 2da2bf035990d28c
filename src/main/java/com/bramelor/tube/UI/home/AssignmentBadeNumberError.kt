/*
 * Suspending error callback that ignores its GeneralErrorResponse and does nothing.
 */
package com.bramelor.tube.ui.home

import com.bramelor.tube.data.model.api.GeneralErrorResponse

val assignmentBadeNumberError: suspend (GeneralErrorResponse) -> Unit = { _ ->

}
