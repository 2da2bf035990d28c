/*
 * Data binding adapters that layouts call to format salary values into TextViews and to hand
 * salary summaries to a RecyclerView. Each one is a @JvmStatic function on an object, so generated
 * binding code can call it statically, and layouts refer to it by the attribute names in its
 * annotation. The money adapters use the same decimal format and money format string as
 * SDPaymentView.
 */
package com.bramelor.tube.ui.salary

import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bramelor.tube.R
import com.bramelor.tube.data.model.salary.PayrollType
import com.bramelor.tube.data.model.salary.SalaryDetail
import com.bramelor.tube.data.model.salary.SalarySummary
import com.bramelor.tube.ta.utils.DecimalFormatUtil
import com.bramelor.tube.utils.DateFormatterUtils
import timber.log.Timber
import java.util.Date

object SalaryBinding {

    @BindingAdapter("salarySummaryList")
    @JvmStatic
    fun bindSalarySummaryList(recycler: RecyclerView, salarySummaryList: List<SalarySummary>?) {
        // A null list leaves the adapter untouched. If the adapter isn't a SalarySummaryAdapter,
        // the cast gives null, an error is logged and nothing is submitted.
        if (salarySummaryList != null) {
            val adapter = recycler.adapter
            (adapter as? SalarySummaryAdapter).apply {
                if (this == null) {
                    Timber.e("Object cast failed, object: $adapter expect: ${SalarySummaryAdapter::class}")
                }
            }?.submitList(salarySummaryList)
        }
    }

    @BindingAdapter("salarySummaryHeader")
    @JvmStatic
    fun setSalarySummaryHeader(textView: TextView, salarySummary: SalarySummary) {
        textView.text = salarySummary.run {
            // The salary payroll type shows year/month with the month zero-padded, so year "12"
            // and month "3" give "12/03". Every other type shows the year string alone.
            if (payrollType == PayrollType.SALARY.type) {
                String.format("%d/%02d", year?.toIntOrNull(), month?.toIntOrNull())
            } else {
                year
            }
        }
    }

    @BindingAdapter("salaryDate")
    @JvmStatic
    fun setSalaryDate(textView: TextView, salaryDate: Date?) {
        // A null date clears the text.
        textView.text = salaryDate?.let { textView.context.getString(R.string.salary_day_format, it) }
    }

    @BindingAdapter("payment")
    @JvmStatic
    fun setPaymentText(textView: TextView, salaryDetail: SalaryDetail) {
        // A null actualAmount leaves the previous text in place, unlike setMoneyText, which clears
        // it.
        salaryDetail.actualAmount?.let {
            val formatPrice = textView.context.getString(
                R.string.salary_detail_money_format,
                DecimalFormatUtil.BASE_DECIMAL_FORMAT.format(it)
            )
            // The currency prefix appears only when showSalaryCurrency is exactly true; null
            // counts as false.
            textView.text = if (salaryDetail.showSalaryCurrency == true) {
                "${salaryDetail.currencyCode ?: ""} $formatPrice"
            } else {
                formatPrice
            }
        }
    }

    @BindingAdapter("money")
    @JvmStatic
    fun setMoneyText(textView: TextView, money: Double?) {
        // A null amount clears the text.
        textView.text = money?.let {
            textView.context.getString(
                R.string.salary_detail_money_format,
                DecimalFormatUtil.BASE_DECIMAL_FORMAT.format(it)
            )
        }
    }

    @BindingAdapter("startDate", "endDate")
    @JvmStatic
    fun setValidPeriodText(textView: TextView, startDate: String?, endDate: String?) {
        // Both dates are required; if either is null, the text is left unchanged. Otherwise the
        // label is followed by the two formatted dates joined by " ~ ".
        if (startDate != null && endDate != null) {
            textView.text = textView.context.getString(R.string.SH_ValidPeriod) +
                    DateFormatterUtils.getFormattedDate(
                        DateFormatterUtils.Formatter.DATE_SLASH, startDate,
                        DateFormatterUtils.Formatter.DATE_TIME_TZ_DASH
                    ) +
                    " ~ " +
                    DateFormatterUtils.getFormattedDate(
                        DateFormatterUtils.Formatter.DATE_SLASH, endDate,
                        DateFormatterUtils.Formatter.DATE_TIME_TZ_DASH
                    )
        }
    }

    @BindingAdapter("amountPercent")
    @JvmStatic
    fun setAmountPercentText(textView: TextView, amountPercent: String) {
        // Passes the string through unchanged; the layout supplies the text already formatted.
        textView.text = amountPercent
    }
}
