/*
 * Saves per-function permissions in preferences and checks them. A list of authorizations is
 * grouped into a map from function code to action codes, and the FIDO flags are derived from that
 * map.
 */
package com.bramelor.tube.repository

import com.bramelor.tube.TubeApp
import com.bramelor.tube.data.local.PreferencesHelper
import com.bramelor.tube.data.model.Authorization
import com.bramelor.tube.data.model.Authorizations

class AuthRepo(
    private val prefs: PreferencesHelper = TubeApp.preferencesHelper
) {
    fun isValidAuthorization(functionCode: String, actionCode: String = "Default", preferences: PreferencesHelper = prefs): Boolean {
        // An unknown function code gives false, and so does a known code without the action.
        val actionCodes: List<String>? = preferences.authorizations[functionCode]

        actionCodes?.let {
            return actionCodes.contains(actionCode)
        }

        return false
    }

    fun generateAndSaveAuthorizations(authorizationList: List<Authorization>) {
        // For example, (A,Default) and (A,Edit) become A→[Default,Edit]. The map is assigned
        // before the flags below read it.
        prefs.authorizations = authorizationList.groupBy({ it.functionCode }) {
            it.actionCode
        }
        prefs.hasFido = isValidAuthorization(Authorizations.FIDO_SWITCH_APP.authorizationName)
        prefs.hasFidoPunchWay = isValidAuthorization(Authorizations.FIDO_PUNCH_WAY_APP.authorizationName)
    }
}
