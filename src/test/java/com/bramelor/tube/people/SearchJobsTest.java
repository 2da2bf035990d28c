/*
 * Checks employee search on its bottom tab. openSearch logs in and switches to the tab, and search
 * types a keyword and submits it. The ListView it returns fills asynchronously, so the tests poll
 * its counts. detailShowing polls the whole window until the current fragment is the search detail
 * showing a given text, and returns every visible text for the assertions.
 */
package com.bramelor.tube.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.bramelor.tube.R;
import com.bramelor.tube.SearchDetailFragment;
import com.bramelor.tube.SearchEmployeeFragment;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

/** Employee search (bottom tab 1) and an employee's detail with the department members. */
public class SearchJobsTest extends PeopleTestBase {

    /**
     * Submits through onEditorAction with IME_ACTION_SEARCH, as the keyboard's search key would;
     * the list is returned at once, possibly before any results arrive.
     */
    private static ListView search(MainFragmentActivity main, String keyword) {
        SearchEmployeeFragment page = showing(main, SearchEmployeeFragment.class);
        EditText box = view(main, R.id.et_actionbar_search);
        type(box, keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return page.requireView().findViewById(R.id.lv_search_employee);
    }

    private static MainFragmentActivity openSearch(String account) {
        MainFragmentActivity main = loginAs(account);
        // Waits for the payslip tile text to show before selecting the search tab.
        textOn(main, main.getString(R.string.SH_MyPayslip));
        ((BottomNavigationView) view(main, R.id.bottom_navigation)).setSelectedItemId(R.id.searchEmployeeFragment);
        return main;
    }

    private static List<String> detailShowing(MainFragmentActivity main, String text) {
        return await("the detail showing \"" + text + "\"", () -> {
            List<String> t = visibleTexts(main.getWindow().getDecorView());
            return current(main) instanceof SearchDetailFragment && t.contains(text) ? t : null;
        });
    }


    @Test
    public void aSearchThatMatchesNoOneLeavesTheListEmpty() {
        MainFragmentActivity main = openSearch("ben");
        // A search with four hits comes first, so the empty result afterwards shows that the list
        // was cleared, not that it was never filled.
        ListView list = search(main, "human resources");
        await("the HR staff", () -> list.getCount() == 4);
        search(main, "nobody by that name");
        // Both the adapter count and the drawn rows must reach zero, and the keyword stays in the
        // box.
        await("an empty list", () -> list.getCount() == 0 && list.getChildCount() == 0);
        assertEquals("nobody by that name", ((EditText) view(main, R.id.et_actionbar_search)).getText().toString());
    }

    @Test
    public void aFoundEmployeeOpensWithContactAndDepartmentMembers() {
        MainFragmentActivity main = openSearch("ben");
        ListView list = search(main, "lin");
        textOn(main, "Ben Lin");
        // performItemClick needs the row view and its position, so the wait lasts until the single
        // match has been laid out.
        View row = await("Ben Lin's row", () -> list.getCount() == 1 ? list.getChildAt(0) : null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        list.performItemClick(row, list.getPositionForView(row), 0);

        List<String> texts = detailShowing(main, "ben@demo.example");
        assertTrue(texts.toString(), texts.contains("E0002"));
        assertTrue(texts.toString(), texts.contains("Specialist"));
        assertTrue(texts.toString(), texts.contains("102"));
        detailShowing(main, "Amy Chen");

        // Department members listed on the detail open their own detail when tapped.
        tap(main, "Amy Chen");
        texts = detailShowing(main, "amy@demo.example");
        assertTrue(texts.toString(), texts.contains("Sales Manager"));
    }
}
