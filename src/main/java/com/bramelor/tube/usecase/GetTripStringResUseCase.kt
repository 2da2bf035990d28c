/*
 * Picks a string resource id from the stored remote-work type.
 */
package com.bramelor.tube.usecase

import com.bramelor.tube.R
import com.bramelor.tube.data.local.PreferencesHelper
import com.bramelor.tube.data.model.RemoteWorkType

class GetTripStringResUseCase(val prefs: PreferencesHelper) {

    /**
     * With no else branch, a new RemoteWorkType value needs its own case here to compile.
     */
    operator fun invoke(): Int = when (prefs.remoteWorkType) {
        RemoteWorkType.SmartWorking -> R.string.PT_SmartWorking
        RemoteWorkType.WorkFromHome -> R.string.PT_WorkFromHome
        RemoteWorkType.Travel -> R.string.SH_Travel
    }
}
