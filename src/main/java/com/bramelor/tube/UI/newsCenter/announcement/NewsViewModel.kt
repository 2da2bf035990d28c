/*
 * Loads one announcement and exposes its loading state, the announcement and the registration
 * flags through LiveData. fetchAnnouncement starts the flow. When the announcement has
 * registration set, it chains to one of two form-data fetches, chosen by type, and every success
 * path ends in onGetAnnouncementSuccess, which sets the flags. The four lateinit callbacks must be
 * assigned before any fetch, delete or download runs. Attachments with an image or PDF extension
 * are saved under a given directory and previewed; other attachments are passed to
 * enhancedDownloadFile.
 */
package com.bramelor.tube.ui.newsCenter.announcement

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramelor.tube.api.apolloApiService
import com.bramelor.tube.data.model.news.NewsType
import com.bramelor.tube.data.model.news.announcement.Announcement
import com.bramelor.tube.data.model.news.announcement.Attachment
import com.bramelor.tube.extention.launchInWithDefaultErrorHandler
import com.bramelor.tube.extention.onApiFailed
import com.bramelor.tube.utils.SingleLiveEvent
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

class NewsViewModel : ViewModel() {
    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> get() = _isLoading

    /**
     * Reading any of these callbacks before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var showFailDialog: (String) -> Unit
    lateinit var goBack: () -> Unit
    lateinit var navToPreviewFragment: (String) -> Unit
    lateinit var enhancedDownloadFile: (String, String) -> Unit

    val isFixed = MutableLiveData(false)
    val isEnrollmentShow = MutableLiveData(false)
    var announcement = MutableLiveData<Announcement>()

    private val _toastEvent = SingleLiveEvent<String>()

    fun showToast(message: String) {
        _toastEvent.value = message
    }

    fun getToastEvent(): LiveData<String> {
        return _toastEvent
    }

    /**
     * type is compared with NewsType values to pick the form-data endpoint, and only when the
     * fetched announcement has registration set.
     */
    fun fetchAnnouncement(id: String, type: String) {
        _isLoading.value = true
        apolloApiService.fetchAnnouncement(id = id).onApiFailed { onGetAnnouncementFail(it.error.detail.toString()) }
            .map { it.body() }
            .filterNotNull()
            .onEach {
                if (it.data.registration) {
                    if (type == NewsType.ANNOUNCEMENT.type) fetchAnnouncementDependents(it.data)
                    else if (type == NewsType.DEPT_ANNOUNCEMENT.type) fetchDeptAnnouncements(it.data)
                } else onGetAnnouncementSuccess(it.data)
            }.launchInWithDefaultErrorHandler(viewModelScope) {
                onGetAnnouncementFail(it)
            }
    }

    fun fetchAnnouncementDependents(announcement: Announcement) {
        apolloApiService.fetchAnnouncementFormData(announcementId = announcement.announcementId.toString())
            .onApiFailed { onGetAnnouncementFail(it.error.detail.toString()) }
            .map { it.body() }
            .filterNotNull()
            .onEach {
                // If enrollment is null, the form data is dropped, but success is still reported
                // and isEnrollmentShow becomes false.
                announcement.enrollment?.announcementFormData = it.data
                onGetAnnouncementSuccess(announcement)
            }.launchInWithDefaultErrorHandler(viewModelScope) {
                onGetAnnouncementFail(it)
            }
    }

    fun fetchDeptAnnouncements(announcement: Announcement) {
        apolloApiService.fetchDeptAnnouncementFormData(announcementId = announcement.announcementId.toString())
            .onApiFailed { onGetAnnouncementFail(it.error.detail.toString()) }
            .map { it.body() }
            .filterNotNull()
            .onEach {
                announcement.enrollment?.announcementFormData = it.data
                onGetAnnouncementSuccess(announcement)
            }.launchInWithDefaultErrorHandler(viewModelScope) {
                onGetAnnouncementFail(it)
            }
    }

    private fun onGetAnnouncementSuccess(announcement: Announcement) {
        _isLoading.value = false
        this.announcement.value = announcement
        setRegistration(announcement)
    }

    private fun onGetAnnouncementFail(message: String) {
        _isLoading.value = false
        showFailDialog(message)
    }

    fun setRegistration(announcement: Announcement) {
        // Both values are epoch milliseconds. For example, with a deadline of 1000, a current time
        // of 1000 gives isFixed true and 1001 gives false.
        val currentTime = Calendar.getInstance().timeInMillis
        val deadline = announcement.deadlineInMillisecond
        isFixed.value = currentTime <= deadline
        isEnrollmentShow.value = announcement.enrollment != null
    }

    fun deleteRegistration() {
        _isLoading.value = true
        apolloApiService.deleteRegistration(announcement.value?.announcementId.toString()).onApiFailed {
            _isLoading.value = false
            goBack()
        }.map { it.body() }
            .onEach {
                _isLoading.value = false
                goBack()
            }.launchInWithDefaultErrorHandler(viewModelScope) {
                _isLoading.value = false
                goBack()
            }
    }

    /**
     * Declared as a lambda property so it can be handed to other code as a function value.
     */
    val downloadAttachment: (File, Attachment) -> Unit = { fileDir: File, attachment: Attachment ->
        val suffix = getFileNameExtension(attachment.fileName)
        when (suffix) {
            "jpg", "pdf", "png", "jpeg" -> {
                _isLoading.value = true
                // Drops the first four characters of the url; a url shorter than four characters
                // makes substring throw.
                val acronymId = attachment.url.substring(4)
                apolloApiService.downloadAttachment(acronymId).onApiFailed { _isLoading.value = false }
                    .map { it.body() }
                    .filterNotNull()
                    .onEach { response ->
                        val file = File(fileDir, attachment.fileName)
                        // Rejects file names that resolve outside fileDir, such as "../x.pdf", by
                        // throwing IllegalArgumentException inside the flow before anything is
                        // written.
                        require(isInsideDir(fileDir, file))
                        saveTmpFile(file, response.byteStream())
                        _isLoading.value = false
                        navToPreviewFragment(file.absolutePath)
                    }.launchInWithDefaultErrorHandler(viewModelScope) { _isLoading.value = false }
            }
            else -> enhancedDownloadFile(attachment.url.substring(4), attachment.fileName)
        }
    }

    // get file name extension (Ex: Lemon.mp4, then return mp4)
    fun getFileNameExtension(fileName: String): String {
        // A name without a dot is returned whole in lowercase. For example, "README" gives
        // "readme", which takes the enhancedDownloadFile branch.
        return fileName.substringAfterLast('.').lowercase()
    }

    fun dismissLoading() {
        _isLoading.value = false
    }

    private fun isInsideDir(dir: File, file: File): Boolean {
        val basePath = dir.canonicalPath
        // The trailing separator stops a sibling such as "/data/files2" from matching the base
        // "/data/files".
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        return file.canonicalPath.startsWith(prefix)
    }

    suspend fun saveTmpFile(tmpFile: File, inputStream: InputStream): Long {
        return withContext(Dispatchers.IO) {
            // use closes the output stream, and the result is the number of bytes copied. The
            // input stream is left open here.
            FileOutputStream(tmpFile).use {
                inputStream.copyTo(it)
            }
        }
    }

}
