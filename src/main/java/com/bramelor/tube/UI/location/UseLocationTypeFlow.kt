/*
 * Unwraps a flow of Retrofit responses into the String data of each body, or null.
 */
package com.bramelor.tube.ui.location

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UseLocationTypeFlow(private val sourceFlow: Flow<Any?>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        sourceFlow.collect(UseLocationTypeCollector(collector))
    }
}
