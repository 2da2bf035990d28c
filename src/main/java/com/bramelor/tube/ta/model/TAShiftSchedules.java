/*
 * Groups regular shifts and monthly leaves as two lists of TAShiftScheduling. Null lists are read
 * as empty, and getTotal joins both.
 */
package com.bramelor.tube.ta.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Deprecated
public class TAShiftSchedules implements Serializable {

    private List<TAShiftScheduling> MonthLeaves;

    /**
     * Falls back to Collections.emptyList(), which is immutable, so adding to the result throws
     * when no list was set.
     */
    public List<TAShiftScheduling> getMonthLeaves() {
        return MonthLeaves == null ? Collections.emptyList() : MonthLeaves;
    }

    /**
     * Returns this for chaining.
     */
    public TAShiftSchedules setMonthLeaves(List<TAShiftScheduling> monthLeaves) {
        MonthLeaves = monthLeaves;
        return this;
    }

    private List<TAShiftScheduling> Shifts;

    /**
     * Same null fallback as getMonthLeaves.
     */
    public List<TAShiftScheduling> getShifts() {
        return Shifts == null ? Collections.emptyList() : Shifts;
    }

    public TAShiftSchedules setShifts(List<TAShiftScheduling> shifts) {
        Shifts = shifts;
        return this;
    }

    /**
     * Builds a new list with the shifts first and then the month leaves, so changes to the result
     * leave the stored lists untouched.
     */
    public List<TAShiftScheduling> getTotal() {
        List<TAShiftScheduling> total = new ArrayList<>();
        if (Shifts != null && !Shifts.isEmpty()) {
            total.addAll(Shifts);
        }
        if (MonthLeaves != null && !MonthLeaves.isEmpty()) {
            total.addAll(MonthLeaves);
        }
        return total;
    }
}
