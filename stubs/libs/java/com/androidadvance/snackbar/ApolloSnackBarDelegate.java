/*
 * Stand-in for com.androidadvance.snackbar.ApolloSnackBarDelegate (a snackbar library that is not
 * served): the callback the punch and leave screens hand to ApolloBottomSnackBarBuilder. Written
 * from those callers only.
 */
package com.androidadvance.snackbar;

public interface ApolloSnackBarDelegate<T> {

    void onShown(T snackbar);

    void onDismissed(T snackbar, int event);
}
