/*
 * Adapts raw API callbacks into UI-aware ones. SimpleRequestCallback wraps
 * SimpleAPIClient.RequestCallback and SimpleCallback wraps APICallbacks; each can hold a
 * CallbackHelper built from an Activity or a Fragment. With a helper, results reach the subclass
 * on the main thread only while the host activity is alive. Failures first go through an auth
 * check that may show a logout or auth-error dialog instead, and network failures may show a
 * toast. Without a helper, the subclass hooks run at once on the delivering thread.
 * getErrorMessage decides which error text reaches the subclass.
 */
package com.bramelor.tube.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.bramelor.httpclient.utils.APICallbacks;
import com.bramelor.httpclient.utils.HttpStatusHelper;
import com.bramelor.tube.BaseActionBarFragment;
import com.bramelor.tube.R;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.utils.ReportManager;
import com.bramelor.tube.utils.Utils;

import java.util.HashMap;

public class APICallbackFactory {

    /**
     * 將錯誤訊息進行過濾
     *
     * @param statusCode
     * @param errorMessage
     * @return 錯誤訊息
     */
    public static String getErrorMessage(Context context, int statusCode, String errorMessage) {
        // Only statuses 400 and 500 keep the server's message; any other, for example 404, blanks
        // it so the generic string resource is used instead.
        errorMessage = statusCode == 400 || statusCode == 500 ? errorMessage : "";
        // With a null context the blanked message is returned as is, because the string resource
        // cannot be looked up.
        if (TextUtils.isEmpty(errorMessage) && context != null) {
            return context.getString(R.string.SH_SystemUnableOperate);
        } else {
            return errorMessage;
        }
    }

    /**
     * Subclasses implement onSuccess and may override the failure hooks. The no-argument
     * constructor leaves the helper null, so hooks run on whatever thread delivers them, with no
     * lifecycle check.
     */
    public static abstract class SimpleRequestCallback<T> implements SimpleAPIClient.RequestCallback<T> {
        private CallbackHelper mCallbackHelper;

        public SimpleRequestCallback() { }

        public SimpleRequestCallback(Activity activity) {
            mCallbackHelper = new CallbackHelper(activity);
        }

        public SimpleRequestCallback(Fragment fragment) {
            mCallbackHelper = new CallbackHelper(fragment);
        }

        @Override
        public final void onRequestSuccess(final T data) {
            if (mCallbackHelper == null) {
                onSuccess(data);
                return;
            }
            mCallbackHelper.onSuccess(new Runnable() {
                @Override
                public void run() {
                    SimpleRequestCallback.this.onSuccess(data);
                }
            });
        }

        @Override
        public void onRequestFailure(final int statusCode, final SimpleAPIClient.ErrorResponse errorResponse) {
            // A context exists only through the helper, so without one getErrorMessage cannot fall
            // back to the string resource.
            Context context = mCallbackHelper != null ? mCallbackHelper.getActivity() : null;
            final String errorMessage = APICallbackFactory.getErrorMessage(context, statusCode, errorResponse.getErrorMessage());
            if (mCallbackHelper == null) {
                onFailure(errorResponse.setErrorMessage(errorMessage));
                return;
            }
            // The helper's auth check gets the raw server message, while the subclass receives the
            // filtered one.
            mCallbackHelper.onFailure(statusCode, errorResponse.getErrorMessage(), new Runnable() {
                @Override
                public void run() {
                    SimpleRequestCallback.this.onFailure(errorResponse.setErrorMessage(errorMessage));
                }
            });
        }

        @Override
        public final void onRequestNetworkFailure() {
            if (mCallbackHelper == null) {
                onNetworkFailed();
                return;
            }
            mCallbackHelper.onNetworkFailure(new Runnable() {
                @Override
                public void run() {
                    SimpleRequestCallback.this.onNetworkFailed();
                }
            }, autoShowNetworkFailedToast());
        }

        /**
         * Override and return false to suppress the automatic network-failure toast; the subclass
         * hook still runs.
         */
        protected boolean autoShowNetworkFailedToast() {
            return true;
        }

        protected abstract void onSuccess(T data);

        /**
         * By default a failure is only reported to ReportManager.
         */
        protected void onFailure(String errorMessage) {
            ReportManager.getInstance().reportLog("api callback:" + errorMessage);
        }

        /**
         * The ErrorResponse overload unwraps the message and defers to the String overload, so
         * overriding either one is enough.
         */
        protected void onFailure(SimpleAPIClient.ErrorResponse errorResponse) {
            onFailure(errorResponse.getErrorMessage());
        }

        protected void onNetworkFailed() { }
    }

    /**
     * Same dispatch pattern for APICallbacks tasks; the success hook receives only the task id and
     * data, not the request params.
     */
    public static abstract class SimpleCallback implements APICallbacks {
        private CallbackHelper mCallbackHelper;

        public SimpleCallback() { }

        public SimpleCallback(Activity activity) {
            mCallbackHelper = new CallbackHelper(activity);
        }

        public SimpleCallback(Fragment fragment) {
            mCallbackHelper = new CallbackHelper(fragment);
        }

        @Override
        public final void onRequestSuccess(final int task, final HashMap<String, String> params, final Object data) {
            if (mCallbackHelper == null) {
                onSuccess(task, data);
                return;
            }
            mCallbackHelper.onSuccess(new Runnable() {
                @Override
                public void run() {
                    SimpleCallback.this.onSuccess(task, data);
                }
            });
        }

        @Override
        public void onRequestFailure(final int task, final int statusCode, final String errorResponseString) {
            if (mCallbackHelper == null) {
                // Without a helper, the unfiltered errorResponseString reaches onFailure, because
                // getErrorMessage is applied only on the helper path.
                onFailure(task, errorResponseString);
                return;
            }
            // The message is filtered before dispatch so the runnable captures the final text.
            final String errorMessage = APICallbackFactory.getErrorMessage(mCallbackHelper.getActivity(), statusCode, errorResponseString);
            mCallbackHelper.onFailure(statusCode, errorResponseString, new Runnable() {
                @Override
                public void run() {
                    SimpleCallback.this.onFailure(task, errorMessage);
                }
            });
        }

        @Override
        public final void onRequestNetworkFailure(final int task) {
            if (mCallbackHelper == null) {
                onNetworkFailed(task);
                return;
            }
            mCallbackHelper.onNetworkFailure(new Runnable() {
                @Override
                public void run() {
                    SimpleCallback.this.onNetworkFailed(task);
                }
            }, autoShowNetworkFailedToast(task));
        }

        protected boolean autoShowNetworkFailedToast(int task) {
            return true;
        }

        protected abstract void onSuccess(int task, Object data);
        protected void onFailure(int taskId, String msg) { }
        protected void onNetworkFailed(int task) { }
    }

    /**
     * Holds either an activity or a fragment, depending on the constructor, with the other left
     * null. mForceMainThread is true only when the given host is non-null; otherwise runnables run
     * inline.
     */
    private static class CallbackHelper {
        private Activity mActivity;
        private Fragment mFragment;
        private final boolean mForceMainThread;

        private CallbackHelper(Activity activity) {
            mActivity = activity;
            mForceMainThread = activity != null;
        }

        private CallbackHelper(Fragment fragment) {
            mFragment = fragment;
            mForceMainThread = fragment != null;
        }

        /**
         * With a host, the runnable runs only through the lifecycle-checked path for whichever of
         * activity or fragment is non-null.
         */
        private void executeMethod(Activity activity, Fragment fragment, Runnable runnable) {
            if (!mForceMainThread) {
                runnable.run();
                return;
            }
            if (activity != null) {
                executeMethod(activity, runnable);
            }
            if (fragment != null) {
                executeMethod(fragment, runnable);
            }
        }

        private static void executeMethod(Activity activity, Runnable runnable) {
            if (activity == null || isDestroy(activity)) {
                return;
            }

            execute(activity, runnable);
        }

        /**
         * The runnable runs only while the fragment is added and its activity is neither finishing
         * nor destroyed.
         */
        private static void executeMethod(Fragment fragment, Runnable runnable) {
            Activity activity = fragment.getActivity();

            if (fragment == null || !fragment.isAdded() || activity == null || isDestroy(activity)) {
                return;
            }

            execute(activity, runnable);
        }

        /**
         * A null, finishing or destroyed activity all count as dead.
         */
        private static boolean isDestroy(Activity activity) {
            if (activity == null) return true;

            if (activity.isFinishing()) return true;

            if (activity.isDestroyed()) {
                return true;
            }

            return false;
        }

        private static void execute(final Activity activity, final Runnable runnable) {
            // Runs inline when already on the main thread, otherwise posts to it, so the subclass
            // always sees the result on the UI thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                runnable.run();
                return;
            }

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    runnable.run();
                }
            });
        }

        public final void onSuccess(Runnable runnable) {
            executeMethod(mActivity, mFragment, runnable);
        }

        public final void onFailure(int statusCode, String errorResponse, final Runnable runnable) {
            // A host whose activity is gone drops the failure entirely, including any auth dialog.
            if (isDestroy(getActivity()) && mForceMainThread) {
                return;
            }

            // auth check by status code and error message
            final HttpStatusHelper.AuthResult authResult = HttpStatusHelper.getAuthResult(statusCode, errorResponse);

            if (authResult == HttpStatusHelper.AuthResult.OK) {
                executeMethod(mActivity, mFragment, runnable);
                return;
            }

            final Activity activity = getActivity();
            if (isDestroy(activity)) return;

            // FORBIDDEN_ERROR shows the logout dialog; every other non-OK result shows the
            // auth-error dialog.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (authResult) {
                        case FORBIDDEN_ERROR:
                            Utils.showLogoutDialog(activity);
                            break;
                        default:
                            Utils.showAuthErrorDialog(activity);
                            break;
                    }
                }
            });
        }

        public final void onNetworkFailure(final Runnable runnable, final boolean showToast) {
            // getActivity() is null when the helper was built with a null host, so that case also
            // returns here and neither the toast nor the runnable runs.
            if (isDestroy(getActivity())) {
                return;
            }

            // This UI step is given only the activity, so it runs while the activity is alive even
            // if the fragment is detached.
            executeMethod(getActivity(), null, new Runnable() {
                @Override
                public void run() {
                    // A fragment's loading dialog is dismissed before any toast is shown.
                    if (mFragment != null && mFragment instanceof BaseActionBarFragment) {
                        ((BaseActionBarFragment) mFragment).dismissLoadDialog();
                    }

                    // The toast is skipped when MainFragmentActivity already shows its
                    // network-error view.
                    if (showToast && !isShowingErrorNetwork()) {
                        Utils.noticeNetWorkFailure(getActivity());
                    }
                }
            });

            // Dispatched after the UI step; both go through the same main-thread path, so the
            // dialog is dismissed before the subclass hook runs.
            executeMethod(mActivity, mFragment, runnable);
        }

        /**
         * Only mActivity is checked, so a helper built from a fragment always gets false here.
         */
        private boolean isShowingErrorNetwork() {
            if (mActivity instanceof MainFragmentActivity) {
                return ((MainFragmentActivity) mActivity).isShowingErrorNetworkView();
            }

            return false;
        }

        /**
         * Prefers the stored activity, else the fragment's current activity, which is null while
         * the fragment is detached.
         */
        private Activity getActivity() {
            if (mActivity != null) {
                return mActivity;
            }

            if (mFragment != null) {
                return mFragment.getActivity();
            }

            return null;
        }
    }

    /**
     * Shorthand base types that fix the result type to EmptyResponse, String or Integer; each
     * requires a host, so a CallbackHelper is always created.
     */
    public static abstract class EmptyRequestCallback extends SimpleRequestCallback<SimpleAPIClient.EmptyResponse> {
        public EmptyRequestCallback(Activity activity) {
            super(activity);
        }

        public EmptyRequestCallback(Fragment fragment) {
            super(fragment);
        }
    }

    public static abstract class StringRequestCallback extends SimpleRequestCallback<String> {
        public StringRequestCallback(Fragment fragment) {
            super(fragment);
        }
    }

    public static abstract class IntegerRequestCallback extends SimpleRequestCallback<Integer> {
        public IntegerRequestCallback(Fragment fragment) {
            super(fragment);
        }
    }
}
