/*
 * Builds the profile screen as a tree of expandable groups, with one top-level section for each
 * authorization the user holds, and publishes the visible rows as a flat list through profileData.
 * The caller must assign getString and logout, then call initRootGroup, before responses arrive,
 * because the tree and its titles depend on both. getMyDataField loads the display settings and
 * then callMyDataApi sends one request per granted section. Each response adds rows to its
 * section, re-tags the even rows and republishes the list. apiProgress starts at the expected
 * number of completions and is lowered by one on each success, failure or error path.
 */
package com.bramelor.tube.data.model.profile

import android.graphics.Bitmap
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramelor.tube.R
import com.bramelor.tube.TubeApp
import com.bramelor.tube.api.apolloApiService
import com.bramelor.tube.data.model.Authorizations
import com.bramelor.tube.extention.launchInWithDefaultErrorHandler
import com.bramelor.tube.extention.onApiFailed
import com.bramelor.tube.repository.AuthRepo
import com.bramelor.tube.ui.profile.toFormatField
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.zip
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

/**
 * authRepo is read only while the authorization flags below are initialised; it is not kept as a
 * field.
 */
class ProfileViewModel(
    authRepo: AuthRepo = TubeApp.authRepo
) : ViewModel() {
    /**
     * Lateinit: reading it before assignment throws. It supplies section titles, placeholder texts
     * and the titles compared in toggleGroup and addContentToRoot.
     */
    lateinit var getString: (Int) -> String
    lateinit var logout: () -> Unit
    /**
     * Assigned only by initRootGroup; every response handler reads it through addContentToRoot, so
     * initRootGroup must run before any section response is handled.
     */
    lateinit var rootGroup: ExpandableGroup
    /**
     * Display settings used by filterExpandableItemByDisplaySetting. While this list is empty, any
     * child that carries a myDataField is filtered out.
     */
    var myDataFieldList = listOf<MyDataField>()
    val userProfile: MutableLiveData<UserInfoProfile> = MutableLiveData<UserInfoProfile>()
    val workLocation: MutableLiveData<String> = MutableLiveData<String>()
    var userContentVM: MutableLiveData<String> = MutableLiveData()
    private val _profileData = MutableLiveData<List<ExpandableItem>>()
    val profileData: LiveData<List<ExpandableItem>> = _profileData
    /**
     * A countdown of outstanding calls. Observers can treat a falling value as progress.
     */
    val apiProgress = MutableLiveData<Int>()

    // Mark for Authorization of View
    private val hasInfoAuthorization =
        authRepo.isValidAuthorization(Authorizations.MY_DATA_INFO.authorizationName)
    private val hasContactAuthorization =
        authRepo.isValidAuthorization(Authorizations.MY_DATA_CONTACT.authorizationName)
    private val hasEducationAuthorization =
        authRepo.isValidAuthorization(Authorizations.MY_DATA_EDUCATION.authorizationName)
    private val hasCertificateAuthorization =
        authRepo.isValidAuthorization(Authorizations.MY_DATA_CERTIFICATE.authorizationName)
    private val hasWorkAuthorization =
        authRepo.isValidAuthorization(Authorizations.MY_DATA_WORK.authorizationName)
    private val hasYosAuthorization =
        authRepo.isValidAuthorization(Authorizations.MY_DATA_YOS.authorizationName)
    private val hasExperienceAuthorization =
        authRepo.isValidAuthorization(Authorizations.MY_DATA_EXPERIENCE.authorizationName)

    /**
     * Number of API calls still expected to complete, one more for each granted authorization
     */
    private var apiNumber = 2

    /**
     * Example: with info, contact and work granted, apiNumber becomes 2 + 3 = 5 and is posted.
     * postValue hands the value to the main thread rather than setting it at once.
     */
    init {
        if (hasInfoAuthorization) apiNumber++
        if (hasContactAuthorization) apiNumber++
        if (hasEducationAuthorization) apiNumber++
        if (hasCertificateAuthorization) apiNumber++
        if (hasWorkAuthorization) apiNumber++
        if (hasYosAuthorization) apiNumber++
        if (hasExperienceAuthorization) apiNumber++
        apiProgress.postValue(apiNumber)
    }

    /**
     * Builds one empty section per granted authorization, in a fixed order, so the order in which
     * responses arrive never changes the layout. Only the info and contact sections are
     * categories, which toggleGroup keeps from collapsing. Titles come from the same string
     * resources that addContentToRoot later matches, so the two must stay equal.
     */
    private fun createRootGroup(): ExpandableGroup {
        val root = ExpandableGroup()
        val children = mutableListOf<ExpandableItem>()
        if (hasInfoAuthorization) {
            val empInformation = getString(R.string.SH_EmpInformation)
            children.add(
                ExpandableGroup(isCategory = true, title = empInformation, hasArrow = true)
            )
        }
        if (hasContactAuthorization) {
            val contactInformation = getString(R.string.SH_ContactInformation)
            children.add(
                ExpandableGroup(isCategory = true, title = contactInformation, hasArrow = true)
            )
        }
        if (hasEducationAuthorization) {
            val educationName = getString(R.string.SH_EducationalInformation)
            children.add(
                ExpandableGroup(title = educationName, hasArrow = true)
            )
        }
        if (hasCertificateAuthorization) {
            val licenseName = getString(R.string.SH_LicenseInformation)
            children.add(
                ExpandableGroup(title = licenseName, hasArrow = true)
            )
        }
        if (hasWorkAuthorization) {
            val workName = getString(R.string.SH_WorkHistory)
            children.add(
                ExpandableGroup(title = workName, hasArrow = true)
            )
        }
        if (hasYosAuthorization) {
            val yosName = getString(R.string.SH_YOSInformation)
            children.add(
                ExpandableGroup(title = yosName, hasArrow = true)
            )
        }
        if (hasExperienceAuthorization) {
            val assignmentName = getString(R.string.SH_AssignmentHistory)
            children.add(
                ExpandableGroup(title = assignmentName, hasArrow = true)
            )
        }
        root.addChildren(root, children)
        return root
    }

    /**
     * The default argument is evaluated at call time, so getString must already be set. The first
     * publish shows only the section headers, because no content has loaded yet.
     */
    fun initRootGroup(group: ExpandableGroup = createRootGroup()) {
        rootGroup = group
        refreshList(rootGroup)
    }

    /**
     * Returns the boolValue of the first field with a matching code. It returns false when no
     * field matches, including when the settings have not loaded.
     */
    private fun isMyDataFieldDisplay(code: String): Boolean {
        val myDataField = myDataFieldList.find { field ->
            field.code == code
        }
        return myDataField?.boolValue ?: false
    }

    /**
     * Non-child rows and children without a myDataField always pass. A child with a field passes
     * only when its code maps to true. Example: a child with code X is dropped when X is false or
     * absent from myDataFieldList. Returns a new list.
     */
    fun filterExpandableItemByDisplaySetting(list: List<ExpandableItem>): List<ExpandableItem> {
        return list.filterTo(ArrayList()) { item ->
            if (item is ExpandableChild) {
                item.myDataField?.let {
                    // If item having myDataField then apply filter, otherwise just pass
                    isMyDataFieldDisplay(it.code)
                } != false // using != false, it applies `either true or null` policy
            } else {
                true
            }
        }
    }

    /**
     * Marks positions 0, 2, 4 and so on within each group's own children, restarting at each
     * nested group. Example: children [A, B, C] mark A and C. It only ever sets true, so odd rows
     * keep their earlier value.
     */
    private fun setIndexTag(group: ExpandableGroup) {
        group.children?.forEachIndexed { index, expandableItem ->
            if (index % 2 == 0) {
                when (expandableItem) {
                    is ExpandableGroup -> expandableItem.isEvenIndex = true
                    is ExpandableChild -> expandableItem.isEvenIndex = true
                    is ExpandableDetail -> { /*do nothing*/
                    }
                    is ExpandableFooter -> { /*do nothing*/
                    }
                }
            }
            // Recursion happens at every index, not only at even ones, so nested groups are tagged
            // too.
            if (expandableItem is ExpandableGroup) {
                setIndexTag(expandableItem)
            }
        }
    }

    /**
     * Toggles the expand state of an ExpandableGroup; collapsing a group also
     * collapses its expanded sub-level groups.
     *
     * The category groups of employee and contact information are only expanded, never collapsed.
     *
     * @param group the group to toggle
     */
    fun toggleGroup(group: ExpandableGroup) {
        // exception, only expand group [empInformation, contactInformation]
        if (
            group.isCategory &&
            (group.title == getString(R.string.SH_EmpInformation) ||
                    group.title == getString(R.string.SH_ContactInformation))
        ) {
            // An expanded category is left as it is, but refreshList below still republishes.
            if (!group.isExpand) {
                expandGroup(group)
            }
        } else {
            if (group.isExpand) {
                collapseGroup(group)
            } else {
                expandGroup(group)
            }
        }
        // Republishes from rootGroup, not from the toggled group, so the whole visible list is
        // rebuilt.
        refreshList()
    }

    private fun expandGroup(group: ExpandableGroup) {
        group.isExpand = true
        group.changeFlag = true
    }

    private fun collapseGroup(group: ExpandableGroup) {
        group.isExpand = false
        group.changeFlag = true

        // Recurses into the first expanded child group only. Other expanded siblings keep their
        // state but are hidden anyway, because flatExpandGroup does not descend into a collapsed
        // parent.
        val expandedChild = group.children?.find { item ->
            item is ExpandableGroup && item.isExpand
        }
        if (expandedChild != null) {
            collapseGroup(expandedChild as ExpandableGroup)
        }
    }

    private fun refreshList(group: ExpandableGroup = rootGroup) {
        // Setting value rather than posting it requires the main thread, so callers must run
        // there.
        _profileData.value = flatExpandGroup(group)
    }

    /**
     * Depth-first and pre-order; the group passed in is itself excluded. A collapsed group still
     * appears as a row, but its children are skipped. Example: root [G1 expanded with [c1, c2], G2
     * collapsed with [c3]] yields [G1, c1, c2, G2].
     */
    private fun flatExpandGroup(expandableGroup: ExpandableGroup): List<ExpandableItem> {
        val result = mutableListOf<ExpandableItem>()
        expandableGroup.children?.forEach {
            result.add(it)
            if (it is ExpandableGroup) {
                if (it.isExpand) {
                    result.addAll(flatExpandGroup(it))
                }
            }
        }
        return result
    }

    //Internal API Call functions
    fun getUserInfoApp() {
        // zip pairs the first profile with the first picture, so the block runs only when both
        // bodies are non-null. An invalid user triggers logout and nothing is published.
        apolloApiService.fetchUserInfoProfile().onApiFailed {
            onApiComplete()
        }.map { it.body() }.filterNotNull().zip(
            apolloApiService.getPersonalPicture().onApiFailed { onApiComplete() }
                .map { it.body() }
                .filterNotNull()
        ) { userProfileModel, personalPicture ->
            if (!userProfileModel.data.isValidUser) {
                // log out when the user is not valid
                logout()
            } else {
                // Mutates the received profile so the published and stored data carry the picture
                // URL.
                userProfileModel.data.basicInfo.personalPictureUrl = personalPicture.data

                // update user info in SharedPreference
                TubeApp.preferencesHelper.myData?.userInfo?.let {
                    // Writes only when stored userInfo already exists, keeping that userInfo and
                    // replacing the profile part.
                    TubeApp.preferencesHelper.myData = MyData(it, userProfileModel.data)
                }

                userProfile.value = userProfileModel.data
            }
            onApiComplete()
        }.launchInWithDefaultErrorHandler(viewModelScope) {
            onApiComplete()
        }
    }

    /**
     * callMyDataApi runs on success, on API failure and on error, so sections load even without
     * settings. In that case myDataFieldList keeps its previous contents. A null body is filtered
     * out before onEach, so it does not trigger the section calls.
     */
    fun getMyDataField() {
        apolloApiService.getMyDataField().onApiFailed {
            // Call my data api even myDataField field api failed
            callMyDataApi()
        }.map { it.body() }
            .filterNotNull()
            .onEach {
                myDataFieldList = it.data
                callMyDataApi()
            }.launchInWithDefaultErrorHandler(viewModelScope) {
                // Call my data api even myDataField field api failed
                callMyDataApi()
            }
    }

    /**
     * Each call launches its own flow in viewModelScope, so the calls run independently and may
     * finish in any order.
     */
    private fun callMyDataApi() {
        if (hasInfoAuthorization) getMyDataInfo()
        if (hasContactAuthorization) getMyDataContact()
        if (hasEducationAuthorization) getMyDataEducations()
        if (hasCertificateAuthorization) getMyDataCertifications()
        if (hasWorkAuthorization) getMyDataWorks()
        if (hasYosAuthorization) getMyDataSeniority()
        if (hasExperienceAuthorization) getMyDataChangeRecords()
    }

    private fun onApiComplete() {
        // A missing value counts as 0, so a decrement before the init post lands starts from 0.
        // Example: 5 becomes 4.
        apiProgress.value = (apiProgress.value ?: 0) - 1
    }

    /**
     * Finds the top-level group whose title equals getString(titleRes), logging and skipping any
     * non-group item. When no match exists, it logs and the content is dropped. The info, contact
     * and YOS callers omit hasArrow, so their arrow turns false once data arrives.
     */
    private fun addContentToRoot(
        @StringRes titleRes: Int,
        children: List<ExpandableItem>,
        hasArrow: Boolean = false
    ) {
        val found = rootGroup.children?.find { item ->
            val itemGroup = item as? ExpandableGroup
            if (itemGroup == null) {
                Timber.e("Object cast failed, object: $item expect: ${ExpandableGroup::class}")
            }
            itemGroup?.title == getString(titleRes)
        }
        val group = found as? ExpandableGroup
        if (group == null) {
            Timber.e("Object cast failed, object: $found expect: ${ExpandableGroup::class}")
        }
        if (group != null) {
            group.hasArrow = hasArrow
            group.addChildren(group, children)
            setIndexTag(group)
        }
    }

    /**
     * A non-empty list is returned as is, or as a copy ending in one footer. An empty list becomes
     * a single placeholder child with the message, and no footer. Example: two education groups
     * with hasFooter give [g1, g2, footer].
     */
    private fun List<ExpandableItem>.addDefaultWhenNoData(
        @StringRes stringRes: Int, hasFooter: Boolean = false
    ): List<ExpandableItem> {
        // add null data content when list is empty
        return if (!isNullOrEmpty()) {
            if (hasFooter) {
                // Add a footer item
                val list = this.toMutableList()
                list.add(ExpandableFooter("footer"))
                list.toList()
            } else {
                this
            }
        } else {
            listOf(
                ExpandableChild( // add default empty value when data is missed
                    "",
                    getString(stringRes)
                )
            )
        }
    }

    /**
     * These hold the latest raw response for each section, replaced on every response and not used
     * for the tree here.
     */
    var memberData = listOf<Member>()
    var educationData = listOf<Education>()
    var certificateData = listOf<Certificate>()
    var workData = listOf<Work>()
    var changeData = listOf<ChangeRecord>()

    /**
     * Rows are filtered first and the placeholder is applied afterwards. If settings hide every
     * row, the section shows SH_NoFindData.
     */
    private fun getMyDataInfo() {
        apolloApiService.getMyDataInfo()
            .onApiFailed { onApiComplete() }
            .map { it.body() }
            .filterNotNull()
            .onEach { response ->
                addContentToRoot(
                    titleRes = R.string.SH_EmpInformation,
                    children = this@ProfileViewModel.filterExpandableItemByDisplaySetting(
                        response.data.toExpandableChildList(
                            getString
                        )
                    ).addDefaultWhenNoData(R.string.SH_NoFindData)
                )
                refreshList(rootGroup)
                onApiComplete()
            }.launchInWithDefaultErrorHandler(viewModelScope) {
                onApiComplete()
            }
    }

    /**
     * A null member list is stored as empty; the rows themselves come from the whole response.
     */
    private fun getMyDataContact() {
        apolloApiService.getMyDataContactV2()
            .onApiFailed { onApiComplete() }
            .map { it.body() }
            .filterNotNull()
            .onEach { response ->
                memberData = response.data.members ?: emptyList()

                addContentToRoot(
                    titleRes = R.string.SH_ContactInformation,
                    children = this@ProfileViewModel.filterExpandableItemByDisplaySetting(
                        response.data.toExpandableChildList(
                            getString
                        )
                    ).addDefaultWhenNoData(R.string.SH_NoFindData)
                )
                refreshList(rootGroup)
                onApiComplete()
            }.launchInWithDefaultErrorHandler(viewModelScope) {
                onApiComplete()
            }
    }

    private fun getMyDataEducations() {
        apolloApiService.getMyDataEducations()
            .onApiFailed { onApiComplete() }
            .map { it.body() }
            .filterNotNull()
            .onEach { response ->
                educationData = response.data ?: emptyList()

                // Each record becomes a nested group titled by its duration, with the academy name
                // or "-" as subtitle. Unlike change records, these children are not filtered by
                // display settings.
                val divideRecords = response.data.map { group ->
                    val academyName = group.academyLanguageDisplayName ?: "-"
                    ExpandableGroup(title = group.getDuration(), subTitle = academyName).apply {
                        addChildren(this, group.toExpandableChildList(getString))
                    }
                }
                addContentToRoot(
                    titleRes = R.string.SH_EducationalInformation,
                    children = divideRecords.addDefaultWhenNoData(
                        R.string.SH_NoEducationalInformation,
                        hasFooter = true
                    ),
                    hasArrow = true
                )
                refreshList(rootGroup)
                onApiComplete()
            }.launchInWithDefaultErrorHandler(viewModelScope) {
                onApiComplete()
            }
    }

    private fun getMyDataCertifications() {
        apolloApiService.getMyDataCertificate()
            .onApiFailed { onApiComplete() }
            .map { it.body() }
            .filterNotNull()
            .onEach { response ->
                certificateData = response.data

                // A missing issue date becomes "-" as the group title; the children are
                // unfiltered.
                val divideRecords = response.data.map { group ->
                    val date = group.certificateIssuingDate ?: "-"
                    ExpandableGroup(title = date, subTitle = group.certificateName).apply {
                        addChildren(this, group.toExpandableChildList(getString))
                    }
                }
                addContentToRoot(
                    titleRes = R.string.SH_LicenseInformation,
                    children = divideRecords.addDefaultWhenNoData(
                        R.string.FD_NoLicenseInformation,
                        hasFooter = true
                    ),
                    hasArrow = true
                )
                refreshList(rootGroup)
                onApiComplete()
            }.launchInWithDefaultErrorHandler(viewModelScope) {
                onApiComplete()
            }
    }

    private fun getMyDataWorks() {
        apolloApiService.getMyDataWorks()
            .onApiFailed { onApiComplete() }
            .map { it.body() }
            .filterNotNull()
            .onEach { response ->
                workData = response.data

                // A null employment duration becomes "-". Each work record gets its own group
                // under the section.
                val divideRecords = response.data.map { group ->
                    val duration = group.getEmploymentDuration() ?: "-"
                    ExpandableGroup(title = duration, subTitle = group.companyName).apply {
                        addChildren(this, group.toExpandableChildList(getString))
                    }
                }
                addContentToRoot(
                    titleRes = R.string.SH_WorkHistory,
                    children = divideRecords.addDefaultWhenNoData(
                        R.string.SH_NoWorkHistory,
                        hasFooter = true
                    ),
                    hasArrow = true
                )
                refreshList(rootGroup)
                onApiComplete()
            }.launchInWithDefaultErrorHandler(viewModelScope) {
                onApiComplete()
            }
    }

    /**
     * No placeholder is added, so if filtering removes every row, the section stays empty.
     */
    private fun getMyDataSeniority() {
        apolloApiService.getMyDataSeniority()
            .onApiFailed { onApiComplete() }
            .map { it.body() }
            .filterNotNull()
            .onEach { response ->
                addContentToRoot(
                    titleRes = R.string.SH_YOSInformation,
                    children = this@ProfileViewModel.filterExpandableItemByDisplaySetting(
                        response.data.toExpandableChildList(
                            getString
                        )
                    )
                )
                refreshList(rootGroup)
                onApiComplete()
            }.launchInWithDefaultErrorHandler(viewModelScope) {
                onApiComplete()
            }
    }

    private fun getMyDataChangeRecords() {
        apolloApiService.getMyDataChangeRecords()
            .onApiFailed { onApiComplete() }
            .map { it.body() }
            .filterNotNull()
            .onEach { response ->
                changeData = response.data
                // work location of the first record
                response.data.firstOrNull()?.let {
                    // Taken from the first record in response order. workLocation is left
                    // unchanged when the list is empty.
                    workLocation.value = it.allWorkLocation.toFormatField
                }

                // Records become groups keyed by effective date, and their children are filtered
                // by display settings.
                val divideRecords = response.data.map { group ->
                    ExpandableGroup(
                        title = group.effectiveDate,
                        subTitle = group.changeActionCategory
                    ).apply {
                        addChildren(
                            this,
                            this@ProfileViewModel.filterExpandableItemByDisplaySetting(
                                group.toExpandableChildList(
                                    getString
                                )
                            )
                        )
                    }
                }
                addContentToRoot(
                    titleRes = R.string.SH_AssignmentHistory,
                    children = divideRecords.addDefaultWhenNoData(
                        R.string.SH_NoFindData,
                        hasFooter = true
                    ),
                    hasArrow = true
                )
                refreshList(rootGroup)
                onApiComplete()
            }.launchInWithDefaultErrorHandler(viewModelScope) {
                onApiComplete()
            }
    }

    /**
     * API for editable mydata calls
     */
    fun getUserContent() {
        // Publishes the editable content and counts toward apiProgress like the section calls.
        apolloApiService.getUserContent().onApiFailed {
            onApiComplete()
        }
            .map { it.body() }
            .filterNotNull()
            .onEach { response ->
                userContentVM.value = response.data.content
                onApiComplete()
            }.launchInWithDefaultErrorHandler(viewModelScope) {
                onApiComplete()
            }
    }

    fun postUserContent(content: String) {

        // Replaces the shown content only when a value already exists; otherwise it stays null.
        // This is set before the post; the post's result is not observed and does not touch
        // apiProgress.
        userContentVM.value = (userContentVM.value?.let {
            content
        })

        apolloApiService.postUserContent(UserContent(content)).launchInWithDefaultErrorHandler(
            viewModelScope
        )
    }

    fun uploadPersonalPicture(bmp: Bitmap) {
        apolloApiService.postPersonalPicture(bitmapToMultipart(bmp))
            .launchInWithDefaultErrorHandler(viewModelScope)
    }

    fun bitmapToMultipart(imageBitmap: Bitmap): MultipartBody.Part {
        val stream = ByteArrayOutputStream()
        imageBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream)
        val requestBody: RequestBody =
            stream.toByteArray().toRequestBody("image/*".toMediaTypeOrNull(), 0, stream.size())
        return MultipartBody.Part.createFormData("file", "avatar.jpg", requestBody)
    }

    /**
     * These no-op defaults are meant to be replaced by the view. They are plain properties, not
     * LiveData.
     */
    var onClickProfileContentEditButton: () -> Unit = {}
    var onClickUploadPicture: () -> Unit = {}
}
