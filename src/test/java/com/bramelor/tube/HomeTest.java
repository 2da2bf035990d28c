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
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.bramelor.tube.controller.FCMInstanceService;
import com.bramelor.tube.data.model.home.ModuleData;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.ui.home.DragAdapter;
import com.bramelor.tube.ui.home.HomeGridItemType;
import com.bramelor.tube.ui.login.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import backend.Store;

/** Home grid, its re-ordering, widgets, push, settings and the log upload (issue 5). */
public class HomeTest extends AppTestBase {

    static {
        // On a device logback-android finds assets/logback.xml on the APK's class loader.
        System.setProperty("logback.configurationFile", new File("src/main/assets/logback.xml").getAbsolutePath());
    }

    private static NavController nav(MainFragmentActivity main) {
        return Navigation.findNavController(main, R.id.my_nav_host_fragment);
    }

    private static void waitForDestination(MainFragmentActivity main, int id) {
        waitFor("destination " + main.getResources().getResourceEntryName(id),
                () -> nav(main).getCurrentDestination() != null && nav(main).getCurrentDestination().getId() == id);
    }

    /** The grid once it has loaded what decides the modules shown (the loading mask is gone). */
    private static List<String> gridTexts(MainFragmentActivity main, String mustShow) {
        return waitFor("the home grid with " + mustShow, () -> {
            List<String> texts = visibleTexts(main.getWindow().getDecorView());
            return texts.contains(mustShow) ? texts : null;
        });
    }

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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        v.performClick();
    }

    private static String unreadOf(MainFragmentActivity main, String title) {
        View tile = waitFor("tile " + title, () -> tile(main.getWindow().getDecorView(), title));
        TextView unread = tile.findViewById(R.id.txt_unread);
        return unread.getVisibility() == View.VISIBLE ? unread.getText().toString() : "";
    }

    @Test
    public void gridShowsTheModulesOfTheUsersRolesWithTheirUnreadCounts() {
        MainFragmentActivity main = loginAs("amy");
        List<String> texts = gridTexts(main, main.getString(R.string.home_block_supervisor));
        assertTrue(texts.contains(main.getString(R.string.PT_IPCheckIn)));
        assertTrue(texts.contains(main.getString(R.string.home_block_admin)));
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
        List<String> texts = gridTexts(main, main.getString(R.string.PT_LocatingCheckIn));
        assertFalse(texts.contains(main.getString(R.string.home_block_supervisor)));
        assertFalse(texts.contains(main.getString(R.string.PT_IPCheckIn)));
    }

    @Test
    public void tappingATileOpensItsModule() {
        MainFragmentActivity main = loginAs("ben");
        String messages = main.getString(HomeGridItemType.PersonMessageCenter.getTitleResId());
        gridTexts(main, messages);
        tap(tile(main.getWindow().getDecorView(), messages));
        waitForDestination(main, R.id.newsCenterFragment);
    }

    @Test
    public void longPressThenDragReordersTheBlockAndTheGridKeepsTheOrder() {
        MainFragmentActivity main = loginAs("ben");
        String first = main.getString(HomeGridItemType.PersonMessageCenter.getTitleResId());
        gridTexts(main, first);
        View tile = tile(main.getWindow().getDecorView(), first);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tile.performLongClick();
        waitForDestination(main, R.id.editableHomeFragment);

        RecyclerView list = view(main, R.id.recycler_drag_home);
        waitFor("the drag list", () -> list.getChildCount() > 2);
        DragAdapter adapter = (DragAdapter) list.getAdapter();
        // Row 0 is the block title; the user drags the first item (row 1) onto the second (row 2).
        adapter.getItemTouchCallback().onMove(list, list.findViewHolderForAdapterPosition(1), list.findViewHolderForAdapterPosition(2));
        tap(view(main, R.id.iv_actionbar_plus));
        waitForDestination(main, R.id.homeFragment);

        List<ModuleData> stored = TubeApp.preferencesHelper.getHomeItem();
        assertEquals(HomeGridItemType.PersonLocatePunch, stored.get(0).getHomeGridItemType());
        assertEquals(HomeGridItemType.PersonMessageCenter, stored.get(1).getHomeGridItemType());
        RecyclerView quickBar = view(main, R.id.recycler_quick_bar_module);
        assertEquals(main.getString(R.string.PT_LocatingCheckIn), waitFor("the new first tile", () -> {
            View firstTile = quickBar.getChildAt(0);
            return firstTile == null ? null : ((TextView) firstTile.findViewById(R.id.txt_name)).getText().toString();
        }));
    }


    @Test
    public void aLogPushSchedulesTheUploadOfThatDaysLog() {
        loginAs("ben");
        Intent push = new Intent().putExtra("Type", "Log").putExtra("Date", "2024-05-01").putExtra("RequestId", "req-7");
        Robolectric.buildService(FCMInstanceService.class, push).create().startCommand(0, 1);
        JobScheduler scheduler = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo job = scheduler.getPendingJob(1);
        assertNotNull(job);
        assertTrue(job.getExtras().getString("KEY_ARG_FILE_PATH").endsWith("logs/2024-05-01.json"));
        assertTrue(job.getExtras().getString("KEY_ARG_API_CONFIG").contains("req-7"));
    }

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
        logback.reset();
        new ch.qos.logback.classic.util.ContextInitializer(logback).autoConfig();
        MainFragmentActivity main = openSettings("ben");
        int before = backend.store().list("logUploads").size();
        tap(view(main, R.id.txt_upload_logger));
        JsonObject upload = waitFor("the upload", () -> backend.store().list("logUploads").size() > before
                ? backend.store().list("logUploads").get(before).getAsJsonObject() : null);
        assertEquals(Store.str(backend.store().employeeByAccount("c0000000-0000-4000-8000-000000000001", "ben"), "EmployeeId"),
                Store.str(upload, "EmployeeId"));
        String log = "";
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(Store.str(upload, "File"))))) {
            for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry()) {
                log += new String(zip.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        assertTrue(log, log.contains("AppName: "));
        assertTrue(log, log.contains("\"className\":\"SettingFragment\""));
    }

    @Test
    public void logoutReturnsToLogin() {
        MainFragmentActivity main = openSettings("ben");
        tap(view(main, R.id.txt_logout));
        Dialog dialog = waitFor("the logout question", ShadowDialog::getLatestDialog);
        tap(dialog.findViewById(android.R.id.button1));
        follow(main, LoginActivity.class);
    }
}
