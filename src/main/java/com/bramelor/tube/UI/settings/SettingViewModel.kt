/*
 * Registers and authenticates this device with a FIDO service through fidoApiService, and reports
 * each outcome to a callback the caller sets beforehand. Each of the three methods first checks
 * the stored employee id in preferences. The id must take the form account, comma, random UUID; it
 * is rewritten when it is empty or belongs to another account. Each method then builds the same
 * request header from preferences and Build values. fidoQueryRegDevice reports a boolean read from
 * the body, fidoDoReg submits a registration response array and reports whether the code is 0, and
 * fidoReqAuth hands back the response data as text. Responses arrive asynchronously in
 * viewModelScope, so callbacks fire after the method has returned.
 */
package com.bramelor.tube.ui.settings

import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonArray
import com.bramelor.tube.TubeApp
import com.bramelor.tube.api.fidoApiService
import com.bramelor.tube.data.model.api.GeneralErrorResponse
import com.bramelor.tube.extention.launchInWithDefaultErrorHandler
import com.bramelor.tube.extention.onApiFailed
import com.bramelor.tube.utils.fido.BodyHeaderRequest
import com.bramelor.tube.utils.fido.DoRegistrationReq
import com.bramelor.tube.utils.fido.RegistrationRequest
import com.bramelor.tube.utils.fido.RequestAuthReq
import kotlinx.coroutines.flow.onEach
import java.util.UUID

/**
 * Keeps no request state between calls; each method rereads preferences, so a changed account
 * takes effect on the next call.
 */
class SettingViewModel : ViewModel() {

    /**
     * Each callback is lateinit, so it must be assigned before its method's response arrives;
     * reading it unassigned throws UninitializedPropertyAccessException. This one serves
     * fidoQueryRegDevice.
     */
    lateinit var queryReqDeviceCallBack: (registered: Boolean) -> Unit
    /**
     * Serves fidoDoReg; receives true only when the response code equals 0.
     */
    lateinit var doRegCallBack: (registered: Boolean) -> Unit
    /**
     * Serves fidoReqAuth; receives the response data as text, or an empty string.
     */
    lateinit var reqAuthCallBack: (data: String) -> Unit

    /**
     * The answer comes back through queryReqDeviceCallBack, not as a return value.
     */
    fun fidoQueryRegDevice(){

        var companyCode: String = TubeApp.preferencesHelper.companyCode
        var account: String = TubeApp.preferencesHelper.account
        var empUuid:String? =TubeApp.preferencesHelper.empUuid
        // The stored id must be "<account>,<uuid>" for the current account
        if(empUuid!!.equals("")){
            // Example: account A123 with nothing stored becomes "A123," followed by a fresh random
            // UUID, saved so later calls reuse it.
            empUuid = account + "," + UUID.randomUUID()
            TubeApp.preferencesHelper.empUuid = empUuid
            TubeApp.preferencesHelper.empUuid = empUuid
        }else{
            // A stored id for another account, such as "B9,..." while the account is A123, is
            // replaced by a new one, so an id is not reused across accounts.
            if(!empUuid.startsWith(account + ",")){
                empUuid = account + "," + UUID.randomUUID()
                TubeApp.preferencesHelper.empUuid = empUuid
                TubeApp.preferencesHelper.empUuid = empUuid
            }
        }


        // deviceUuid is the text after the first comma, which is the UUID only when the account
        // itself has no comma.
        var bodyHeaderRequest: BodyHeaderRequest = BodyHeaderRequest(companyCode = companyCode,
            employeeNumber = account,
            deviceType = "Android",
            deviceBrand = android.os.Build.BRAND,
            deviceUuid = empUuid.split(",").get(1),
            userIp = "127.0.0.1",
            deviceVersion = Build.VERSION.SDK_INT.toString(),
            appVersion = "1.3.110".split("(").first())


        // The flow is cold: nothing is sent until launchInWithDefaultErrorHandler starts it in
        // viewModelScope.
        fidoApiService
            .queryRegDevice(body = RegistrationRequest(bodyHeaderRequest = bodyHeaderRequest,
                deviceIdentifier = "Android",
                verify = "biometry",
                deviceName = android.os.Build.MODEL))
            .onEach {
                if (it.isSuccessful) {
                    val res = it.body()
                    if(res == null){
                        queryReqDeviceCallBack(false)
                    }else if(res.toString() == "true"){
                        queryReqDeviceCallBack(true)
                    }else if(res.toString() == "false"){
                        queryReqDeviceCallBack(false)
                    }else{
                        queryReqDeviceCallBack(false)
                    }

                } else {
                    // An HTTP error status reports false and logs the error body.
                    queryReqDeviceCallBack(false)
                    println("FIDO Registration Request failed: ${it.errorBody()?.string()}")
                }
            }
            .onApiFailed { error: GeneralErrorResponse ->
                queryReqDeviceCallBack(false)
                // Unlike the other two methods, a failed call here also reports false to the
                // callback before logging.
                println("FIDO Registration Request failed with error: ${error.error}")
            }
            .launchInWithDefaultErrorHandler(viewModelScope)
    }

    /**
     * res is passed on unchanged as regResponses; authDeviceUuid is the same UUID sent as deviceUuid.
     */
    fun fidoDoReg(res: JsonArray){

        // Repeats the same id check as fidoQueryRegDevice, so this method does not depend on that
        // one having run first.
        var companyCode: String = TubeApp.preferencesHelper.companyCode
        var account: String = TubeApp.preferencesHelper.account
        var empUuid:String? =TubeApp.preferencesHelper.empUuid
        if(empUuid!!.equals("")){
            empUuid = account + "," + UUID.randomUUID()
            TubeApp.preferencesHelper.empUuid = empUuid
            TubeApp.preferencesHelper.empUuid = empUuid
        }else{
            if(!empUuid.startsWith(account + ",")){
                empUuid = account + "," + UUID.randomUUID()
                TubeApp.preferencesHelper.empUuid = empUuid
                TubeApp.preferencesHelper.empUuid = empUuid
            }
        }


        var bodyHeaderRequest: BodyHeaderRequest = BodyHeaderRequest(companyCode = companyCode,
            employeeNumber = account,
            deviceType = "Android",
            deviceBrand = android.os.Build.BRAND,
            deviceUuid = empUuid.split(",").get(1),
            userIp = "127.0.0.1",
            deviceVersion = Build.VERSION.SDK_INT.toString(),
            appVersion = "1.3.110".split("(").first())


        fidoApiService
            .doReg(body = DoRegistrationReq(bodyHeaderRequest = bodyHeaderRequest,
                deviceIdentifier = "Android",
                verify = "biometry",
                deviceName = android.os.Build.MODEL,
                userName = TubeApp.preferencesHelper.fidoUserName,
                deviceToken = null,
                regId = null,
                regResponses = res,
                authDeviceUuid = empUuid.split(",").get(1)))
            .onEach {
                if (it.isSuccessful) {
                    // This res shadows the parameter: from here it is the response body, not the
                    // JsonArray that was sent.
                    val res = it.body()
                    // A null body or code makes the left side null, which is not equal to 0, so
                    // false is reported; a code converting to 0 reports true.
                    if(res?.code?.toInt() == 0){
                        doRegCallBack(true)
                    }else{
                        doRegCallBack(false)
                    }

                } else {
                    // An HTTP error status reports false; a failed call below only logs and leaves
                    // doRegCallBack uncalled.
                    doRegCallBack(false)
                    println("FIDO Registration Request failed: ${it.errorBody()?.string()}")
                }
            }
            .onApiFailed { error: GeneralErrorResponse ->
                println("FIDO Registration Request failed with error: ${error.error}")
            }
            .launchInWithDefaultErrorHandler(viewModelScope)
    }

    /**
     * Sends ifJson and regMode as "N"; the caller receives the response data as text, or an empty
     * string when the server answers an HTTP error or a null body.
     */
    fun fidoReqAuth(){

        // Same id check and header as the other methods; only the request type and its fields
        // differ.
        var companyCode: String = TubeApp.preferencesHelper.companyCode
        var account: String = TubeApp.preferencesHelper.account
        var empUuid:String? =TubeApp.preferencesHelper.empUuid
        if(empUuid!!.equals("")){
            empUuid = account + "," + UUID.randomUUID()
            TubeApp.preferencesHelper.empUuid = empUuid
            TubeApp.preferencesHelper.empUuid = empUuid
        }else{
            if(!empUuid.startsWith(account + ",")){
                empUuid = account + "," + UUID.randomUUID()
                TubeApp.preferencesHelper.empUuid = empUuid
                TubeApp.preferencesHelper.empUuid = empUuid
            }
        }


        var bodyHeaderRequest: BodyHeaderRequest = BodyHeaderRequest(companyCode = companyCode,
            employeeNumber = account,
            deviceType = "Android",
            deviceBrand = android.os.Build.BRAND,
            deviceUuid = empUuid.split(",").get(1),
            userIp = "127.0.0.1",
            deviceVersion = Build.VERSION.SDK_INT.toString(),
            appVersion = "1.3.110".split("(").first())


        fidoApiService
            .requestAuth(body = RequestAuthReq(bodyHeaderRequest = bodyHeaderRequest,
                deviceIdentifier = "Android",
                verify = "biometry",
                deviceName = android.os.Build.MODEL,
                userName = TubeApp.preferencesHelper.fidoUserName,
                ifJson = "N",
                regMode = "N"))
            .onEach {
                // A failed call in onApiFailed below only logs, so reqAuthCallBack is not invoked
                // at all in that case.
                if (it.isSuccessful) {
                    val res = it.body()
                    // A null body, like an HTTP error below, reports an empty string to the caller.
                    if(res != null){

                        // The data field is turned into text with toString before it reaches the
                        // callback.
                        reqAuthCallBack(res.data.toString())
                    }else{
                        reqAuthCallBack("")
                        println("FIDO Registration Request returned null")
                    }

                } else {
                    reqAuthCallBack("")
                    println("FIDO Registration Request failed: ${it.errorBody()?.string()}")
                }
            }
            .onApiFailed { error: GeneralErrorResponse ->
                println("FIDO Registration Request failed with error: ${error.error}")
            }
            .launchInWithDefaultErrorHandler(viewModelScope)
    }
}
