/*
 * Sends screen, click and punch events to Firebase Analytics through one shared instance. Click
 * and punch events add company and employee fields from the preferences helper when an employee id
 * is stored. Punch also reports the time elapsed since appPunchStartTime.
 */
package com.bramelor.tube.utils

import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.bramelor.tube.TubeApp
import java.util.Date

object GA {
    var firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
    /**
     * The event is logged as "screen", with the standard screen name and class parameters.
     */
    fun view(name: String, className: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, name)
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, className)
        firebaseAnalytics.logEvent("screen", bundle)
    }

    fun click(name: String) {
        // With no stored employee id, only the event name and timestamp are sent.
        if (TubeApp.preferencesHelper.employeeId != "") {
            val bundle = Bundle()
            bundle.putString("event", name)
            bundle.putString("companyId", TubeApp.preferencesHelper.companyId)
            bundle.putString("employeeId", TubeApp.preferencesHelper.employeeId)
            // companyName is added only when the whole myData chain is non-null.
            TubeApp.preferencesHelper.myData?.userInfo?.companyName?.let {
                bundle.putString(
                    "companyName",
                    it
                )
            }
            bundle.putString("createTime", Date().time.toString())
            firebaseAnalytics.logEvent("click", bundle)
        } else {
            val bundle = Bundle()
            bundle.putString("event", name)

            bundle.putString("createTime", Date().time.toString())
            firebaseAnalytics.logEvent("click", bundle)
        }
    }

    fun api(name: String, err:String) {

    }
    /**
     * Start mark for punch durations, in epoch milliseconds; while it stays 0, the reported
     * duration equals the current time.
     */
    var appPunchStartTime = 0L
    fun punch(name:String) {
        // Nothing is logged when no employee id is stored.
        if (TubeApp.preferencesHelper.employeeId != "") {
            val bundle = Bundle()
            bundle.putString("event", name)
            // The key includes the event name; for example, punch("in") with a start of 1000,
            // called at 4500, writes in_time = "3500".
            bundle.putString("${name}_time", (System.currentTimeMillis()-appPunchStartTime).toString())
            bundle.putString("companyId", TubeApp.preferencesHelper.companyId)
            bundle.putString("employeeId", TubeApp.preferencesHelper.employeeId)
            // Unlike click, this puts the company name even when it is null.
            bundle.putString("companyName", TubeApp.preferencesHelper.myData?.userInfo?.companyName)
            bundle.putString("createTime", Date().time.toString())
            firebaseAnalytics.logEvent("punch", bundle)
        }
    }
}
