/*
 * Builds PDF file names for salary downloads and keeps, in private shared preferences keyed by
 * salary id, the latest download id, so a new enqueue for that salary cancels the earlier one.
 */
package com.bramelor.tube.ui.salary

import android.content.Context
import com.bramelor.tube.utils.DownloadFileHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Remembers the last download id per salary so each new enqueue can cancel
 * the previous download for that salary.
 */
object SalaryDownloadHistory {

    private const val PREFS_NAME = "salary_download_history"
    private const val NO_ID = -1L
    private const val DEFAULT_FILE_NAME = "salary"

    /**
     * Matches backslash, slash, colon, star, question mark, double quote, angle brackets, pipe and
     * control characters.
     */
    private val INVALID_FILE_NAME_CHARS =
        Regex("[\\\\/:*?\"<>|\\p{Cntrl}]")

    fun buildFileName(title: String?, now: Date = Date()): String {
        val sanitized = (title ?: "")
            .replace(INVALID_FILE_NAME_CHARS, "_")
            .trim()
        // A null title, or one that is empty after trimming, falls back to the default; "Pay:slip"
        // becomes "Pay_slip_" plus a 14-digit timestamp plus ".pdf".
        val base = sanitized.ifEmpty { DEFAULT_FILE_NAME }
        // Locale.US keeps the timestamp digits ASCII whatever the device language is.
        val ts = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(now)
        return "${base}_${ts}.pdf"
    }

    fun onDownloadEnqueued(context: Context, salaryId: String, newDownloadId: Long) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val previousId = prefs.getLong(salaryId, NO_ID)
        // Nothing is cancelled when no id was stored or the same id is enqueued again; cancel
        // failures are swallowed so the new id is still recorded.
        if (previousId != NO_ID && previousId != newDownloadId) {
            try {
                DownloadFileHelper.cancelDownloads(context, previousId)
            } catch (_: Exception) {
            }
        }
        prefs.edit().putLong(salaryId, newDownloadId).apply()
    }
}
