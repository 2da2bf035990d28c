package com.bramelor.tube.ui.location

import com.bramelor.tube.data.model.punchCard.AttendanceHistory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that maps the upstream values of [LocationViewModel.punchCardTravel] to [AttendanceHistory]
 */
class PunchCardTravelFlow(private val upstream: Flow<Any?>) : Flow<AttendanceHistory?> {
    /**
     * Each collection wraps the downstream collector in a new PunchCardTravelCollector, so mapping
     * state is never shared between collectors.
     */
    override suspend fun collect(collector: FlowCollector<AttendanceHistory?>) {
        upstream.collect(PunchCardTravelCollector(collector))
    }
}
