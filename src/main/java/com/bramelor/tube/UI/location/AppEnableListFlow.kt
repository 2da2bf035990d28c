package com.bramelor.tube.ui.location

import com.bramelor.tube.data.model.MayoLocation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect wraps the downstream collector in a new AppEnableListCollector.
 */
class AppEnableListFlow(private val sourceFlow: Flow<Any?>) : Flow<List<MayoLocation>> {
    override suspend fun collect(collector: FlowCollector<List<MayoLocation>>) {
        sourceFlow.collect(AppEnableListCollector(collector))
    }
}
