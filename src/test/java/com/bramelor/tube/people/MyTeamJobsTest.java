package com.bramelor.tube.people;

import static org.junit.Assert.assertTrue;

import com.bramelor.tube.R;
import com.bramelor.tube.fd.myteam.fragments.NewMyTeamDepartmentFragment;
import com.bramelor.tube.fd.myteam.fragments.NewMyTeamEmployeeDetailFragment;
import com.bramelor.tube.fd.myteam.fragments.NewMyTeamFragment;
import com.bramelor.tube.ui.MainFragmentActivity;

import org.junit.Test;

import java.util.List;

/** My team for supervisors: direct employees, the departments below and a member's detail (issue 8, job 9). */
public class MyTeamJobsTest extends PeopleTestBase {

    private static List<String> showingText(MainFragmentActivity main, Class<?> screen, String text) {
        return waitFor(screen.getSimpleName() + " showing \"" + text + "\"", () -> {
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

        List<String> texts = showingText(main, NewMyTeamEmployeeDetailFragment.class, "Ben Lin");
        assertTrue(texts.toString(), texts.contains("Specialist"));
        assertTrue(texts.toString(), texts.contains("Sales"));
    }

    @Test
    public void theDepartmentsBelowListTheirMembers() {
        MainFragmentActivity main = loginAs("amy");
        openTile(main, R.string.SH_MyTeam);
        showing(main, NewMyTeamFragment.class);
        tap(main, main.getString(R.string.SH_SubordinateEmployee));
        showingText(main, NewMyTeamFragment.class, "Human Resources");
        tap(main, "Human Resources");
        showingText(main, NewMyTeamDepartmentFragment.class, "Cindy Wu");
    }
}
