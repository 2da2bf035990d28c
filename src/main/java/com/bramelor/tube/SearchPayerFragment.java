/*
 * Extends the assignee search's action bar setup by changing the title to the employee-selection
 * string and logging a screen view.
 */
package com.bramelor.tube;

import com.bramelor.tube.utils.GA;

public class SearchPayerFragment extends SearchAssigneeFragment {

    @Override
    protected void setActionBarAndSearchWidget() {
        super.setActionBarAndSearchWidget();
        setTitle(R.string.SH_SelectEmployee);
        GA.INSTANCE.view("SearchPayerFragment", "SearchPayerFragment");
    }

}
