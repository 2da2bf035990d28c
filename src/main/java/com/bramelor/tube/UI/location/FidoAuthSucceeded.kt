/*
 * Success callback for a punch request: logs a report event, then hands the request's attendance
 * type and the history's note to the view model's use case.
 */
package com.bramelor.tube.ui.location

import com.bramelor.tube.data.model.punchCard.AttendanceHistory
import com.bramelor.tube.ta.model.request.TAPunchRequest
import com.bramelor.tube.utils.ReportManager

internal class FidoAuthSucceeded(
    private val viewModel: LocationViewModel,
    private val punchCard: TAPunchRequest
) : suspend (AttendanceHistory?) -> Unit {
    override suspend fun invoke(value: AttendanceHistory?) {
        //打卡成功
        ReportManager.getInstance().logEvent("打卡成功", null)
        // A null history, or a null note, is passed as an empty string.
        viewModel.useCase.success(
            punchCard.attendanceType, value?.note ?: ""
        )
    }
}
