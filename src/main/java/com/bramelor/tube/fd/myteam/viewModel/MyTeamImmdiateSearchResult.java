/*
 * Search results made only of employees; each of the three navigation hooks reads the employee at
 * the inherited index and pushes that employee's id to a single relay.
 */
package com.bramelor.tube.fd.myteam.viewModel;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.bramelor.tube.model.MyTeamEmployee;

import java.util.ArrayList;

public class MyTeamImmdiateSearchResult extends AbstractSearchResult<MyTeamEmployee> {

    /**
     * Starts at the empty string, so subscribers receive "" until the first hit is reached.
     */
    public BehaviorRelay<String> navigatorResultSubject = BehaviorRelay.createDefault("");

    public MyTeamImmdiateSearchResult(String resultTitle, ArrayList<MyTeamEmployee> results) {
        super(resultTitle, results);
    }

    @Override
    protected void resultDidStartFirst() {
        String id = results.get(index).getEmployeeId();
        navigatorResultSubject.accept(id);
    }

    @Override
    protected void resultDidNext() {
        String id = results.get(index).getEmployeeId();
        navigatorResultSubject.accept(id);
    }

    @Override
    protected void resultDidPrevious() {
        String id = results.get(index).getEmployeeId();
        navigatorResultSubject.accept(id);
    }
}
