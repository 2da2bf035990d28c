/*
 * Unwraps a flow of Retrofit responses into each body's AttendanceHistory data, or null.
 */
package com.bramelor.tube.ui.location

import com.bramelor.tube.data.model.punchCard.AttendanceHistory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PunchCardLocateFlow(private val sourceFlow: Flow<Any?>) : Flow<AttendanceHistory?> {
    override suspend fun collect(collector: FlowCollector<AttendanceHistory?>) {
        // Each collect gets its own wrapping collector.
        sourceFlow.collect(PunchCardLocateCollector(collector))
    }
}
