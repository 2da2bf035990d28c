/*
 * Unwraps Retrofit responses into the Boolean data of each GeneralSuccessResponse2 body, or null
 * without one.
 */
package com.bramelor.tube.ui.location

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UseNewFlow(private val sourceFlow: Flow<Any?>) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        sourceFlow.collect(UseNewCollector(collector))
    }
}
