/*
 * Hook that lets a callback consume an error status before the default failure handling runs.
 */
package com.bramelor.tube.controller.callback;

public interface IFilterErrorHandler {
    boolean onCatchError(int statusCode, String errorMessage);
}
