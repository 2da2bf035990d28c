package com.bramelor.tube.people;

import static org.junit.Assert.assertTrue;

import com.bramelor.tube.R;
import com.bramelor.tube.fd.myteam.fragments.NewMyTeamDepartmentFragment;
import com.bramelor.tube.fd.myteam.fragments.NewMyTeamEmployeeDetailFragment;
import com.bramelor.tube.fd.myteam.fragments.NewMyTeamFragment;
import com.bramelor.tube.ui.MainFragmentActivity;

import org.junit.Test;

import java.util.List;

/** My team for supervisors: direct employees, the departments below and a member's detail. */
public class MyTeamJobsTest extends PeopleTestBase {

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
        assertTrue(texts.toString(), !texts.contains("Ben Lin"));

        tap(main, "Cindy Wu");
        texts = showingText(main, NewMyTeamEmployeeDetailFragment.class, "E0003 / Cindy Wu");
        assertTrue(texts.toString(), texts.contains("Human Resources"));
    }
}
