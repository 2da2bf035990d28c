/*
 * Drives the logged-in app under Robolectric to check the home grid and what is reached from it:
 * module tiles and badges, tile re-ordering, push messages and notifications, the settings screen,
 * widgets and the offline page. Each test logs in through loginAs, waits on the decor view's
 * visible texts or on the NavController's current destination, then checks both the screen and
 * what the backend store recorded (uploads, push registrations, sessions, the employee's language,
 * saved home items). Push messages arrive by starting FCMInstanceService with the message as
 * intent extras, and widgets are created through ShadowAppWidgetManager. Most tests wait for the
 * grid to load before tapping anything.
 */
package com.bramelor.tube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.bramelor.tube.controller.FCMInstanceService;
import com.bramelor.tube.controller.PushNotifyHelper;
import com.bramelor.tube.data.model.home.ModuleData;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.ui.home.DragAdapter;
import com.bramelor.tube.ui.home.HomeGridItemType;
import com.bramelor.tube.ui.login.LoginActivity;
import com.bramelor.tube.ui.launch.SplashScreen;
import com.bramelor.tube.utils.LanguageManager;
import com.bramelor.tube.utils.WidgetProviderAttendance;
import com.bramelor.tube.utils.WidgetProviderLocate;
import com.bramelor.tube.utils.WidgetProviderQRCode;
import com.bramelor.tube.utils.WidgetProviderRecord;
import com.bramelor.tube.utils.WidgetProviderWorkTable;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import backend.Store;

/** Home grid, its re-ordering, widgets, push, settings and the log upload. */
public class HomeTest extends AppTestBase {

    static {
        // On a device logback-android finds assets/logback.xml on the APK's class loader.
        System.setProperty("logback.configurationFile", new File("src/main/assets/logback.xml").getAbsolutePath());
    }

    /**
     * Looks the NavController up again on every call, so each poll sees the nav host's current
     * state.
     */
    private static NavController nav(MainFragmentActivity main) {
        return Navigation.findNavController(main, R.id.my_nav_host_fragment);
    }

    private static void waitForDestination(MainFragmentActivity main, int id) {
        // The description carries the resource entry name, so a timeout names the awaited screen;
        // a null current destination counts as not arrived yet.
        waitFor("destination " + main.getResources().getResourceEntryName(id),
                () -> nav(main).getCurrentDestination() != null && nav(main).getCurrentDestination().getId() == id);
    }

    /** The grid once it has loaded what decides the modules shown (the loading mask is gone). */
    private static List<String> gridTexts(MainFragmentActivity main, String mustShow) {
        // The lambda returns null until mustShow is among the visible texts, so the list handed
        // back is one taken after that module appeared; callers pass a title that only shows once
        // loading is done.
        return waitFor("the home grid with " + mustShow, () -> {
            List<String> texts = visibleTexts(main.getWindow().getDecorView());
            return texts.contains(mustShow) ? texts : null;
        });
    }

    /**
     * Depth-first search in child order for a TextView with id txt_name whose text equals the
     * title exactly; the first match's parent is the tile, and null means no such label anywhere
     * in the tree.
     */
    private static View tile(View root, String title) {
        if (root instanceof TextView && title.contentEquals(((TextView) root).getText()) && root.getId() == R.id.txt_name) {
            return (View) root.getParent();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = tile(((ViewGroup) root).getChildAt(i), title);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A user's tap comes well after the screen opened (the app ignores taps within a second). */
    private static void tap(View v) {
        settled(v).performClick();
    }

    /**
     * Waits until the tile exists, then reads its badge; a badge that is not VISIBLE reads as "",
     * which is how the tests express no unread count.
     */
    private static String unreadOf(MainFragmentActivity main, String title) {
        View tile = waitFor("tile " + title, () -> tile(main.getWindow().getDecorView(), title));
        TextView unread = tile.findViewById(R.id.txt_unread);
        return unread.getVisibility() == View.VISIBLE ? unread.getText().toString() : "";
    }

    @Test
    public void gridShowsTheModulesOfTheUsersRolesWithTheirUnreadCounts() {
        MainFragmentActivity main = loginAs("amy");
        // Waiting for the supervisor block means the role-dependent modules have loaded before
        // anything is asserted.
        List<String> texts = gridTexts(main, main.getString(R.string.home_block_supervisor));
        assertTrue(texts.contains(main.getString(R.string.PT_IPCheckIn)));
        assertTrue(texts.contains(main.getString(R.string.home_block_admin)));
        // The assignment count can arrive after the tile is drawn, so it is polled until non-empty
        // instead of read once.
        assertEquals("2", waitFor("assignment badge", () -> {
            String count = unreadOf(main, main.getString(R.string.FD_Todo));
            return count.isEmpty() ? null : count;
        }));
        assertEquals("4", unreadOf(main, main.getString(R.string.SH_eFormApproval)));
        assertEquals("", unreadOf(main, main.getString(R.string.PT_LocatingCheckIn)));
    }

    @Test
    public void anEmployeeWithoutRolesOrIpPunchSeesNeither() {
        MainFragmentActivity main = loginAs("ben");
        // The GPS check-in tile is awaited first, so the missing supervisor block and IP check-in
        // are checked on a loaded grid rather than an empty one.
        List<String> texts = gridTexts(main, main.getString(R.string.PT_LocatingCheckIn));
        assertFalse(texts.contains(main.getString(R.string.home_block_supervisor)));
        assertFalse(texts.contains(main.getString(R.string.PT_IPCheckIn)));
    }

    @Test
    public void tappingATileOpensItsModule() {
        MainFragmentActivity main = loginAs("ben");
        String messages = main.getString(HomeGridItemType.PersonMessageCenter.getTitleResId());
        // The click goes to the tile, the parent of the settled name label, not to the label
        // itself.
        gridTexts(main, messages);
        ((View) settled(tile(main.getWindow().getDecorView(), messages).findViewById(R.id.txt_name)).getParent()).performClick();
        waitForDestination(main, R.id.newsCenterFragment);
    }

    @Test
    public void longPressThenDragReordersTheBlockAndTheGridKeepsTheOrder() {
        MainFragmentActivity main = loginAs("ben");
        String first = main.getString(HomeGridItemType.PersonMessageCenter.getTitleResId());
        gridTexts(main, first);
        // A long press on a tile is what opens the editable home screen.
        View tile = (View) settled(tile(main.getWindow().getDecorView(), first).findViewById(R.id.txt_name)).getParent();
        tile.performLongClick();
        waitForDestination(main, R.id.editableHomeFragment);

        RecyclerView list = view(main, R.id.recycler_drag_home);
        // More than two children means the title row and at least two items are bound, so
        // positions 1 and 2 have view holders for onMove.
        waitFor("the drag list", () -> list.getChildCount() > 2);
        // The drag is done by calling the adapter's item touch callback directly rather than by
        // simulating touch events.
        DragAdapter adapter = (DragAdapter) list.getAdapter();
        // Row 0 is the block title; the user drags the first item (row 1) onto the second (row 2).
        adapter.getItemTouchCallback().onMove(list, list.findViewHolderForAdapterPosition(1), list.findViewHolderForAdapterPosition(2));
        // The action bar plus button ends editing and returns to the home screen.
        tap(view(main, R.id.iv_actionbar_plus));
        waitForDestination(main, R.id.homeFragment);

        // The swap must be persisted: the GPS check-in module is now stored first and the message
        // center second.
        List<ModuleData> stored = TubeApp.preferencesHelper.getHomeItem();
        assertEquals(HomeGridItemType.PersonLocatePunch, stored.get(0).getHomeGridItemType());
        assertEquals(HomeGridItemType.PersonMessageCenter, stored.get(1).getHomeGridItemType());
        RecyclerView quickBar = view(main, R.id.recycler_quick_bar_module);
        // The quick bar's first child is polled until it exists, then its name label is compared
        // with the module that moved to the front.
        assertEquals(main.getString(R.string.PT_LocatingCheckIn), waitFor("the new first tile", () -> {
            View firstTile = quickBar.getChildAt(0);
            return firstTile == null ? null : ((TextView) firstTile.findViewById(R.id.txt_name)).getText().toString();
        }));
    }


    @Test
    public void aLogPushSchedulesTheUploadOfThatDaysLog() {
        loginAs("ben");
        // The extras are the message data: Type "Log" asks for a log, Date picks the day's file
        // and RequestId must travel with the upload.
        Intent push = new Intent().putExtra("Type", "Log").putExtra("Date", "2024-05-01").putExtra("RequestId", "req-7");
        Robolectric.buildService(FCMInstanceService.class, push).create().startCommand(0, 1);
        JobScheduler scheduler = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo job = scheduler.getPendingJob(1);
        assertNotNull(job);
        assertTrue(job.getExtras().getString("KEY_ARG_FILE_PATH").endsWith("logs/2024-05-01.json"));
        assertTrue(job.getExtras().getString("KEY_ARG_API_CONFIG").contains("req-7"));
    }

    /**
     * Logs in, waits for the grid, taps the view carrying the settings destination's id and waits
     * for navigation to reach it.
     */
    private static MainFragmentActivity openSettings(String account) {
        MainFragmentActivity main = loginAs(account);
        gridTexts(main, main.getString(R.string.PT_LocatingCheckIn));
        tap(view(main, R.id.settingFragment));
        waitForDestination(main, R.id.settingFragment);
        return main;
    }

    @Test
    public void uploadLogsSendsTheDecryptedLogsZipped() throws Exception {
        // On a device each run is a new process whose logback writes under that run's filesDir.
        ch.qos.logback.classic.LoggerContext logback = (ch.qos.logback.classic.LoggerContext) org.slf4j.LoggerFactory.getILoggerFactory();
        // Resetting the context and rerunning autoConfig makes logback reload the configuration
        // named by the system property set in the static block, so this test writes a fresh log.
        logback.reset();
        new ch.qos.logback.classic.util.ContextInitializer(logback).autoConfig();
        MainFragmentActivity main = openSettings("ben");
        // The count before the tap makes index before the first upload this tap adds.
        int before = backend.store().list("logUploads").size();
        tap(view(main, R.id.txt_upload_logger));
        JsonObject upload = waitFor("the upload", () -> backend.store().list("logUploads").size() > before
                ? backend.store().list("logUploads").get(before).getAsJsonObject() : null);
        assertEquals(Store.str(backend.store().employeeByAccount("c0000000-0000-4000-8000-000000000001", "ben"), "EmployeeId"),
                Store.str(upload, "EmployeeId"));
        String log = "";
        // The File field is a Base64 zip; every entry is read as UTF-8 and appended, so the checks
        // hold whichever entry holds which lines.
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(Store.str(upload, "File"))))) {
            for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry()) {
                log += new String(zip.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        // A header line and a JSON record naming SettingFragment must be readable text in the
        // uploaded logs.
        assertTrue(log, log.contains("AppName: "));
        assertTrue(log, log.contains("\"className\":\"SettingFragment\""));
        // the upload's answer ends on the screen with the app's message
        waitFor("the upload's message", () -> "Upload success".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void logoutUnregistersTheDeviceEndsTheSessionAndReturnsToLogin() {
        MainFragmentActivity main = openSettings("ben");
        // A device token is registered first so logout has a registration to remove.
        newPushToken("device-token-ben");
        waitFor("the device registration", () -> registration("device-token-ben"));
        // The session for the stored access token must exist before logout, so its disappearance
        // later proves the server-side logout.
        String token = TubeApp.preferencesHelper.getAccessToken();
        assertNotNull(backend.store().session(token));
        tap(view(main, R.id.txt_logout));
        Dialog dialog = waitFor("the logout question", ShadowDialog::getLatestDialog);
        // android.R.id.button1 is the dialog's positive button, confirming the logout.
        tap(dialog.findViewById(android.R.id.button1));
        follow(main, LoginActivity.class);
        // Unregistering and the session's end are awaited separately, as they may finish after the
        // login screen has appeared.
        waitFor("the device unregistered", () -> registration("device-token-ben") == null);
        waitFor("the server-side logout", () -> backend.store().session(token) == null);
    }

    private static void newPushToken(String token) {
        // A service start whose only extra is a token is how a new push token reaches the app in
        // these tests.
        Robolectric.buildService(FCMInstanceService.class, new Intent().putExtra("token", token)).create().startCommand(0, 1);
    }

    /** The stand-in's push registration of that device, or null. */
    private static JsonObject registration(String deviceToken) {
        // Reads under the store's own monitor, the same lock checkedInAt0905 takes when adding a
        // punch; the first record whose DeviceToken matches is returned.
        synchronized (backend.store()) {
            for (JsonElement e : backend.store().list("pushRegistrations")) {
                if (deviceToken.equals(Store.str(e.getAsJsonObject(), "DeviceToken"))) return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String employeeId(String account) {
        // Reads EmployeeId from the account's employee record, looked up with the same first
        // argument the other tests pass.
        return Store.str(backend.store().employeeByAccount("c0000000-0000-4000-8000-000000000001", account), "EmployeeId");
    }

    @Test
    public void aNewPushTokenRegistersTheDevice() {
        loginAs("ben");
        newPushToken("device-token-ben");
        // The registration must have Type "fcm" and belong to ben's employee id.
        JsonObject registered = waitFor("the device registration", () -> registration("device-token-ben"));
        assertEquals("fcm", Store.str(registered, "Type"));
        assertEquals(employeeId("ben"), Store.str(registered, "EmployeeId"));
    }

    @Test
    public void thePushSwitchUnregistersAndRegistersTheDevice() {
        MainFragmentActivity main = loginAs("ben");
        newPushToken("device-token-ben");
        waitFor("the device registration", () -> registration("device-token-ben"));
        gridTexts(main, main.getString(R.string.PT_LocatingCheckIn));
        tap(view(main, R.id.settingFragment));
        waitForDestination(main, R.id.settingFragment);
        CompoundButton push = view(main, R.id.switch_push_notification);
        // Waits until the switch shows on and the latest dialog has closed, so the screen's own
        // work is done before the first tap.
        waitFor("the switch on, settled", () -> push.isChecked() && !ShadowDialog.getLatestDialog().isShowing());

        // Turning the switch off must remove the device's registration and store push as not
        // allowed; turning it on again must register the same token again.
        tap(push);
        waitFor("the device unregistered", () -> registration("device-token-ben") == null);
        waitFor("push stored off", () -> !PushNotifyHelper.isAllowPush(main) && !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(push.isChecked());

        tap(push);
        waitFor("the device registered again", () -> registration("device-token-ben"));
        waitFor("push stored on", () -> PushNotifyHelper.isAllowPush(main) && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aNewLanguageIsStoredAndTheScreenRelaunchesInIt() {
        MainFragmentActivity main = openSettings("ben");
        TextView current = view(main, R.id.txt_current_language);
        // The current language must read English before it is changed, or the later zh-TW checks
        // would prove nothing.
        waitFor("the current language", () -> "English".contentEquals(current.getText()));
        tap(view(main, R.id.ll_language));
        Dialog dialog = waitFor("the language list", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.list_group) != null ? d : null;
        });
        ListView list = dialog.findViewById(R.id.list_group);
        // Picks row 1 of the language list, then idles the main looper so the selection is handled
        // before OK is pressed.
        list.performItemClick(null, 1, list.getItemIdAtPosition(1));
        shadowOf(Looper.getMainLooper()).idle();
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();

        // The relaunch must target MainFragmentActivity while the old screen finishes, and the
        // choice must be saved as zh-TW on ben's employee record.
        Intent relaunch = waitFor("the relaunch", () -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(MainFragmentActivity.class.getName(), relaunch.getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals("zh-TW", Store.str(backend.store().employeeByAccount("c0000000-0000-4000-8000-000000000001", "ben"), "Language"));
        // The relaunched activity is built from the captured intent, so its configuration shows
        // whether the new locale took hold.
        MainFragmentActivity again = Robolectric.buildActivity(MainFragmentActivity.class, relaunch).setup().get();
        assertEquals(Locale.TAIWAN, again.getResources().getConfiguration().getLocales().get(0));
        assertEquals("zh-TW", LanguageManager.getInstance().getCurrentLanguage().getCode());
        // The grid is awaited by a module title in the new language, and the home tab's label must
        // be translated too.
        List<String> texts = gridTexts(again, "GPS 打卡");
        assertTrue(texts.toString(), texts.contains("首頁"));
    }

    @Test
    public void tappingAPayslipNotificationOpensThePayslips() {
        loginAs("amy");
        Intent push = new Intent()
                .putExtra("Title", "Payslip")
                .putExtra("Body", "Your+May+payslip")
                .putExtra("Id", "p1")
                .putExtra("Type", "pysalary");
        // startId 2 differs from the log push's 1; the message extras follow the same shape as the
        // other pushes.
        Robolectric.buildService(FCMInstanceService.class, push).create().startCommand(0, 2);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The shown notification is found by its title in the notification extras.
        android.app.Notification shown = waitFor("the notification", () -> shadowOf(nm).getAllNotifications().stream()
                .filter(n -> "Payslip".equals(String.valueOf(n.extras.getCharSequence("android.title")))).findFirst().orElse(null));
        // The notification's content intent is fed to NotifyHandlerActivity, which must lead on to
        // MainFragmentActivity and the payslip list.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        MainFragmentActivity main = follow(Robolectric.buildActivity(com.bramelor.tube.NotifyHandlerActivity.class, open).setup().get(),
                MainFragmentActivity.class);
        waitForDestination(main, R.id.prSalaryListFragment);
    }

    @Test
    public void withTwoNotificationsPendingTheFirstStillOpensItsOwnItem() {
        loginAs("amy");
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent payslip = new Intent().putExtra("Title", "Payslip").putExtra("Body", "Your+May+payslip").putExtra("Id", "p1").putExtra("Type", "pysalary");
        Robolectric.buildService(FCMInstanceService.class, payslip).create().startCommand(0, 2);
        android.app.Notification first = waitFor("the payslip notification", () -> shadowOf(nm).getAllNotifications().stream()
                .filter(n -> "Payslip".equals(String.valueOf(n.extras.getCharSequence("android.title")))).findFirst().orElse(null));
        Intent form = new Intent().putExtra("Title", "Approval").putExtra("Body", "A+form+waits").putExtra("Id", "f1").putExtra("Type", "RC_WA");
        // A second item of another Type arrives after the payslip notification is already showing.
        Robolectric.buildService(FCMInstanceService.class, form).create().startCommand(0, 3);
        // the second item brings the group's summary, which opens the app as it is
        waitFor("the group summary", () -> shadowOf(nm).getNotification(PushNotifyHelper.NotificationType.DEFAULT.ordinal()));

        // The first notification's own saved intent must still lead to the payslip list after the
        // second item and the group summary arrived.
        MainFragmentActivity main = follow(Robolectric.buildActivity(com.bramelor.tube.NotifyHandlerActivity.class,
                shadowOf(first.contentIntent).getSavedIntent()).setup().get(), MainFragmentActivity.class);
        waitForDestination(main, R.id.prSalaryListFragment);
    }

    /** The account's check in at 09:05 today (the company's +08:00), as the stand-in keeps a punch. */
    private static void checkedInAt0905(String account) {
        // Today is taken in +08:00, so the punch date matches the default time zone the widget
        // test sets.
        LocalDate today = LocalDate.now(ZoneOffset.of("+08:00"));
        JsonObject punch = new JsonObject();
        punch.addProperty("AttendanceHistoryId", "h-widget-" + account);
        punch.addProperty("EmployeeId", employeeId(account));
        punch.addProperty("AttendanceDate", today + "T00:00:00+08:00");
        punch.addProperty("AttendanceOn", today + "T09:05:00+08:00");
        punch.addProperty("AttendanceType", 1);
        punch.addProperty("LocationName", "Head office");
        punch.addProperty("OriginType", "1");
        synchronized (backend.store()) {
            // Appended under the store's lock, as registration reads it.
            backend.store().list("checkins").add(punch);
        }
    }

    private static String widgetText(ShadowAppWidgetManager widgets, int widgetId, int viewId) {
        // getViewFor gives the widget's current view; reads the text of one of its TextViews.
        return ((TextView) widgets.getViewFor(widgetId).findViewById(viewId)).getText().toString();
    }

    @Test
    public void eachWidgetShowsWhatItsCallsAnswer() throws Exception {
        // With the default zone at +08:00 the punch at 09:05+08:00 formats as 09:05 on the
        // widgets.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00")); // the phone is where the company is
        MainFragmentActivity main = loginAs("ben");
        checkedInAt0905("ben");
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(main));
        // Each provider is bound to its layout; the returned ids are used to read each widget's
        // views.
        int locate = widgets.createWidget(WidgetProviderLocate.class, R.layout.widget_locate);
        int qrcode = widgets.createWidget(WidgetProviderQRCode.class, R.layout.widget_qrcode);
        int attendance = widgets.createWidget(WidgetProviderAttendance.class, R.layout.widget_attendance);
        int record = widgets.createWidget(WidgetProviderRecord.class, R.layout.widget_record);
        int workTable = widgets.createWidget(WidgetProviderWorkTable.class, R.layout.widget_worktable);

        String checkOutNext = main.getString(R.string.PT_WorkOffPunch);
        // With only a check-in today, both punch widgets offer check-out next, and the attendance
        // and record widgets show 09:05 in and "--:--" out.
        waitFor("locate: check out next", () -> checkOutNext.equals(widgetText(widgets, locate, R.id.work_on_text)));
        waitFor("QR code: check out next", () -> checkOutNext.equals(widgetText(widgets, qrcode, R.id.work_on_text)));
        waitFor("attendance: today's check in", () -> "09:05".equals(widgetText(widgets, attendance, R.id.punch_on_value)));
        assertEquals("--:--", widgetText(widgets, attendance, R.id.punch_off_value));
        waitFor("record: today's check in", () -> "09:05".equals(widgetText(widgets, record, R.id.punch_on_value)));
        assertEquals("--:--", widgetText(widgets, record, R.id.punch_off_value));
        // The work table's header is the current month and year in the default locale.
        assertEquals(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(System.currentTimeMillis()),
                widgetText(widgets, workTable, R.id.textDate));
        // the month's work days (weekdays hold the default shift, weekends are rest days): white on blue, rest days dark
        LocalDate first = LocalDate.now(ZoneOffset.of("+08:00")).withDayOfMonth(1);
        // Day cells are named text01 onward in a grid starting on Sunday, so day d sits in cell
        // lead + d; e.g. a month starting on Wednesday (value 3) puts day 1 in text04 and day 5 in
        // text08, while a Sunday start gives lead 0 and day 1 in text01.
        int lead = first.getDayOfWeek() == DayOfWeek.SUNDAY ? 0 : first.getDayOfWeek().getValue();
        LocalDate monday = first.with(TemporalAdjusters.firstInMonth(DayOfWeek.MONDAY));
        // The first Monday is always a work day, so its cell turning white shows the schedule has
        // been drawn before every day is checked.
        waitFor("work table: the work days", () -> dayCell(widgets, workTable, lead, monday.getDayOfMonth()).getCurrentTextColor() == Color.WHITE);
        for (int d = 1; d <= first.lengthOfMonth(); d++) {
            DayOfWeek w = first.withDayOfMonth(d).getDayOfWeek();
            TextView cell = dayCell(widgets, workTable, lead, d);
            // Each cell shows its day as two digits; weekend cells use the rest-day colour and
            // weekdays white.
            assertEquals(String.format("%02d", d), cell.getText().toString());
            assertEquals("day " + d, w == DayOfWeek.SATURDAY || w == DayOfWeek.SUNDAY ? Color.parseColor("#124968") : Color.WHITE,
                    cell.getCurrentTextColor());
        }

        // a month of six weeks, August 2026 (from a Saturday, 31 days): its schedule fills the sixth row
        WidgetProviderWorkTable provider = new WidgetProviderWorkTable();
        // fetchCheckInRecord is private, so it is called by reflection with year and month as
        // strings; its list of days feeds updateFrame$tube, Kotlin's name for an internal
        // function.
        Method fetch = WidgetProviderWorkTable.class.getDeclaredMethod("fetchCheckInRecord", String.class, String.class);
        fetch.setAccessible(true);
        @SuppressWarnings("unchecked")
        ArrayList<Integer> august = (ArrayList<Integer>) fetch.invoke(provider, "2026", "08");
        // August 2026 starts on a Saturday, so lead is 6 and day 31 lands in text37, inside the
        // sixth row (text36 to text42).
        provider.updateFrame$tube(main, AppWidgetManager.getInstance(main), workTable, "August 2026", "", august);
        for (int d = 1; d <= 31; d++) {
            DayOfWeek w = LocalDate.of(2026, 8, d).getDayOfWeek();
            TextView cell = dayCell(widgets, workTable, 6, d);
            assertEquals(String.format("%02d", d), cell.getText().toString());
            assertEquals("August " + d, w == DayOfWeek.SATURDAY || w == DayOfWeek.SUNDAY ? Color.parseColor("#124968") : Color.WHITE,
                    cell.getCurrentTextColor());
        }
    }

    private static TextView dayCell(ShadowAppWidgetManager widgets, int widgetId, int lead, int day) {
        View v = widgets.getViewFor(widgetId);
        // The cell id is resolved by name in the widget's package; e.g. lead 6 and day 31 look up
        // "text37".
        return v.findViewById(v.getResources().getIdentifier(String.format("text%02d", lead + day), "id", v.getContext().getPackageName()));
    }

    @Test
    public void aWidgetTapStartsTheAppAtItsModule() {
        MainFragmentActivity before = loginAs("ben");
        // Under Robolectric a finished activity lives on: its grid opens a stored widget command once it has loaded,
        // so it must have loaded before the tap (else it opens the module too, e.g. the QR code screen's camera request).
        gridTexts(before, before.getString(R.string.PT_LocatingCheckIn));
        before.finish();
        android.app.Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // FLAG_NO_CREATE makes getBroadcast return null until the provider has set up its tap
        // intent, so the poll waits for the widget's update.
        widgets.createWidget(WidgetProviderRecord.class, R.layout.widget_record);
        // The tap: the system sends the broadcast that the widget set on its layout to the widget's provider.
        android.app.PendingIntent tapIntent = waitFor("the widget's tap intent", () -> android.app.PendingIntent.getBroadcast(app, 0,
                new Intent(app, WidgetProviderRecord.class).setAction("click_widget_attendance"),
                android.app.PendingIntent.FLAG_NO_CREATE | android.app.PendingIntent.FLAG_IMMUTABLE));
        // Drains the activities started so far, so the next one taken is the tap's.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the starts of the run before the tap are done with
        }
        // The saved broadcast intent is delivered straight to a new provider's onReceive, as the
        // system would on a tap.
        new WidgetProviderRecord().onReceive(app, shadowOf(tapIntent).getSavedIntent());
        Intent started = waitFor("the app's start", () -> shadowOf(app).getNextStartedActivity());
        // The app must start at SplashScreen with widget "attendance"; following it must reach the
        // new record screen and clear the stored "widget" value.
        assertEquals(SplashScreen.class.getName(), started.getComponent().getClassName());
        assertEquals("attendance", started.getStringExtra("widget"));

        MainFragmentActivity main = follow(Robolectric.buildActivity(SplashScreen.class, started).setup().get(), MainFragmentActivity.class);
        waitForDestination(main, R.id.taNewRecordFragment);
        assertEquals("", TubeApp.preferencesHelper.getString("widget", ""));
    }

    @Test
    public void withoutANetworkTheSettingsShowTheNetworkErrorPage() {
        MainFragmentActivity main = loginAs("ben");
        gridTexts(main, main.getString(R.string.PT_LocatingCheckIn));
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection, so the settings screen must show
        // its full-page network error.
        shadowOf(cm).setActiveNetworkInfo(null);
        tap(view(main, R.id.settingFragment));
        waitForDestination(main, R.id.settingFragment);
        View page = view(main, R.id.cl_network_error_full_page);
        waitFor("the network error page", () -> page.getVisibility() == View.VISIBLE);
        assertTrue(visibleTexts(page).contains(main.getString(R.string.core_network_error_title)));
    }
}
