/*
 * Holds the punch object and the reason list it is given, and loads the extend work matter from
 * the API into extendWorkMatter when it is created. The owner assigns the callback properties to
 * react to the user's choice. onBusinessMatter marks the punch as overtime and hands it to
 * punchWithExtendReason.
 */
package com.bramelor.tube.ui.common.punchCard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramelor.tube.api.ptApiService
import com.bramelor.tube.data.model.punchCard.CheckInTimeoutType
import com.bramelor.tube.data.model.punchCard.ExtendWorkMatter
import com.bramelor.tube.data.model.punchCard.ExtendWorkReason
import com.bramelor.tube.extention.launchInWithDefaultErrorHandler
import com.bramelor.tube.extention.onApiFailed
import com.bramelor.tube.extention.onEveryEachToLiveData
import com.bramelor.tube.ta.model.TAPunchExtendWorkHour
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class PunchExtendReasonViewModel(
    val punchObj: TAPunchExtendWorkHour,
    val personalReasons: Array<ExtendWorkReason>
) : ViewModel() {

    val extendWorkMatter = MutableLiveData<ExtendWorkMatter>()


    /**
     * The defaults are no-ops, so invoking a callback before the owner assigns it does nothing.
     * This class never invokes onPersonalMatter or onCancel itself.
     */
    var onPersonalMatter: (
        obj: TAPunchExtendWorkHour,
        arrReasons: Array<ExtendWorkReason>
    ) -> Unit = { _, _ ->
    }

    var onCancel: () -> Unit = {}

    var punchWithExtendReason: (
        obj: TAPunchExtendWorkHour
    ) -> Unit = {}


    init {
        // The request starts as the ViewModel is built. MutableLiveData keeps the latest value, so
        // observers attached later still receive it.
        fetchExtendWorkReason()
    }

    fun fetchExtendWorkReason() {
        ptApiService
            .fetchExtendWorkMatter()
            .onApiFailed {}
            .map {
                // A response with no body or null data is dropped by filterNotNull, so
                // extendWorkMatter keeps whatever value it had before.
                it.body()?.data
            }.filterNotNull()
            .onEveryEachToLiveData(extendWorkMatter)
            .launchInWithDefaultErrorHandler(
                viewModelScope
            ) {}

    }

    fun onBusinessMatter(punchObj: TAPunchExtendWorkHour) {
        // This changes the passed object in place. If that object is the same instance as the
        // punchObj property, the property also sees OVERTIME.
        punchObj.checkInTimeoutType = CheckInTimeoutType.OVERTIME
        punchWithExtendReason.invoke(punchObj)
    }
}
