/*
 * Single-method callback interface for notifying an implementer that an extension action was
 * clicked.
 */
package com.bramelor.tube.ta.fragment;

public interface LeaveExtensionDelegate {
    void clickedExtension();
}
