/*
 * Contract for reporting punch results by numeric punch type and exposing the current punched type
 * as observable state.
 */
package com.bramelor.tube.ui.common.punchCard

import androidx.lifecycle.MutableLiveData
import com.bramelor.tube.data.model.punchCard.PunchedType

interface PTMessageUseCase {

    val punchedType: MutableLiveData<PunchedType>

    fun success(punchedType: Int, message: String)

    fun fail(punchedType: Int, errorMsg: String)

    fun updatePunchedType(type: PunchedType)

}
