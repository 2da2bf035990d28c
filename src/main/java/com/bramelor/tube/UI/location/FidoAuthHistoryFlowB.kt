/*
 * Turns a flow of Retrofit responses into a flow of AttendanceHistory? values, using the B variant
 * of the collector.
 */
package com.bramelor.tube.ui.location

import com.bramelor.tube.data.model.punchCard.AttendanceHistory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FidoAuthHistoryFlowB(
    private val source: Flow<Any?>
) : Flow<AttendanceHistory?> {
    override suspend fun collect(collector: FlowCollector<AttendanceHistory?>) {
        // Each collect collects source anew through a new FidoAuthHistoryCollectorB.
        source.collect(FidoAuthHistoryCollectorB(collector))
    }
}
