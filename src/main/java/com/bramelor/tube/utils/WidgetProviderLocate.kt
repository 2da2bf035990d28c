/*
 * A home-screen widget that shows the current HH:mm time and a punch-in or punch-out label. An
 * alarm re-sends the widget update broadcast about once a second to keep it refreshed. onUpdate
 * and the custom refresh action both fetch a work type over HTTP on the IO dispatcher, then switch
 * to the main dispatcher to rebuild every widget instance through updateFrame. Each onUpdate
 * schedules the next alarm, so the loop keeps going until onDisabled cancels the matching pending
 * intent. Tapping the widget stores a preference flag and opens the splash screen.
 */
package com.bramelor.tube.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

import com.bramelor.tube.R
import com.bramelor.tube.TubeApp
import com.bramelor.tube.ui.launch.SplashScreen

import java.text.SimpleDateFormat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request

import org.json.JSONObject

class WidgetProviderLocate: AppWidgetProvider() {

    override fun onUpdate(context: Context, manager: AppWidgetManager, appWidgetIds: IntArray) {
        CoroutineScope(Dispatchers.IO).launch {
            val workType = fetchWorkType()
            withContext(Dispatchers.Main) {
                for (appWidgetId in appWidgetIds) {
                    updateFrame(context, manager, appWidgetId, workType)
                }
            }
        }
        // The next alarm is scheduled at once, before the network call finishes, so refresh timing
        // does not wait on request latency.
        scheduleNextUpdate(context)
    }
    override fun onReceive(context: Context, intent: Intent) {
        // The base class still has to see every broadcast, because it turns the alarm's update
        // action into an onUpdate call.
        super.onReceive(context, intent)
        when (intent.action) {
            ACTION_UPDATE_FRAME -> {
                val appWidgetManager = AppWidgetManager.getInstance(context)
                val appWidgetIds = appWidgetManager.getAppWidgetIds(
                    ComponentName(context, WidgetProviderLocate::class.java)
                )
                // This takes the same fetch-then-render path as onUpdate but schedules no further
                // alarm.
                CoroutineScope(Dispatchers.IO).launch {
                    val workType = fetchWorkType()
                    withContext(Dispatchers.Main) {
                        for (appWidgetId in appWidgetIds) {
                            updateFrame(context, appWidgetManager, appWidgetId, workType)
                        }
                    }
                }
            }
            ACTION_CLICK_WIDGET -> {
                TubeApp.preferencesHelper.putString("widget","locate")
                Intent(context, SplashScreen::class.java).apply {
                    // Starting an activity from a receiver context needs FLAG_ACTIVITY_NEW_TASK,
                    // since there is no existing activity task to join.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra("widget","locate")
                    context.startActivity(this)
                }
            }
        }
    }

    /**
     * A workType of "2" shows the work-off punch text. Any other value, including the "1" fallback
     * from fetchWorkType, shows the work-on text.
     */
    fun updateFrame(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, workType: String) {
        val remoteViews = RemoteViews(context.packageName, R.layout.widget_locate).apply {
            setTextViewText(R.id.work_on_name, SimpleDateFormat("HH:mm").format(System.currentTimeMillis()))
            setTextViewText(
                R.id.work_on_text,
                if (workType == "2") context.getString(R.string.PT_WorkOffPunch)
                else context.getString(R.string.PT_WorkOnPunch)
            )
            // This shares reqestCode with the alarm's pending intent, but its action differs, so
            // the system keeps the two pending intents apart.
            setOnClickPendingIntent(R.id.widget_locate_layout, PendingIntent.getBroadcast(context,
                reqestCode,
                Intent(context, WidgetProviderLocate::class.java).apply {action = ACTION_CLICK_WIDGET},
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
        }

        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
    }

    // Requests another widget update one second from now
    private fun scheduleNextUpdate(context: Context) {
        val intent = Intent(context, WidgetProviderLocate::class.java).apply {
            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, WidgetProviderLocate::class.java))
            )
        }
        // Because FLAG_UPDATE_CURRENT is set and the intent matches, the same pending intent is
        // reused. Passing it to set replaces any earlier alarm, so only one stays pending.
        val pendingIntent = PendingIntent.getBroadcast(context, reqestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // RTC does not wake the device, so ticks while the device sleeps arrive only once it
        // wakes.
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, pendingIntent)
    }

    override fun onDisabled(context: Context?) {
        //stop countdown
        val intent = PendingIntent.getBroadcast(context, reqestCode,
            Intent(context, WidgetProviderLocate::class.java).apply { action = AppWidgetManager.ACTION_APPWIDGET_UPDATE },
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val alarmManager = context!!.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(intent)
        super.onDisabled(context)
    }

    /**
     * This makes a blocking network call, so callers run it on Dispatchers.IO. It returns "1" on a
     * non-successful response and on any exception, including a missing Data or WorkType key.
     */
    private fun fetchWorkType(): String {
        val url = TubeApp.preferencesHelper.getString("widget_pt_url","") + "checkin/punchedType"
        val headers = hashMapOf(
            "Authorization" to TubeApp.preferencesHelper.getAccessToken(),
            "Accept-Language" to LanguageManager.getInstance().currentLanguage.code,
            "FunctionCode" to "APP-LocationCheckin",
            "ActionCode" to "Default"
        )
        try {
            val okHttpClient = OkHttpClient()
            // The map is flattened into alternating name and value strings, as headersOf expects.
            // For example, the four entries become eight arguments.
            val request = Request.Builder().headers(Headers.headersOf(*headers.flatMap { listOf(it.key, it.value) }.toTypedArray())).url(url).build()
            val response = okHttpClient.newCall(request).execute()
            return response.use { if (response.isSuccessful) {
                val json = JSONObject(response.body?.string()).getJSONObject("Data")
                json.getInt("WorkType").toString()
            } else "1" }
        } catch (e: Exception) {
            e.printStackTrace()
            return "1"
        }
    }

    companion object {
        const val reqestCode = 0x00
        private const val ACTION_CLICK_WIDGET = "click_widget_locate"
        private const val ACTION_UPDATE_FRAME = "com.bramelor.tube.widget.locate.REFRESH"
    }
}
