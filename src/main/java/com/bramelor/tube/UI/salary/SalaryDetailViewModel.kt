/*
 * Supplies display decisions and list data for a salary detail screen from a single SalaryDetail.
 * The owner must assign getString before building the overtime list, because sorting calls it; the
 * two other lambdas do nothing until the owner replaces them. Overtime items are sorted into a
 * fixed category order, grouped by item name, and flattened into each group's header followed by
 * its detail rows.
 */
package com.bramelor.tube.ui.salary

import android.content.Context
import androidx.lifecycle.ViewModel
import com.bramelor.tube.R
import com.bramelor.tube.data.model.salary.OvertimeItem
import com.bramelor.tube.data.model.salary.SalaryDetail

class SalaryDetailViewModel(
    val salaryDetail: SalaryDetail,
    val context: Context
) : ViewModel() {
    lateinit var getString: (Int) -> String
    var showTALeaveTypeUnusedFragment: () -> Unit = {}
    var downloadByEnhancedDownloadFileHelper: (String, String) -> Unit = { _: String, _: String -> }



    fun isSummaryShowing(): Boolean {
        // True when at least one of the three amounts is nonzero and its matching show flag is
        // exactly true, so a null flag counts as hidden.
        var flag = salaryDetail.incomeTaxable != 0.0 && salaryDetail.showTaxableAmount == true
        flag = flag || salaryDetail.incomeTax != 0.0 && salaryDetail.showIncomeTaxableYearAmount == true
        flag = flag || salaryDetail.laborPensionUnit != 0.0 && salaryDetail.showLaborPensionUnitAmount == true
        return flag
    }

    fun isRemarkShowing(): Boolean {
        // The remark shows when either note has visible text, and is hidden only when both are
        // null or blank.
        return !(salaryDetail.salaryCommonNote.isNullOrBlank() && salaryDetail.salaryNote.isNullOrBlank())
    }

    fun downloadAttendanceDetail(salaryId: String?, salaryTitle: String?) {
        // A null or empty id or title skips the download, and the lambda is never called.
        if (salaryId.isNullOrEmpty() || salaryTitle.isNullOrEmpty()) {
            return
        }
        downloadByEnhancedDownloadFileHelper(salaryId, salaryTitle)
    }

    fun getSDOvertimeSummaryItemList(overtimeItemList: List<OvertimeItem>?): List<SDOvertimeSummaryItem> {
        if (overtimeItemList == null) return emptyList()

        // Sort by [Weekday, DayOff, Regular Leave, National Holiday, Rest Day]
        val sortedItemList = overtimeItemList.sortedWith(compareBy { getOvertimePriority(it.itemName) })

        // groupBy keeps the sorted order of first appearance, so groups come out in priority
        // order, and all null names share one group.
        val groupedData = sortedItemList.groupBy { it.itemName }

        return groupedData.flatMap { (header, items) ->
            val childs = items.map { item ->
                SDOvertimeDetailItem(
                    item.itemName ?: "",
                    item.item ?: "",
                    hour = item.hour ?: "",
                    amountPercent = context.getString(R.string.SH_Rate) + " " + item.amountPercent
                )
            }
            // Each group gives one header, with a null name becoming empty, then its rows; two
            // Weekday items give [header, row, row].
            listOf(SDOvertimeHeaderItem(header ?: "")) + childs
        }
    }

    /**
     * Null or unknown names get Int.MAX_VALUE so they sort after the five known categories;
     * getString must already be set or this throws.
     */
    private fun getOvertimePriority(itemName: String?): Int {
        return when (itemName) {
            getString(R.string.SH_Weekday) -> 0
            getString(R.string.SH_DayOff) -> 1
            getString(R.string.SH_RegularLeave) -> 2
            getString(R.string.SH_NationalHoliday) -> 3
            getString(R.string.SH_RestDay) -> 4
            else -> Int.MAX_VALUE
        }
    }
}
