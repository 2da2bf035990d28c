/*
 * Success callback for a punch request that logs a report event and runs the view model's
 * hideLoadDialog before the use case gets the attendance type and note.
 */
package com.bramelor.tube.ui.location

import com.bramelor.tube.data.model.punchCard.AttendanceHistory
import com.bramelor.tube.ta.model.request.TAPunchRequest
import com.bramelor.tube.utils.ReportManager

internal class FidoAuthSucceededWithHide(
    private val viewModel: LocationViewModel,
    private val punchCard: TAPunchRequest
) : suspend (AttendanceHistory?) -> Unit {
    override suspend fun invoke(value: AttendanceHistory?) {
        //打卡成功
        ReportManager.getInstance().logEvent("打卡成功", null)
        //關閉loadDialog
        viewModel.hideLoadDialog.invoke()
        // A null history, or a null note, is passed as an empty string.
        viewModel.useCase.success(
            punchCard.attendanceType, value?.note ?: ""
        )
    }
}
