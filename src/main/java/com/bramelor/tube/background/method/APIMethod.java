/*
 * Subclasses implement hookRun to start a request and getTask to name it. run passes the start
 * time into hookRun, and the request's callbacks report back through onSucceed, onFailed or
 * onNetworkFailed. Those three forward to the listener only while one is set and interrupt has not
 * been called.
 */
package com.bramelor.tube.background.method;

import android.content.Context;

import com.bramelor.httpclient.utils.APICallbacks;

/**
 * Base of the legacy API methods: runs the request of the subclass and reports its outcome to the
 * listener under the subclass's task id.
 */
public abstract class APIMethod implements iApiMethod {

    protected Context mContext;
    protected boolean mNeedDialog;
    protected String mMethodDatabaseKey;
    private APICallbacks mListener;
    private boolean mInterrupted = false;

    public APIMethod(Context context) {
        this(context, false, null);
    }

    public APIMethod(Context context, APICallbacks listener) {
        this(context, false, listener);
    }

    public APIMethod(Context context, boolean needDialog, APICallbacks listener) {
        mContext = context;
        mNeedDialog = needDialog;
        mListener = listener;
        // Holds the fully qualified subclass name, for example
        // com.bramelor.tube.background.method.GetAnnouncementMethod.
        mMethodDatabaseKey = getClass().getName();
    }

    @Override
    public void run() {
        hookRun(System.currentTimeMillis());
    }

    @Override
    public void interrupt() {
        // Only sets the flag: a request already started still runs, but its outcome is no longer
        // passed on.
        mInterrupted = true;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    protected abstract void hookRun(long currentTime);

    protected abstract int getTask();

    protected void onSucceed(Object data) {
        onSucceed(data, System.currentTimeMillis());
    }

    /**
     * currentTime is not used here; the listener gets the task id, null and the data.
     */
    protected void onSucceed(Object data, long currentTime) {
        if (mInterrupted || mListener == null) {
            return;
        }
        mListener.onRequestSuccess(getTask(), null, data);
    }

    protected void onFailed(int status, String message) {
        if (mInterrupted || mListener == null) {
            return;
        }
        mListener.onRequestFailure(getTask(), status, message);
    }

    protected void onNetworkFailed() {
        if (mInterrupted || mListener == null) {
            return;
        }
        mListener.onRequestNetworkFailure(getTask());
    }
}
