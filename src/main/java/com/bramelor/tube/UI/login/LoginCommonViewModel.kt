/*
 * Runs the login sequence as a chain of API flows launched in viewModelScope, where each step's
 * success starts the next one and any failure or thrown error ends in onCancelVerify. A
 * third-party check either asks for a new code or picks a single job. After that the id token is
 * stored, user info and company languages load, and userInfo.isVerify decides between the verify
 * screen and the skin/profile path to the main page. All UI work goes through callback properties
 * the host assigns. userInfo and currentJobInfo are lateinit and filled by earlier steps, so later
 * steps depend on this order.
 */
package com.bramelor.tube.ui.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramelor.tube.R
import com.bramelor.tube.TubeApp
import com.bramelor.tube.api.apolloApiService
import com.bramelor.tube.api.authApiService
import com.bramelor.tube.data.model.api.CompanyConfigurationRequest
import com.bramelor.tube.data.model.profile.MyData
import com.bramelor.tube.data.model.profile.UserInfo
import com.bramelor.tube.extention.launchInWithDefaultErrorHandler
import com.bramelor.tube.extention.onApiFailed
import com.bramelor.tube.model.JobInfo
import com.bramelor.tube.model.ThirdCompany
import com.bramelor.tube.utils.LanguageManager
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class LoginCommonViewModel : ViewModel() {

    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * A plain field, not observed. It is set before isLoading turns true, so an observer that
     * reacts to true reads the new message.
     */
    var loadingMsgId: Int = R.string.SH_Load

    fun showProgressDialog(resId: Int) {
        loadingMsgId = resId
        isLoading.value = true
    }

    fun hideProgressDialog() {
        isLoading.value = false
    }

    /**
     * Assigned only in fetchUserInfo. getCompanyLanguage reads it, so calling that public method
     * before fetchUserInfo has run throws UninitializedPropertyAccessException.
     */
    lateinit var userInfo: UserInfo

    /**
     * Set only when selectCompany receives exactly one job, and read later by fetchIdToken and
     * fetchUserInfoProfile.
     */
    private lateinit var currentJobInfo: JobInfo

    /**
     * Every callback defaults to a no-op, so any callback the host leaves unassigned does nothing
     * when invoked.
     */
    var showLoginFragment: () -> Unit = {}

    var showVerifyFragment: (Boolean) -> Unit = {}

    var showLoginSuccessFragment: () -> Unit = {}

    var showAuthErrorDialog: () -> Unit = {}

    var showChangePasswordErrorDialog: () -> Unit = {}

    var showForceUpdatePasswordFragment: (ThirdCompany) -> Unit = {}

    var removeUserData: () -> Unit = {}

    var useKey2EncryptDB: (String) -> Unit = {}

    var toMainPage: () -> Unit = {}

    var wrongIp: () -> Unit = {}

    var setCurrentLanguageAndUpdateConfiguration: (String) -> Unit = {}

    /**
     * Receives the logo URL, header color, icon color and a continuation. The chain goes on to
     * fetchUserInfoProfile only when the host calls that continuation.
     */
    var saveCompanySkin: (String, String, String, onDownloadImageCallback: () -> Unit) -> Unit = { _, _, _, _ -> }

    var onCancelVerify: () -> Unit = {}

    fun selectCompany(
        loginSuccessCode: String,
        jobInfoList: ArrayList<JobInfo>,
    ) {
        showProgressDialog(R.string.AH_LoginWaitting)
        // Only a single job continues. An empty list or a list of two or more hides the dialog and
        // cancels.
        if (jobInfoList.size == 1) {
            currentJobInfo = jobInfoList[0]
            // The "IP_RESTRICT" companyId is handled as its own case and goes to wrongIp instead
            // of requesting a token.
            if (currentJobInfo.companyId == "IP_RESTRICT")
                wrongIp.invoke()
            else {
                fetchIdToken(loginSuccessCode)
            }
        } else {
            hideProgressDialog()
            onCancelVerify()
        }
    }

    private fun fetchIdToken(
        loginSuccessCode: String,
    ) {
        val companyId = currentJobInfo.companyId
        // Failures go to onCancelVerify. getOrNull plus filterNotNull drops failed results, so
        // onEach runs only on a successful response; every flow below uses the same pattern.
        apolloApiService.fetchIdToken(
            loginSuccessCode,
            companyId
        ).onApiFailed {
            onCancelVerify()
        }.map { it.getOrNull() }.filterNotNull().onEach {
            // An empty appHash means the token was refused, so the user is sent back to the login
            // screen with an error dialog.
            if (it.appHash.isEmpty()) {
                hideProgressDialog()
                showLoginFragment.invoke()
                showAuthErrorDialog.invoke()
            } else {
                // Local data is removed when the stored employee differs from the chosen job's
                // employee, before the new token and key are written.
                if (TubeApp.preferencesHelper.employeeId != currentJobInfo.employeeId) {
                    removeUserData.invoke()
                }
                TubeApp.preferencesHelper.accessToken = it.idToken
                // The database key is switched to the new appHash before that hash is persisted in
                // preferences.
                useKey2EncryptDB.invoke(it.appHash)
                TubeApp.preferencesHelper.appHashKey = it.appHash
                fetchUserInfo()
            }
        }.launchInWithDefaultErrorHandler(viewModelScope) {
            onCancelVerify()
        }
    }

    /**
     * Cleared and rebuilt on every getCompanyLanguage call.
     */
    private val mAvailableLanguages: MutableList<LanguageManager.AvailableLanguages> = ArrayList()

    fun getCompanyLanguage() {
        apolloApiService.getCompanyLanguage().onApiFailed {
            onCancelVerify()
        }.map { it.getOrNull() }.filterNotNull().onEach {
            mAvailableLanguages.clear()
            var currentLanguageIsValid = false
            // Only enabled languages are kept, sorted by code. The flag records whether the app's
            // current language is among them.
            it?.data?.filter { companyLanguage -> companyLanguage.enable }
                ?.sortedBy { companyLanguage -> companyLanguage.code }
                ?.forEach { companyLanguage ->
                    val currentLanguage = LanguageManager.CompanyLanguage.Language(
                        companyLanguage.code,
                        companyLanguage.languageName
                    )
                    mAvailableLanguages.add(LanguageManager.AvailableLanguages(currentLanguage))
                    if (LanguageManager.getInstance().currentLanguage.code == currentLanguage.code) {
                        currentLanguageIsValid = true
                    }
                }
            // Fall back to the first available language when the current one is not offered
            if (!currentLanguageIsValid) {
                setCurrentLanguageAndUpdateConfiguration.invoke(mAvailableLanguages[0].code.toString())
            }
            // Verified users skip the privacy query and go straight to the skin fetch, which leads
            // to the main page.
            if (userInfo.isVerify) {
                showProgressDialog(R.string.SH_Load)
                fetchCompanySkin()
            } else {
                fetchIsShowPrivacy()
            }
        }.launchInWithDefaultErrorHandler(viewModelScope) {
            onCancelVerify()
        }
    }

    private fun fetchUserInfo() {
        apolloApiService.fetchUserInfo().onApiFailed {
            onCancelVerify()
        }.map { it.getOrNull() }.filterNotNull().onEach { userInfoResponse ->
            userInfo = userInfoResponse.data
            // 儲存 timezone
            if (userInfo.companyTimeZone == null || userInfo.companyTimeZone == "") {
                TubeApp.companyTimeZone = "+08:00"
            } else {
                TubeApp.companyTimeZone = userInfo.companyTimeZone
            }
            // The resolved timezone is kept both in TubeApp and in preferences, with "+08:00" used
            // when the value is null or empty.
            TubeApp.preferencesHelper.companyCode = userInfo.companyCode
            TubeApp.preferencesHelper.companyTimeZone = TubeApp.companyTimeZone
            // The user's language is applied first. getCompanyLanguage may then replace it if the
            // company does not offer that language.
            setCurrentLanguageAndUpdateConfiguration.invoke(userInfo.language)
            getCompanyLanguage()
        }.launchInWithDefaultErrorHandler(viewModelScope) {
            onCancelVerify()
        }
    }

    private fun fetchIsShowPrivacy() {
        apolloApiService.fetchCompanyConfigurationItem(
            CompanyConfigurationRequest(
                listOf(
                    "ShowPrivacy"
                )
            )
        ).onApiFailed {
            onCancelVerify()
        }.map { it.getOrNull() }.filterNotNull().onEach {
            hideProgressDialog()
            // The ShowPrivacy flag from company configuration is passed to the verify screen.
            showVerifyFragment.invoke(it.data.getBoolValue("ShowPrivacy"))
        }.launchInWithDefaultErrorHandler(viewModelScope) {
            onCancelVerify()
        }
    }

    fun fetchCompanySkin() {
        apolloApiService.fetchCompanyConfigurationItem(
            CompanyConfigurationRequest(
                listOf(
                    "APPCompanyLogo",
                    "APPHeaderColor",
                    "APPIconColor"
                )
            )
        ).onApiFailed {
            onCancelVerify()
        }.map { it.getOrNull() }.filterNotNull().onEach { responeCompanyConfigurationItem ->
            val newCompanyLogoImageUrl: String =
                responeCompanyConfigurationItem.data.getStringValue("APPCompanyLogo")
            val newHeaderColor: String =
                responeCompanyConfigurationItem.data.getStringValue("APPHeaderColor")
            val newIconColor: String =
                responeCompanyConfigurationItem.data.getStringValue("APPIconColor")
            // The chain does not continue here; it resumes only when the host calls the trailing
            // lambda.
            saveCompanySkin.invoke(
                newCompanyLogoImageUrl,
                newHeaderColor,
                newIconColor
            ) {
                fetchUserInfoProfile()
            }
        }.launchInWithDefaultErrorHandler(viewModelScope) {
            onCancelVerify()
        }
    }

    private fun fetchUserInfoProfile() {
        apolloApiService.fetchUserInfoProfile().onApiFailed {
            onCancelVerify()
        }.map { it.getOrNull() }.filterNotNull().onEach {
            // Profile data is saved before the validity check, so it is written even when the user
            // turns out to be invalid.
            TubeApp.preferencesHelper.myData = MyData(
                userInfo = userInfo,
                userInfoProfile = it.data
            )
            // companyId and employeeId are persisted only for a valid user. The stored employeeId
            // is what fetchIdToken compares on the next login.
            if (it.data.isValidUser) {
                TubeApp.preferencesHelper.companyId = currentJobInfo.companyId
                TubeApp.preferencesHelper.employeeId = currentJobInfo.employeeId
                // A verified user goes straight to the main page without hiding the dialog. An
                // unverified user sees the success screen.
                if (userInfo.isVerify) {
                    toMainPage.invoke()
                } else {
                    hideProgressDialog()
                    showLoginSuccessFragment.invoke()
                }
            } else {
                onCancelVerify()
            }
        }.launchInWithDefaultErrorHandler(viewModelScope) {
            onCancelVerify()
        }
    }

    fun checkThird(
        code: String,
        thirdCompany: ThirdCompany?,
    ) {
        // A null company or one that needs an access token triggers another third-party login.
        // Otherwise the checks run in order: forced password update, then locked account, then job
        // selection, then cancel.
        if (thirdCompany == null || thirdCompany.isNeedAccessToken) {
            loginThirdCompany(code)
        } else {
            if (thirdCompany.isNeedToUpdatePassword) {
                showForceUpdatePasswordFragment.invoke(thirdCompany)
            } else if (thirdCompany.isLockAccount) {
                showChangePasswordErrorDialog.invoke()
            } else if (thirdCompany.hasCompany()) {
                selectCompany(code, thirdCompany.jobInfoCollection)
            } else {
                onCancelVerify()
            }
        }
    }

    private fun loginThirdCompany(
        code: String,
    ) {
        // Each response is fed back into checkThird with its new code, so this repeats until a
        // response no longer needs an access token.
        authApiService.loginThirdCompany(code).onApiFailed {
            onCancelVerify()
        }.map { it.getOrNull() }.filterNotNull().onEach { response ->
            response.data.code.let { checkThird(it, response.data) }
        }.launchInWithDefaultErrorHandler(viewModelScope) {
            onCancelVerify()
        }
    }

}
