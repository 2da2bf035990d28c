/*
 * Launches the app until LoginActivity, logs in only when an account property is set, then prints
 * the activity class, the visible fragment tree and the visible texts. Finally it lays the decor
 * view out at a fixed 1080x1920, draws it into a bitmap and writes it as a PNG.
 */
package com.bramelor.tube;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Not a test: the README's command that starts the app (mvn test -Dtest=RunApp). It starts the
 * backend stand-in, launches the app from SplashScreen, logs in when -Drun.account is given, then
 * prints the screen reached and saves it as a PNG (-Drun.png, default target/screen.png).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp extends AppTestBase {

    @Test
    public void run() throws Exception {
        String account = System.getProperty("run.account", "");
        Activity screen;
        if (account.isEmpty()) {
            screen = launchUntil(LoginActivity.class);
        } else {
            LoginActivity login = launchUntil(LoginActivity.class);
            // Company and password fall back to the base class's COMPANY and PASSWORD when their
            // properties are absent.
            typeLogin(login, System.getProperty("run.company", COMPANY), account, System.getProperty("run.password", PASSWORD));
            screen = follow(login, MainFragmentActivity.class);
        }
        waitFor("the screen to settle", () -> true);
        View root = screen.getWindow().getDecorView();
        System.out.println("activity: " + screen.getClass().getName());
        System.out.println("fragments: " + fragments(screen));
        System.out.println("texts: " + visibleTexts(root));
        // The view is measured and laid out at exactly the bitmap's size before drawing, so the
        // PNG holds the whole screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("run.png", "target/screen.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // Quality 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    private static List<String> fragments(Activity activity) {
        List<String> out = new ArrayList<>();
        if (activity instanceof FragmentActivity) {
            collect(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), out);
        }
        return out;
    }

    /**
     * Depth-first over visible fragments only: each is listed before its children, and a hidden
     * fragment's children are skipped.
     */
    private static void collect(List<Fragment> fragments, List<String> out) {
        for (Fragment f : fragments) {
            if (f.isVisible()) {
                out.add(f.getClass().getSimpleName());
                collect(f.getChildFragmentManager().getFragments(), out);
            }
        }
    }
}
