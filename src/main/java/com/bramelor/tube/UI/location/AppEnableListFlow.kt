package com.bramelor.tube.ui.location

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect wraps the downstream collector in a new FetchAppEnableListCollector.
 */
class AppEnableListFlow(private val sourceFlow: Flow<Any?>) : Flow<List<*>?> {
    override suspend fun collect(collector: FlowCollector<List<*>?>) {
        sourceFlow.collect(FetchAppEnableListCollector<Any?>(collector))
    }
}
