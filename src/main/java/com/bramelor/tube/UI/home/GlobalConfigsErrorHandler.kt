package com.bramelor.tube.ui.home

import com.bramelor.tube.data.model.api.GeneralErrorResponse

/**
 * A [GlobalConfigs] error response handler.
 */
class GlobalConfigsErrorHandler {
    /**
     * Does nothing, so previously saved preferences stay as they were.
     */
    suspend operator fun invoke(response: GeneralErrorResponse) {
        // Errors are ignored.
    }
}
