package com.bramelor.tube.punch;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;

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

import backend.Store;

/** An admin takes an employee's punch photo (issue 6, job 9), as amy. */
public class PunchPhotoJobsTest extends PunchTestBase {

    private static MainFragmentActivity search(String employeeNumber) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainFragmentActivity main = loginAs("amy");
        open(main, HomeGridItemType.AdminPunchPhoto);
        showing(main, SearchPunchPhotoFragment.class);
        ((EditText) main.findViewById(R.id.search_punch_photo_employee_number)).setText(employeeNumber);
        tap(main.findViewById(R.id.search_punch_photo_confirm_button));
        return main;
    }

    private static JsonObject photoOf(String account) {
        synchronized (backend.store()) {
            for (JsonObject p : Store.objects(backend.store().list("punchPhotos"))) {
                if (Store.str(p, "EmployeeId").equals(idOf(account))) return p;
            }
            return null;
        }
    }

    @Test
    public void theCameraOpensForAnEmployeeWithoutPhotoAndThePictureIsUploaded() throws Exception {
        // a camera app on the device
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        MainFragmentActivity main = search("E0002");
        showing(main, EditPunchPhotoFragment.class);
        textOn(main, "E0002/Ben Lin");
        textOn(main, "Sales");

        // the camera writes its picture where the app asked and returns
        ShadowActivity.IntentForResult shot = waitFor("the camera to open", () -> shadowOf(main).getNextStartedActivityForResult());
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(30, 120, 200));
        try (OutputStream out = main.getContentResolver().openOutputStream(output)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(main).receiveResult(shot.intent, Activity.RESULT_OK, null);

        showing(main, EditPunchPhotoFragment.class);
        JsonObject stored = waitFor("the photo to be uploaded", () -> photoOf("ben"));
        assertNotNull(Store.str(stored, "Content"));
        assertNotNull(((ImageView) main.findViewById(R.id.edit_punch_photo_avatar_image_view)).getDrawable());
    }

    @Test
    public void anUnknownEmployeeNumberGetsTheServersMessage() {
        MainFragmentActivity main = search("E9999");
        dialogWith("No employee has this employee number.");
        showing(main, SearchPunchPhotoFragment.class);
    }
}
