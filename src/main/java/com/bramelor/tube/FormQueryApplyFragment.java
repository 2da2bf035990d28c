/*
 * Shows a server-provided form page inside a fragment and stacks up to three WebViews in one
 * container. The body view loads a URL that the server returns for a target path. A second view
 * opens when a link carries form query parameters, and a popup view is created for window-open
 * requests. Session cookies are set before any page loads, and one shared WebViewClient handles
 * ticket downloads, login redirects, home redirects and the leave scheme. Page file-chooser
 * callbacks wait in fields until a camera, gallery or picker activity returns, while back presses
 * and closing act on the topmost existing view first.
 */
package com.bramelor.tube;

import android.app.Activity;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.FragmentKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bramelor.apollologger.tracker.ExceptionTracker;
import com.bramelor.baselibrary.utils.Logger;
import com.bramelor.httpclient.utils.APICallbacks;
import com.bramelor.tube.UI.PullOptionItemListView;
import com.bramelor.tube.UI.PullOptionView;
import com.bramelor.tube.controller.APICallbackFactory;
import com.bramelor.tube.controller.APIClient;
import com.bramelor.tube.controller.SimpleAPIClient;
import com.bramelor.tube.model.FlowUrl;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.utils.DialogUtils;
import com.bramelor.tube.utils.DownloadFileHelper;
import com.bramelor.tube.utils.GA;
import com.bramelor.tube.utils.Utils;
import com.bramelor.tube.view.BaseAttachmentSelectorFormFieldView;
import com.bramelor.tube.view.BaseSwipeRefreshLayout;
import com.bramelor.tube.view.OverScrollWebView;
import com.obvinex.keyboardheight.HeightProvider;
import com.obvinex.keyboardheight.ImeHeightListener;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FormQueryApplyFragment extends Fragment {

    /**
     * Parent of the body view and of any second or popup view added later; the keyboard listener
     * shifts it vertically so the touched spot stays above the keyboard.
     */
    private RelativeLayout mWebContainer;
    public PullOptionView mPullOptionView;
    public PullOptionItemListView pullOptionItemListView;

    private BaseSwipeRefreshLayout mSwipeRefreshLayout;

    private static final String COOKIE_NAME_MODULE_SESSION_COOKIE = "__ModuleSessionCookie";
    private static final String COOKIE_NAME_MODULE_SESSION_COOKIE_2 = "__ModuleSessionCookie2";
    private static final String LEAVE_SCHEMA = "js://webview/leave";
    /**
     * Built once when the class loads, from the configured domain; a navigation whose URL ends
     * with this value is treated as a data error and leaves the screen.
     */
    private static final String HOME_URL_SUFFIX = new ApolloUrl().getDomain() + "/tube";

    private WebView mBodyWebView;
    /**
     * Null unless a form link opened it; while non-null it hides the tab layout, locks the pager
     * and takes priority over the body view for back presses and closing.
     */
    private WebView mSecondWebView;


    /**
     * Created in initCallback and handed to every download request, so a finished download reports
     * its id and a failed one shows a toast.
     */
    private APICallbacks mAPICallback;
    /**
     * Holds the most recent download helper so the next permission result can be forwarded to it;
     * it is cleared after one forwarding.
     */
    private DownloadFileHelper.EnhancedDownloadFileHelper mEnhancedDownloadFileHelper;
    /**
     * Must be set through setFormQuery before a second view is opened or closed, because both
     * paths call into it without a null check.
     */
    private FormQueryFragment mFormQueryFragment;

    /**
     * One request code is shared by camera, gallery and file picker, so onActivityResult tells
     * them apart only through mSelector.
     */
    private final int REQUEST_CODE_CHOOSE_FILE = 1000;
    private ValueCallback<Uri> valueCallback;
    /**
     * Pending page file requests; whichever is non-null must be answered once, with null meaning
     * nothing was picked, and then cleared.
     */
    private ValueCallback<Uri[]> valueCallbackArray;
    private BaseAttachmentSelectorFormFieldView.AttachPermissionHelper mAttachPermissionHelper;

    /**
     * Popup view for window-open requests; while non-null, further window requests are ignored and
     * refresh and back target it first.
     */
    private WebView mOpenWindowWebView = null;

    /**
     * Attachment source picked in the dialog: -1 before any choice, 0 camera, 1 gallery, 2 file
     * picker; read again after permission and activity results.
     */
    private int mSelector = -1;
    /**
     * Counts camera captures within one window so each photo gets a distinct name;
     * handleCloseWebWindowRequest resets it to 0.
     */
    private int index = 0;
    /**
     * Name last given to the camera activity, reused to rebuild the photo path when the camera
     * returns no data.
     */
    private String mFileName = "temp.jpg";

    /**
     * The first call returns "image.jpg" and later calls return "image(1).jpg", "image(2).jpg" and
     * so on, because index is read before the increment.
     */
    private String getImageFileName() {
        String result = "image.jpg";
        if (index != 0)
            result = "image(" + index + ").jpg";

        index++;

        return result;
    }

    public void setFormQuery(FormQueryFragment fragment) {
        mFormQueryFragment = fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web_formquery_view, container, false);

        mBodyWebView = view.findViewById(R.id.fragment_body_web_view);
        mWebContainer = view.findViewById(R.id.webContainer);
        mSwipeRefreshLayout = view.findViewById(R.id.laySwipe);

        mPullOptionView = view.findViewById(R.id.pull_option_button_view);
        pullOptionItemListView = view.findViewById(R.id.pull_option_item_list_view);
        // The option list starts hidden.
        pullOptionItemListView.setVisibility(View.GONE);

        // Needs the host activity for display metrics and the keyboard height provider, so it runs
        // once the view is inflated.
        initTouchValue();

        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
        mSwipeRefreshLayout.clearAnimation();


    }

    /**
     * Screen-relative y of the last touch-down, built as the y within the WebView plus the bar
     * offset held in actionBarHeight.
     */
    int touchPostitionY = 0;
    int screenHeight = 0;
    int actionBarHeight = 0;
    HeightProvider heightProvider;

    /**
     * Records only the touch-down position and returns false, so the WebView still receives and
     * handles every touch.
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                touchPostitionY = ((int) event.getY() + actionBarHeight);
            }
            return false;
        }
    };

    /**
     * Measures screen height and the action bar plus status bar offset, then listens to keyboard
     * height to move the web container.
     */
    private void initTouchValue() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;

        TypedValue tv = new TypedValue();
        if (getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }
        int statusBarHeight = 0;
        // Looks up the platform status bar height dimension; if it is not found, the offset uses
        // the action bar height alone.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        // From here on actionBarHeight holds both bars, which is the offset between a WebView y
        // value and a screen y value.
        actionBarHeight = actionBarHeight + statusBarHeight;

        heightProvider = new HeightProvider(getActivity());
        // Registered as a lifecycle observer so the height provider follows this fragment's
        // lifecycle.
        getLifecycle().addObserver(heightProvider);
        heightProvider.setHeightListener(new ImeHeightListener() {
            @Override
            public void imeHeightChanged(int imeHeight) {
                // Space left below the touch, minus a 200 px margin. With screenHeight 2000 and
                // touch 1500 the space is 300, so a 800 px keyboard shifts the container by -500
                // and a 200 px keyboard leaves it at 0.
                int remainScreenHeight = screenHeight - touchPostitionY - 200;
                if (imeHeight <= 0)
                    mWebContainer.setTranslationY(0);
                else {
                    if (imeHeight > remainScreenHeight)
                        mWebContainer.setTranslationY(-(imeHeight - remainScreenHeight));
                    else
                        mWebContainer.setTranslationY(0);
                }
            }
        }, null);

        // Starts the provider 200 ms later; any exception it throws is swallowed so the screen
        // still opens.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    heightProvider.showProviderNeedDelay();
                } catch (Exception e) {

                }

            }
        }, 200);

    }

    //表單整合-1：WEBVIEW COOKIE
    private void initWebkitCookie() {
        // Clears all cookies first, then sets the token cookie and the second session cookie for
        // the domain, so later page loads send the current access token.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeAllCookie();
        String domain = new ApolloUrl().getDomain();
        cookieManager.setCookie(domain, COOKIE_NAME_MODULE_SESSION_COOKIE + "=" + TubeApp.preferencesHelper.getAccessToken() + "; Domain=" + domain);
        cookieManager.setCookie(domain, COOKIE_NAME_MODULE_SESSION_COOKIE_2 + "=Ok; Domain=" + domain);
    }

    private void initView() {
        // The permission helper is created here because the permission-result and
        // attachment-dialog code call it later.
        mAttachPermissionHelper = new BaseAttachmentSelectorFormFieldView.AttachPermissionHelper(this);

        //表單整合-2：WEBVIE setting
        mBodyWebView.setWebViewClient(new CustomBrowser());
        // The body's chrome client handles only window creation; file choosing and alerts are
        // wired on the second and popup views.
        mBodyWebView.setWebChromeClient(new CustomChromeBrowser());
        WebSettings webSettings = mBodyWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        // Shares the touch listener so the keyboard shift also works for taps in the body page.
        mBodyWebView.setOnTouchListener(onTouchListener);


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Cookies are set before the views are configured, so any page loaded after this sends the
        // session cookies.
        initWebkitCookie();
        initView();
        initCallback();

        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
                @Override
                public boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
                    // Refresh can start only when this returns false. The popup view is checked
                    // first, and a null body view blocks refresh; the cast requires the layout's
                    // body view to be an OverScrollWebView.
                    if (mOpenWindowWebView != null) {
                        return !((OverScrollWebView) mOpenWindowWebView).isScrollOnTop();
                    }

                    if (mBodyWebView == null)
                        return true;

                    return !((OverScrollWebView) mBodyWebView).isScrollOnTop();
                }
            });

            mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Each view that is currently shown is reloaded, so a hidden body view under a
                    // second or popup view is left alone.
                    if (mOpenWindowWebView != null && mOpenWindowWebView.isShown()) {
                        mOpenWindowWebView.reload();
                    }
                    if (mSecondWebView != null && mSecondWebView.isShown()) {
                        mSecondWebView.reload();
                    }
                    if (mBodyWebView != null && mBodyWebView.isShown()) {
                        mBodyWebView.reload();
                    }
                }

            });
        }

    }

    /**
     * Ignored while refreshing. Otherwise it walks back inside the topmost view, closes that view
     * once its history is empty, and pops the fragment after the body view runs out of history.
     */
    public void doBackPressed() {
        if (mSwipeRefreshLayout.isRefreshing())
            return;

        if (mOpenWindowWebView != null) {
            if (mOpenWindowWebView.canGoBack()) {
                mOpenWindowWebView.goBack();
            } else {
                handleCloseWebWindowRequest();
            }
            return;
        }

        if (mSecondWebView != null) {
            if (mSecondWebView.canGoBack()) {
                mSecondWebView.goBack();
            } else {
                handleCloseWebWindowRequest();
            }
            return;
        }

        if (mBodyWebView.canGoBack()) {
            mBodyWebView.goBack();
            return;
        }

        // The spinner is stopped before the fragment is popped.
        mSwipeRefreshLayout.setRefreshing(false);
        closeFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the pull option button each time the fragment resumes and logs a screen view.
        mPullOptionView.setVisibility(View.GONE);
        com.bramelor.tube.utils.GA.INSTANCE.view("FormQueryApplyFragment", "FormQueryApplyFragment");
    }

    //表單整合-3：APICLIENT Request
    public void requestApiFlowUrl() {
        mSwipeRefreshLayout.setRefreshing(true);
        Logger.d("alex", "我申請的開始訪問");
        Map<String, String> flowUrlParam = new HashMap<>();
        flowUrlParam.put("targetPath", getTargetPath());

        SimpleAPIClient.getInstance().get(getContext(),
                FlowUrl.class,
                flowUrlParam,
                new APICallbackFactory.StringRequestCallback(this) {
                    @Override
                    protected void onSuccess(String response) {
                        mBodyWebView.loadUrl(response);
                        Logger.d("alex", response.toString());
                    }

                    @Override
                    protected void onFailure(String failureResponse) {
                        super.onFailure(failureResponse);
                        mSwipeRefreshLayout.setRefreshing(false);
                        Logger.d("alex", "我申請的onFailure");
                    }

                    @Override
                    protected void onNetworkFailed() {
                        super.onNetworkFailed();
                        mSwipeRefreshLayout.setRefreshing(false);
                        Logger.d("alex", "我申請的onNetworkFailed");
                    }

                });
    }

    //表單整合-6 handle multi layer requests
    private void initSecondWebView(String url) {
        mFormQueryFragment.setTabLayuotHidden(true);
        mFormQueryFragment.getViewPager().setScrollEnabled(false);
        mSecondWebView = new OverScrollWebView(getContext());
        mSecondWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mSecondWebView.setPivotX(100);
        mSecondWebView.setWebViewClient(new CustomBrowser());
        mSecondWebView.setOnTouchListener(onTouchListener);
        // Unlike the body's client, this one serves file choosers and alerts, and closing a window
        // here goes through handleCloseWebWindowRequest.
        mSecondWebView.setWebChromeClient(new CustomBrowserWebChromeClient() {
            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                valueCallback = uploadMsg;
                showAttachment(new String[]{acceptType});
            }

            @Override
            public void onCloseWindow(WebView window) {
                super.onCloseWindow(window);
                handleCloseWebWindowRequest();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                valueCallbackArray = filePathCallback;
                showAttachment(fileChooserParams.getAcceptTypes());

                return true;
            }

            @Override
            public boolean onJsAlert(WebView view, String url, final String message, final JsResult result) {
                super.onJsAlert(view, url, message, result);
                DialogUtils.showMessageOnlyDialog(getContext(), message, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        com.bramelor.tube.utils.GA.INSTANCE.click("FormQueryApplyFragment_ResultConfirm_click");
                        result.confirm();
                    }
                });

                return true;
            }
        });


        mSecondWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                String downloadName;

                // Uses the filename from the Content-Disposition header, URL-decoded, when one is
                // present; otherwise, or if decoding fails, the name is guessed from the URL and
                // MIME type.
                if (contentDisposition.contains("filename")) {
                    try {
                        downloadName = URLDecoder.decode(Utils.extractFileName(contentDisposition), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        ExceptionTracker.logHandledException(e);

                        downloadName = URLUtil.guessFileName(url, contentDisposition, mimetype);
                    }
                } else {
                    downloadName = URLUtil.guessFileName(url, contentDisposition, mimetype);
                }

                String newUrl;

                if (url.startsWith("blob:")) {
                    newUrl = url.substring(5);
                } else {
                    newUrl = url;
                }

                mEnhancedDownloadFileHelper = DownloadFileHelper.EnhancedDownloadFileHelper.download(FormQueryApplyFragment.this,
                        newUrl,
                        downloadName,
                        Arrays.asList(""),
                        mAPICallback);

                // A download navigation may have started the spinner, so it is stopped here.
                if (mSwipeRefreshLayout.isRefreshing())
                    mSwipeRefreshLayout.setRefreshing(false);
            }
        });

        mSecondWebView.getSettings().setJavaScriptEnabled(true);
        mSecondWebView.getSettings().setSupportMultipleWindows(true);
        mSecondWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mSecondWebView.getSettings().setAllowFileAccess(true);
        mSecondWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mSecondWebView.getSettings().setDomStorageEnabled(true);
        mSecondWebView.getSettings().setDatabaseEnabled(true);

        // The URL starts loading before the view is attached; the body is hidden only after the
        // new view is in the container.
        mSecondWebView.loadUrl(url);
        mWebContainer.addView(mSecondWebView);
        mBodyWebView.setVisibility(View.GONE);
    }

    /**
     * Builds the popup view with the same settings, adds it over the body and hands it to the
     * transport. The caller must send the message afterwards so the requesting page receives this
     * view.
     */
    private void initOpenWindowView(WebView.WebViewTransport transport) {
        mOpenWindowWebView = new OverScrollWebView(getContext());
        mOpenWindowWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mOpenWindowWebView.getSettings().setJavaScriptEnabled(true);
        mOpenWindowWebView.getSettings().setSupportMultipleWindows(true);
        mOpenWindowWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mOpenWindowWebView.getSettings().setAllowFileAccess(true);
        mOpenWindowWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mOpenWindowWebView.getSettings().setDomStorageEnabled(true);
        mOpenWindowWebView.getSettings().setDatabaseEnabled(true);

        mOpenWindowWebView.setWebViewClient(new CustomBrowser());
        mOpenWindowWebView.setWebChromeClient(new CustomBrowserWebChromeClient());
        mOpenWindowWebView.setOnTouchListener(onTouchListener);
        mOpenWindowWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                String downloadName;

                if (contentDisposition.contains("filename")) {
                    try {
                        downloadName = URLDecoder.decode(Utils.extractFileName(contentDisposition), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        ExceptionTracker.logHandledException(e);

                        downloadName = URLUtil.guessFileName(url, contentDisposition, mimetype);
                    }
                } else {
                    downloadName = URLUtil.guessFileName(url, contentDisposition, mimetype);
                }

                // Handles the extended header form charset''name, so "UTF-8''report.pdf" becomes
                // "report.pdf"; only the popup view's listener strips this.
                if (downloadName.contains("''")) {
                    String[] names;
                    names = downloadName.split("''");
                    downloadName = names[1];
                }

                String newUrl;

                if (url.startsWith("blob:")) {
                    newUrl = url.substring(5);
                } else {
                    newUrl = url;
                }

                mEnhancedDownloadFileHelper = DownloadFileHelper.EnhancedDownloadFileHelper.download(FormQueryApplyFragment.this,
                        newUrl,
                        downloadName,
                        Arrays.asList(""),
                        mAPICallback);
            }
        });

        mWebContainer.addView(mOpenWindowWebView);
        mBodyWebView.setVisibility(View.GONE);
        // The transport must hold the new view before handleCreateWebWindowRequest sends the
        // message.
        transport.setWebView(mOpenWindowWebView);
    }

    //表單整合-4: AUTH Argument
    private List<String> getFunctionCodeWithAuthorization() {
        return Arrays.asList("FormApplication");
    }

    //表單整合-5: TARGETPATH
    private String getTargetPath() {
        // The company code is upper-cased, so a stored "abc" gives "...&companyCode=ABC".
        return "/bpm/webpart/myAppliedForm?moduleType=apply&device=android&mode=mobile&companyCode=" + TubeApp.preferencesHelper.getCompanyCode().toUpperCase();
    }

    /**
     * Only the file-stream task is handled. A success result is cast to a Long download id and
     * passed to the main activity when it is that type, and a failure shows a download-failed
     * toast.
     */
    private void initCallback() {
        mAPICallback = new APICallbackFactory.SimpleCallback() {
            @Override
            protected void onSuccess(int requestCode, Object response) {
                switch (requestCode) {
                    case APIClient.TASK_GET_FILESTREAM: {
                        FragmentActivity activity = getActivity();

                        if (activity instanceof MainFragmentActivity) {
                            ((MainFragmentActivity) activity).addDownloadId((Long) response, true);
                        }

                        break;
                    }
                }
            }

            @Override
            protected void onFailure(int requestCode, String failureResponse) {
                switch (requestCode) {
                    case APIClient.TASK_GET_FILESTREAM: {
                        Toast.makeText(getActivity(), R.string.SH_DownloadFailed, Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
            }
        };
    }

    //表單整合-5: FLOW Code
    public void handleCreateWebWindowRequest(Message resultMsg) {
        // A popup is built only when none is open and the message carries a transport; otherwise
        // the message is never sent, so the page gets no window.
        if (resultMsg != null && mOpenWindowWebView == null && resultMsg.obj != null && resultMsg.obj instanceof WebView.WebViewTransport) {
            initOpenWindowView((WebView.WebViewTransport) resultMsg.obj);
            // Delivers the new popup view back to the page that asked for a window.
            resultMsg.sendToTarget();
        }
    }

    //表單整合-6: CUSTOM BROWSER
    private class CustomBrowser extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            Logger.d("alex", url);
            // Ticket downloads are fetched natively. Afterwards the popup steps back, or is closed
            // when it has no history; with no popup the body steps back, so the download URL is
            // not shown.
            if (url.contains("ticket-download")) {
                actDownload(url);

                if (mOpenWindowWebView != null) {
                    if (mOpenWindowWebView.canGoBack()) {
                        mOpenWindowWebView.goBack();
                    } else {
                        handleCloseWebWindowRequest();
                    }
                } else {
                    if (mBodyWebView.canGoBack()) {
                        mBodyWebView.goBack();
                    }
                }
                return true;
            } else {
                //表單整合-9: 登入狀態
                if (url.contains("/GAIA/mobile/logon") || url.contains("/GAIA/Account/Logon")) {
                    DialogUtils.showMessageOnlyDialog(getContext(), R.string.AH_LoginStatusOrTimeout, (dialog, which) -> {
                        FragmentKt.findNavController(FormQueryApplyFragment.this).popBackStack();
                    });

                    return true;
                }

                //表單整合-7: APOLLO TARGETPATH
                if (url.endsWith(HOME_URL_SUFFIX)) {
                    DialogUtils.showMessageOnlyDialog(getContext(), R.string.AH_DataWrong, (dialog, which) -> {
                        FragmentKt.findNavController(FormQueryApplyFragment.this).popBackStack();
                    });
                    return true;
                }

                //表單整合-8: Closewindow
                if (url.equals(LEAVE_SCHEMA)) {
                    // Closes the second view if one exists; otherwise it closes the popup and the
                    // fragment. Returning false lets the WebView go on with the URL.
                    handleCloseWebWindowRequest(true);
                    return false;
                }

                // Every other navigation shows the spinner, which onPageFinished stops.
                mSwipeRefreshLayout.setRefreshing(true);
                //表單整合-10: 表單查詢開啟SECOND VEIW

                try {
                    String decodedUrl = URLDecoder.decode(url, "UTF-8");

                    if ((decodedUrl.contains("?muid=") || decodedUrl.contains("?formkind=")) && !decodedUrl.contains("mode=mobile") && mSecondWebView == null) {
                        initSecondWebView(url + "&mode=mobile&device=android");
                        return true;
                    }
                } catch (UnsupportedEncodingException e) {
                    ExceptionTracker.logHandledException(e);
                    e.printStackTrace();
                }

                return super.shouldOverrideUrlLoading(view, url);
            }


        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Stops the spinner for every finished page in any view.
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    private class CustomChromeBrowser extends WebChromeClient {
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // Returns true even when the request is ignored, so no window is opened in that case.
            handleCreateWebWindowRequest(resultMsg);
            return true;
        }
    }

    /**
     * Used by the popup view and as the base of the second view's client.
     */
    private class CustomBrowserWebChromeClient extends WebChromeClient {

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            // Holds the single-URI callback and offers the attachment dialog for the given accept
            // type.
            valueCallback = uploadMsg;
            showAttachment(new String[]{acceptType});
        }

        @Override
        public void onCloseWindow(WebView window) {
            super.onCloseWindow(window);
            handleCloseWebWindowRequest();
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true means the callback is owned here and must be answered later in
            // onActivityResult or answerPendingFileRequest.
            valueCallbackArray = filePathCallback;
            showAttachment(fileChooserParams.getAcceptTypes());
            return true;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, final String message, final JsResult result) {
            // Shows the alert text in an app dialog; result.confirm on the button lets the page's
            // script continue.
            super.onJsAlert(view, url, message, result);
            DialogUtils.showMessageOnlyDialog(getContext(), message, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    com.bramelor.tube.utils.GA.INSTANCE.click("FormQueryApplyFragment_ResultConfirm_click");
                    result.confirm();
                }
            });

            return true;
        }
    }

    /**
     * Forwards the result to the pending download helper once, then handles camera and storage
     * requests made from the attachment dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (mEnhancedDownloadFileHelper != null) {
            mEnhancedDownloadFileHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
            mEnhancedDownloadFileHelper = null;
        }

        Logger.i("TEST", "requestCode:" + requestCode);
        // For camera requests, a camera or storage denial shows a toast and stops; the camera
        // opens only if permission is now granted and the camera is still the picked source.
        if (requestCode == BaseAttachmentSelectorFormFieldView.AttachPermissionHelper.CAMERA_REQUEST_CODE || requestCode == BaseAttachmentSelectorFormFieldView.AttachPermissionHelper.READ_STORAGE_REQUEST_CODE_FROM_CAMERA) {

            if (mAttachPermissionHelper.isUserDenyCameraPermission()) {
                Toast.makeText(getContext(), R.string.SH_NoTurnOnCameraAuthorized, Toast.LENGTH_SHORT).show();

                return;
            }

            if (mAttachPermissionHelper.isUserDenyStoragePermission()) {
                Toast.makeText(getContext(), R.string.SH_StorageAccessIsDisabled, Toast.LENGTH_SHORT).show();
                return;
            }

            mAttachPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);

            if (mAttachPermissionHelper.checkUserAllowRequestPermission() && mSelector == 0)
                openCamera();
        }

        // For storage requests from the attachment dialog, a denial shows a toast; once granted,
        // it reopens the gallery or the file picker according to mSelector.
        if (requestCode == BaseAttachmentSelectorFormFieldView.AttachPermissionHelper.READ_STORAGE_REQUEST_CODE_FROM_Attachment) {

            if (mAttachPermissionHelper.isUserDenyStoragePermission()) {
                Toast.makeText(getContext(), R.string.SH_StorageAccessIsDisabled, Toast.LENGTH_SHORT).show();
                return;
            }

            mAttachPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);

            if (mAttachPermissionHelper.checkUserAllowRequestAttachPermission()) {
                if (mSelector == 1) {
                    openGallery();
                } else if (mSelector == 2) {
                    openFileChooserActivity();
                }

            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);


        // Only the shared chooser code is handled; the array callback is served before the
        // single-URI one.
        if (requestCode == REQUEST_CODE_CHOOSE_FILE) {

            if (valueCallback != null || valueCallbackArray != null) {
                // Null when the activity was cancelled or returned no intent.
                Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();

                if (valueCallbackArray != null) {
                    onActivityResultAboveLOLLIPOP(requestCode, resultCode, intent);
                } else if (valueCallback != null) {
                    valueCallback.onReceiveValue(result);
                    valueCallback = null;
                }
            }
        }

    }

    /**
     * Builds the URI array for the page. A data string replaces clip-data items, and a camera pick
     * with no data falls back to the saved photo; a cancelled result sends null.
     */
    private void onActivityResultAboveLOLLIPOP(int requestCode, int resultCode, Intent intent) {

        Uri[] results = null;
        if (requestCode == REQUEST_CODE_CHOOSE_FILE && valueCallbackArray != null) {
            if (resultCode == Activity.RESULT_OK) {
                if (intent != null) {
                    String dataStr = intent.getDataString();
                    ClipData clipData = intent.getClipData();

                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            results[i] = clipData.getItemAt(i).getUri();
                        }
                    }

                    // A single data URI replaces any clip-data results when both are present.
                    if (dataStr != null) {
                        results = new Uri[]{Uri.parse(dataStr)};
                    }

                    // No data returned from the camera: use the saved image file
                    if (results == null && mSelector == 0) {

                        File imageFile = new File(new File(getContext().getExternalCacheDir().getAbsolutePath()
                                + "/BaseCameraFragment"), mFileName);
                        results = new Uri[]{Uri.fromFile(imageFile)};
                    }
                } else if (mSelector == 0) {
                    File imageFile = new File(new File(getContext().getExternalCacheDir().getAbsolutePath()
                            + "/BaseCameraFragment"), mFileName);
                    results = new Uri[]{Uri.fromFile(imageFile)};
                }
            }

            // The callback is answered once and cleared, so a later result cannot reach it again.
            valueCallbackArray.onReceiveValue(results);
            valueCallbackArray = null;
        }

    }

    /**
     * Offers camera, gallery or file picker. With the needed permission, the matching activity
     * opens; without it, permission is requested and the pending page request is answered with
     * null right away.
     */
    private void showAttachment(final String[] types) {

        DialogUtils.showSingleChoiceDialog(
                false,
                getContext(),
                R.string.SH_Attachment02,
                R.array.base_image_selector_selector_form_field_view_selector_type_list,
                R.string.SH_Confirm,
                new DialogUtils.SingleChoiceDialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, int selector) {
                        com.bramelor.tube.utils.GA.INSTANCE.click("FormQueryApplyFragment_ShowCameraPhotoDialog_click");
                        mSelector = selector;
                        switch (mSelector) {
                            case 0:
                                if (mAttachPermissionHelper.hasCameraPermission())
                                    openCamera();
                                else {
                                    mAttachPermissionHelper.requestAttachFromCameraPermission();
                                    // The page's request ends with no file here, so it does not
                                    // wait while the permission prompt is shown.
                                    answerPendingFileRequest();
                                }
                                dialog.dismiss();
                                break;
                            case 1:

                                if (mAttachPermissionHelper.hasStoragePermission())
                                    openGallery();
                                else {
                                    mAttachPermissionHelper.requestReadExternalPermissionFromAttachment();
                                    answerPendingFileRequest();
                                }

                                dialog.dismiss();
                                break;
                            case 2:
                                if (mAttachPermissionHelper.hasStoragePermission())
                                    openFileChooserActivity();
                                else {
                                    mAttachPermissionHelper.requestReadExternalPermissionFromAttachment();
                                    answerPendingFileRequest();

                                }
                                dialog.dismiss();
                                break;
                        }
                    }

                    @Override
                    public void onNoChoiceClick(DialogInterface dialog, int which) {
                        com.bramelor.tube.utils.GA.INSTANCE.click("FormQueryApplyFragment_CameraPhotoNoChoose_click");
                        dialog.dismiss();
                    }

                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        com.bramelor.tube.utils.GA.INSTANCE.click("FormQueryApplyFragment_CameraPhotoCancel_click");
                        // Cancel answers any pending request with null, so the page's file input
                        // is released.
                        answerPendingFileRequest();
                        dialog.dismiss();
                    }
                });

    }

    /**
     * Sends null to each pending callback and clears it, so neither can be answered twice.
     */
    private void answerPendingFileRequest() {
        if (valueCallbackArray != null) {
            valueCallbackArray.onReceiveValue(null);
            valueCallbackArray = null;
        }
        if (valueCallback != null) {
            valueCallback.onReceiveValue(null);
            valueCallback = null;
        }
    }

    private void openGallery() {
        Intent intent = new Intent();
        intent.setClass(getContext(), WebViewAttachmentActivity.class);
        // SELECTOR 1 asks the attachment activity for the gallery.
        intent.putExtra("SELECTOR", 1);
        startActivityForResult(intent, REQUEST_CODE_CHOOSE_FILE);

    }

    private void openCamera() {
        Intent intent = new Intent();
        intent.setClass(getContext(), WebViewAttachmentActivity.class);
        intent.putExtra("SELECTOR", 0);
        // A fresh name is taken for each capture and stored, so the fallback path in
        // onActivityResultAboveLOLLIPOP points to this photo.
        mFileName = getImageFileName();
        intent.putExtra("fileName", mFileName);
        startActivityForResult(intent, REQUEST_CODE_CHOOSE_FILE);

    }

    private void openFileChooserActivity() {
        // System picker for openable content of any MIME type, shown through a chooser titled with
        // the select-file text.
        Intent intentWithGallery = new Intent(android.content.Intent.ACTION_GET_CONTENT);
        intentWithGallery.addCategory(android.content.Intent.CATEGORY_OPENABLE);
        intentWithGallery.setType("*/*");

        Intent chooser = Intent.createChooser(intentWithGallery, getString(R.string.SH_PlsSelectFile));
        startActivityForResult(chooser, REQUEST_CODE_CHOOSE_FILE);
    }

    /**
     * Restores the tab layout and pager swiping, removes the second view from the container before
     * destroying it, then shows and reloads the body.
     */
    public void handleCloseSecondWebWindow() {
        if (mSecondWebView != null) {
            mFormQueryFragment.setTabLayuotHidden(false);
            mFormQueryFragment.getViewPager().setScrollEnabled(true);
            mWebContainer.removeView(mSecondWebView);
            mSecondWebView.destroy();
            mSecondWebView = null;
        }

        mBodyWebView.setVisibility(View.VISIBLE);
        mBodyWebView.reload();
    }

    private void handleCloseWebWindowRequest() {
        handleCloseWebWindowRequest(false);
    }

    /**
     * Resets the photo counter. A second view is closed first if present; otherwise the popup is
     * removed and destroyed and the fragment may be popped, so closeFragment is ignored while a
     * second view exists.
     */
    private void handleCloseWebWindowRequest(boolean closeFragment) {
        index = 0;
        if (mSecondWebView != null) {
            handleCloseSecondWebWindow();
        } else {
            mBodyWebView.setVisibility(View.VISIBLE);
            mWebContainer.removeView(mOpenWindowWebView);
            mWebContainer.removeView(mSecondWebView);
            if (mOpenWindowWebView != null)
                mOpenWindowWebView.destroy();
            mOpenWindowWebView = null;
            mSecondWebView = null;

            if (closeFragment)
                closeFragment();
        }

    }


    private void closeFragment() {
        // Pops the activity's fragment back stack, not the navigation controller used by the login
        // and data-error dialogs.
        getActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * Returns -1 when there is no second view, a value no View visibility constant uses, so
     * callers can tell that case apart.
     */
    public int getFormWebViewVisibility() {
        if (mSecondWebView != null) {
            return mSecondWebView.getVisibility();
        }

        return -1;
    }

    void actDownload(final String url) {

        // The name is the text between the first and second "=", so "...?name=a.pdf" gives "a.pdf"
        // and "...?id=5&name=a.pdf" gives "5&name". With no "=", the name is a 14-digit timestamp
        // from year to seconds.
        String[] urls = url.split("=");
        String stringName;

        if (urls.length > 1)
            stringName = urls[1];
        else {
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            stringName = sdf.format(cal.getTime());
        }
        mEnhancedDownloadFileHelper = DownloadFileHelper.EnhancedDownloadFileHelper.download(this,
                url,
                stringName,
                Arrays.asList(""),
                mAPICallback);

    }
}
