/*
 * Holds one set of My Team search hits, where each hit is a department or an employee, and turns
 * moving through them into navigation events. Each overridden hook of AbstractSearchResult reads
 * the entry at the inherited index. It then pushes that entry's id to one of two relays, so
 * observers of each relay see only their own kind of target.
 */
package com.bramelor.tube.fd.myteam.viewModel;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.bramelor.tube.model.MyTeamDepartment;

import java.util.ArrayList;

public class MyTeamDepartmentSearchResult extends AbstractSearchResult<MyDepartmentSearchModel> {

    /**
     * Both relays start at the empty string, so a subscriber gets "" at once, before any hit is
     * reached. Department hits go to this relay and employee hits to the next one.
     */
    public BehaviorRelay<String> navigatorDepartmentSubject = BehaviorRelay.createDefault("");
    public BehaviorRelay<String> navigatorEmployeeSubject = BehaviorRelay.createDefault("");

    /**
     * Department tree that the hits belong to; it is stored as given and only handed back by
     * getRoot.
     */
    private MyTeamDepartment root;

    public MyTeamDepartmentSearchResult(String resultTitle, ArrayList<MyDepartmentSearchModel> results,MyTeamDepartment root) {
        super(resultTitle, results);
        this.root = root;
    }

    public MyTeamDepartment getRoot() {
        return root;
    }

    @Override
    protected void resultDidStartFirst() {
        MyDepartmentSearchModel myDepartmentSearchModel = results.get(index);
        // A hit with no department takes the employee branch, so every entry must carry either a
        // department or a non-null employee.
        if (myDepartmentSearchModel.getDepartment() == null) {
            navigatorEmployeeSubject.accept(myDepartmentSearchModel.getEmployee().getEmployeeId());
        } else {
            navigatorDepartmentSubject.accept(myDepartmentSearchModel.getDepartment().getDepartmentId());
        }
    }

    @Override
    protected void resultDidNext() {
        // Same routing as resultDidStartFirst, applied to whichever entry index now points at.
        MyDepartmentSearchModel myDepartmentSearchModel = results.get(index);
        if (myDepartmentSearchModel.getDepartment() == null) {
            navigatorEmployeeSubject.accept(myDepartmentSearchModel.getEmployee().getEmployeeId());
        } else {
            navigatorDepartmentSubject.accept(myDepartmentSearchModel.getDepartment().getDepartmentId());
        }
    }

    @Override
    protected void resultDidPrevious() {
        MyDepartmentSearchModel myDepartmentSearchModel = results.get(index);
        if (myDepartmentSearchModel.getDepartment() == null) {
            navigatorEmployeeSubject.accept(myDepartmentSearchModel.getEmployee().getEmployeeId());
        } else {
            navigatorDepartmentSubject.accept(myDepartmentSearchModel.getDepartment().getDepartmentId());
        }
    }

}
