/*
 * Drives a home-screen widget that shows the current HH:mm time and an on-work or off-work punch
 * label, refreshed by a repeating alarm about one second apart. Each refresh fetches the punch
 * type over the network on an IO coroutine, then switches to the main thread so updateFrame can
 * rebuild every widget instance. onUpdate re-arms the alarm, and the alarm's broadcast lands back
 * in onUpdate through the standard update action, so the cycle runs until onDisabled cancels the
 * matching PendingIntent. Tapping the widget broadcasts back to this provider, which records the
 * source in preferences and opens the splash screen.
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

class WidgetProviderQRCode : AppWidgetProvider() {


    override fun onUpdate(
        context: Context,
        manager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {

        // The network call blocks, so it runs off the main thread; this scope is not tied to any
        // lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            val workType = fetchWorkType() // 在協程中執行網路請求
            withContext(Dispatchers.Main) { // 切換到主線程更新 UI
                appWidgetIds.forEach { widgetId ->
                    updateFrame(context=context, manager=manager, widgetId=widgetId, workType = workType)
                }
            }

        }
        // Called right away, without waiting for the fetch, so the next tick is armed even if the
        // request is slow or fails.
        scheduleNextUpdate(context) // 啟動定時器
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The base class sends the standard widget actions, such as update and disabled, to the
        // overridden callbacks, so only the custom actions below are handled here.
        super.onReceive(context, intent)
        if (intent.action == ACTION_UPDATE_FRAME) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val appWidgetIds =
                appWidgetManager.getAppWidgetIds(ComponentName(context, WidgetProviderQRCode::class.java))


            CoroutineScope(Dispatchers.IO).launch {
                val workType = fetchWorkType()

                withContext(Dispatchers.Main) {
                    appWidgetIds.forEach { widgetId ->
                        updateFrame(context=context, manager=appWidgetManager, widgetId=widgetId, workType = workType)
                    }

                }

            }
        } else if (intent.action == ACTION_CLICK_WIDGET) {
            TubeApp.preferencesHelper.putString("widget", "qrcode")
            val intent = Intent(context, SplashScreen::class.java)
            // A receiver context has no task of its own, so this flag is needed to start an
            // activity from it.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("widget", "qrcode")
            context.startActivity(intent)
        }
    }

    fun updateFrame(
        context: Context,
        manager: AppWidgetManager,
        widgetId: Int,
        workType:String
    ) {

        val nowTime = SimpleDateFormat("HH:mm").format(System.currentTimeMillis())

        val views = RemoteViews(context.packageName, R.layout.widget_qrcode)
        views.setTextViewText(R.id.work_on_name,nowTime)


        // Only "2" selects the off-work label; every other value, including the "1" fallback from
        // fetchWorkType, shows the on-work label.
        views.setTextViewText(R.id.work_on_text, if(workType == "2")context.getString(R.string.PT_WorkOffPunch)
        else context.getString(R.string.PT_WorkOnPunch))


        // The tap comes back to this provider as a broadcast, and onReceive turns it into the
        // activity launch.
        val intentClick = Intent(context, WidgetProviderQRCode::class.java)
        intentClick.action = ACTION_CLICK_WIDGET

        views.setOnClickPendingIntent(
            R.id.widget_qrcode_layout,
            PendingIntent.getBroadcast(
                context,
                0,
                intentClick,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )

        manager.updateAppWidget(widgetId, views)
    }

    private fun scheduleNextUpdate(context: Context) {
        val intent = Intent(context, WidgetProviderQRCode::class.java)
        // The standard update action makes the alarm's broadcast reach onUpdate, which calls this
        // method again, so updates repeat roughly once a second.
        intent.action = "android.appwidget.action.APPWIDGET_UPDATE"
        intent.putExtra(
            AppWidgetManager.EXTRA_APPWIDGET_IDS,
            AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, WidgetProviderQRCode::class.java))
        )

        // onDisabled rebuilds the same request code and action. PendingIntent matching ignores
        // extras, so the cancel there finds this alarm.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            reqestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // The alarm below uses RTC, which does not wake a sleeping device, so delivery may pause
        // while it sleeps.
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // 使用非精確鬧鐘   setExact --> 精確鬧鐘
        alarmManager.set(
            AlarmManager.RTC, // 啟動鬧鐘時的方式
            System.currentTimeMillis() + 1000L, // 1 秒
            pendingIntent
        )
    }

    override fun onDisabled(context: Context?) {
        // 獲取當前 PendingIntent
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            reqestCode,
            Intent(context, WidgetProviderQRCode::class.java).setAction("android.appwidget.action.APPWIDGET_UPDATE"),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager = context!!.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        alarmManager.cancel(pendingIntent)
        super.onDisabled(context)
    }


    /**
     * Returns the server's WorkType as a string. It returns "1" when the request throws, when the
     * response is not successful, or when the JSON lacks Data.WorkType, since those throw and are
     * caught.
     */
    private fun fetchWorkType(): String {
            // 在此處執行網路請求

            val url = TubeApp.preferencesHelper.getString("widget_pt_url", "") + "checkin/punchedType"
            val headers =
                hashMapOf(
                    "Authorization" to TubeApp.preferencesHelper.getAccessToken(),
                    "Accept-Language" to
                            LanguageManager.getInstance().currentLanguage.code,
                    "FunctionCode" to "APP-LocationCheckin",
                    "ActionCode" to "Default"
                )
            try{
                val client = OkHttpClient()
                // Flattens the map into alternating name and value entries, for example
                // [Authorization, token, Accept-Language, code, ...], which is the form headersOf
                // expects.
                val request = Request.Builder()
                    .headers(Headers.headersOf(*headers.flatMap { listOf(it.key, it.value) }.toTypedArray()))
                    .url(url)
                    .build()

                // use closes the response on every path, including the early return inside it.
                client.newCall(request).execute().use { response ->
                    if (response.isSuccessful) {
                        val jsonObject = JSONObject(response.body?.string())

                        val data = jsonObject.getJSONObject("Data")
                        val workType = data.getInt("WorkType")
                        return workType.toString()
                    }
                }

            }catch (e: Exception){
                e.printStackTrace()
            }

        return "1"
    }
    companion object {

        private const val ACTION_UPDATE_FRAME = "com.bramelor.tube.widget.qrcode.REFRESH"
        private const val ACTION_CLICK_WIDGET = "click_widget_qrcode"
        /**
         * Shared by scheduleNextUpdate and onDisabled so that the cancel matches the scheduled
         * alarm.
         */
        const val reqestCode = 1
    }

}
