/*
 * Data-binding adapters for the location punch screen: a clock and date in the company time zone,
 * the locating animation, the punch buttons and their labels, and the current place name. Each
 * adapter is a static function that sets the view from its bound attributes alone. TubeApp
 * supplies the time zone and the authorization check. The button adapters share one workType
 * mapping, in which OffDuty is labelled like CheckOut.
 */
package com.bramelor.tube.ui.location

import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.airbnb.lottie.LottieAnimationView
import com.bramelor.tube.R
import com.bramelor.tube.TubeApp
import com.bramelor.tube.data.model.Authorizations
import com.bramelor.tube.data.model.MayoLocation
import com.bramelor.tube.data.model.punchCard.CheckInExtendWorkHourRule
import com.bramelor.tube.data.model.punchCard.PunchedType
import com.bramelor.tube.data.model.punchCard.RestType
import com.bramelor.tube.data.model.punchCard.WorkType
import com.bramelor.tube.utils.LanguageManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlin.jvm.JvmStatic

object LocationBinding {

	@BindingAdapter("stillWorkTime")
	@JvmStatic
	fun bindTime(txt: AppCompatTextView, stillWork: Boolean) {
		val companyTimeZone = TubeApp.companyTimeZone
		// An empty company time zone falls back to +08:00. The value is appended to GMT, so +09:00
		// becomes the zone ID GMT+09:00.
		val timeZone = if (companyTimeZone == "") "+08:00" else companyTimeZone

		val sdf =
			SimpleDateFormat("HH:mm", LanguageManager.getInstance().currentLanguage.toLocale())
		sdf.timeZone = TimeZone.getTimeZone("GMT$timeZone")
		txt.text = sdf.format(Date())
	}

	@BindingAdapter("stillWorkDate")
	@JvmStatic
	fun bindDate(txt: AppCompatTextView, stillWork: Boolean) {
		val companyTimeZone = TubeApp.companyTimeZone
		val timeZone = if (companyTimeZone == "") "+08:00" else companyTimeZone

		// This uses the same time zone rule as bindTime. The pattern gives a two-digit month and
		// day followed by the weekday in the app language's locale.
		val sdf =
			SimpleDateFormat("MM/dd E", LanguageManager.getInstance().currentLanguage.toLocale())
		sdf.timeZone = TimeZone.getTimeZone("GMT$timeZone")
		txt.text = sdf.format(Date())
	}

	@BindingAdapter("locatingType", "autoLoop")
	@JvmStatic
	fun bindLottieImage(img: LottieAnimationView, type: Int, autoLoop: Boolean) {
		if (autoLoop) {
			// Type 0 picks the GPS animation; any other value picks the Wi-Fi one.
			val res = if (type == 0) R.raw.locating_gps else R.raw.locating_wifi

			img.setAnimation(res)
		}else{
			img.clearAnimation()
		}
	}

	@BindingAdapter("mainBtnPunchType", "extendRule", "punchCardEnable", "hasPunchWay")
	@JvmStatic
	fun bindPunchTypeCheckIn(
		btn: AppCompatButton,
		type: PunchedType?,
		rule: CheckInExtendWorkHourRule?,
		punchCardEnable: Boolean,
		hasPunchWay: Boolean
	) {


		// Enabled only with a non-null rule and punchCardEnable, but the else branch below still
		// disables the button for a null type or an unknown workType.
		btn.isEnabled = (rule != null && punchCardEnable)

		when (type?.workType) {
			WorkType.CheckIn.type -> {
				if (hasPunchWay) {
					btn.text = ""
				} else {
					btn.setText(R.string.PT_CheckIn)
				}
			}

			WorkType.CheckOut.type -> {
				if (hasPunchWay) {
					btn.text = ""
				} else {
					btn.setText(R.string.PT_CheckOut)
				}
			}

			WorkType.OffDuty.type -> {
				if (hasPunchWay) {
					btn.text = ""
				} else {
					btn.setText(R.string.PT_CheckOut)
				}
			}

			else -> {

				// The text is left as it was; only the enabled state changes.
				btn.isEnabled = false
			}
		}
	}
	@BindingAdapter("mainBtnPunchType", "extendRule", "punchCardEnable")
	@JvmStatic
	fun bindPunchWayLinear(
		textView: TextView,
		type: PunchedType?,
		rule: CheckInExtendWorkHourRule?,
		punchCardEnable: Boolean
	) {


		// The colour follows the same rule as the main button's enabled state but skips the
		// workType check, so an unknown type still gets black while its text is cleared.
		if (rule != null && punchCardEnable){
			textView.setTextColor(ContextCompat.getColor(textView.context,R.color.color_text_black))
		}else{
			textView.setTextColor(ContextCompat.getColor(textView.context,R.color.browser_actions_divider_color))

		}
		when (type?.workType) {
			WorkType.CheckIn.type -> {
				textView.setText(R.string.PT_CheckIn)
			}

			WorkType.CheckOut.type -> {
				textView.setText(R.string.PT_CheckOut)
			}

			WorkType.OffDuty.type -> {
				textView.setText(R.string.PT_CheckOut)
			}

			else -> {

				textView.text = ""
			}
		}
	}

	@BindingAdapter("leftBtnPunchType", "punchCardEnable")
	@JvmStatic
	fun bindLeftPunchTypeCheckIn(
		btn: AppCompatButton,
		type: PunchedType?,
		punchCardEnable: Boolean
	) {

		// Starts disabled; only the CheckOut branch can enable it.
		btn.isEnabled = false
		when (type?.workType) {
			WorkType.CheckIn.type -> {
				btn.isEnabled = false
				btn.setText(R.string.PT_BreakStart)
			}
			WorkType.CheckOut.type -> {


				// Requires both punchCardEnable and the location-punch break authorization. A
				// restType other than BreakStart or BreakEnd then disables the button again.
				btn.isEnabled = punchCardEnable && TubeApp.authRepo.isValidAuthorization(
					Authorizations.FUNCTION_CODE_LOCATION_PUNCH.authorizationName,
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
						btn.isEnabled = false
					}
				}
			}

			else -> {
				btn.isEnabled = false
			}
		}
	}

	@BindingAdapter("rightBtnPunchType")
	@JvmStatic
	fun bindRightPunchTypeCheckIn(btn: AppCompatButton, type: PunchedType?) {

		// Always enabled; the punch type is not consulted.
		btn.isEnabled = true

	}

	@BindingAdapter("realLocation", "otherEnable","outofrange")
	@JvmStatic
	fun bindLocating(txt: AppCompatTextView, realLocation: List<MayoLocation>?, otherEnable:Boolean,outofrange:Boolean) {
		when {
			// A known place wins over the flags. A null or empty list falls through, otherEnable
			// and outofrange both show the Other label with the pin icon, and otherwise the
			// Locating text is shown with no icon.
			realLocation != null && realLocation.isNotEmpty() -> {
				txt.text = realLocation[0].locationName
				txt.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_baseline_location_on,0,0,0);
			}
			otherEnable -> {
				txt.setText(R.string.SH_Other)
				txt.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_baseline_location_on,0,0,0);
			}
			outofrange -> {
				txt.setText(R.string.SH_Other)
				txt.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_baseline_location_on,0,0,0);
			}
			else -> {
				txt.setText(R.string.SH_Locating)
				txt.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0);
			}
		}
	}

}
