/*
 * Renders a home-screen widget that shows the current month as a 42-cell calendar grid and marks
 * the days that have a scheduled work start. onUpdate builds a placeholder grid and draws it at
 * once. It then fetches the month's schedule on an IO coroutine and redraws on the main thread,
 * falling back to the placeholder unless the fetched grid has exactly 42 cells. Both grids use -1
 * for padding cells, 1 for work days and 0 for other days, and updateFrame turns that list into
 * RemoteViews cell by cell. Each update also arms a one-shot alarm five minutes ahead, and taps
 * come back through onReceive to open the splash screen.
 */
package com.bramelor.tube.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Html
import android.widget.RemoteViews

import com.bramelor.tube.ApolloUrl
import com.bramelor.tube.R
import com.bramelor.tube.TubeApp
import com.bramelor.tube.ui.launch.SplashScreen

import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request

import org.json.JSONObject

class WidgetProviderWorkTable : AppWidgetProvider() {

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {

        // year, month and day stay zero-padded strings, so day looks like "07". updateFrame
        // compares it against padded cell labels to find today.
        val (year, month, day) = SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis())
            .split("-")

        val dateStr = SimpleDateFormat(
            "MMMM yyyy",
            Locale.getDefault()
        ).format(System.currentTimeMillis())

        // Placeholder grid with no work information, drawn before and instead of a failed fetch.
        val tmpWork = ArrayList<Int>()

        val firstDate = getFirstDayOfWeek(
            year.toInt(),
            month.toInt()
        )

        val lastDate = getDaysOfMonth(
            year.toInt(),
            month.toInt()
        )

        // One 0 entry per day of the month, so every real day starts as a plain, non-work cell.
        for (i in 0 until lastDate) {

            tmpWork.add(index = i, element = 0)

        }

        // Leading blank cells before the first day, then blank cells up to the 42-cell grid
        if (firstDate != DayOfWeek.SUNDAY) {

            // DayOfWeek.value runs from 1 for Monday to 7 for Sunday, so this many front blanks
            // puts day 1 in a Sunday-first row. Sunday is excluded because its value 7 would add a
            // whole empty row. Example: a month starting on Wednesday gets 3 blanks, so day 1
            // lands in cell 4.
            for (i in 0 until firstDate.value) {

                tmpWork.add(index = 0, element = -1)

            }

        }

        // At most 6 leading blanks plus 31 days gives 37 cells, so this only ever pads and never
        // trims. Example: a 31-day month starting Saturday is 6 + 31 = 37 cells, which gets 5
        // trailing blanks.
        if (tmpWork.size < 42) {

            for (i in tmpWork.size until 42) {

                tmpWork.add(index = i, element = -1)

            }

        }

        for (appWidgetId in appWidgetIds) {

            // Drawing the placeholder first keeps the widget filled while the network call is
            // still running.
            updateFrame(context, appWidgetManager, appWidgetId, dateStr, day, tmpWork)

        }

        // fetchCheckInRecord blocks on a synchronous OkHttp call, so it must run off the main
        // thread. RemoteViews updates are posted back on Main.
        CoroutineScope(Dispatchers.IO).launch {

            val work = fetchCheckInRecord(year, month)

            withContext(Dispatchers.Main) {

                for (appWidgetId in appWidgetIds) {

                    // Every failure path in fetchCheckInRecord returns the one-element list [-1],
                    // so this size check is what selects the placeholder.
                    updateFrame(
                        context,
                        appWidgetManager,
                        appWidgetId,
                        dateStr,
                        day,
                        if (work.size == 42) work else tmpWork
                    )

                }

            }

        }

        // The next alarm is armed right after launching the fetch, without waiting for it to
        // finish.
        scheduleNextUpdate(context)

    }

    /**
     * Returns the weekday of day 1. LocalDate.of throws for a month outside 1..12.
     */
    fun getFirstDayOfWeek(year: Int, month: Int): DayOfWeek {

        val localDate = LocalDate.of(year, month, 1)

        return localDate.dayOfWeek

    }

    /**
     * lengthOfMonth accounts for leap years, so February 2024 gives 29.
     */
    fun getDaysOfMonth(year: Int, month: Int): Int {

        val localDate = LocalDate.of(year, month, 1)

        return localDate.lengthOfMonth()

    }

    /**
     * Fills one widget from a 42-entry cell list. count tracks how many non-blank cells have been
     * seen, so count + 1 is the day-of-month label no matter how many leading blanks come first.
     * Example: with 3 leading blanks, cell 4 shows "01" and cell 10 shows "07".
     */
    internal fun updateFrame(
        context: Context,
        appWidgetManager: AppWidgetManager,
        widgetId: Int,
        date: String,
        day: String,
        isWork: ArrayList<Int>
    ) {

        val views =
            RemoteViews(context.packageName, R.layout.widget_worktable)

        views.setTextViewText(R.id.textDate, date)

        try {

            var count = 0

            // Only the first 42 entries of isWork are read, which covers 6 weeks of 7 cells.
            for (i in 1..42) {

                // Maps the 1-based grid position to its text view. The else branch cannot be
                // reached because i stays within 1..42.
                val per = when (i) {

                    1 -> R.id.text01
                    2 -> R.id.text02
                    3 -> R.id.text03
                    4 -> R.id.text04
                    5 -> R.id.text05
                    6 -> R.id.text06
                    7 -> R.id.text07
                    8 -> R.id.text08
                    9 -> R.id.text09
                    10 -> R.id.text10
                    11 -> R.id.text11
                    12 -> R.id.text12
                    13 -> R.id.text13
                    14 -> R.id.text14
                    15 -> R.id.text15
                    16 -> R.id.text16
                    17 -> R.id.text17
                    18 -> R.id.text18
                    19 -> R.id.text19
                    20 -> R.id.text20
                    21 -> R.id.text21
                    22 -> R.id.text22
                    23 -> R.id.text23
                    24 -> R.id.text24
                    25 -> R.id.text25
                    26 -> R.id.text26
                    27 -> R.id.text27
                    28 -> R.id.text28
                    29 -> R.id.text29
                    30 -> R.id.text30
                    31 -> R.id.text31
                    32 -> R.id.text32
                    33 -> R.id.text33
                    34 -> R.id.text34
                    35 -> R.id.text35
                    36 -> R.id.text36
                    37 -> R.id.text37
                    38 -> R.id.text38
                    39 -> R.id.text39
                    40 -> R.id.text40
                    41 -> R.id.text41
                    42 -> R.id.text42

                    else -> R.id.text01

                }

                // Same mapping for the cell's container view, which carries the background.
                val rel = when (i) {

                    1 -> R.id.rel01
                    2 -> R.id.rel02
                    3 -> R.id.rel03
                    4 -> R.id.rel04
                    5 -> R.id.rel05
                    6 -> R.id.rel06
                    7 -> R.id.rel07
                    8 -> R.id.rel08
                    9 -> R.id.rel09
                    10 -> R.id.rel10
                    11 -> R.id.rel11
                    12 -> R.id.rel12
                    13 -> R.id.rel13
                    14 -> R.id.rel14
                    15 -> R.id.rel15
                    16 -> R.id.rel16
                    17 -> R.id.rel17
                    18 -> R.id.rel18
                    19 -> R.id.rel19
                    20 -> R.id.rel20
                    21 -> R.id.rel21
                    22 -> R.id.rel22
                    23 -> R.id.rel23
                    24 -> R.id.rel24
                    25 -> R.id.rel25
                    26 -> R.id.rel26
                    27 -> R.id.rel27
                    28 -> R.id.rel28
                    29 -> R.id.rel29
                    30 -> R.id.rel30
                    31 -> R.id.rel31
                    32 -> R.id.rel32
                    33 -> R.id.rel33
                    34 -> R.id.rel34
                    35 -> R.id.rel35
                    36 -> R.id.rel36
                    37 -> R.id.rel37
                    38 -> R.id.rel38
                    39 -> R.id.rel39
                    40 -> R.id.rel40
                    41 -> R.id.rel41
                    42 -> R.id.rel42

                    else -> R.id.rel01

                }

                when (isWork[i - 1]) {

                    -1 -> {
                        // Padding cells get no label and a flat grey background. They do not
                        // advance count, so later day numbers stay correct.
                        views.setTextViewText(per, "")
                        views.setInt(rel, "setBackgroundColor", Color.parseColor("#EEEEEE"))

                    }

                    // Work day: white text on the blue rounded background.
                    1 -> {

                        // Today's cell is underlined through an HTML <u> span. Example: on the
                        // 7th, day is "07" and matches the cell where count + 1 is 7.
                        if (day == (count + 1).toString().padStart(2, '0')) {

                            val underlineHtml = Html.fromHtml(
                                "<u>" + (count + 1).toString().padStart(2, '0') + "</u>"
                            )

                            views.setTextViewText(per, underlineHtml)

                        } else {

                            views.setTextViewText(
                                per,
                                (count + 1).toString().padStart(2, '0')
                            )

                        }

                        views.setTextColor(per, Color.parseColor("#FFFFFF"))
                        views.setInt(rel, "setBackgroundResource", R.drawable.round_corner_blue)
                        count++

                    }

                    else -> {

                        if (day == (count + 1).toString().padStart(2, '0')) {

                            val underlineHtml = Html.fromHtml(
                                "<u>" + (count + 1).toString().padStart(2, '0') + "</u>"
                            )
                            views.setTextViewText(per, underlineHtml)

                        } else {

                            views.setTextViewText(
                                per,
                                (count + 1).toString().padStart(2, '0')
                            )

                        }

                        views.setTextColor(per, Color.parseColor("#124968"))
                        views.setInt(rel, "setBackgroundResource", R.drawable.round_corner_white)
                        count++

                    }

                }

            }

            // The tap intent targets this provider with a private action, so the tap arrives in
            // onReceive as a broadcast.
            val intent = Intent(context, WidgetProviderWorkTable::class.java).apply {

                action = ACTION_CLICK_WORKTABLE

            }

            // The alarm intent uses the same requestCode, but PendingIntent matching also compares
            // the intent action. The two intents have different actions, so they stay distinct,
            // and FLAG_UPDATE_CURRENT refreshes each in place.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            // The whole layout root is the single click target, so a tap anywhere on the grid
            // opens the app.
            views.setOnClickPendingIntent(R.id.widget_worktable_layout, pendingIntent)

            appWidgetManager.updateAppWidget(widgetId, views)

        } catch (e: Exception) {

            e.printStackTrace()

        }

    }

    /**
     * Sends an ACTION_APPWIDGET_UPDATE broadcast with all current widget ids, which
     * super.onReceive turns into onUpdate. RTC does not wake the device, so the update can wait
     * until the device wakes. The alarm is one-shot and keeps repeating only because each onUpdate
     * arms it again.
     */
    private fun scheduleNextUpdate(context: Context) {

        val intent = Intent(context, WidgetProviderWorkTable::class.java)

        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE

        val appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(
            ComponentName(context, WidgetProviderWorkTable::class.java)
        )

        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        alarmManager.set(
            AlarmManager.RTC,
            System.currentTimeMillis() + 5 * 60 * 1000,
            PendingIntent.getBroadcast(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        )

    }

    private fun fetchCheckInRecord(year: String, month: String): ArrayList<Int> {

        // trimEnd drops a trailing slash from the base URL so the path is not joined with a double
        // slash.
        val url = "${ApolloUrl().bffUrl.trimEnd('/') +
                "/calendars/employees/scheduling/temp?year="}$year&month=$month"
        val headers = hashMapOf(
            "Authorization" to TubeApp.preferencesHelper.getAccessToken(),
            "Accept-Language" to LanguageManager.getInstance().currentLanguage.code,
            "FunctionCode" to "PersonalShiftSchedule",
            "ActionCode" to "Default"
        )

        return try {

            val client = OkHttpClient()
            // flatMap flattens the header map into the alternating name, value varargs that
            // headersOf expects.
            val request = Request.Builder()
                .url(url)
                .headers(Headers.headersOf(*headers.flatMap { listOf(it.key, it.value) }.toTypedArray()))
                .build()
            val response = client.newCall(request).execute()

            // Non-2xx responses, missing JSON fields and any thrown exception all collapse to
            // [-1].
            if (response.isSuccessful) {

                val jsonData = JSONObject(response.body?.string())
                val data = jsonData.getJSONObject("data").getJSONArray("calendars")

                if (data.length() == 0) {

                    arrayListOf(-1)

                } else {

                    val work = ArrayList<Int>()

                    // The i-th calendar entry is treated as day i + 1, so the grid depends on the
                    // server sending one entry per day, in date order. A day counts as work when
                    // shiftSchedule.workOnTime is present and not JSON null.
                    for (i in 0 until data.length()) {

                        val jsonObject = data.getJSONObject(i)
                        val shiftSchedule = jsonObject.getJSONObject("shiftSchedule")

                        work.add(
                            index = i,
                            element = if (!shiftSchedule.isNull("workOnTime")) 1 else 0
                        )

                    }

                    // Same front and end padding as the placeholder in onUpdate. If the server
                    // sends more entries than fit, the list grows past 42 and onUpdate falls back
                    // to the placeholder.
                    val firstDate = getFirstDayOfWeek(
                        year.toInt(),
                        month.toInt()
                    )

                    if (firstDate != DayOfWeek.SUNDAY) {

                        for (i in 0 until firstDate.value) {

                            work.add(index = 0, element = -1)

                        }

                    }

                    if (work.size < 42) {

                        for (i in work.size until 42) {

                            work.add(index = i, element = -1)

                        }

                    }

                    work

                }

            } else {

                arrayListOf(-1)

            }

        } catch (e: Exception) {

            e.printStackTrace()
            arrayListOf(-1)

        }

    }

    override fun onReceive(context: Context, intent: Intent) {

        // super.onReceive dispatches the standard widget broadcasts, including the alarm's update,
        // to onUpdate.
        super.onReceive(context, intent)

        when (intent.action) {

            ACTION_CLICK_WORKTABLE -> {

                // The "widget" = "scheduling" marker is both saved in preferences and passed as an
                // extra, so it is available from either source after SplashScreen starts.
                TubeApp.preferencesHelper.putString("widget", "scheduling")

                Intent(context, SplashScreen::class.java).apply {

                    // FLAG_ACTIVITY_NEW_TASK is required because a broadcast receiver's context is
                    // not an activity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra("widget", "scheduling")
                    context.startActivity(this)

                }

            }

        }

    }

    companion object {

        private const val ACTION_CLICK_WORKTABLE = "click_widget_worktable"
        /**
         * Shared request code for both the tap and alarm PendingIntents of this provider.
         */
        const val requestCode = 5

    }

}
