/*
 * Compound view that shows a salary's attendance items in an embedded list and hides its content
 * when there are none. The layout is inflated into this view at construction and wired to its own
 * adapter. Callers then push data through setSalaryDetail, which can be called repeatedly and
 * replaces the list each time.
 */
package com.bramelor.tube.ui.salary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bramelor.tube.data.model.salary.SalaryDetail
import com.bramelor.tube.databinding.ViewSalaryDetailAttendanceDataBinding
import com.bramelor.tube.ui.common.extensions.viewVisibleGone

class SDAttendanceDataView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private var salaryDetail: SalaryDetail? = null

    private val sdAttendanceDataAdapter = SDAttendanceDataAdapter()

    val binding = ViewSalaryDetailAttendanceDataBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    ).apply {
        rvAttendanceData.adapter = sdAttendanceDataAdapter
        salaryDetail?.let { setSalaryDetail(it) }
    }

    fun setSalaryDetail(salaryDetail: SalaryDetail) {
        this.salaryDetail = salaryDetail
        // A null or empty attendanceItem list gives false, which hides the inflated root; any
        // non-empty list shows it. Submitting a null list to ListAdapter clears the rows.
        binding.root.visibility = (!salaryDetail.attendanceItem.isNullOrEmpty()).viewVisibleGone()
        sdAttendanceDataAdapter.submitList(salaryDetail.attendanceItem)
    }
}
