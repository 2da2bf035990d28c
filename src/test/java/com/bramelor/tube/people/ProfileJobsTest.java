package com.bramelor.tube.people;

import static org.junit.Assert.assertEquals;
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

/** My profile (bottom tab 2): its sections, a section's detail, the self-introduction and the photo (issue 8, jobs 5-7). */
public class ProfileJobsTest extends PeopleTestBase {

    static ProfileFragment openProfile(MainFragmentActivity main) {
        ((BottomNavigationView) view(main, R.id.bottom_navigation)).setSelectedItemId(R.id.profileFragment);
        return showing(main, ProfileFragment.class);
    }

    private static List<String> textsWith(ProfileFragment profile, String text) {
        return waitFor("the profile showing \"" + text + "\"", () -> {
            List<String> t = visibleTexts(profile.requireView());
            return t.contains(text) ? t : null;
        });
    }

    @Test
    public void theProfileShowsMyDataAndASectionOpensItsDetail() {
        MainFragmentActivity main = loginAs("amy");
        ProfileFragment profile = openProfile(main);
        List<String> texts = textsWith(profile, "Amy Chen");
        texts = textsWith(profile, "amy@demo.example");
        assertTrue(texts.toString(), texts.contains("Female"));
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.SH_EducationalInformation)));

        tap(main, main.getString(R.string.FD_FamilyMember));
        ProfileDetailFragment detail = showing(main, ProfileDetailFragment.class);
        List<String> rows = waitFor("the family members", () -> {
            List<String> t = visibleTexts(detail.requireView());
            return t.contains("David Chen") ? t : null;
        });
        assertTrue(rows.toString(), rows.contains("0922-000-101"));
    }

    @Test
    public void anEditedIntroductionShowsAndIsKept() {
        MainFragmentActivity main = loginAs("cindy");
        ProfileFragment profile = openProfile(main);
        textsWith(profile, "Cindy Wu");
        tap(waitFor("the edit button", () -> find(profile.requireView(), ImageButton.class, b -> true)));

        DialogFragment dialog = waitFor("the edit dialog", () -> (DialogFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.my_nav_host_fragment).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof EditProfileContentDialogFragment && f.getView() != null).findFirst().orElse(null));
        type(dialog.requireView().findViewById(R.id.et_profile_content), "I run the payroll.");
        ((Button) dialog.requireView().findViewById(R.id.btnConfirm)).performClick();

        textsWith(showing(main, ProfileFragment.class), "I run the payroll.");
        waitFor("the saved introduction", () -> "I run the payroll.".equals(Store.str(
                backend.store().root().getAsJsonObject("peopleProfiles").getAsJsonObject(Store.str(employee("cindy"), "EmployeeId")),
                "Content")));
    }

    @Test
    public void aChosenPhotoIsUploadedAndBecomesMyPicture() throws Exception {
        MainFragmentActivity main = loginAs("derek");
        ProfileFragment profile = openProfile(main);
        textsWith(profile, "Derek Huang");
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tap(find(profile.requireView(), ShapeableImageView.class, View::hasOnClickListeners));
        ShadowActivity.IntentForResult pick = waitFor("the picture chooser", () -> shadowOf(main).getNextStartedActivityForResult());
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        JsonObject derek = employee("derek");
        String url = waitFor("the new picture", () -> Store.str(derek, "PersonalPicture").isEmpty() ? null : Store.str(derek, "PersonalPicture"));
        assertTrue(url, url.startsWith("https://linkup-be.hrcloud.example/api/users/personalPicture/file/"));
        assertEquals(url, Store.str(derek.getAsJsonObject("BasicInfo"), "PersonalPictureUrl"));
    }
}
