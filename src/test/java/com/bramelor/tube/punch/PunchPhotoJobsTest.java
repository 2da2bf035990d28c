/*
 * Tests the admin and secretary punch-photo lookups. search enters an employee number and
 * confirms, and the app then opens the photo editor, asks the camera for a new picture, or shows
 * the server's message. For the camera case, the test registers an activity for the capture intent
 * and writes a picture to the output uri the app supplied. It then returns RESULT_OK and reads the
 * uploaded photo back from the backend store.
 */
package com.bramelor.tube.punch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import com.bramelor.tube.EditPunchPhotoFragment;
import com.bramelor.tube.R;
import com.bramelor.tube.SearchPunchPhotoFragment;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.ui.home.HomeGridItemType;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.OutputStream;
import java.util.Base64;

import backend.Store;

/** An admin looks up an employee's punch photo and takes a new one, as amy. */
public class PunchPhotoJobsTest extends PunchTestBase {

    private static void search(MainFragmentActivity main, String employeeNumber) {
        ((EditText) main.findViewById(R.id.search_punch_photo_employee_number)).setText(employeeNumber);
        tap(main.findViewById(R.id.search_punch_photo_confirm_button));
    }

    @Test
    public void anEmployeeWithoutAPhotoGetsTheCamerasPictureAndKeepsIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Registers a camera activity for ACTION_IMAGE_CAPTURE so that the app's capture intent
        // resolves to a target.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        MainFragmentActivity main = loginAs("amy");
        open(main, HomeGridItemType.AdminPunchPhoto);
        showing(main, SearchPunchPhotoFragment.class);
        search(main, "E0002");

        // ben has no photo yet: the camera opens; it writes its picture where the app asked
        ShadowActivity.IntentForResult shot = waitFor("the camera", () -> {
            // Pops started-for-result intents until one is the capture request; any other intent
            // taken while polling is dropped.
            ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
            return next != null && MediaStore.ACTION_IMAGE_CAPTURE.equals(next.intent.getAction()) ? next : null;
        });
        // A 640 by 480 picture filled with a single colour is written as JPEG at quality 90 to the
        // uri in EXTRA_OUTPUT, and then RESULT_OK is delivered on the same intent.
        Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(30, 120, 200));
        try (OutputStream out = main.getContentResolver().openOutputStream((Uri) shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(main).receiveResult(shot.intent, Activity.RESULT_OK, null);

        JsonObject stored = waitFor("the uploaded photo", () -> Store.objects(backend.store().list("punchPhotos")).stream()
                .filter(p -> Store.str(p, "EmployeeId").equals(idOf("ben"))).findFirst().orElse(null));
        // the app sends the camera's picture scaled to 480 px wide, as a PNG
        assertEquals("image/png", Store.str(stored, "ContentType"));
        // Content holds Base64 text; decoded, the image must be 480 px wide, down from the 640
        // written.
        byte[] sent = Base64.getDecoder().decode(Store.str(stored, "Content"));
        Bitmap got = BitmapFactory.decodeByteArray(sent, 0, sent.length);
        assertEquals(480, got.getWidth());
        int pixel = got.getPixel(240, 180); // the camera's blue, give or take its JPEG
        // Red under 40 and blue within 10 of 200 allow for JPEG loss on the written colour of 30,
        // 120, 200.
        assertTrue(Color.red(pixel) < 40 && Math.abs(Color.blue(pixel) - 200) < 10);
        showing(main, EditPunchPhotoFragment.class);
        textOn(main, "E0002/Ben Lin");
        textOn(main, "Sales");

        // a new look-up finds the photo: the camera stays closed
        main.onBackPressed();
        // Back on the search screen, the same number now opens the editor directly.
        showing(main, SearchPunchPhotoFragment.class);
        search(main, "E0002");
        showing(main, EditPunchPhotoFragment.class);
        textOn(main, "E0002/Ben Lin");
        // Drains every remaining started-for-result intent; none may be a capture request.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(main).getNextStartedActivityForResult()) != null; ) {
            assertNotEquals(MediaStore.ACTION_IMAGE_CAPTURE, next.intent.getAction());
        }
    }

    @Test
    public void anUnknownEmployeeNumberGetsTheServersMessage() {
        MainFragmentActivity main = loginAs("amy");
        open(main, HomeGridItemType.AdminPunchPhoto);
        showing(main, SearchPunchPhotoFragment.class);
        // E9999 matches no employee: the server's text shows in a dialog, and the search screen
        // stays current.
        search(main, "E9999");
        dialogWith("No employee has this employee number.");
        showing(main, SearchPunchPhotoFragment.class);
    }

    @Test
    public void aSecretaryIsToldWhenTheEmployeeIsOutsideHerDepartmentsAndStaysLoggedIn() {
        MainFragmentActivity main = loginAs("amy");
        open(main, HomeGridItemType.SecretaryPunchPhoto);
        showing(main, SearchPunchPhotoFragment.class);
        // The secretary entry refuses E0003 with the server's message, and the search screen stays
        // current rather than the session ending.
        search(main, "E0003");
        dialogWith("This employee is not in your departments.");
        showing(main, SearchPunchPhotoFragment.class);
    }
}
