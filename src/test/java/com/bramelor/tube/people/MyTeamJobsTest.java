/*
 * Drives the my-team module as a supervisor: the direct employee list, the department tree below,
 * a member's detail and the department-level info. Every wait goes through PeopleTestBase's await,
 * which moves the main looper's clock on between checks. One test adds department levels to the
 * backend store's company JSON in place and removes them in a finally block, so later tests see
 * only the seeded levels.
 */
package com.bramelor.tube.people;

import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramelor.tube.R;
import com.bramelor.tube.fd.myteam.fragments.MTDepartmentLevelInfoFragment;
import com.bramelor.tube.fd.myteam.fragments.NewMyTeamDepartmentFragment;
import com.bramelor.tube.fd.myteam.fragments.NewMyTeamEmployeeDetailFragment;
import com.bramelor.tube.fd.myteam.fragments.NewMyTeamFragment;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import backend.Store;

/** My team for supervisors: direct employees, the departments below and a member's detail. */
public class MyTeamJobsTest extends PeopleTestBase {

    /**
     * Passes only when the current fragment is of the given screen type and its visible texts
     * include the text. It returns that snapshot of the texts so callers can check other values on
     * the same screen without waiting again.
     */
    private static List<String> showingText(MainFragmentActivity main, Class<?> screen, String text) {
        return await(screen.getSimpleName() + " showing \"" + text + "\"", () -> {
            List<String> t = visibleTexts(main.getWindow().getDecorView());
            return screen.isInstance(current(main)) && t.contains(text) ? t : null;
        });
    }

    @Test
    public void aDirectEmployeeOpensTheirDetail() {
        MainFragmentActivity main = loginAs("amy");
        openTile(main, R.string.SH_MyTeam);
        showingText(main, NewMyTeamFragment.class, "Ben Lin");
        tap(main, "Ben Lin");

        List<String> texts = showingText(main, NewMyTeamEmployeeDetailFragment.class, "E0002 / Ben Lin");
        assertTrue(texts.toString(), texts.contains("Specialist"));
        // The employee information section is awaited by its title before its field values are
        // checked against the same snapshot.
        texts = showingText(main, NewMyTeamEmployeeDetailFragment.class, main.getString(R.string.SH_EmpInformation));
        assertTrue(texts.toString(), texts.contains("G4"));
        assertTrue(texts.toString(), texts.contains("102"));
        assertTrue(texts.toString(), texts.contains("ben@demo.example"));
    }

    @Test
    public void theDepartmentsBelowListTheirPeople() {
        MainFragmentActivity main = loginAs("amy");
        openTile(main, R.string.SH_MyTeam);
        showing(main, NewMyTeamFragment.class);
        tap(main, main.getString(R.string.SH_SubordinateEmployee));
        tap(main, "Head Office");
        showingText(main, NewMyTeamDepartmentFragment.class, "Sales");
        tap(main, "Human Resources");
        List<String> texts = showingText(main, NewMyTeamDepartmentFragment.class, "Cindy Wu");
        assertTrue(texts.toString(), texts.contains("Derek Huang"));
        // The negation is checked with assertTrue so that a failure prints every visible text.
        // Only the tapped department's people may show.
        assertTrue(texts.toString(), !texts.contains("Ben Lin"));

        tap(main, "Cindy Wu");
        texts = showingText(main, NewMyTeamEmployeeDetailFragment.class, "E0003 / Cindy Wu");
        assertTrue(texts.toString(), texts.contains("Human Resources"));
    }

    @Test
    public void aCompanyWithFifteenDepartmentLevelsListsThemAll() {
        // Takes the company's first parameter group with Code "DeptLevel". get() throws if the
        // store has none.
        JsonArray levels = Store.objects(backend.store().companyByCode(COMPANY).getAsJsonArray("parameters")).stream()
                .filter(p -> Store.str(p, "Code").equals("DeptLevel")).findFirst().get().getAsJsonArray("CompanyParameters");
        int seeded = levels.size();
        try {
            // Tops the list up to fifteen levels: with five seeded, levels 6 to 15 are added, and
            // with fifteen or more seeded, none. Sort is i - 1, so level 15 sorts at 14, the index
            // the info list later scrolls to.
            for (int i = seeded + 1; i <= 15; i++) {
                JsonObject level = new JsonObject();
                level.addProperty("CompanyParameterId", String.format("d0000000-0000-4000-8000-%012d", 900 + i));
                level.addProperty("Code", "L" + i);
                level.addProperty("LanguageName", "Level " + i);
                level.addProperty("Sort", i - 1);
                level.addProperty("Enable", true);
                levels.add(level);
            }
            // Login comes after the store change, so the app reads the extra levels when the
            // screen loads.
            MainFragmentActivity main = loginAs("amy");
            openTile(main, R.string.SH_MyTeam);
            showingText(main, NewMyTeamFragment.class, "Ben Lin");
            RecyclerView direct = find(main.getWindow().getDecorView(), RecyclerView.class, v -> v.getId() == R.id.table);
            direct.scrollToPosition(direct.getAdapter().getItemCount() - 1); // the level info comes after the employees
            tap(await("the level info button", () -> find(main.getWindow().getDecorView(), ImageView.class,
                    v -> v.getId() == R.id.imgLevelInfo)));
            MTDepartmentLevelInfoFragment info = showing(main, MTDepartmentLevelInfoFragment.class);
            ((RecyclerView) info.requireView().findViewById(R.id.table)).scrollToPosition(14);
            // Level 15 is the last row, so finding its text shows the whole list was built.
            textOn(main, "Level 15");
        } finally {
            while (levels.size() > seeded) levels.remove(seeded);
        }
    }
}
