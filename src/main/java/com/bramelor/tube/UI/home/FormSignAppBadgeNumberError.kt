/*
 * Suspending error callback whose empty body drops every GeneralErrorResponse.
 */
package com.bramelor.tube.ui.home

import com.bramelor.tube.data.model.api.GeneralErrorResponse

val formSignAppBadgeNumberError: suspend (GeneralErrorResponse) -> Unit = {}
