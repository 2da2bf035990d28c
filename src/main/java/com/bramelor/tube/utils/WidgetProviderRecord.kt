/*
 * Shows today's date and the day's first and last punch times on a home-screen widget, and reloads
 * them every 30 seconds. onUpdate stamps the date, fetches the punch record on an IO coroutine,
 * stores the results in the companion fields and then redraws every widget on the main thread. It
 * also sets an alarm that sends the update broadcast back to this provider, so each update
 * schedules the next one. A tap sends a broadcast back to the provider, which records the source
 * in preferences and opens SplashScreen.
 */
package com.bramelor.tube.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews

import com.bramelor.tube.R
import com.bramelor.tube.TubeApp
import com.bramelor.tube.ui.launch.SplashScreen

import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.TimeZone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request

import org.json.JSONObject

class WidgetProviderRecord : AppWidgetProvider() {
    companion object {
        private const val ACTION_UPDATE_FRAME = "com.bramelor.tube.widget.record.REFRESH"
        /**
         * Last shown values, shared by every instance; they keep these placeholders until the
         * first fetch succeeds.
         */
        var date : String = "--/--"
        var punchOn : String = "--:--"
        var punchOff : String = "--:--"
        /**
         * Action of the tap broadcast, handled in onReceive.
         */
        private const val ACTION_CLICK_WIDGET: String = "click_widget_attendance"
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val views = RemoteViews(context.packageName, R.layout.widget_record).apply {
            // Sets the companion date as month/day in the device's default time zone, for example
            // "03/07".
            date = SimpleDateFormat("MM/dd").format(System.currentTimeMillis())
        }
        // The network call cannot run on the main thread, and nothing here cancels this new scope.
        CoroutineScope(Dispatchers.IO).launch {
            val list = fetchCheckInRecord()
            // getOrNull falls back to the placeholder if the list is shorter than expected.
            punchOn = list.getOrNull(0) ?: "--:--"
            punchOff = list.getOrNull(1) ?: "--:--"
            // The widgets are redrawn only after the fetch finishes, whether it succeeded or not.
            withContext(Dispatchers.Main) {
                appWidgetIds.forEach { appWidgetId ->
                    updateFrame(
                        context,
                        appWidgetManager,
                        appWidgetId,
                        date,
                        punchOn,
                        punchOff)
                    }
            }
        }
        // Runs right away, without waiting for the fetch, so the next update is scheduled even if
        // the request fails.
        scheduleNextUpdate(context)
    }


    fun updateFrame(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        date: String,
        punch_on: String,
        punch_off: String
    ) {
        // A fresh RemoteViews is built on every call, so it replaces the widget's whole view
        // state.
        val views = RemoteViews(context.packageName, R.layout.widget_record)
        views.setTextViewText(R.id.textRecordDate, date)
        views.setTextViewText(R.id.punch_on_value, punch_on)
        views.setTextViewText(R.id.punch_off_value, punchOff)

        val clickIntent = Intent(context, WidgetProviderRecord::class.java).apply {
            action = ACTION_CLICK_WIDGET
        }
        // Request code 0 with the same intent gives every widget one shared PendingIntent, and
        // FLAG_UPDATE_CURRENT refreshes it.
        val pendingIntent = PendingIntent.getBroadcast(context, 0, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        views.setOnClickPendingIntent(R.id.widget_record_layout, pendingIntent)
        // The same intent is set on the layout and on both values, so a tap anywhere on the widget
        // opens the app.
        views.setOnClickPendingIntent(R.id.punch_on_value, pendingIntent)
        views.setOnClickPendingIntent(R.id.punch_off_value, pendingIntent)
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    // Schedules an update broadcast to all record widgets 30 seconds from now
    private fun scheduleNextUpdate(context: Context) {
        // The IDs are read when the alarm is scheduled, so a widget added later joins on the
        // following cycle.
        val intent = Intent(context, WidgetProviderRecord::class.java).apply {
            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val ids = appWidgetManager.getAppWidgetIds(ComponentName(context, WidgetProviderRecord::class.java))
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        }


        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Because this PendingIntent matches the earlier one, set() replaces the pending alarm and
        // only one is ever queued.
        val pendingIntent = PendingIntent.getBroadcast(
            context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // RTC does not wake a sleeping device, and set() may be delivered later than 30 seconds.
        alarmManager.set(
            AlarmManager.RTC, System.currentTimeMillis() + 30 * 1000L,
            pendingIntent
        )
    }

    private fun fetchCheckInRecord(): ArrayList<String> {
        // Today's date is used as both start and end. Uri.encode turns its slashes into %2F.
        val date = SimpleDateFormat("yyyy/MM/dd").format(System.currentTimeMillis())
        // The path is appended directly to the stored base URL, so that URL must end with "/".
        val url = "${TubeApp.preferencesHelper.getString("widget_pt_url","")}checkinRecords/?attendanceDateEnd=${Uri.encode(date)}&attendanceDateStart=${Uri.encode(date)}&employeeId=${TubeApp.preferencesHelper.employeeId}"
        val headerMap = HashMap<String, String>()
        headerMap.apply {
            put("Authorization", TubeApp.preferencesHelper.accessToken)
            put("Accept-Language", LanguageManager.getInstance().currentLanguage.code)
            put("FunctionCode", "PersonalWorkRecords")
            put("ActionCode", "Default")
        }
        try {
            val okHttpClient = OkHttpClient()
            val response = okHttpClient.newCall(
                Request.Builder().headers(Headers.headersOf(*headerMap.flatMap { listOf(it.key, it.value) }.toTypedArray())).url(url).build())
                .execute()
            // use closes the response after the body is read, and the body is read only on
            // success.
            val bodyString = response.use { if (it.isSuccessful) it.body?.string() else null }
            if (response.isSuccessful) {
                val jsonObject = JSONObject(bodyString)
                // Only the first Data entry and its first WorkList entry are read. A missing key
                // throws JSONException, which the catch below turns into placeholders.
                val dataJsonArray = jsonObject.getJSONArray("Data")?.getJSONObject(0)?.getJSONArray("WorkList")?.getJSONObject(0)
                val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                val sdf = SimpleDateFormat("HH:mm")
                // Falls back to "+08:00" when no company offset is stored, giving the zone ID
                // "GMT+08:00".
                var timeZone = TubeApp.preferencesHelper.getCompanyTimeZone()
                if(timeZone == "") {
                    timeZone = "+08:00"
                }
                format.timeZone = TimeZone.getTimeZone("GMT$timeZone")
                sdf.timeZone = TimeZone.getTimeZone("GMT$timeZone")
                // The API reports a missing punch as the string "null"
                val arrayList = listOf(
                    dataJsonArray?.getString("InAttendanceOn").let { if( it == "null") "--:--" else sdf.format(format.parse(it)) },
                    dataJsonArray?.getString("OutAttendanceOn").let { if( it == "null") "--:--" else sdf.format(format.parse(it)) }
                )
                return arrayList.map { it.trim() } as ArrayList<String>
            }
            // A non-success HTTP status shows placeholders for both times.
            val arrayList = listOf("--:--", "--:--")
            return arrayList.map { it.trim() } as ArrayList<String>
        } catch (e: Exception) {
            // Network, JSON and date-parse errors are logged and then fall through to
            // placeholders.
            e.printStackTrace()
        }
        val arrayList = listOf("--:--", "--:--")
        return arrayList.map { it.trim() } as ArrayList<String>
    }

    override fun onReceive(context: Context, intent: Intent) {
        // super passes ACTION_APPWIDGET_UPDATE on to onUpdate, which is how each alarm broadcast
        // triggers the next refresh.
        super.onReceive(context, intent)
        when (intent.action) {
            ACTION_CLICK_WIDGET -> {
                // The source is saved in preferences and also passed as an intent extra, both set
                // to "attendance".
                TubeApp.preferencesHelper.putString(
                    "widget",
                    "attendance"
                )
                val newIntent = Intent(context, SplashScreen::class.java)
                // NEW_TASK is required because the activity is started from a broadcast receiver's
                // context.
                newIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                newIntent.putExtra("widget", "attendance")
                context.startActivity(newIntent)
            }
        }
    }
}
