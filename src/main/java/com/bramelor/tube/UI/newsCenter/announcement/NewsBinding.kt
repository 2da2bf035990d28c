/*
 * Data-binding adapters for announcement screens; each runs when its layout attributes are bound.
 * They fill attachment rows, render HTML content and format the registration limit, remaining
 * places, dependents and deadline text. They also toggle the capacity row and the join button.
 * Null inputs mostly leave the view unchanged or hidden; the deadline adapter is the exception and
 * still formats a date.
 */
package com.bramelor.tube.ui.newsCenter.announcement

import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.bramelor.tube.R
import com.bramelor.tube.TubeApp
import com.bramelor.tube.data.model.news.announcement.Announcement
import com.bramelor.tube.data.model.news.announcement.Attachment
import com.bramelor.tube.data.model.news.announcement.Enrollment
import com.bramelor.tube.extention.dp
import com.bramelor.tube.utils.DateFormatterUtils
import java.io.File

object NewsBinding {
    @JvmStatic
    @BindingAdapter("attachments", "downloadAttachment")
    fun bindAttachments(
        linearLayout: LinearLayout,
        attachments: List<Attachment>?,
        downloadAttachment: (File, Attachment) -> Unit
    ) {
        // Clears old rows first, so rebinding does not duplicate them. A null list leaves the
        // layout empty.
        linearLayout.removeAllViews()
        attachments?.let {
            for (attachment in it) {
                val attachView = TextView(linearLayout.context)
                attachView.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0, 0, 0, 15.dp)
                }
                attachView.setSingleLine()
                // With one line and middle ellipsizing, a long name keeps its start and its "(size
                // KB)" tail visible.
                attachView.ellipsize = TextUtils.TruncateAt.MIDDLE
                attachView.setTextColor(
                    ContextCompat.getColor(
                        attachView.context,
                        R.color.Content_File
                    )
                )
                // The size is in kilobytes with two decimals. For example, sizeByte 2048 gives
                // "name(2.00KB)" and 1536 gives "name(1.50KB)". String.format uses the default
                // locale, so the decimal separator can differ between devices.
                attachView.text =
                    String.format("%s(%.2fKB)", attachment.fileName, attachment.sizeByte / 1024.0f)
                attachView.setOnClickListener {
                    // The app's internal files directory of the clicked view's context is passed
                    // as the target folder. If that directory is null, the callback is not called.
                    it.context?.filesDir?.let { downloadFolder ->
                        downloadAttachment(
                            downloadFolder,
                            attachment
                        )
                    }
                }
                linearLayout.addView(attachView)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("content")
    fun bindNewsContent(textView: TextView, content: String?) {
        content?.let {
            // "&nbsp;" becomes a plain space before the HTML is parsed.
            textView.text = Html.fromHtml(it.replace("&nbsp;", " "), Html.FROM_HTML_MODE_LEGACY)
        }
    }

    @JvmStatic
    @BindingAdapter("limit")
    fun bindLimit(textView: TextView, limit: Int?) {
        // A null, zero or negative limit all show the unlimited-registration text.
        if (limit != null && limit > 0) {
            textView.text =
                textView.resources.getString(R.string.SH_Person, limit.toString())
        } else {
            textView.setText(R.string.FD_UnlimitedRegistration)
        }
    }

    @JvmStatic
    @BindingAdapter("announcement")
    fun capacityVisible(linearLayout: LinearLayout, announcement: Announcement?) {
        // Visible only when the announcement has a positive registration limit and also allows
        // dependents registration; a null announcement hides it.
        linearLayout.visibility =
            if (announcement != null && announcement.limitRegistration > 0 && announcement.dependentsRegistration)
                View.VISIBLE
            else View.GONE
    }

    @JvmStatic
    @BindingAdapter("capacity")
    fun bindCapacity(textView: TextView, announcement: Announcement?) {
        announcement?.let {
            val limitRegistration = it.limitRegistration
            val registrationNumber = it.registrationNumber
            // The remaining count is clamped at zero. For example, a limit of 10 with 12
            // registrations shows 0 rather than -2.
            val remain = limitRegistration - registrationNumber
            textView.text =
                textView.resources.getString(R.string.SH_Person, Math.max(0,remain).toString())
        }
    }

    @JvmStatic
    @BindingAdapter("dependents")
    fun bindDependents(textView: TextView, dependents: Int?) {
        textView.text =
            textView.resources.getString(R.string.SH_Person, dependents.toString())
    }

    @JvmStatic
    @BindingAdapter("isFixed", "deadLine")
    fun bindDeadLine(textView: TextView, isFixed: Boolean?, announcement: Announcement?) {
        // A null isFixed counts as not fixed. In the fixed branch, a null announcement formats 0L
        // milliseconds in the company time zone.
        if (isFixed == true) {
            textView.text = DateFormatterUtils.getFormattedDate(
                DateFormatterUtils.Formatter.DATE_TIME_SLASH,
                (announcement?.deadlineInMillisecond ?: 0L),
                TubeApp.companyTimeZone
            )
        } else {
            textView.setText(R.string.FD_RegistrationClosed)
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.deadline))
        }
    }

    @JvmStatic
    @BindingAdapter("enrollmentDate")
    fun bindEnrollmentDate(textView: TextView, enrollment: Enrollment?) {
        // A null enrollment leaves the existing text untouched.
        enrollment?.let {
            textView.text =
                textView.resources.getString(
                    R.string.FD_RegistrationCompleted,
                    enrollment.getRegisterDate(),
                    enrollment.displayEnrollmentNumber.toString()
                )
        }
    }

    @JvmStatic
    @BindingAdapter("isFixed", "isEnrollmentShow")
    fun joinButtonVisible(button: Button, isFixed: Boolean?, isEnrollmentShow: Boolean?) {
        // Shown only when isFixed is true and isEnrollmentShow is exactly false. A null value for
        // either one hides the button.
        button.visibility = if (isFixed == true && isEnrollmentShow == false)
            View.VISIBLE else View.GONE
    }
}
