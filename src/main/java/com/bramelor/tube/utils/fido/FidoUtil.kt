/*
 * Runs FIDO biometric registration and authentication by combining the AuthSDK with the backend
 * services. Each flow first asks the server for a challenge through apiReqReg or apiReqAuth, in a
 * fresh IO coroutine scope. It then posts the SDK step to the main looper, parses the SDK's JSON
 * array result and sends it back through apiDoReg, apiDoAuth or the payroll salary request. Every
 * request carries a header from prepreBodyHeader, which keeps a per-account device uuid in
 * preferences, and the username returned by the registration request is stored as fidoUserName and
 * reused by later requests. Results reach callers only through success and failed callbacks, never
 * as return values.
 */
package com.bramelor.tube.utils.fido

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.bramelor.tube.TubeApp
import com.bramelor.tube.api.fidoApiService
import com.bramelor.tube.api.payrollApiService
import com.bramelor.tube.data.model.api.SalaryDetailFidoRequest
import com.bramelor.tube.data.model.api.fido.RequestAuthResponse
import com.bramelor.tube.data.model.salary.SalaryDetail
import com.bramelor.tube.data.model.salary.SalarySummary
import com.bramelor.tube.extention.launchInWithDefaultErrorHandler
import com.bramelor.tube.extention.onApiFailed
import java.util.Base64
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import tw.com.zenlatec.authsdk.AuthSDK
import tw.com.zenlatec.authsdk.to.AuthSDKCallback
import tw.com.zenlatec.authsdk.to.AuthSDKStatusResponse
import tw.com.zenlatec.authsdk.to.DoAuthReq
import tw.com.zenlatec.authsdk.to.DoRegReq
import tw.com.zenlatec.authsdk.to.GetFacetIdResponse

object FidoUtil {
    fun setUp(ctx: Context) {
        AuthSDK.initialize(ctx)
    }

    /**
     * Builds the header shared by every request here. empUuid is stored as "account,uuid", so a
     * value saved under another account is replaced: account "A01" with a stored "B02,x" gets a
     * new "A01,<random uuid>". Only the part after the comma is sent as the device id. The version
     * string is cut before any "(", which leaves "1.3.110" unchanged. Because it can write
     * preferences, each API call below may update the stored uuid.
     */
    fun prepreBodyHeader(): BodyHeaderRequest {
        val companyCode = TubeApp.preferencesHelper.companyCode
        val account = TubeApp.preferencesHelper.account
        var empUuid = TubeApp.preferencesHelper.empUuid
        // An empty value means nothing has been stored yet, so a new "account,uuid" pair is
        // generated and saved.
        if (empUuid == "") {
            empUuid = "${account},${UUID.randomUUID()}"
            TubeApp.preferencesHelper.apply {
                setEmpUuid(empUuid)
                setEmpUuid(empUuid)
            }
        } else {
            if (!empUuid.startsWith("${account},")) {
                empUuid = "${account},${UUID.randomUUID()}"
                TubeApp.preferencesHelper.apply {
                    setEmpUuid(empUuid)
                    setEmpUuid(empUuid)
                }
            }
        }

        return BodyHeaderRequest(
            companyCode,
            account,
            "Android",
            Build.BRAND,
            empUuid.split(",")[1],
            "127.0.0.1",
            Build.VERSION.SDK_INT.toString(),
            "1.3.110".split("(").first()
        )
    }

    fun sdkGetRunningSDKVersion() {
        Timber.d("AuthSDK version: " + AuthSDK.getRunningSDKVersion())
    }

    fun sdkSupportedAuthenticator() {
        // The facet id is read first and its data is cast to GetFacetIdResponse; any other data
        // type throws ClassCastException. The authenticator list the SDK returns is discarded.
        AuthSDK.getSupportedAuthenticator((AuthSDK.getFacetId().data as GetFacetIdResponse).facetId)
    }

    fun sdkGetFacetId(context: Context) {
        AuthSDK.getFacetId()
    }

    /**
     * Encodes the UTF-8 bytes with the standard Base64 alphabet and padding, e.g. "ab" becomes
     * "YWI=". Used to wrap the JSON auth payload for the salary request.
     */
    fun encodeToBase64(originalString: String): String {
        // 将字符串转换为字节数组
        val byteArray = originalString.toByteArray(Charsets.UTF_8)
        // 使用Base64进行编码
        return Base64.getEncoder().encodeToString(byteArray)
    }

    /**
     * Registration flow: apiReqReg fetches the challenge and stores fidoUserName, the SDK
     * registers with biometry, then apiDoReg submits the SDK result. success receives the fixed
     * text "success"; failed receives a message naming the stage that failed.
     */
    fun flowFidoReg(success: (String) -> Unit, failed: (String) -> Unit) {
        apiReqReg(success = { regRequests ->
            val dar = DoRegReq()
            dar.req = regRequests
            dar.userVerification = "biometry"
            dar.displayName = TubeApp.preferencesHelper.fidoUserName

            val mainHandler: Handler = Handler(Looper.getMainLooper())
            val myRunnable: Runnable = Runnable {
                // The SDK step is posted to the main looper because apiReqReg calls back from its
                // IO coroutine. The SDK result is JSON text, and parsing throws if it is not an
                // array.
                FidoUtil.sdkDoReg(dar, success = { cmrs ->

                    val cmrsJson = JsonParser.parseString(cmrs).asJsonArray

                    FidoUtil.apiDoReg(cmrsJson, resultCallBack = { isSuccess ->
                        if (isSuccess) {
                            success("success")
                        } else {
                            // apiDoReg reports false for a non-zero server code, a null body or an
                            // HTTP or API error, and all of these end in this one message.
                            failed("FIDO do Registration failed")
                        }
                    })
                }, failed = { error ->
                    failed("FIDO SDK Registration failed ${error}")
                })
            }
            mainHandler.post(myRunnable)
        }, failed = { error ->
            failed("FIDO Api Request Registration failed")
        })
    }

    /**
     * Uses the same challenge and SDK steps as flowFidoAuth, but hands the SDK's raw result string
     * to the caller instead of submitting it through apiDoAuth, so any server check is left to the
     * caller.
     */
    fun flowFidoAuthLogin(success: (String) -> Unit, failed: (String) -> Unit) {
        apiReqAuth(success = { regRequests ->
            val dar = DoAuthReq()
            dar.req = regRequests
            dar.displayName = TubeApp.preferencesHelper.fidoUserName
            dar.userName = TubeApp.preferencesHelper.fidoUserName

            val mainHandler: Handler = Handler(Looper.getMainLooper())
            val myRunnable: Runnable = Runnable {
                FidoUtil.sdkDoAuth(dar, success = { cmrs ->
                    success(cmrs)
                }, failed = { error -> failed(error) })
            }
            mainHandler.post(myRunnable)
        }, failed = { error ->
            failed(error)
        })
    }

    /**
     * Authentication flow: apiReqAuth gets the challenge, the SDK authenticates, and apiDoAuth
     * submits the parsed result. success gets "success" only when the server answers with code 0.
     */
    fun flowFidoAuth(success: (String) -> Unit, failed: (String) -> Unit) {
        apiReqAuth(success = { regRequests ->
            val dar = DoAuthReq()
            dar.req = regRequests
            dar.userName = TubeApp.preferencesHelper.fidoUserName
            dar.displayName = TubeApp.preferencesHelper.fidoUserName

            val mainHandler: Handler = Handler(Looper.getMainLooper())
            val myRunnable: Runnable = Runnable {
                // Posted to the main looper because apiReqAuth's success callback runs from its IO
                // coroutine. apiDoAuth's result callback is not posted back here, so success and
                // failed are called from apiDoAuth's coroutine.
                FidoUtil.sdkDoAuth(dar, success = { cmrs ->

                    val cmrsJson = JsonParser.parseString(cmrs).asJsonArray

                    FidoUtil.apiDoAuth(cmrsJson, resultCallBack = { isSuccess ->
                        if (isSuccess) {
                            success("success")
                        } else {
                            failed("FIDO Do Auth failed")
                        }
                    })
                }, failed = { error -> failed(error) })
            }
            mainHandler.post(myRunnable)
        }, failed = { error ->
            failed(error)
        })
    }

    /**
     * Authenticates, then fetches a salary detail with the assertion attached. The SDK result is
     * wrapped like apiDoAuth's body, with the same header and fields, then serialized with Gson
     * and Base64-encoded. It is sent together with the summary's three result ids to the payroll
     * service instead of the FIDO doAuth endpoint.
     */
    fun flowFidoAuthSalary(
        summary: SalarySummary,
        success: (SalaryDetail) -> Unit,
        failed: (String) -> Unit
    ) {
        apiReqAuth(success = { regRequests ->
            val dar = DoAuthReq()
            dar.req = regRequests
            dar.userName = TubeApp.preferencesHelper.fidoUserName
            dar.displayName = TubeApp.preferencesHelper.fidoUserName

            val mainHandler: Handler = Handler(Looper.getMainLooper())
            val myRunnable: Runnable = Runnable {
                FidoUtil.sdkDoAuth(
                    dar,
                    success = { cmrs ->

                        val cmrsJson = JsonParser.parseString(cmrs).asJsonArray

                        val auth = FidoUtil.prepreBodyHeader().let { header ->
                            DoAuthenticaionReq(
                                header,
                                "Android",
                                "biometry",
                                Build.MODEL,
                                TubeApp.preferencesHelper.fidoUserName,
                                cmrsJson
                            )
                        }
                        val json = Gson().toJson(auth)
                        val fidoBase64 = FidoUtil.encodeToBase64(json)

                        val request = SalaryDetailFidoRequest(
                            fidoBase64, operationFinalResultSalaryId = summary.operationFinalResultSalaryId,
                            bonusFinalResultId = summary.bonusFinalResultId,
                            leaveRetroPayFinalResultId = summary.leaveRetroPayFinalResultId
                        )
                        FidoUtil.apiSalaryDetailFido(request, {response ->
                            success(response)
                        }, {error -> failed(error)})
                    },
                    failed = { error -> failed(error) })
            }
            mainHandler.post(myRunnable)
        }, failed = { error ->
            failed(error)
        })
    }


    /**
     * Wraps AuthSDK.doAuthentication in plain callbacks. The default lambdas do nothing, so a
     * caller that omits them never sees the result.
     */
    fun sdkDoAuth(
        dar: DoAuthReq,
        success: (String) -> Unit = {},
        failed: (String) -> Unit = {}
    ) {
        AuthSDK.doAuthentication(dar,
            object : AuthSDKCallback<String> {
                override fun onSuccess(res: String) {
                    print(res)
                    success(res)
                }

                // Error text is chosen in order: a null status gives a fixed message, a status
                // with no detail gives the status code's enum name, and otherwise detail's
                // toString is used.
                override fun onError(code: AuthSDKStatusResponse<Any>?) {
                    print(code.toString())
                    if (code == null) {
                        failed("FIDO SDK Auth failed")
                        return
                    }

                    if (code.detail == null) {

                        failed(code.statusCode.name)
                        return
                    }
                    failed(code.detail.toString())
                }
            })
    }


    /**
     * Registration counterpart of sdkDoAuth with the same error mapping written as one expression:
     * detail if present, else the status code name, else a fixed message when the status itself is
     * null.
     */
    fun sdkDoReg(
        drr: DoRegReq,
        success: (String) -> Unit = {},
        failed: (String) -> Unit = {}
    ) {
        AuthSDK.doRegistration(drr,
            object : AuthSDKCallback<String> {

                override fun onSuccess(res: String) {
                    print(res)
                    success(res)
                }

                override fun onError(errorCode: AuthSDKStatusResponse<Any>?) {
                    print(errorCode.toString())
                    failed(errorCode?.let { it.detail ?: it.statusCode.name } ?: "FIDO SDK Registration failed")
                }
            }
        )
    }

    fun sdkDelReg(username: String) {
    }

    /**
     * Requests a registration challenge. On a successful response it reads data.regRequests, saves
     * the first entry's "username" as fidoUserName for every later request, and passes the whole
     * array to success as JSON text. A null body is only printed, so neither callback fires for
     * it. The cast throws if data is not a JSON object.
     */
    fun apiReqReg(
        success: (String) -> Unit = {},
        failed: (String) -> Unit = {}
    ) {
        var requestReg = RegistrationRequest(prepreBodyHeader(), "Android", "biometry", Build.MODEL)
        // Each call builds its own scope with a SupervisorJob on Dispatchers.IO; nothing keeps a
        // reference to it after launch.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).let { scope ->
            fidoApiService
                .requestReg(body = requestReg)
                .onEach {
                    // Only successful HTTP responses are handled in this step; error reporting is
                    // left to onApiFailed.
                    if (it.isSuccessful) {
                        it.body()?.let { response ->
                            val regRequests =
                                ((response.data as JsonObject).getAsJsonArray("regRequests"))
                            TubeApp.preferencesHelper.fidoUserName =
                                (regRequests[0] as JsonObject).get("username").asString

                            success(regRequests.toString())
                        } ?: println("FIDO Registration Request returned null")
                    }
                }.onApiFailed { error ->
                    failed("FIDO Registration Request failed with error: ${error.error}")
                }.launchInWithDefaultErrorHandler(scope)
        }
    }


    /**
     * Submits the SDK registration result. The last argument is the uuid part of the stored
     * "account,uuid" value. resultCallBack gets true only for a successful response whose code is
     * 0; every other outcome, including a null body or an API error, gives false.
     */
    fun apiDoReg(res: JsonArray, resultCallBack: (Boolean) -> Unit = {}) {
        var empUuid = TubeApp.preferencesHelper.empUuid
        var fidoReg =
            DoRegistrationReq(
                prepreBodyHeader(),
                "Android",
                "biometry",
                Build.MODEL,
                TubeApp.preferencesHelper.fidoUserName,
                null,
                null,
                res,
                empUuid.split(",")[1]
            )

        CoroutineScope(SupervisorJob() + Dispatchers.IO).let { scope ->
            fidoApiService
                .doReg(body = fidoReg)
                .onEach {
                    if (it.isSuccessful) {
                        it.body()?.let { response ->
                            if (response.code == 0) {
                                resultCallBack(true)
                            } else {
                                resultCallBack(false)
                            }
                        } ?: resultCallBack(false)

                    } else {
                        resultCallBack(false)
                        val message = "FIDO Registration Request failed: ${it.errorBody()?.string()}"
                        println(message)
                    }
                }.onApiFailed { error ->
                    val message =
                        "FIDO Registration Request failed with error: ${error.error}"
                    println(message)
                    resultCallBack(false)
                }.launchInWithDefaultErrorHandler(scope)
        }
    }

    /**
     * Requests an authentication challenge for the stored fidoUserName, with the two "N" fields
     * passed as given. The response's authRequests are converted with toString and passed to
     * success as the SDK's req text. A null body calls failed.
     */
    fun apiReqAuth(
        success: (String) -> Unit = {},
        failed: (String) -> Unit = {}
    ) {
        var requestAuth = RequestAuthReq(
            prepreBodyHeader(),
            "Android",
            "biometry",
            Build.MODEL,
            TubeApp.preferencesHelper.fidoUserName,
            "N",
            "N"
        )

        CoroutineScope(SupervisorJob() + Dispatchers.IO).let { scope ->
            fidoApiService
                .requestAuth(body = requestAuth)
                .onEach {

                    if (it.isSuccessful) {
                        it.body()?.let { response ->
                            val regRequests =
                                ((response.data as RequestAuthResponse).authRequests).toString()

                            success(regRequests)
                        } ?: failed("FIDO Auth Request returned null")
                    }
                }
                .onApiFailed { error ->
                    // The callers touch the UI in this callback, as after their SDK step: it runs on the main thread.
                    Handler(Looper.getMainLooper()).post { failed("FIDO Registration Request failed with error: ${error.error}") }
                }
                .launchInWithDefaultErrorHandler(scope)
        }
    }


    /**
     * Submits the SDK authentication result with the same fields as the salary flow's payload,
     * sent unencoded. Code 0 maps to true; any other code, a null body or an API failure maps to
     * false.
     */
    fun apiDoAuth(res: JsonArray, resultCallBack: (Boolean) -> Unit = {}) {
        var auth =
            DoAuthenticaionReq(
                prepreBodyHeader(),
                "Android",
                "biometry",
                Build.MODEL,
                TubeApp.preferencesHelper.fidoUserName,
                res
            )

        CoroutineScope(SupervisorJob() + Dispatchers.IO).let { scope ->
            fidoApiService
                .doAuth(body = auth)
                .onEach {
                    if (it.isSuccessful) {
                        it.body()?.let {
                            val code = it.code
                            val ret = if (code == 0) {
                                true
                            } else {
                                false
                            }
                            resultCallBack(ret)
                        } ?: resultCallBack(false)
                    }
                }.onApiFailed {
                    resultCallBack(false)
                }.launchInWithDefaultErrorHandler(scope)
        }
    }

    /**
     * Fetches a salary detail using the Base64 FIDO payload. filterNotNull drops a response with a
     * null body, so neither callback runs for it; otherwise success receives the body's data. API
     * failures and the error lambda given to launchInWithDefaultErrorHandler both send failed the
     * same message.
     */
    fun apiSalaryDetailFido(
        RequestBody: SalaryDetailFidoRequest,
        success: (SalaryDetail) -> Unit = {},
        failed: (String) -> Unit = {}) {
        CoroutineScope(SupervisorJob() + Dispatchers.IO).let { scope ->
            payrollApiService.fetchSalaryDetailFido(requestBody = RequestBody).onApiFailed {
                failed("FIDO Do Auth Request failed with error")
            }.map {
                it.body()
            }.filterNotNull().onEach {
                success(it.data)
            }.launchInWithDefaultErrorHandler(scope) {
                failed("FIDO Do Auth Request failed with error")
            }
        }
    }
}
