/*
 * Decides for each attachment whether to fetch it for in-app preview or to pass it to a download
 * callback. The four lateinit callbacks must be assigned before downloadAttachment runs, or
 * reading them throws. Previewable files stream from the API into a file under the given
 * directory, which must stay inside it, and the saved path then goes to navToPreviewFragment.
 * isLoading turns true when a fetch starts and false on success, API failure or error.
 */
package com.bramelor.tube.fd.company_rule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bramelor.tube.api.apolloApiService
import com.bramelor.tube.data.model.news.announcement.Attachment
import com.bramelor.tube.extention.launchInWithDefaultErrorHandler
import com.bramelor.tube.extention.onApiFailed

import java.io.File
import java.io.IOException
import java.io.InputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

class CompanyRuleContent2ViewModel: ViewModel() {
    lateinit var enhancedDownloadFile: (url: String, fileName: String) -> Unit
    lateinit var showFailDialog: (msg: String) -> Unit
    lateinit var navToPreviewFragment: (filePath: String) -> Unit
    lateinit var goBack: () -> Unit
    var attachmentList: List<Attachment> = ArrayList()

    /**
     * Returns the text after the last dot, lowercased, so "Rule.PDF" gives "pdf"; a name with no
     * dot comes back whole, lowercased.
     */
    fun getFileNameExtension(fileName: String): String {
        return fileName.substringAfterLast('.').lowercase()
    }

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading



    fun dismissLoading() {
        _isLoading.value = false
    }


    val downloadAttachment: (fileDir: File, attachment: Attachment) -> Unit = { fileDir, attachment ->
        when (getFileNameExtension(attachment.fileName)) {
            "jpg", "pdf", "png", "jpeg" -> {
                // this is file that can preview in app
                _isLoading.value = true
                // The first four characters of the url are dropped before the call, the same as in
                // the download branch.
                apolloApiService.downloadAttachment(attachment.url.substring(4))
                    .onApiFailed {
                        _isLoading.value = false
                    }
                    .map { it.body() }
                    .filterNotNull()
                    .onEach { body -> body.use {
                        val tmpFile = File(fileDir, attachment.fileName)
                        // Names such as "../x" resolve outside fileDir and are refused; the thrown
                        // error reaches the error handler, which clears loading.
                        if (!isInsideDir(fileDir, tmpFile)) {
                            throw IOException("Invalid attachment file name")
                        }
                        saveTmpFile(tmpFile, it.byteStream())
                        _isLoading.value = false
                        navToPreviewFragment(tmpFile.absolutePath)
                    } }
                    .launchInWithDefaultErrorHandler(viewModelScope) {
                        _isLoading.value = false
                    }
            }
            else -> {
                // other file types are handed to the download callback
                enhancedDownloadFile(attachment.url.substring(4), attachment.fileName)
            }
        }

    }


    private fun isInsideDir(dir: File, file: File): Boolean {
        val basePath = dir.canonicalPath
        val filePath = file.canonicalPath
        // Adding the separator keeps a sibling such as "/cache2" from matching the base "/cache".
        return filePath.startsWith(if (basePath.endsWith(File.separator)) basePath else basePath + File.separator)
    }

    suspend fun saveTmpFile(tmpFile: File, inputStream: InputStream): Long = withContext(Dispatchers.IO) {
        // Runs on the IO dispatcher and returns the number of bytes copied; use closes the output
        // stream even if copying fails.
        tmpFile.outputStream().use { return@withContext inputStream.copyTo(it) }
    }
}
