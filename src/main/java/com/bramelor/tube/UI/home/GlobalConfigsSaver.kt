/*
 * Copies the smart working settings from a global configs response into the app preferences.
 */
package com.bramelor.tube.ui.home

import com.bramelor.tube.TubeApp
import com.bramelor.tube.data.model.GlobalConfigs
import com.bramelor.tube.data.model.RemoteWorkType
import com.bramelor.tube.data.model.api.GeneralSuccessResponse

/**
 * A [GlobalConfigs] response saver.
 */
class GlobalConfigsSaver {
    suspend operator fun invoke(response: GeneralSuccessResponse<GlobalConfigs>) {
        val preferencesHelper = TubeApp.preferencesHelper
        // For smart working
        preferencesHelper.isSmartWorking = response.data.isSmartWorking
        // A null or empty value falls back to Travel; otherwise the text must exactly match a
        // RemoteWorkType name, or valueOf throws.
        preferencesHelper.remoteWorkType = if (!response.data.remoteWorkType.isNullOrEmpty())
            RemoteWorkType.valueOf(response.data.remoteWorkType!!)
        else
            RemoteWorkType.Travel
    }
}
