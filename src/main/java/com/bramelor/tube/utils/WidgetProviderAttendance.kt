/*
 * Shows today's check-in and check-out times on a home-screen widget and turns its buttons into
 * shortcuts into the app. An update broadcast reaches onUpdate, which fetches the day's record
 * over HTTP off the main thread and stores the two times in the companion fields. It then redraws
 * every widget through updateFrame on the main thread. Each onUpdate also sets a one-shot alarm
 * that sends another update broadcast 30 seconds later, so refreshes repeat while updates keep
 * arriving. Taps come back as broadcasts to onReceive, which saves the chosen target in
 * preferences and opens SplashScreen with it as an extra.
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
import java.util.ArrayList
import java.util.TimeZone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request

import org.json.JSONObject

class WidgetProviderAttendance : AppWidgetProvider() {

    companion object {
        private const val ACTION_UPDATE_FRAME = "com.bramelor.tube.widget.attendance.REFRESH"
        private const val ACTION_CLICK_LOCATE = "click_widget_locate"
        private const val ACTION_CLICK_LEAVE = "click_widget_leave"
        private const val ACTION_CLICK_ATTENDANCE = "click_widget_attendance"
        /**
         * Request code for the refresh alarm only. The tap PendingIntents use 0 and are told apart
         * by their actions. Reusing 3 keeps a single alarm PendingIntent that each reschedule
         * replaces.
         */
        const val reqestCode = 3
        /**
         * Last fetched times, kept in the companion so they outlive a single receiver instance;
         * "--:--" means nothing fetched yet or no punch recorded.
         */
        var punchOn = "--:--"
        var punchOff = "--:--"
    }
    /**
     * Returns exactly two strings, check-in then check-out as HH:mm. A time that is absent, a
     * failed response or any exception gives "--:--". It blocks on the network, so callers run it
     * off the main thread.
     */
    private fun fetchCheckInRecord(): ArrayList<String> {
        val sdf = SimpleDateFormat("yyyy/MM/dd")
        // The query date uses the device's default time zone, not the company zone applied to the
        // times below.
        val currentDate = sdf.format(System.currentTimeMillis()) //現在的時間

        // Uri.encode turns the date's slashes into %2F so the date stays one query value. The base
        // URL comes from preferences and needs a trailing slash before checkinRecords.
        val url = TubeApp.preferencesHelper.getString("widget_pt_url", "")+"checkinRecords/?" +
                "attendanceDateEnd=${Uri.encode(currentDate)}&" +
                "attendanceDateStart=${Uri.encode(currentDate)}&" +
                "employeeId=${TubeApp.preferencesHelper.employeeId}"
        val headerMaps = HashMap<String, String>()
        headerMaps.put(
            "Authorization",
            TubeApp.preferencesHelper.getAccessToken()
        )

        headerMaps.put(
            "Accept-Language",
            LanguageManager.getInstance().currentLanguage.code
        )

        headerMaps.put("FunctionCode", "PersonalWorkRecords")
        headerMaps.put("ActionCode", "Default")

        try {
            val client = OkHttpClient()

            val builder = Request.Builder()
            // Headers.headersOf takes alternating names and values, so each map entry is flattened
            // into its key followed by its value.
            builder.headers(headerMaps.entries.toTypedArray().flatMap { arrayListOf(it.key, it.value) }.toTypedArray()
                .let { Headers.headersOf(*it) })
            val request = builder.url(url).build()

            //讀取掛卡記錄
            //WorkList: InAttendanceOn 上班打卡時間，OutAttendanceOn 下班打卡時間。
            val response = client.newCall(request).execute()
            // Starts as placeholders so any time that is not overwritten still shows as unset.
            val checkinList = arrayListOf("--:--", "--:--")
            if (response.isSuccessful){
                // string() reads the whole body and closes it. A missing Data field, an empty Data
                // array or an empty WorkList throws, and the catch below handles it.
                val jsonObject = JSONObject(response.body?.string())
                val dataJsonArray = jsonObject.getJSONArray("Data")
                val list = dataJsonArray.getJSONObject(0)?.getJSONArray("WorkList")
                val record = list?.getJSONObject(0)
                val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                val timeFormat = SimpleDateFormat("HH:mm")
                var companyTimeZone = TubeApp.preferencesHelper.companyTimeZone
                // An unset company zone falls back to +08:00, giving the zone id GMT+08:00 for
                // both formats.
                if (companyTimeZone == "") {
                    companyTimeZone = "+08:00"
                }
                dateFormat.timeZone = TimeZone.getTimeZone("GMT$companyTimeZone")
                timeFormat.timeZone = TimeZone.getTimeZone("GMT$companyTimeZone")

                // org.json returns the text "null" for a JSON null, and that is how an absent
                // punch is detected. For example, a check-in at 01:30 with offset +0000 shows as
                // 09:30 when the company zone is +08:00.
                checkinList[0] = if (record?.getString("InAttendanceOn") == "null"){
                    "--:--"
                } else {
                    val inDate = dateFormat.parse(record?.getString("InAttendanceOn"))
                    timeFormat.format(inDate)
                }

                checkinList[1] = if (record?.getString("OutAttendanceOn") == "null"){
                    "--:--"
                } else {
                    val outDate = dateFormat.parse(record?.getString("OutAttendanceOn"))
                    timeFormat.format(outDate)
                }
                // 將返回值做個trim處理
                return checkinList.map { it.trim() } as ArrayList<String>
            }
            // Only reached on a non-success status. The body is never read here, so the response
            // is closed before the placeholders are returned.
            response.close()
            return checkinList.map { it.trim() } as ArrayList<String>
        } catch (e: Exception) {
            e.printStackTrace()
            return arrayListOf("--:--", "--:--").map { it.trim() } as ArrayList<String>
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val views = RemoteViews(context.packageName, R.layout.widget_attendance)
        // execute() blocks, so the fetch runs on the IO dispatcher, and the receiver returns
        // before the fetch finishes.
        CoroutineScope(Dispatchers.IO).launch {
            val checkinList = fetchCheckInRecord()
            punchOn = checkinList.getOrNull(0) ?: "--:--"
            punchOff = checkinList.getOrNull(1) ?: "--:--"

            // RemoteViews are pushed from the main thread, with the same two times for every
            // widget id.
            withContext(Dispatchers.Main) {
                // 更新每個小部件
                appWidgetIds.forEach { appWidgetId ->
                    updateFrame(context, appWidgetManager, appWidgetId, punchOn, punchOff)
                }
            }
        }
        // Runs right away rather than after the fetch, so the next refresh is timed from this
        // call.
        scheduleNextUpdate(context)

    }

    /**
     * Builds fresh RemoteViews on every call. The texts and all four tap targets must be set here,
     * or a later update drops them.
     */
    internal fun updateFrame(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, punchOn: String, punchOff: String) {
        val views = RemoteViews(context.packageName, R.layout.widget_attendance)
        views.setTextViewText(R.id.punch_on_value, punchOn)
        views.setTextViewText(R.id.punch_off_value, punchOff)

        var updateFrameIntent = Intent(context, WidgetProviderAttendance::class.java)
        updateFrameIntent.action = ACTION_CLICK_LOCATE
        // All four use request code 0. They remain separate PendingIntents because their actions
        // differ, and FLAG_UPDATE_CURRENT reuses each one on later redraws.
        var updateFramePendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            updateFrameIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        views.setOnClickPendingIntent(R.id.btnPunchLocate, updateFramePendingIntent)

        updateFrameIntent = Intent(context, WidgetProviderAttendance::class.java)
        updateFrameIntent.action = ACTION_CLICK_LEAVE
        updateFramePendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            updateFrameIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        views.setOnClickPendingIntent(R.id.btnLeave, updateFramePendingIntent)

        updateFrameIntent = Intent(context, WidgetProviderAttendance::class.java)
        updateFrameIntent.action = ACTION_CLICK_ATTENDANCE
        updateFramePendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            updateFrameIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        views.setOnClickPendingIntent(R.id.punch_on_value, updateFramePendingIntent)

        // This is the same action as the check-in field, so both time fields share one
        // PendingIntent and open the same screen.
        updateFrameIntent = Intent(context, WidgetProviderAttendance::class.java)
        updateFrameIntent.action = ACTION_CLICK_ATTENDANCE
        updateFramePendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            updateFrameIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        views.setOnClickPendingIntent(R.id.punch_off_value, updateFramePendingIntent)

        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    private fun scheduleNextUpdate(context: Context) {
        val intent = Intent(context, WidgetProviderAttendance::class.java)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        val appWidgetManager = AppWidgetManager.getInstance(context)
        // The ids are looked up now so that the alarm broadcast carries every placed widget, which
        // onUpdate then iterates.
        val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, WidgetProviderAttendance::class.java))
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)

        val pendingIntent = PendingIntent.getBroadcast(
            context, reqestCode ,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Calling set() with the same PendingIntent replaces any pending alarm, so repeated
        // updates leave just one alarm. RTC does not wake a sleeping device, so the broadcast
        // waits until the device wakes.
        alarmManager.set(
            AlarmManager.RTC,
            System.currentTimeMillis() + 30000L,
            pendingIntent
        )
    }

    override fun onReceive(context: Context, intent: Intent) {
        // super routes ACTION_APPWIDGET_UPDATE, including the alarm's broadcast, to onUpdate. The
        // tap actions below pass through it unhandled.
        super.onReceive(context, intent)
        if (intent.action == ACTION_CLICK_LOCATE) {
            // The target is both saved in preferences and passed as an extra.
            // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an activity.
            TubeApp.preferencesHelper.putString("widget", "locate")
            context.startActivity(Intent(context, SplashScreen::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("widget", "locate")
            })
        }else if (intent.action == ACTION_CLICK_LEAVE) {
            TubeApp.preferencesHelper.putString("widget", "formApply")
            context.startActivity(Intent(context, SplashScreen::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("widget", "formApply")
            })
        }else if (intent.action == ACTION_CLICK_ATTENDANCE) {
            TubeApp.preferencesHelper.putString("widget", "attendance")
            context.startActivity(Intent(context, SplashScreen::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("widget", "attendance")
            })
        }
    }
}
