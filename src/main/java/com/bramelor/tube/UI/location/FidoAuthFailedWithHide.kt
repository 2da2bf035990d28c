/*
 * Failure callback for a punch request that logs a report event, runs the view model's
 * hideLoadDialog, and only then hands the request's attendance type and the error's display
 * message to the use case.
 */
package com.bramelor.tube.ui.location

import com.bramelor.tube.data.model.api.BffErrorResponse
import com.bramelor.tube.ta.model.request.TAPunchRequest
import com.bramelor.tube.utils.ReportManager

internal class FidoAuthFailedWithHide(
    private val viewModel: LocationViewModel,
    private val punchCard: TAPunchRequest
) : suspend (BffErrorResponse) -> Unit {
    override suspend fun invoke(value: BffErrorResponse) {
        //打卡失敗
        ReportManager.getInstance().logEvent("打卡失敗", null)
        //關閉loadDialog
        viewModel.hideLoadDialog.invoke()
        viewModel.useCase.fail(
            punchCard.attendanceType, value.displayMessage
        )
    }
}
