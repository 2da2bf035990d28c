/*
 * A mutable checked flag, set in the constructor and changed through setChecked.
 */
package com.bramelor.tube.model;

public class CheckedObject {
    private boolean mIsChecked;

    public CheckedObject(boolean isChecked) {
        mIsChecked = isChecked;
    }

    public boolean isChecked() {
        return mIsChecked;
    }

    public void setChecked(boolean checked) {
        mIsChecked = checked;
    }
}
