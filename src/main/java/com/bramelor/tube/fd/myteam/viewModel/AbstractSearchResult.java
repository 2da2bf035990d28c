/*
 * Keeps a keyword, its result list and a zero-based cursor into that list. first, next and
 * previous move the cursor, publish through the three relays whether a step back or forward is
 * possible and a position/total label, then call the matching subclass hook. Subscribers to the
 * public relays get the latest value on subscribing, which starts as both steps disabled and
 * "0/0".
 */
package com.bramelor.tube.fd.myteam.viewModel;

import com.jakewharton.rxrelay2.BehaviorRelay;

import java.util.ArrayList;

public abstract class AbstractSearchResult<T> {
    protected String keyword;
    protected ArrayList<T> results;

    protected int index = 0;
    public BehaviorRelay<Boolean> previousEnableSubject = BehaviorRelay.createDefault(false);
    public BehaviorRelay<Boolean> nextEnableSubject = BehaviorRelay.createDefault(false);
    public BehaviorRelay<String> indicatorNumberSubject = BehaviorRelay.createDefault("0/0");

    public AbstractSearchResult(String keyword, ArrayList<T> results) {
        this.keyword = keyword;
        this.results = results;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public ArrayList<T> getResults() {
        return results;
    }

    public void first() {
        index = 0;
        previousEnableSubject.accept(false);
        nextEnableSubject.accept(hasNext());
        this.previousEnableSubject.accept(hasPrevious());
        this.resultDidStartFirst();
        // The shown position is one-based: with three results, first() emits "1/3", and an empty
        // list emits "0/0".
        indicatorNumberSubject.accept(String.valueOf(results.isEmpty() ? 0 : index + 1) + "/" + String.valueOf(results.size()));
    }

    public void next() {
        // Moves without a bounds check, so the index stays valid only if hasNext is checked first.
        index++;
        nextEnableSubject.accept(hasNext());
        this.previousEnableSubject.accept(hasPrevious());
        indicatorNumberSubject.accept(String.valueOf(index + 1) + "/" + String.valueOf(results.size()));
        this.resultDidNext();
    }

    public void previous() {
        index--;
        nextEnableSubject.accept(hasNext());
        this.previousEnableSubject.accept(hasPrevious());
        indicatorNumberSubject.accept(String.valueOf(index + 1) + "/" + String.valueOf(results.size()));
        this.resultDidPrevious();
    }

    public boolean hasNext() {
        try {
            // An out-of-range index throws and is caught, giving false, and a null element also
            // counts as no next item.
            if (results.get(index + 1) != null) {
                return true;
            }
        } catch (Exception e) {
            // index out of range
        }
        return false;
    }

    public boolean hasPrevious() {
        try {
            if (results.get(index - 1) != null) {
                return true;
            }
        } catch (Exception e) {
            // index out of range
        }
        return false;
    }

    protected abstract void resultDidStartFirst();

    protected abstract void resultDidNext();

    protected abstract void resultDidPrevious();
}
