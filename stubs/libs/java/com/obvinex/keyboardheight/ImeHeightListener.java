/*
 * Stand-in for the keyboard-height library's com.obvinex.keyboardheight.ImeHeightListener (the
 * library is not served; only its R class ships with the app): told the soft keyboard's height.
 */
package com.obvinex.keyboardheight;

public interface ImeHeightListener {
    /** height is 0 when the keyboard is closed. */
    void imeHeightChanged(int height);
}
