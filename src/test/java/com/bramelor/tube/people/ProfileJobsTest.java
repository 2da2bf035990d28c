/*
 * Checks the profile tab: its sections, a section's detail screen, the seniority row, the
 * self-introduction editor and the photo upload. Each test logs in, opens the tab from the bottom
 * navigation, and waits for visible texts through the base class's await. Some tests change the
 * backend store's JSON before logging in to set up an edge case and put the value back in finally.
 * Others read the store afterwards to check what the app sent.
 */
package com.bramelor.tube.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.fragment.app.DialogFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bramelor.tube.R;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.ui.profile.EditProfileContentDialogFragment;
import com.bramelor.tube.ui.profile.ProfileDetailFragment;
import com.bramelor.tube.ui.profile.ProfileFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import backend.Store;

/** My profile (bottom tab 2): its sections, a section's detail, the self-introduction and the photo. */
public class ProfileJobsTest extends PeopleTestBase {

    /** Opens the tab once the home grid shows, that is once the app knows what the user may see. */
    static ProfileFragment openProfile(MainFragmentActivity main) {
        // The payslip tile's title is used as the sign that the home grid has shown.
        textOn(main, main.getString(R.string.SH_MyPayslip));
        ((BottomNavigationView) view(main, R.id.bottom_navigation)).setSelectedItemId(R.id.profileFragment);
        return showing(main, ProfileFragment.class);
    }

    /**
     * Waits until the profile's visible texts contain the given one, and returns the whole list
     * for further checks.
     */
    private static List<String> textsWith(ProfileFragment profile, String text) {
        return await("the profile showing \"" + text + "\"", () -> {
            List<String> t = visibleTexts(profile.requireView());
            return t.contains(text) ? t : null;
        });
    }

    @Test
    public void theProfileShowsMyDataAndASectionOpensItsDetail() {
        MainFragmentActivity main = loginAs("amy");
        ProfileFragment profile = openProfile(main);
        textsWith(profile, "Amy Chen");
        // The employee and contact sections load by separate requests.
        textsWith(profile, "amy@demo.example");
        // The gender value comes with the employee section, and the education section's title must
        // be there with it.
        List<String> texts = textsWith(profile, "Female");
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.SH_EducationalInformation)));

        tap(main, main.getString(R.string.FD_FamilyMember));
        ProfileDetailFragment detail = showing(main, ProfileDetailFragment.class);
        List<String> rows = await("the family members", () -> {
            List<String> t = visibleTexts(detail.requireView());
            return t.contains("David Chen") ? t : null;
        });
        assertTrue(rows.toString(), rows.contains("0922-000-101"));
    }

    @Test
    public void aSchoolStillAttendedShowsItsStartAlone() {
        // Clearing the first education record's end date must make the detail show the start date
        // followed by a bare "~".
        JsonObject school = backend.store().root().getAsJsonObject("peopleProfiles")
                .getAsJsonObject(Store.str(employee("ben"), "EmployeeId")).getAsJsonArray("Educations").get(0).getAsJsonObject();
        school.addProperty("AttendanceEnd", "");
        try {
            MainFragmentActivity main = loginAs("ben");
            textsWith(openProfile(main), "Ben Lin");
            tap(main, main.getString(R.string.SH_EducationalInformation));
            ProfileDetailFragment detail = showing(main, ProfileDetailFragment.class);
            await("the study duration", () -> visibleTexts(detail.requireView()).contains("2016/09~") ? detail : null);
        } finally {
            // The end date is set back to a fixed value, not to one read before the change.
            school.addProperty("AttendanceEnd", "2020/06");
        }
    }

    @Test
    public void theSeniorityRowUnfoldsAndTheWorkHistoryRowOpensItsRecords() {
        MainFragmentActivity main = loginAs("amy");
        ProfileFragment profile = openProfile(main);
        // find returns null while the first SwipeRefreshLayout it meets is still refreshing, so
        // await keeps polling until the sections have loaded.
        await("every section loaded", () -> find(profile.requireView(), SwipeRefreshLayout.class, s -> !s.isRefreshing()));
        String companyYears = main.getString(R.string.SH_CompanyYOS);
        // The company seniority line is hidden until the seniority row is tapped.
        assertFalse(visibleTexts(profile.requireView()).contains(companyYears));
        tap(main, main.getString(R.string.SH_YOSInformation));
        textsWith(profile, companyYears);

        tap(main, main.getString(R.string.SH_WorkHistory));
        ProfileDetailFragment detail = showing(main, ProfileDetailFragment.class);
        await("the work records", () -> visibleTexts(detail.requireView()).contains("North Star Retail") ? detail : null);
    }

    @Test
    public void anEditedIntroductionShowsAndIsKept() {
        MainFragmentActivity main = loginAs("amy");
        ProfileFragment profile = openProfile(main);
        textsWith(profile, "Amy Chen");
        // The first ImageButton in the profile view is taken as the edit button.
        tap(await("the edit button", () -> find(profile.requireView(), ImageButton.class, b -> true)));

        // The edit dialog is shown as a child fragment of the navigation host, so it is looked for
        // there, and only once it has a view.
        DialogFragment dialog = await("the edit dialog", () -> (DialogFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.my_nav_host_fragment).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof EditProfileContentDialogFragment && f.getView() != null).findFirst().orElse(null));
        type(dialog.requireView().findViewById(R.id.et_profile_content), "I run the payroll.");
        ((Button) dialog.requireView().findViewById(R.id.btnConfirm)).performClick();

        // The new text must show on the profile and also reach the store's profile Content, so the
        // edit is both displayed and saved.
        textsWith(showing(main, ProfileFragment.class), "I run the payroll.");
        await("the saved introduction", () -> "I run the payroll.".equals(Store.str(
                backend.store().root().getAsJsonObject("peopleProfiles").getAsJsonObject(Store.str(employee("amy"), "EmployeeId")),
                "Content")));
    }

    @Test
    public void aChosenPhotoIsUploadedAndBecomesMyPicture() throws Exception {
        MainFragmentActivity main = loginAs("ben");
        ProfileFragment profile = openProfile(main);
        textsWith(profile, "Ben Lin");
        // A real 8x8 PNG is written so the app has a decodable image file behind the returned URI.
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tap(find(profile.requireView(), ShapeableImageView.class, View::hasOnClickListeners));
        ShadowActivity.IntentForResult pick = await("the picture chooser", () -> shadowOf(main).getNextStartedActivityForResult());
        // The file's URI is delivered as the result of the chooser activity the app started.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        JsonObject ben = employee("ben");
        // Waits until the employee's PersonalPicture is no longer empty, which marks the upload as
        // done.
        String url = await("the new picture", () -> Store.str(ben, "PersonalPicture").isEmpty() ? null : Store.str(ben, "PersonalPicture"));
        assertTrue(url, url.startsWith("https://linkup-be.hrcloud.example/api/users/personalPicture/file/"));
        // The same URL must also be in the employee's BasicInfo.
        assertEquals(url, Store.str(ben.getAsJsonObject("BasicInfo"), "PersonalPictureUrl"));
    }
}
