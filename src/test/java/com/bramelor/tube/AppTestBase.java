package com.bramelor.tube;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.ui.launch.SplashScreen;
import com.bramelor.tube.ui.login.LoginActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.koin.core.context.GlobalContext;

import java.net.BindException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import backend.Backend;
import standin.AndroidKeyStoreStandIn;

/**
 * Runs the app as a user would, from its launcher activity, against the HR backend stand-in
 * (stubs/backend), which answers on this machine for the app's own host names.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS, which the stand-in's server and its trust store use
public abstract class AppTestBase {
    protected static final String COMPANY = "demo";
    protected static final String PASSWORD = "Passw0rd!";

    protected static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        AndroidKeyStoreStandIn.install();
        // A device's process dies on an uncaught exception: here the test fails with it.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            e.printStackTrace();
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        });
        if (backend == null) {
            backend = new Backend();
            try {
                backend.start(Integer.getInteger("backend.port", 443));
            } catch (BindException alreadyRunning) {
                // another sandbox of this JVM serves it already
            }
        }
    }

    /** Each test starts a new TubeApp, which starts Koin again. */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** Runs the main looper and waits for the app's background work until the condition holds. */
    protected static <T> T waitFor(String what, Supplier<T> condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = condition.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
        return null;
    }

    /** Starts the launcher activity and follows the activities it opens until one of {@code target}. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A launchUntil(Class<A> target) {
        Activity current = Robolectric.buildActivity(SplashScreen.class).setup().get();
        return follow(current, target);
    }

    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A follow(Activity from, Class<A> target) {
        Activity current = from;
        while (!target.isInstance(current)) {
            Application app = RuntimeEnvironment.getApplication();
            Intent next = waitFor("an activity started from " + current.getClass().getSimpleName(),
                    () -> shadowOf(app).getNextStartedActivity());
            try {
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                current = Robolectric.buildActivity(cls, next).setup().get();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        return (A) current;
    }

    /** Types company, account and password into the login screen and taps the login button. */
    protected static void typeLogin(LoginActivity login, String company, String account, String password) {
        ((EditText) view(login, R.id.etCompany)).setText(company);
        ((EditText) view(login, R.id.etAccount)).setText(account);
        ((EditText) view(login, R.id.etPassword)).setText(password);
        view(login, R.id.btnLogin).performClick();
    }

    /** The home grid shows the stored modules at once, but takes taps once its settings load (its progress bar hides). */
    protected static void gridReady(MainFragmentActivity main) {
        waitFor("the home grid", () -> busy(main.getWindow().getDecorView()) ? null : main);
    }

    /**
     * A user's tap comes a while after the screen opened (the app ignores taps within a second):
     * lets that time pass and returns the view that then shows the text view's text. The home grid
     * rebinds its tiles to other places when an unread count comes in meanwhile.
     */
    protected static View settled(View v) {
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : null;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View now = text == null || text.contentEquals(((TextView) v).getText()) ? v : find(v.getRootView(), text::equals);
        return now != null ? now : v;
    }

    private static boolean busy(View root) {
        if (root.getVisibility() != View.VISIBLE) return false;
        if (root instanceof ProgressBar) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (busy(((ViewGroup) root).getChildAt(i))) return true;
            }
        }
        return false;
    }

    /** From the app's start, logs in as a stand-in user and returns the main screen. */
    protected static MainFragmentActivity loginAs(String account) {
        LoginActivity login = launchUntil(LoginActivity.class);
        typeLogin(login, COMPANY, account, PASSWORD);
        return follow(login, MainFragmentActivity.class);
    }

    protected static <V extends View> V view(Activity activity, int id) {
        V v = waitFor("view " + activity.getResources().getResourceEntryName(id), () -> activity.findViewById(id));
        assertNotNull(v);
        return v;
    }

    /** The fragment that the main screen's navigation host shows. */
    protected static Fragment current(MainFragmentActivity main) {
        return current(main, R.id.my_nav_host_fragment);
    }

    /** The fragment that the activity's navigation host (of that id) shows. */
    protected static Fragment current(FragmentActivity activity, int hostId) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(hostId);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    protected static <F extends Fragment> F showing(MainFragmentActivity main, Class<F> type) {
        return showing(main, R.id.my_nav_host_fragment, type);
    }

    /** Waits until the activity's navigation host (of that id) shows a fragment of that type with its view. */
    protected static <F extends Fragment> F showing(FragmentActivity activity, int hostId, Class<F> type) {
        return type.cast(waitFor(type.getSimpleName(), () -> type.isInstance(current(activity, hostId))
                && current(activity, hostId).getView() != null ? current(activity, hostId) : null));
    }

    /** The first shown text view of the tree whose text passes the test. */
    protected static TextView find(View root, Predicate<String> text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.test(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts that the activity's window shows, for assertions on what the user sees. */
    protected static List<String> visibleTexts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
