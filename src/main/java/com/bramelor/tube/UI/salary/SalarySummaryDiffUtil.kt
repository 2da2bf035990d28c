/*
 * Lets a payslip row be updated in place when its contents change while its ids stay equal; its
 * contents are compared with the type's equals.
 */
package com.bramelor.tube.ui.salary

import androidx.recyclerview.widget.DiffUtil
import com.bramelor.tube.data.model.salary.SalarySummary

/**
 * Rows are keyed by the ids of the payslip they stand for.
 */
class SalarySummaryDiffUtil : DiffUtil.ItemCallback<SalarySummary>() {
    /**
     * All three ids must match, so two summaries that share one id but differ in another are
     * separate rows.
     */
    override fun areItemsTheSame(oldItem: SalarySummary, newItem: SalarySummary): Boolean =
        oldItem.operationFinalResultSalaryId == newItem.operationFinalResultSalaryId &&
                oldItem.bonusFinalResultId == newItem.bonusFinalResultId &&
                oldItem.leaveRetroPayFinalResultId == newItem.leaveRetroPayFinalResultId

    override fun areContentsTheSame(oldItem: SalarySummary, newItem: SalarySummary): Boolean = oldItem == newItem
}
