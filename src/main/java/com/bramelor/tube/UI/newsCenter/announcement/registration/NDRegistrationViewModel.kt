/*
 * Keeps an editable list of registration forms for one announcement and submits it. On create, the
 * forms come from the announcement's existing enrollment. When that is empty, they come from a
 * network fetch that falls back to the stored user profile. Both paths end in currentFormList.
 * Every load, add or remove changes that list and then posts a copy to formList, so observers
 * never hold the mutable list. Submission checks each entry with validForm and sends the whole
 * list only when all of them pass.
 */
package com.bramelor.tube.ui.newsCenter.announcement.registration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramelor.tube.TubeApp
import com.bramelor.tube.api.apolloApiService
import com.bramelor.tube.data.local.PreferencesHelper
import com.bramelor.tube.data.model.news.announcement.Announcement
import com.bramelor.tube.data.model.news.announcement.AnnouncementFormData
import com.bramelor.tube.extention.launchInWithDefaultErrorHandler
import com.bramelor.tube.extention.onApiFailed
import com.bramelor.tube.extention.onEveryEachToLiveData
import com.bramelor.tube.model.AnnouncementDependent.DependentRelationship
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class NDRegistrationViewModel(
    val announcement: Announcement,
    val prefs: PreferencesHelper = TubeApp.preferencesHelper,
) : ViewModel() {

    private val _myFormData = MutableLiveData<AnnouncementFormData>()
    val myFormData: LiveData<AnnouncementFormData> = _myFormData

    /**
     * Single source of truth for the forms; formList only ever carries snapshots of it.
     */
    private val currentFormList = mutableListOf<AnnouncementFormData>()

    private val _formList = MutableLiveData<List<AnnouncementFormData>>()
    val formList: LiveData<List<AnnouncementFormData>> = _formList

    fun onCreate(onFetch: () -> Unit = {}, onCallback: () -> Unit = {}) {
        // A null enrollment also counts as empty here, so it takes the fetch path.
        if (announcement.enrollment?.announcementFormData.isNullOrEmpty()) {
            onFetch()
            fetchMyRegistration(onCallback)
        } else {
            // Builds a new AnnouncementFormData for each entry, so later edits to the list do not
            // touch the announcement's own enrollment objects.
            announcement.enrollment?.announcementFormData?.map {
                AnnouncementFormData(
                    id = it.id,
                    name = it.name,
                    phone = it.phone,
                    birthday = it.birthday,
                    relationship = it.relationship,
                )
            }?.toMutableList()?.let {
                currentFormList.addAll(it)
                refreshFormList()
            }
        }
    }

    private fun fetchMyRegistration(onCallback: () -> Unit) {
        // onCallback also runs on API failure, so a caller's loading state is closed on both
        // outcomes.
        apolloApiService.fetchAnnouncementMyData().onApiFailed {
            onCallback()
        }.map {
            // Fall back to the stored profile when the server has no registration yet
            it.body()?.data ?: prefs.myData.let { myData ->
                AnnouncementFormData(
                    id = myData?.userInfoProfile?.basicInfo?.idNumber,
                    name = myData?.userInfo?.employeeName,
                    phone = myData?.userInfoProfile?.contact?.mobileNumber,
                    birthday = myData?.userInfoProfile?.basicInfo?.birthDay,
                    relationship = 0,
                )
            }
        }.onEveryEachToLiveData(_myFormData) {
            // Normalizes the birthday: "1990-05-12T00:00:00+00:00" loses the time part to give
            // "1990-05-12T", then the "T" to give "1990-05-12", and ends as "1990/05/12".
            myFormData.value?.apply {
                birthday = birthday?.replace("00:00:00+00:00", "")
                    ?.replace("T", "")
                    ?.replace("-", "/")
                currentFormList.add(this)
            }
            onCallback()
            refreshFormList()
        }.launchInWithDefaultErrorHandler(viewModelScope)
    }

    private fun refreshFormList() {
        // postValue lets this run off the main thread; toList hands observers a copy that later
        // mutations do not change.
        _formList.postValue(currentFormList.toList())
    }

    fun addForm() {
        // New blank entry that defaults to the PARENT relationship; its empty name fails validForm
        // until the user fills it in.
        currentFormList.add(
            AnnouncementFormData(
                name = "",
                birthday = "",
                relationship = DependentRelationship.PARENT.code,
                phone = "",
                id = "",
            )
        )
        refreshFormList()
    }

    fun removeFormByIndex(index: Int) {
        // Throws IndexOutOfBoundsException for an index outside the list, so callers must use a
        // position from the current formList.
        currentFormList.removeAt(index)
        refreshFormList()
    }

    fun registerForm(
        showDialogFillData: () -> Unit = {},
        onSendRequest: () -> Unit = {},
        onSuccess: () -> Unit = {},
        onFailed: (String) -> Unit = {},
    ) {
        // An empty list passes valid(), so it is sent as is.
        if (valid()) {
            putAnnouncementFormData(onSendRequest, onSuccess, onFailed)
        } else {
            showDialogFillData()
        }
    }

    private fun putAnnouncementFormData(
        onSendRequest: () -> Unit = {},
        onSuccess: () -> Unit = {},
        onFailed: (String) -> Unit = {},
    ) {
        onSendRequest()
        val id = announcement.announcementId.toString()
        // Sends currentFormList itself rather than a copy.
        apolloApiService.putAnnouncementRegistration(id, currentFormList).onApiFailed { error ->
            Timber.d("$error")
            // API errors report the server detail; exceptions instead reach the handler below,
            // which calls onFailed too.
            onFailed("${error.error.detail}")
        }.map { response ->
            response.body()
        }.onEach {
            Timber.d("$it")
            onSuccess()
        }.launchInWithDefaultErrorHandler(viewModelScope) {
            Timber.d(it)
            onFailed(it)
        }
    }

    private fun valid(): Boolean {
        // Returns false at the first invalid form.
        currentFormList.forEach { formData ->
            if (!validForm(formData)) {
                return false
            }
        }
        return true
    }

    fun validForm(form: AnnouncementFormData): Boolean {
        // The name is always required; an empty string fails the same way as null.
        if (form.name.isNullOrEmpty()) {
            return false
        }
        // Birthday and id are required only when the announcement asks for dependents' data.
        if (announcement.needDependentsData) {
            if (form.birthday.isNullOrEmpty()) {
                return false
            }
            if (form.id.isNullOrEmpty()) {
                return false
            }
        }
        return true
    }
}
