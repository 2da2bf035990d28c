package com.bramelor.tube.utils

import android.content.Context
import android.net.Uri
import org.apache.http.message.BasicHeader

/**
 * Enqueues a system download of url under fileName with the given request headers and returns
 * its download id.
 */
fun download(context: Context, url: String, fileName: String?, headers: Map<String, String?>): Long {
    val requestHeaders = headers.map { BasicHeader(it.key, it.value) }
    return DownloadFileHelper.download(context, Uri.parse(url), fileName, null, *requestHeaders.toTypedArray())
}
