/*
 * Stand-in for com.androidadvance.snackbar.ApolloBottomSnackBarBuilder (a snackbar library that is
 * not served), built on Material's Snackbar: a bottom bar with a state colour (success/failure), a
 * left image, a title and a message. Only the members the app calls.
 */
package com.androidadvance.snackbar;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

public class ApolloBottomSnackBarBuilder {

    private boolean state = true;
    private int leftImage;
    private CharSequence title = "";
    private CharSequence message = "";
    private int duration = Snackbar.LENGTH_SHORT;
    private ApolloSnackBarDelegate<Snackbar> delegate;

    /** true for a success bar, false for a failure bar. */
    public ApolloBottomSnackBarBuilder state(boolean state) {
        this.state = state;
        return this;
    }

    public ApolloBottomSnackBarBuilder leftImage(int resId) {
        this.leftImage = resId;
        return this;
    }

    public ApolloBottomSnackBarBuilder title(CharSequence title) {
        this.title = title == null ? "" : title;
        return this;
    }

    public ApolloBottomSnackBarBuilder message(CharSequence message) {
        this.message = message == null ? "" : message;
        return this;
    }

    public ApolloBottomSnackBarBuilder duration(int duration) {
        this.duration = duration;
        return this;
    }

    public ApolloBottomSnackBarBuilder delegate(ApolloSnackBarDelegate<Snackbar> delegate) {
        this.delegate = delegate;
        return this;
    }

    public Snackbar build(View parent) {
        CharSequence text = TextUtils.isEmpty(message) ? title : title + "\n" + message;
        Snackbar snackbar = Snackbar.make(parent, text, duration);
        snackbar.getView().setBackgroundColor(state ? Color.parseColor("#2E7D32") : Color.parseColor("#C62828"));
        TextView textView = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        if (textView != null) {
            textView.setTextColor(Color.WHITE);
            textView.setMaxLines(5);
            if (leftImage != 0) {
                textView.setCompoundDrawablesWithIntrinsicBounds(leftImage, 0, 0, 0);
            }
        }
        if (delegate != null) {
            final ApolloSnackBarDelegate<Snackbar> callback = delegate;
            snackbar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
                @Override
                public void onShown(Snackbar transientBottomBar) {
                    callback.onShown(transientBottomBar);
                }

                @Override
                public void onDismissed(Snackbar transientBottomBar, int event) {
                    callback.onDismissed(transientBottomBar, event);
                }
            });
        }
        return snackbar;
    }
}
