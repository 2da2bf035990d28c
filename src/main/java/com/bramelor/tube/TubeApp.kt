/*
 * Sets up process-wide state when the application starts and holds the Koin module that builds
 * view models. onCreate fills the companion's lateinit fields (context, preferences, auth
 * repository and time zone) and then starts Koin, so reading those fields before onCreate has run
 * throws. Each instance keeps a list of Handlers plus one separate news handler and broadcasts
 * integer task codes to them as empty messages. The appModule factories take their arguments from
 * the caller at injection time, and two of them also read TubeApp's companion fields.
 */
package com.bramelor.tube

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.LocaleList
import com.bramelor.apollologger.tracker.ExceptionTracker
import com.bramelor.baselibrary.utils.GsonHelper
import com.bramelor.tube.data.local.DefaultPreferencesHelper
import com.bramelor.tube.data.local.PreferencesHelper
import com.bramelor.tube.repository.AuthRepo
import com.bramelor.tube.ta.utils.TAHour
import com.bramelor.tube.ta.utils.TATime
import com.bramelor.tube.ui.newsCenter.NewsCenterFragment
import com.bramelor.tube.utils.LanguageManager
import com.bramelor.tube.utils.ReportManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import tw.com.zenlatec.authsdk.AuthSDKApplication
import java.util.Locale
import com.bramelor.apollologger.tracker.ApolloTracker
import com.bramelor.apollologger.tracker.ApolloTrackerImpl
import com.bramelor.tube.data.model.Authorizations
import com.bramelor.tube.data.model.news.announcement.Announcement
import com.bramelor.tube.data.model.newsCenter.Product
import com.bramelor.tube.data.model.punchCard.ExtendWorkReason
import com.bramelor.tube.data.model.salary.SalaryDetail
import com.bramelor.tube.data.model.salary.SalarySummary
import com.bramelor.tube.ta.model.TAPunchExtendWorkHour
import com.bramelor.tube.ui.common.punchCard.PTMessageUseCase
import com.bramelor.tube.ui.common.punchCard.PTRuleTypeViewModel
import com.bramelor.tube.ui.common.punchCard.PunchExtendReasonViewModel
import com.bramelor.tube.ui.ip.IPPunchViewModel
import com.bramelor.tube.ui.location.LocationViewModel
import com.bramelor.tube.ui.login.thirdCompany.LoginType
import com.bramelor.tube.ui.login.thirdCompany.ThirdLoginViewModel
import com.bramelor.tube.ui.newsCenter.announcement.registration.NDRegistrationViewModel
import com.bramelor.tube.ui.newsCenter.ordering.OrderingProductNoteViewModel
import com.bramelor.tube.ui.newsCenter.ordering.OrderingProductViewModel
import com.bramelor.tube.ui.newsCenter.ordering.OrderingViewModel
import com.bramelor.tube.ui.qrcode.QRCodeViewModel
import com.bramelor.tube.ui.salary.SalaryDetailViewModel
import com.bramelor.tube.ui.salary.SalaryViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

@SuppressLint("StaticFieldLeak")
class TubeApp : AuthSDKApplication() {
    companion object {
        @JvmStatic
        lateinit var appContext: Context
            /**
             * Only onCreate assigns this, because the setter is private.
             */
            private set // myApp context living during the lifecycle of the application

        val googleclientId =
            "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com"

        lateinit var preferencesHelper: PreferencesHelper

        lateinit var authRepo: AuthRepo

        /**
         * onCreate assigns a fixed UTC offset string in the "+08:00" form.
         */
        lateinit var companyTimeZone: String
    }

    /**
     * A handler added twice stays in the list twice and receives each broadcast twice;
     * removeHandler removes only one occurrence.
     */
    private val mHandler = mutableListOf<Handler>()
    private var mNewsHandler: Handler? = null

    fun addHandler(handler: Handler) {
        mHandler.add(handler)
    }

    fun removeHandler(handler: Handler) {
        mHandler.remove(handler)
    }

    /**
     * Each registered handler, in the order it was added, gets an empty message whose what field
     * equals task; the message is handled on that handler's own looper.
     */
    fun notifyHandler(task: Int) {
        for (handler in mHandler) {
            handler.sendEmptyMessage(task)
        }
    }

    /**
     * Only one news handler is held, so a later call replaces the earlier one.
     */
    fun setNewsHandler(handler: NewsCenterFragment.NewsHandler) {
        mNewsHandler = handler
    }

    fun removeNewsHandler() {
        mNewsHandler = null
    }

    /**
     * Does nothing while no news handler is set.
     */
    fun notifyNewsHandler(task: Int) {
        mNewsHandler?.sendEmptyMessage(task)
    }

    /**
     * The companion fields are assigned before startKoin, and authRepo is built after
     * preferencesHelper because it takes preferencesHelper as an argument.
     */
    override fun onCreate() {
        super.onCreate()
        companyTimeZone = "+08:00"
        appContext = applicationContext
        preferencesHelper = DefaultPreferencesHelper(this)
        authRepo = AuthRepo(preferencesHelper)
        startKoin {
            androidContext(this@TubeApp)
            // declare modules
            modules(appModule)
        }

        // The returned instance is not kept; the call only makes sure the instance is created at
        // startup with the application context.
        ReportManager.getInstance(applicationContext)

        // These registrations must come before any Gson parsing through GsonHelper that meets
        // TATime or TAHour values.
        GsonHelper.registerTypeAdapter(TATime::class.java, TATime.TYPE_ADAPTER)
        GsonHelper.registerTypeAdapter(TAHour::class.java, TAHour.TYPE_ADAPTER)
        LanguageManager.init(applicationContext)
        // The previous handler is captured so that, after the exception is logged, the crash still
        // goes through the platform's usual handling.
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            ExceptionTracker.logUncaughtException(t, e)
            defaultHandler.uncaughtException(t, e);
        }
    }

    class LanguageContextWrapper(base: Context) : ContextWrapper(base) {
        companion object {
            /**
             * 更新當前app語系。
             */
            @JvmStatic
            fun wrap(context: Context, newLocale: Locale?): Context {
                val configuration = context.resources.configuration
                // Sets both the single locale and a one-entry locale list, and makes that list the
                // process default so later default-locale lookups agree.
                configuration.setLocale(newLocale)
                val localeList = LocaleList(newLocale)
                LocaleList.setDefault(localeList)
                configuration.setLocales(localeList)
                val localizedContext = context.createConfigurationContext(configuration)
                // The result is a plain ContextWrapper around the localized context, not a
                // LanguageContextWrapper.
                return ContextWrapper(localizedContext)
            }
        }
    }

}

/**
 * A top-level property, so it is created the first time this file's top-level members are used,
 * independent of onCreate.
 */
val apolloTracker: ApolloTrackerImpl = ApolloTracker() as ApolloTrackerImpl

/**
 * Each entry destructures the caller's parameters by position, so callers must pass them in the
 * same order and with the same types, or creation fails at injection time.
 */
val appModule = module {

	viewModel { (platform: LoginType) ->
		ThirdLoginViewModel(platform)
	}

	viewModel { (useCase: PTMessageUseCase) ->
		QRCodeViewModel(useCase = useCase)
	}

	// Reads TubeApp.preferencesHelper when the view model is created, which requires onCreate to
	// have run.
	viewModel { (useCase: PTMessageUseCase, authorization: Authorizations) ->
		PTRuleTypeViewModel(useCase = useCase, functionCode = authorization, preferencesHelper = TubeApp.preferencesHelper)
	}

	viewModel { (useCase: PTMessageUseCase, identity: String) ->
		LocationViewModel(useCase = useCase, deviceLocationType = identity)
	}

	viewModel { (useCase: PTMessageUseCase) ->
		IPPunchViewModel(useCase = useCase)
	}

	viewModel { (entId: String) ->
		OrderingViewModel(orderId = entId)
	}

	viewModel { (announcement: Announcement) ->
		NDRegistrationViewModel(announcement = announcement)
	}

	// The lambda parameter names are local; only the position of each argument decides which
	// constructor parameter it fills.
	viewModel{(uniqueId : TAPunchExtendWorkHour, extendWorkReasonList : Array<ExtendWorkReason>) ->
		PunchExtendReasonViewModel(punchObj = uniqueId , personalReasons = extendWorkReasonList)
	}

	viewModel{(productList : Array<Product>, decscriptionList : Array<String>) ->
		OrderingProductViewModel(allProducts = productList , orderedProductsId = decscriptionList)
	}

	viewModel{(productId : String, productName : String) ->
		OrderingProductNoteViewModel(orderingKey = productId , orderingNote = productName)
	}

	viewModel { (salarySummary : SalarySummary) ->
		SalaryViewModel(salarySummary = salarySummary)
	}

	// Always passes the application context, so the view model does not hold the caller's
	// activity.
	viewModel { (detail : SalaryDetail) -> SalaryDetailViewModel(salaryDetail = detail ,context = TubeApp.appContext)
	}
}
