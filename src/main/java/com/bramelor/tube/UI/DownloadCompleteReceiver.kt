package com.bramelor.tube.ui

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives the system's download-complete broadcast for the downloads that the activity started:
 * each is taken off its list, and one marked autoOpen is opened.
 */
class DownloadCompleteReceiver(private val activity: MainFragmentActivity) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
        val downloadFile = activity.mDownloadIds.firstOrNull { it.id == downloadId } ?: return
        activity.mDownloadIds.remove(downloadFile)
        if (downloadFile.isAutoOpen) {
            downloadFile.openDownloadedAttachment(activity, downloadId)
        }
    }
}
