/* Stand-in for material-calendarview's DayViewFacade, written from the app's callers: what a decorator gives the days it decorates. */
package com.prolificinteractive.materialcalendarview;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DayViewFacade {

    private final List<Object> spans = new ArrayList<>();
    private boolean allPeople;

    /** A span (text style or line background) put over the whole day label. */
    public void addSpan(Object span) {
        if (span != null) spans.add(span);
    }

    /** Marks every decorated day, also the neighbouring months' days that the month grid shows. */
    public void setAllPeople(boolean allPeople) {
        this.allPeople = allPeople;
    }

    boolean isAllPeople() {
        return allPeople;
    }

    List<Object> getSpans() {
        return Collections.unmodifiableList(spans);
    }
}
