/*
 * Provides data-binding adapters for the IP punch screen. One sets the left button's label and
 * enabled state from the last punch's work and rest types, gated by punchCardEnable and a break
 * authorization. The other shows the resolved IP location name with a pin icon, or a locating
 * message while no name is known.
 */
package com.bramelor.tube.ui.ip

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter
import com.bramelor.tube.R
import com.bramelor.tube.TubeApp
import com.bramelor.tube.data.model.Authorizations
import com.bramelor.tube.data.model.IPLocation
import com.bramelor.tube.data.model.punchCard.PunchedType
import com.bramelor.tube.data.model.punchCard.RestType
import com.bramelor.tube.data.model.punchCard.WorkType

object IPPunchBinding {
    @BindingAdapter(value = ["ipLeftBtnPunchType", "punchCardEnable"])
    @JvmStatic
    fun bindIpLeftPunchTypeCheckIn(
        btn: AppCompatButton, type: PunchedType?, punchCardEnable: Boolean
    ) {
        // The button starts disabled so that every branch below only has to enable it where
        // allowed.
        btn.isEnabled = false
        when (type?.workType) {
            // After a check-in, the button shows the break-start label but stays disabled.
            WorkType.CheckIn.type -> {
                btn.isEnabled = false
                btn.setText(R.string.PT_BreakStart)
            }
            WorkType.CheckOut.type -> {
                // After a check-out, the button is enabled only when punching is allowed and the
                // user holds the break action on the IP punch function.
                btn.isEnabled = punchCardEnable && TubeApp.authRepo.isValidAuthorization(
                    Authorizations.FUNCTION_CODE_IP_PUNCH.authorizationName,
                    Authorizations.ACTION_CODE_PUNCH_BREAK.authorizationName
                )
                when (type.restType) {
                    RestType.BreakStart.type -> {
                        btn.setText(R.string.PT_BreakStart)
                    }
                    RestType.BreakEnd.type -> {
                        btn.setText(R.string.PT_BreakEnd)
                    }
                    else -> {
                        // An unknown rest type disables the button and keeps whatever text it
                        // already had.
                        btn.isEnabled = false
                    }
                }
            }
            else -> {
                // A null punch type or any other work type leaves the button disabled with its
                // text unchanged.
                btn.isEnabled = false
            }
        }
    }

    @BindingAdapter(value = ["ipRealLocation"])
    @JvmStatic
    fun bindIpLocating(
        txt: AppCompatTextView, ipLocation: IPLocation?
    ) {
        // A null location and an empty name are treated the same way, as still locating. The
        // resource id 0 removes any drawable.
        if (ipLocation?.locationName.isNullOrEmpty()) {
            txt.setText(R.string.SH_Locating)
            txt.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            txt.text = ipLocation?.locationName
            txt.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_baseline_location_on, 0, 0, 0
            )
        }
    }
}
