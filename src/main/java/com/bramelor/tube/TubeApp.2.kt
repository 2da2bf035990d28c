package com.bramelor.tube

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

/**
 * The cast runs when this top-level value is first read, and throws ClassCastException if the
 * returned tracker is not an ApolloTrackerImpl.
 */
val apolloTracker: ApolloTrackerImpl = ApolloTracker() as ApolloTrackerImpl

/**
 * Each factory destructures its parameters by position, so callers must pass parametersOf values
 * in this same order and with these types.
 */
val appModule = module {

	viewModel { (platform: LoginType) ->
		ThirdLoginViewModel(platform)
	}

	viewModel { (useCase: PTMessageUseCase) ->
		QRCodeViewModel(useCase = useCase)
	}

	// TubeApp.preferencesHelper is read each time this view model is built, so it must be set
	// before the factory runs.
	viewModel { (useCase: PTMessageUseCase, authorization: Authorizations) ->
		PTRuleTypeViewModel(useCase = useCase, authorizations = authorization, preferences = TubeApp.preferencesHelper)
	}

	viewModel { (useCase: PTMessageUseCase, identity: String) ->
		LocationViewModel(ptMessageUseCase = useCase, identity = identity)
	}

	viewModel { (useCase: PTMessageUseCase) ->
		IPPunchViewModel(ptMessageUseCase = useCase)
	}

	viewModel { (entId: String) ->
		OrderingViewModel(entId = entId)
	}

	viewModel { (announcement: Announcement) ->
		NDRegistrationViewModel(announcement = announcement)
	}

	viewModel{(uniqueId : TAPunchExtendWorkHour, extendWorkReasonList : Array<ExtendWorkReason>) ->
		PunchExtendReasonViewModel(uniqueID = uniqueId , extendWorkReasonList = extendWorkReasonList)
	}

	viewModel{(productList : Array<Product>, decscriptionList : Array<String>) ->
		OrderingProductViewModel(productList = productList , descriptionList = decscriptionList)
	}

	viewModel{(productId : String, productName : String) ->
		OrderingProductNoteViewModel(productId = productId , productName = productName)
	}

	viewModel { (salarySummary : SalarySummary) ->
		SalaryViewModel(salarySummary = salarySummary)
	}

	// TubeApp.appContext is read at creation time, so it must be set before this view model is
	// requested.
	viewModel { (detail : SalaryDetail) -> SalaryDetailViewModel(salaryDetail = detail ,context = TubeApp.appContext)
	}
}
