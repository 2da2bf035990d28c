/*
 * Validates a login domain typed by the user and sends it to Google sign-in, a Microsoft account
 * lookup or a web-view login, depending on the loginType the view model was built with. The view
 * provides the function fields and both LiveData fields, and these must be set before any entry
 * point runs. goGetVerified checks the domain's syntax with checkDomain and its label checks, then
 * either calls a callback or starts a network flow in viewModelScope. Every flow shows the
 * progress dialog first; on failure it hides the dialog and shows the cannot-find-domain dialog.
 * ExternalADLogin exchanges an id token for an access token, which is saved to preferences.
 */
package com.bramelor.tube.ui.login.thirdCompany

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramelor.tube.TubeApp
import com.bramelor.tube.api.authApiService
import com.bramelor.tube.data.model.login.ExternalADLoingReq
import com.bramelor.tube.data.model.login.ExternalAccount
import com.bramelor.tube.data.model.login.ExternalAccountReq
import com.bramelor.tube.extention.launchInWithDefaultErrorHandler
import com.bramelor.tube.extention.onApiFailed
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class ThirdLoginViewModel(
    val loginType: LoginType
) : ViewModel() {
    /**
     * The UI callbacks default to no-ops, so any call made before the view assigns them does
     * nothing.
     */
    var navPopBackStack: () -> Unit = {}
    var showProgressDialog: () -> Unit = {}
    var hideProgressDialog: () -> Unit = {}
    var showDomainEmptyAnimation: () -> Unit = {}
    var showThirdLoginWebViewFragment: (ExternalAccount) -> Unit = {}
    var showCannotFindDomainDialog: () -> Unit = {}
    var doGoogleSign: () -> Unit = {}
    var doAzureLogin: () -> Unit = {}
    var thirdSignInSuccess: (String) -> Unit = {}

    /**
     * Both fields are lateinit, so reading either before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var thirdLoginDomain: MutableLiveData<String>
    lateinit var isRememberDomain: MutableLiveData<Boolean>

    fun navPopBack() {
        navPopBackStack()
    }

    fun isRemember() {
        // Toggles by building a new LiveData. A null value counts as false, so the first call
        // gives true, and the result is then saved to preferences.
        isRememberDomain = MutableLiveData(
            !(isRememberDomain.value ?: false)
        )
        TubeApp.preferencesHelper.setRememberAccountDowmain(isRememberDomain.value ?: false)
    }

    fun goGetVerified() {
        // A null domain becomes the string "null" here. That string has one label, so it fails
        // checkDomain and leads to the cannot-find-domain dialog.
        if (checkDomain(thirdLoginDomain.value.toString())) {
            if (loginType == LoginType.GOOGLE) {
                if (thirdLoginDomain.value?.isNotEmpty() == true) {
                    doGoogleSign()
                } else {
                    showDomainEmptyAnimation()
                }
            } else if (loginType == LoginType.MICROSOFT) {
                if (thirdLoginDomain.value?.isNotEmpty() == true) {
                    var domain = thirdLoginDomain.value.toString()

                    showProgressDialog()
                    // Requests the "azuread" account for the domain. Only a non-null body reaches
                    // onEach, because filterNotNull drops a null one.
                    authApiService
                        .fetchExternalAccountNew(ExternalAccountReq(domain, "azuread", "Web"))
                        .onApiFailed {
                            hideProgressDialog()
                            showCannotFindDomainDialog()
                        }
                        .map { it.body() }
                        .filterNotNull()
                        .onEach {
                            hideProgressDialog()
                            // Only the "adfs4" and "azuresaml2" authority types go through the web
                            // view. Any other type goes to doAzureLogin.
                            if (it.data.authoritytype == "adfs4" || it.data.authoritytype == "azuresaml2"){
                                toWebView()
                            }else{
                                doAzureLogin()
                            }
                        }
                        .launchInWithDefaultErrorHandler(viewModelScope) {
                            hideProgressDialog()
                            showCannotFindDomainDialog()
                        }
                } else {
                    showDomainEmptyAnimation()
                }
            } else {
                // Any loginType other than GOOGLE or MICROSOFT goes straight to the web view.
                toWebView()
            }
        } else {
            showCannotFindDomainDialog()
        }
    }

    fun toWebView() {
        if (thirdLoginDomain.value?.isNotEmpty() == true) {
            val domain = thirdLoginDomain.value.toString()

            // Stores the location preference before the request is made, whatever the request's
            // result.
            checkAzureType(domain)

            showProgressDialog()
            authApiService
                .fetchExternalAccount(domain, "")
                .onApiFailed {
                    hideProgressDialog()
                    showCannotFindDomainDialog()
                }
                .map { it.body() }
                .filterNotNull()
                .onEach {
                    // An empty url means there is no login page, so this is handled the same way
                    // as a failed lookup.
                    if (it.data.url.isEmpty()) {
                        hideProgressDialog()
                        showCannotFindDomainDialog()
                    } else {
                        showThirdLoginWebViewFragment(it.data)
                    }
                }
                .launchInWithDefaultErrorHandler(viewModelScope) {
                    hideProgressDialog()
                    showCannotFindDomainDialog()
                }
        } else {
            showDomainEmptyAnimation()
        }
    }

    /**
     * Hides the progress dialog on every outcome. A non-empty token is stored with setAccessToken
     * before thirdSignInSuccess receives it, so the token is already saved when the callback runs.
     */
    fun ExternalADLogin(type: LoginType, domain: String, idToken: String) {
        showProgressDialog()
        authApiService
            .fetchExternalADLoginResult(
                ExternalADLoingReq(
                    domain,
                    idToken,
                    when (type) {
                        // GOOGLE is sent as "gip", and every other type as "azuread".
                        LoginType.GOOGLE -> "gip"
                        else -> "azuread"
                    }
                )
            )
            .onApiFailed {
                hideProgressDialog()
                showCannotFindDomainDialog()
            }
            .map { it.body() }
            .filterNotNull()
            .onEach {
                // An empty data string is treated as a rejected login.
                if (it.data == "") {
                    hideProgressDialog()
                    showCannotFindDomainDialog()
                } else {
                    hideProgressDialog()
                    TubeApp.preferencesHelper.setAccessToken(it.data)
                    thirdSignInSuccess(it.data)
                }
            }
            .launchInWithDefaultErrorHandler(viewModelScope) {
                hideProgressDialog()
                showCannotFindDomainDialog()
            }
    }

    /**
     * The five listed domains, matched ignoring case, select one fixed location. For any other
     * domain, a stored value equal to that location is replaced by "type_azure_com", and any other
     * stored value is written back unchanged.
     */
    private fun checkAzureType(domain: String) {
        val atype = TubeApp.preferencesHelper.getAzureLocation()
        if (domain.equals("ectest.pri", true)
            || domain.equals("online.tw", true)
            || domain.equals("econline.pri", true)
            || domain.equals("online.com.tw", true)
            || domain.equals("acc.com.tw", true)
        ) {
            TubeApp.preferencesHelper.setAzureLocation("type_azure_pchome")
        } else {
            if (atype == "type_azure_pchome") {
                TubeApp.preferencesHelper.setAzureLocation("type_azure_com")
            } else {
                TubeApp.preferencesHelper.setAzureLocation(atype)
            }
        }
    }

    /**
     * Accepts only two or three dot-separated labels, checked right to left and stopping at the
     * first failure. For example, "abc.com.tw" has last label "tw" (letters, length 2), middle
     * "com" (alphanumeric) and main "abc" (length 3, where .tw needs at least 2), so it returns
     * true. "a.tw" fails because its main label has one character, and "" splits into one label
     * and fails.
     */
    fun checkDomain(domain: String): Boolean {
        var main = true
        val labels = domain.split(".")
        // This flag only affects the minimum length of the main label.
        val nIsTW = domain.endsWith(".tw")
        if (labels.size == 2) {
            /// check last domain name
            main = main and checkLastDomain(labels.last())
            if (!main) return main
            /// check main domain name
            main = main and checkMainDomain(labels.first(), nIsTW)
        } else if (labels.size == 3) {
            /// check last domain name
            main = main and checkLastDomain(labels.last())
            if (!main) return main
            /// check middle domain name
            main = main and checkMidDomain(labels[1])
            if (!main) return main
            /// check main domain name
            main = main and checkMainDomain(labels.first(), nIsTW)
        } else {
            /// only two or three labels are accepted
            main = false
        }
        return main
    }

    fun checkLastDomain(d: String): Boolean {
        // An empty label passes the letter loop but then fails the length range.
        var nCheckList = d.mapIndexed { index, c -> c.isLetter() }
        var nIsPass = true
        for (nCheckItem in nCheckList) {
            nIsPass = nIsPass and nCheckItem
        }
        if (!nIsPass) return nIsPass

        // last label: letters only, 2 to 6 characters
        return (d.length in 2..6)
    }

    fun checkMidDomain(d: String): Boolean {
        // There is no length limit, so an empty middle label, as in "a..com", passes.
        var nCheckList = d.mapIndexed { index, c -> c.isLetterOrDigit() }
        var nIsPass = true
        for (nCheckItem in nCheckList) {
            nIsPass = nIsPass and nCheckItem
        }
        return nIsPass
    }

    fun checkMainDomain(d: String, isTW: Boolean): Boolean {
        // For example, "a-b" passes, while "a--b", "-ab" and "ab-" fail.
        var nCheckList = d.mapIndexed { index, c -> (c.isLetterOrDigit() || c == '-') }
        var nIsPass = true
        for (nCheckItem in nCheckList) {
            nIsPass = nIsPass and nCheckItem
        }
        var hasDoubleHyphen = d.contains("--")
        var startsWithHyphen = d.startsWith("-")
        var endsWithHyphen = d.endsWith("-")

        var bReturn = !hasDoubleHyphen and !startsWithHyphen and !endsWithHyphen and nIsPass

        // letters, digits and single inner '-', at least 2 characters for .tw (else 1), at most 63
        var nCount = if (isTW) 2 else 1
        return bReturn and (d.length in (nCount..63))
    }

}
