/*
 * Shows server-hosted forms in an Android fragment through a body WebView inside a pull-to-refresh
 * container. It first replaces the WebView cookies with session cookies, then passes an
 * IP-restriction check and asks the server for the page address of the subclass's target path. A
 * page may open a popup WebView, or, for the query type, a second WebView; either one is stacked
 * over the body, which is hidden while it is shown, and back handling acts on the topmost view
 * first. Every view gets its own instance of the same URL-loading client, which catches download,
 * logon, home, leave and batch addresses and adds mobile parameters to form links. File choosers
 * go through a source dialog, runtime permission checks and an attachment activity, and the chosen
 * URIs return to the page through the stored value callbacks. Keyboard height changes shift the
 * container so the touched field stays in view.
 */
package com.bramelor.tube.view;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bramelor.apollologger.tracker.ExceptionTracker;
import com.bramelor.baselibrary.utils.Logger;
import com.bramelor.httpclient.utils.APICallbacks;
import com.bramelor.tube.ApolloUrl;
import com.bramelor.tube.BaseFragment;
import com.bramelor.tube.R;
import com.bramelor.tube.TubeApp;
import com.bramelor.tube.TubeAppKt;
import com.bramelor.tube.WebViewAttachmentActivity;
import com.bramelor.tube.controller.APICallbackFactory;
import com.bramelor.tube.controller.APIClient;
import com.bramelor.tube.controller.SimpleAPIClient;
import com.bramelor.tube.controller.callback.CatchErrorRequestCallback;
import com.bramelor.tube.model.FlowUrl;
import com.bramelor.tube.model.IPRestrict;
import com.bramelor.tube.ta.fragment.TABatchForgetClockInFragment;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.utils.DialogUtils;
import com.bramelor.tube.utils.DownloadFileHelper;
import com.bramelor.tube.utils.Utils;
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

/**
 * Subclasses supply the form type, which decides how form links and window closes are handled, the
 * function codes sent with the IP-restriction check, and the target path sent with the
 * page-address request.
 */
public abstract class BaseWebViewFragment extends BaseFragment {

    /**
     * One request code is shared by the camera, gallery and file-chooser activities, so the result
     * handlers cannot tell them apart by code and use mSelector to interpret the result.
     */
    private final int REQUEST_CODE_CHOOSE_FILE = 1000;
    private static final String COOKIE_NAME_MODULE_SESSION_COOKIE = "__ModuleSessionCookie";
    private static final String COOKIE_NAME_MODULE_SESSION_COOKIE_2 = "__ModuleSessionCookie2";
    /**
     * A navigation whose URL ends with this domain-plus-path text is treated as a data error, and
     * the fragment is popped.
     */
    private static final String HOME_URL_SUFFIX = new ApolloUrl().getDomain() + "/tube";
    /**
     * These pseudo URLs are matched with equals, so only the exact text triggers the leave or
     * batch action; any added query string makes the URL fall through to normal handling.
     */
    private static final String LEAVE_SCHEMA = "js://webview/leave";
    private static final String Batch_SCHEMA = "js://webview/BatchForgetCheckInForm";

    private BaseSwipeRefreshLayout mSwipeRefreshLayout;
    private WebView mBodyWebView;
    private DownloadFileHelper.EnhancedDownloadFileHelper mEnhancedDownloadFileHelper;
    /**
     * Legacy single-URI chooser callback. It and the array callback below are each answered once
     * and then set to null, so a later result is not sent to a stale chooser.
     */
    private ValueCallback<Uri> valueCallback;
    /**
     * Multi-URI chooser callback from onShowFileChooser, answered by onActivityResultAboveLOLLIPOP
     * or with null when the user cancels or a permission is missing.
     */
    private ValueCallback<Uri[]> valueCallbackArray;
    private BaseAttachmentSelectorFormFieldView.AttachPermissionHelper mAttachPermissionHelper;
    private APICallbacks mAPICallback;
    /**
     * When true, onActivityCreated skips the IP-restriction check and the page-address request.
     * requestApiFlowUrl sets it when the returned address targets mayoform, and loadMayoFormUrl
     * clears it for a gaia address.
     */
    private boolean isMayoForm = false;
    /**
     * Popup created for a page's window.open request. It is null when no popup is open, and
     * handleCreateWebWindowRequest ignores new requests while it is set, so at most one popup
     * exists.
     */
    private WebView mOpenWindowWebView = null;
    /**
     * Overlay used by the FormQuery type to show a form detail page over the body; null when
     * closed.
     */
    private WebView mSecondWebView;
    private RelativeLayout mWebContainer;
    protected abstract WebFormType getType();

    /**
     * Last source picked in the attachment dialog: 0 camera, 1 gallery, 2 file chooser, -1 before
     * any pick. Permission and activity results read it to reopen the source or to find the camera
     * file.
     */
    private int mSelector = -1;
    private boolean mIsBackHome = false;
    /**
     * Counter for camera file names, advanced by getImageFileName and reset to 0 whenever a web
     * window close is handled.
     */
    private int index = 0;
    /**
     * Name of the most recent camera file, used to rebuild its path when the camera activity
     * returns no data.
     */
    private String mFileName = "temp.jpg";

    public enum WebFormType {
        FormSign,
        FormQuery,
        FormApply,
        MayoFormApplyList,
        MayoFormTraces,
        MayoFormApproves,
        MayoFormDesigns,
        MayoFormBrowse
    }

    protected abstract List<String> getFunctionCodeWithAuthorization();

    protected abstract String getTargetPath();

    protected abstract String getUrlParameter();

    public void setIsBackHome(boolean isBackHome) {
        this.mIsBackHome = isBackHome;
    }

    public WebView getSecondWebView() {
        return mSecondWebView;
    }

    /**
     * Builds the name from the current counter and then advances it: the first call returns
     * image.jpg, the next image(1).jpg, then image(2).jpg, until a window close resets the
     * counter.
     */
    private String getImageFileName() {
        String fileName = "image.jpg";
        if (index != 0) {
            fileName = "image(" + index + ").jpg";
        }
        index++;
        return fileName;
    }

    @Override
    protected void hookOnResume() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The popup reference is reset so a recreated view does not keep pointing at a popup from
        // an earlier view hierarchy.
        View root = inflater.inflate(R.layout.fragment_web_view, container, false);
        mBodyWebView = root.findViewById(R.id.fragment_body_web_view);
        mWebContainer = root.findViewById(R.id.webContainer);
        mSwipeRefreshLayout = root.findViewById(R.id.laySwipe);
        mOpenWindowWebView = null;
        initTouchValue();
        return root;
    }
    /**
     * Screen-relative Y of the last touch-down on any web view, written by onTouchListener and
     * read by the keyboard listener; 0 until the first touch.
     */
    int touchPostitionY = 0;
    int screenHeight = 0;
    HeightProvider heightProvider;
    int actionBarHeight = 0;

    /**
     * Computes the screen height and the top offset (action bar plus status bar) that turns a
     * view-relative touch Y into a screen Y, then ties a keyboard-height provider to the view
     * lifecycle and shifts the web container when the keyboard would cover the touched point.
     */
    private void initTouchValue() {
        // 获取屏幕高度
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;

        // 获取 Action Bar 的高度
        TypedValue typedValue = new TypedValue();
        if (getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics());
        }

        // 获取状态栏的高度
        int statusBarHeight = 0;
        // The status bar height is read from the system dimension by name; when the lookup returns
        // 0 the offset stays at the action bar height alone.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

        // 加上状态栏高度
        actionBarHeight += statusBarHeight;

        // 初始化 HeightProvider
        heightProvider = new HeightProvider(getActivity());

        // The provider observes the view lifecycle, not the fragment's, so it follows each view
        // instance that onCreateView creates.
        getViewLifecycleOwner().getLifecycle().addObserver(heightProvider);


        // 设置鍵盤高度變化的 Listener
        heightProvider.setHeightListener(new ImeHeightListener() {
            @Override
            public void imeHeightChanged(int height) {
                // 在這裡處理鍵盤高度變化的邏輯
                int languageHeight = 200;
                // The room left below the touch point, minus a fixed 200 px margin. Example:
                // screen 2000, touch at 1500 gives 300; an 800 px keyboard exceeds it, so the
                // container moves up by 500; a 250 px keyboard leaves it at 0.
                int scrollEdgeDistance = screenHeight - touchPostitionY - languageHeight;
                if (height <= 0) {
                    // 键盘关闭
                    mWebContainer.setTranslationY(0);
                } else if (height > scrollEdgeDistance) {
                    mWebContainer.setTranslationY(-(height - scrollEdgeDistance));
                } else {
                    // 键盘改变的高度
                    mWebContainer.setTranslationY(0);
                }
            }
        }, null);

        // Shows the provider 200 ms later on the handler of the calling thread; any exception is
        // swallowed, which leaves keyboard shifting inactive.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    heightProvider.showProviderNeedDelay();
                } catch (Exception ignore) {

                }
            }
        }, 200);


    }

    /**
     * Only ACTION_DOWN updates the stored Y, adding the top offset to the view-relative
     * coordinate. Returning false leaves the event to the WebView, so scrolling and taps still
     * work.
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // 觸控事件的邏輯
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // 獲取當前觸摸位置
                touchPostitionY = ((int) event.getY()) + actionBarHeight;
            }
            return false;
        }
    };

    @Override
    public void onStop() {
        super.onStop();
        // Clears any running animation on the refresh indicator when the fragment stops.
        mSwipeRefreshLayout.clearAnimation();
    }

    /**
     * Cookies are set before any page loads and the body is configured before an address is
     * requested. In the Mayo path only the download callback is built; otherwise the address
     * request and the callback wait for a successful IP-restriction check, so nothing loads on
     * failure.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initWebkitCookie();

        initView();

        if (isMayoForm) {
            initCallback();
        } else {
            SimpleAPIClient.getInstance().get(getContext(), IPRestrict.class, getFunctionCodeWithAuthorization(), new CatchErrorRequestCallback<IPRestrict>(this) {
                @Override
                protected void onSuccess(IPRestrict data) {
                    requestApiFlowUrl();
                    initCallback();
                }
            });
        }

        if (mSwipeRefreshLayout != null) {
            // Pulling to refresh is allowed only when the topmost relevant view is scrolled to its
            // top: the popup when one is open, otherwise the body. A null body blocks the pull.
            // The casts require both views to be OverScrollWebView instances.
            mSwipeRefreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
                @Override
                public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, @Nullable View child) {
                    if (mOpenWindowWebView != null) {
                        return !((OverScrollWebView) mOpenWindowWebView).isScrollOnTop();
                    }

                    if (mBodyWebView == null) return true;

                    return !((OverScrollWebView) mBodyWebView).isScrollOnTop();
                }
            });
            // Reloads each of the popup, second and body views that is currently shown. While an
            // overlay is open the body is GONE, so only the overlay reloads.
            mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {

                    if (mOpenWindowWebView != null) {
                        if (mOpenWindowWebView.isShown()) {
                            mOpenWindowWebView.reload();
                        }
                    }

                    if (mSecondWebView != null) {
                        if (mSecondWebView.isShown()) {
                            mSecondWebView.reload();
                        }
                    }

                    if (mBodyWebView != null) {
                        if (mBodyWebView.isShown()) {
                            mBodyWebView.reload();
                        }
                    }

                }
            });
        }
    }

    /**
     * Back presses are ignored while refreshing. The popup is handled first, then the second view:
     * each goes back in its history or, with none left, is closed. Only when neither overlay
     * exists and the body has no history does the default back handling run.
     */
    @Override
    protected void onBackPressed() {
        if (mSwipeRefreshLayout.isRefreshing()) {
            return;
        }

        if (mOpenWindowWebView != null) {
            if (mOpenWindowWebView.canGoBack()) {
                mOpenWindowWebView.goBack();
            } else {
                handleCloseWebWindowRequest();
            }
            return;
        } else if (mSecondWebView != null) {
            if (mSecondWebView.canGoBack()) {
                mSecondWebView.goBack();
            } else {
                handleCloseWebWindowRequest();
            }
            return;
        } else {
            if (mBodyWebView.canGoBack()) {
                mBodyWebView.goBack();
                return;
            }
        }

        mSwipeRefreshLayout.setRefreshing(false);

        super.onBackPressed();

    }

    /**
     * Clears every stored WebView cookie, then writes the session cookie, whose value is the
     * current access token, and a fixed companion cookie for the API domain, so pages load with
     * the signed-in session.
     */
    private void initWebkitCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeAllCookie();

        String url = new ApolloUrl().getDomain();
        String accessToken = TubeApp.preferencesHelper.getAccessToken();

        cookieManager.setCookie(url, COOKIE_NAME_MODULE_SESSION_COOKIE + "=" + accessToken + "; Domain=" + url);
        cookieManager.setCookie(url, COOKIE_NAME_MODULE_SESSION_COOKIE_2 + "=Ok; Domain=" + url);
    }

    /**
     * Configures the body view. The view is looked up again only if onCreateView did not set it.
     */
    private void initView() {
        mAttachPermissionHelper = new BaseAttachmentSelectorFormFieldView.AttachPermissionHelper(this);

        if (mBodyWebView == null) {
            mBodyWebView = requireView().findViewById(R.id.fragment_body_web_view);
        }


        mBodyWebView.setWebViewClient(new CustomBrowser());

        mBodyWebView.setWebChromeClient(new CustomBrowserWebChromeClient());

        WebSettings webSettings = mBodyWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Multiple-window support lets a page's window.open reach onCreateWindow instead of
        // loading in the same view; automatic window opening allows scripts to open windows
        // without a user gesture.
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        // 添加TouchListener
        mBodyWebView.setOnTouchListener(onTouchListener);

        // When the Content-Disposition header mentions a filename, that name is URL-decoded and
        // cut to its last path segment; the platform's guessed name is used otherwise, or when
        // that segment is empty, "." or "..".
        mBodyWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {

                String fileName;
                if (contentDisposition.contains("filename")) {

                    String decodedFileName = null;
                    try {
                        decodedFileName = URLDecoder.decode(
                                Utils.extractFileName(contentDisposition),
                                "UTF-8"
                        );
                        fileName = toBaseFileName(decodedFileName,
                                URLUtil.guessFileName(url, contentDisposition, mimeType));
                    } catch (UnsupportedEncodingException e) {
                        // 處理解碼錯誤
                        ExceptionTracker.logHandledException(e);
                        fileName = URLUtil.guessFileName(url, contentDisposition,
                                mimeType);
                    }

                } else {
                    fileName = URLUtil.guessFileName(url, contentDisposition,
                            mimeType);
                }

                // The helper is kept so onRequestPermissionsResult can forward a storage
                // permission result to it.
                mEnhancedDownloadFileHelper = DownloadFileHelper.EnhancedDownloadFileHelper.download(BaseWebViewFragment.this, url,
                        fileName, Arrays.asList(""), mAPICallback);

                // Stops the refresh indicator that shouldOverrideUrlLoading may have started for
                // the navigation that became a download.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Starts the refresh indicator and requests the page address for getTargetPath. A mayoform
     * address gets the webView and isHideHeaderSection flags if missing, e.g.
     * ...?targetSystem=MayoForm becomes
     * ...?targetSystem=MayoForm&webView=true&isHideHeaderSection=true. onPageFinished stops the
     * indicator after a load; the failure callbacks stop it directly.
     */
    private void requestApiFlowUrl() {
        mSwipeRefreshLayout.setRefreshing(true);
        Map<String, String> map = new HashMap<>();
        map.put("targetPath", getTargetPath());

        SimpleAPIClient.getInstance().get(getContext(), FlowUrl.class, map, new APICallbackFactory.StringRequestCallback(BaseWebViewFragment.this) {
            @Override
            protected void onSuccess(String data) {

                if (data.toLowerCase().contains("targetsystem=mayoform")) {
                    isMayoForm = true;
                    if (!data.toLowerCase().contains("&webview")) {
                        data += "&webView=true";
                    }
                    if (!data.toLowerCase().contains("&ishideheadersection")) {
                        data += "&isHideHeaderSection=true";
                    }
                    // loadMayoFormUrl sees the flags already present and does not append them a
                    // second time.
                    loadMayoFormUrl("", data);
                } else {
                    mBodyWebView.loadUrl(data);
                }
            }

            @Override
            protected void onFailure(String message) {
                super.onFailure(message);
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            protected void onNetworkFailed() {
                super.onNetworkFailed();
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Returns the input unchanged if the UTF-8 charset is reported unsupported.
     */
    private static String urlDecode(String str) {
        try {
            return URLDecoder.decode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return str;
        }
    }

    /**
     * Keeps only the text after the last slash or backslash. Example: a/b\c.txt gives max(1, 3) =
     * 3, so c.txt is returned. A null name, or one reduced to empty (dir/), "." or "..", yields
     * the fallback.
     */
    private static String toBaseFileName(String fileName, String fallback) {
        if (fileName != null) {
            int separator = Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\'));
            String name = fileName.substring(separator + 1);
            if (!name.isEmpty() && !name.equals(".") && !name.equals("..")) {
                return name;
            }
        }
        return fallback;
    }

    // 檔名優先取 filename 參數，否則取 "=" 之後的內容，再不行則用目前時間
    void actDownload(String url) {
        String fileName;
        // Example: ...?filename=a%20b.pdf gives "a b.pdf"; ...get?id=42 has no filename parameter,
        // so the text after the first "=" is used, giving 42. With more than one "=", only the
        // segment between the first and second is taken.
        Uri uri = Uri.parse(url);
        String queryParameter = uri.getQueryParameter("filename");
        if (queryParameter == null || queryParameter.isEmpty()) {
            String[] strings = url.split("=");
            if (strings.length > 1) {
                fileName = strings[1];
            } else {
                Calendar current = Calendar.getInstance();
                fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(current.getTime());
            }
        } else {
            fileName = urlDecode(queryParameter);
        }
        // The chosen name is reduced to its base name, with a fresh timestamp as the fallback for
        // names reduced to nothing.
        fileName = toBaseFileName(fileName,
                new SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().getTime()));

        mEnhancedDownloadFileHelper = DownloadFileHelper.EnhancedDownloadFileHelper.download(BaseWebViewFragment.this, url,
                fileName, Arrays.asList(""), mAPICallback);
    }

    private void initCallback() {
        // This callback is passed to every download helper started in this fragment.
        mAPICallback = new APICallbackFactory.SimpleCallback() {
            @Override
            protected void onSuccess(int requestCode, Object data) {
                // TASK_GET_FILESTREAM is the download request. On success its data is a download id, which is
                // passed to the main activity when that is the host.
                switch (requestCode) {
                    case APIClient.TASK_GET_FILESTREAM:
                        FragmentActivity activity = getActivity();
                        if (activity instanceof MainFragmentActivity) {
                            MainFragmentActivity mainActivity = (MainFragmentActivity) activity;
                            // The unboxing cast requires data to be a Long for this request code.
                            mainActivity.addDownloadId((long) data, true);
                        }
                        break;

                }
            }

            @Override
            protected void onFailure(int requestCode, String message) {
                // Only a failed file-stream request shows a message; failures of other request
                // codes are ignored.
                switch (requestCode) {
                    case APIClient.TASK_GET_FILESTREAM:
                        Toast.makeText(getActivity(), R.string.SH_DownloadFailed, Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }
            }
        };
    }


    /**
     * Chrome client for the body and the popup. Returning true from onCreateWindow tells the
     * WebView the request is handled, even when handleCreateWebWindowRequest ignores it because a
     * popup already exists.
     */
    private class CustomBrowserWebChromeClient extends WebChromeClient {

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            handleCreateWebWindowRequest(resultMsg);
            return true;
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {

            // The legacy chooser stores only the single-URI callback; the dialog's permission and
            // cancel branches answer the array callback.
            valueCallback = filePathCallback;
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

            // Returning true commits this fragment to answering the callback later, from the
            // dialog or from onActivityResult.
            return true;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, final String message, final JsResult result) {
            // The page's alert is shown in the app's own dialog; returning true stops the WebView
            // from showing its default one, and confirming the result lets the page's script
            // continue.
            super.onJsAlert(view, url, message, result);

            final DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    result.confirm();
                }
            };

            DialogUtils.showMessageOnlyDialog(getContext(), message, listener);

            return true;
        }
    }

    /**
     * Honoured only when no popup is open and the message carries a WebViewTransport; otherwise
     * the message is not sent. The new view must be set on the transport before sendToTarget,
     * which hands the window to the requesting page.
     */
    public void handleCreateWebWindowRequest(Message msg) {

        if (msg != null && mOpenWindowWebView == null) {

            if (msg.obj != null && msg.obj instanceof WebView.WebViewTransport) {
                WebView.WebViewTransport transport = (WebView.WebViewTransport) msg.obj;
                initOpenWindowView(transport);
                msg.sendToTarget();
            }
        }
    }

    /**
     * Builds the FormQuery detail overlay with the same settings and client types as the body,
     * loads the URL, adds it to the container and hides the body until handleCloseSecondWebWindow
     * or a window close restores it.
     */
    private void initSecondWebView(String url) {
        mSecondWebView = new OverScrollWebView(getContext());
        mSecondWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mSecondWebView.setPivotX(100);

        mSecondWebView.setOnTouchListener(onTouchListener);

        mSecondWebView.setWebViewClient(new CustomBrowser());

        // The overrides behave like the parent class; onCreateWindow is inherited, so a popup from
        // this view opens through handleCreateWebWindowRequest.
        mSecondWebView.setWebChromeClient(new CustomBrowserWebChromeClient() {
            @Override
            public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
                valueCallback = filePathCallback;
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

                final DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                };

                DialogUtils.showMessageOnlyDialog(getContext(), message, listener);

                return true;
            }
        });

        mSecondWebView.getSettings().setJavaScriptEnabled(true);
        mSecondWebView.getSettings().setSupportMultipleWindows(true);
        mSecondWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mSecondWebView.getSettings().setAllowFileAccess(true);
        mSecondWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mSecondWebView.getSettings().setDomStorageEnabled(true);
        mSecondWebView.getSettings().setDatabaseEnabled(true);

        // Same file-name rules as the body's download listener.
        mSecondWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {

                String fileName;
                if (contentDisposition.contains("filename")) {

                    String decodedFileName = null;
                    try {
                        decodedFileName = URLDecoder.decode(
                                Utils.extractFileName(contentDisposition),
                                "UTF-8"
                        );
                        fileName = toBaseFileName(decodedFileName,
                                URLUtil.guessFileName(url, contentDisposition, mimeType));
                    } catch (UnsupportedEncodingException e) {
                        // 處理解碼錯誤
                        ExceptionTracker.logHandledException(e);
                        fileName = URLUtil.guessFileName(url, contentDisposition,
                                mimeType);
                    }

                } else {
                    fileName = URLUtil.guessFileName(url, contentDisposition,
                            mimeType);
                }


                mEnhancedDownloadFileHelper = DownloadFileHelper.EnhancedDownloadFileHelper.download(BaseWebViewFragment.this, url,
                        fileName, Arrays.asList(""), mAPICallback);

                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        mSecondWebView.loadUrl(url);
        mWebContainer.addView(mSecondWebView);
        mBodyWebView.setVisibility(View.GONE);

    }

    /**
     * Creates the full-size popup with the body's settings and client types, adds it to the
     * container and hides the body before attaching it to the transport.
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
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {

                String fileName;
                if (contentDisposition.contains("filename")) {

                    String decodedFileName = null;
                    try {
                        decodedFileName = URLDecoder.decode(
                                Utils.extractFileName(contentDisposition),
                                "UTF-8"
                        );
                        fileName = toBaseFileName(decodedFileName,
                                URLUtil.guessFileName(url, contentDisposition, mimeType));
                    } catch (UnsupportedEncodingException e) {
                        // 處理解碼錯誤
                        ExceptionTracker.logHandledException(e);
                        fileName = URLUtil.guessFileName(url, contentDisposition,
                                mimeType);
                    }

                } else {
                    fileName = URLUtil.guessFileName(url, contentDisposition,
                            mimeType);
                }


                mEnhancedDownloadFileHelper = DownloadFileHelper.EnhancedDownloadFileHelper.download(BaseWebViewFragment.this, url,
                        fileName, Arrays.asList(""), mAPICallback);

                // A popup whose navigation started the refresh indicator and then turned into a
                // download is closed right away along with the indicator.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    handleCloseWebWindowRequest();
                }
            }
        });

        mWebContainer.addView(mOpenWindowWebView);
        mBodyWebView.setVisibility(View.GONE);
        // The caller sends the window message after this, which completes the page's window.open.
        transport.setWebView(mOpenWindowWebView);


    }

    /**
     * Chrome client that only routes new-window requests to handleCreateWebWindowRequest.
     */
    private class CustomChromeBrowser extends WebChromeClient {

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {

            handleCreateWebWindowRequest(resultMsg);
            return true;
        }
    }

    /**
     * Removes the detail overlay if present, shows the body and reloads it.
     */
    public void handleCloseSecondWebWindow() {
        if (mSecondWebView != null) {
            mWebContainer.removeView(mSecondWebView);
            mSecondWebView = null;
        }
        mBodyWebView.setVisibility(View.VISIBLE);
        mBodyWebView.reload();
    }

    private void handleCloseWebWindowRequest() {
        handleCloseWebWindowRequest(false);
    }

    /**
     * Every path resets the photo index. For types other than FormQuery and the MayoForm ones, if
     * no popup is open the body is made visible, the fragment is closed when autoBack is set, and
     * the method returns.
     */
    private void handleCloseWebWindowRequest(boolean autoBack) {
        index = 0;
        // The enum name is lower-cased and prefix-matched, so every MayoForm constant matches
        // (MayoFormTraces becomes mayoformtraces). For FormQuery and Mayo types, an open second
        // view is closed alone; for the other types with no popup, only the body is shown. Every
        // other case clears both overlays.
        if (getType() != WebFormType.FormQuery && !getType().toString().toLowerCase().startsWith("mayoform")) {
            if (mOpenWindowWebView == null) {
                mBodyWebView.setVisibility(View.VISIBLE);
                if (autoBack) {
                    closeFragment();
                }
                return;
            }
        } else {
            if (mSecondWebView != null) {
                handleCloseSecondWebWindow();
                return;
            }
        }
        mBodyWebView.setVisibility(View.VISIBLE);
        mWebContainer.removeView(mOpenWindowWebView);
        mWebContainer.removeView(mSecondWebView);
        mOpenWindowWebView = null;
        mSecondWebView = null;

        if (autoBack) {
            closeFragment();
        }
    }

    /**
     * Goes to the home destination when setIsBackHome was set, otherwise lets the host activity
     * handle back.
     */
    private void closeFragment() {
        if (mIsBackHome) {
            NavController navController = FragmentKt.findNavController(this);
            navController.navigate(R.id.homeFragment);
        } else {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A pending download helper gets the result first and is then dropped, so each download's
        // permission result is forwarded once.
        if (mEnhancedDownloadFileHelper != null) {
            mEnhancedDownloadFileHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
            mEnhancedDownloadFileHelper = null;
        }

        Logger.i("TEST", "requestCode:" + requestCode);
        // The camera and storage-from-camera codes check camera and storage denial first. Only when the user allowed the
        // request is the camera choice (selector 0) replayed.
        if (requestCode == BaseAttachmentSelectorFormFieldView.AttachPermissionHelper.CAMERA_REQUEST_CODE ||
                requestCode == BaseAttachmentSelectorFormFieldView.AttachPermissionHelper.READ_STORAGE_REQUEST_CODE_FROM_CAMERA) {
            if (mAttachPermissionHelper.isUserDenyCameraPermission()) {
                Toast.makeText(getContext(), R.string.SH_NoTurnOnCameraAuthorized, Toast.LENGTH_SHORT).show();
            } else if (mAttachPermissionHelper.isUserDenyStoragePermission()) {
                Toast.makeText(getContext(), R.string.SH_StorageAccessIsDisabled, Toast.LENGTH_SHORT).show();
            } else {
                // The helper records this result before checkUserAllowRequestPermission is asked.
                mAttachPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
                if (mAttachPermissionHelper.checkUserAllowRequestPermission()) {
                    if (mSelector == 0) {
                        openCamera();
                    }
                }
            }
        }
        // The storage-from-attachment code checks storage only, then replays the gallery (1) or file chooser (2) choice
        // saved in mSelector.
        if (requestCode == BaseAttachmentSelectorFormFieldView.AttachPermissionHelper.READ_STORAGE_REQUEST_CODE_FROM_Attachment) {
            if (mAttachPermissionHelper.isUserDenyStoragePermission()) {
                Toast.makeText(getContext(), R.string.SH_StorageAccessIsDisabled, Toast.LENGTH_SHORT).show();
            } else {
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
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_CHOOSE_FILE) {
            if (valueCallback != null || valueCallbackArray != null) {

                Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();

                if (valueCallbackArray != null) {
                    onActivityResultAboveLOLLIPOP(requestCode, resultCode, data);
                    return;
                }

                if (valueCallback != null) {
                    valueCallback.onReceiveValue(result);
                    valueCallback = null;
                }
            }
        }
    }

    /**
     * A non-OK result sends null, which tells the page nothing was chosen. With data, the clip
     * items are used; a data string then replaces them with one URI. If nothing came back after a
     * camera pick, the path is built from mFileName, e.g. <external
     * cache>/BaseCameraFragment/image(1).jpg.
     */
    private void onActivityResultAboveLOLLIPOP(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_CHOOSE_FILE || valueCallbackArray == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                if (mSelector == 0) {
                    results = new Uri[]{Uri.fromFile(new File(new File(getContext().getExternalCacheDir().getAbsolutePath() + "/BaseCameraFragment"), mFileName))};
                }
            } else {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();

                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }

                // When both are present, the data string wins and the clip array is discarded.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};

                // 相機拍照時沒有回傳資料，改用拍照存下的檔案
                if (results == null && mSelector == 0) {
                    results = new Uri[]{Uri.fromFile(new File(new File(getContext().getExternalCacheDir().getAbsolutePath() + "/BaseCameraFragment"), mFileName))};
                }
            }
        }
        valueCallbackArray.onReceiveValue(results);
        valueCallbackArray = null;
    }


    /**
     * Saves the pick in mSelector, then opens the source when the needed permission is held.
     * Otherwise it requests the permission and answers the array callback with null at once, so
     * the page's chooser is not left waiting; the permission result later reopens the source. The
     * cancel button also answers null, while closing with no choice only dismisses.
     */
    private void showAttachment(String[] acceptTypes) {
        DialogUtils.showSingleChoiceDialog(false, getContext(),
                R.string.SH_Attachment02,
                R.array.base_image_selector_selector_form_field_view_selector_type_list,
                R.string.SH_Confirm, new DialogUtils.SingleChoiceDialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, int selector) {
                        mSelector = selector;
                        switch (selector) {
                            case 0:
                                if (mAttachPermissionHelper.hasCameraPermission()) {
                                    openCamera();
                                } else {
                                    mAttachPermissionHelper.requestAttachFromCameraPermission();
                                    valueCallbackArray.onReceiveValue(null);
                                    valueCallbackArray = null;
                                }
                                dialog.dismiss();
                                break;
                            case 1:
                                if (mAttachPermissionHelper.hasStoragePermission()) {
                                    openGallery();
                                } else {
                                    mAttachPermissionHelper.requestReadExternalPermissionFromAttachment();
                                    valueCallbackArray.onReceiveValue(null);
                                    valueCallbackArray = null;
                                }
                                dialog.dismiss();
                                break;
                            case 2:
                                if (mAttachPermissionHelper.hasStoragePermission()) {
                                    openFileChooserActivity();
                                } else {
                                    mAttachPermissionHelper.requestReadExternalPermissionFromAttachment();
                                    valueCallbackArray.onReceiveValue(null);
                                    valueCallbackArray = null;
                                }
                                dialog.dismiss();
                                break;
                        }
                    }

                    @Override
                    public void onNoChoiceClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        valueCallbackArray.onReceiveValue(null);
                        valueCallbackArray = null;
                        dialog.dismiss();
                    }
                });
    }

    private void openGallery() {
        // The attachment activity is told by SELECTOR 1 to pick from the gallery.
        Intent intent = new Intent();
        intent.setClass(getContext(), WebViewAttachmentActivity.class);
        intent.putExtra("SELECTOR", 1);
        startActivityForResult(intent, REQUEST_CODE_CHOOSE_FILE);
    }

    private void openCamera() {
        Intent intent = new Intent();
        intent.setClass(getContext(), WebViewAttachmentActivity.class);
        intent.putExtra("SELECTOR", 0);
        // The next file name is generated before launch and stored, so the fallback path in
        // onActivityResultAboveLOLLIPOP matches the file this launch names.
        mFileName = getImageFileName();
        intent.putExtra("fileName", mFileName);
        startActivityForResult(intent, REQUEST_CODE_CHOOSE_FILE);
    }

    private void openFileChooserActivity() {
        // Any MIME type is offered, limited to openable content, through the system chooser.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        startActivityForResult(Intent.createChooser(intent, getString(R.string.SH_PlsSelectFile)), REQUEST_CODE_CHOOSE_FILE);
    }

    /**
     * Lets subclasses request the page address again and reload the body.
     */
    protected void doRequest() {
        requestApiFlowUrl();
    }

    /**
     * A gaia address is not loaded here: the Mayo flag is cleared and the page address is
     * requested again. Other addresses get the webView and isHideHeaderSection flags when missing,
     * then load in the body.
     */
    public void loadMayoFormUrl(String title, String url) {
        if (url.toLowerCase().contains("targetsystem=gaia")) {
            isMayoForm = false;
            requestApiFlowUrl();
            return;
        }
        if (!url.toLowerCase().contains("&webview")) {
            url += "&webView=true";
        }
        if (!url.toLowerCase().contains("&ishideheadersection")) {
            url += "&isHideHeaderSection=true";
        }

        mBodyWebView.loadUrl(url);
    }

    public void setIsMayoForm(boolean isMayoForm) {
        this.isMayoForm = isMayoForm;
    }


    /**
     * URL client shared in type by all three views. The checks run in order: ticket downloads,
     * logon pages, the home address, the leave and batch pseudo URLs, error pages, then the
     * type-specific mobile rewrite.
     */
    private class CustomBrowser extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The download starts from the URL, and the navigation is cancelled; the popup or body
            // then steps back, and a popup with no history is closed.
            if (url.contains("ticket-download")) {
                actDownload(url);

                if (mOpenWindowWebView != null) {
                    if (mOpenWindowWebView.canGoBack()) {
                        mOpenWindowWebView.goBack();
                    } else {
                        handleCloseWebWindowRequest();
                    }
                } else if (mBodyWebView.canGoBack()) {
                    mBodyWebView.goBack();
                }
                return true;
            }
            Logger.d("dev", url);
            TubeAppKt.getApolloTracker().logTrace(getClass(), "DEBUG", "CustomBrowser shouldOverrideUrlLoading, url: " + url);
            // Logon pages are treated as a lost login: a message is shown and its button pops the
            // navigation back stack.
            if (url.contains("/GAIA/mobile/logon") || url.contains("/GAIA/Account/Logon")) {
                DialogUtils.showMessageOnlyDialog(getContext(), R.string.AH_LoginStatusOrTimeout, (dialog, which) -> {
                    NavController navController = FragmentKt.findNavController(BaseWebViewFragment.this);
                    navController.popBackStack();
                });
                return true;
            } else if (url.endsWith(HOME_URL_SUFFIX)) {
                DialogUtils.showMessageOnlyDialog(getContext(), R.string.AH_DataWrong, (dialog, which) -> {
                    NavController navController = FragmentKt.findNavController(BaseWebViewFragment.this);
                    navController.popBackStack();
                });
                return true;
            } else if (url.equals(LEAVE_SCHEMA)) {
                handleCloseWebWindowRequest(true);
                return false;
            } else if(url.equals(Batch_SCHEMA)){
                TABatchForgetClockInFragment fragment = new TABatchForgetClockInFragment();
                MainFragmentActivity activity = (MainFragmentActivity) getActivity();
                activity.switchFragment(fragment);
                return true;
            }

            // Error pages are cancelled without any message.
            if (url.contains("errorpage")) {
                return true;
            }
            // Each navigation that reaches here starts the refresh indicator; onPageFinished stops
            // it.
            mSwipeRefreshLayout.setRefreshing(true);

            try {
                // The decoded form is used only for matching; any rewrite appends to the raw URL.
                String decodedUrl = URLDecoder.decode(url, "UTF-8");
                switch (getType()) {
                    case FormSign:
                    case FormApply:
                        // Example: ...?muid=7 loads ...?muid=7&mode=mobile&device=android. The
                        // rewritten URL contains mode=mobile, so a later callback for it passes
                        // straight through.
                        if (!(decodedUrl.contains("?muid=") || decodedUrl.contains("?formkind=")) || decodedUrl.contains("mode=mobile")) {
                            break;
                        }
                        view.loadUrl(url + "&mode=mobile&device=android");
                        return true;
                    case FormQuery:

                        // Query forms open in the second view instead, and only when it is not
                        // already open; otherwise the navigation proceeds normally.
                        if (!(decodedUrl.contains("?muid=") || decodedUrl.contains("?formkind=")) || decodedUrl.contains("mode=mobile") || mSecondWebView != null) {
                            break;
                        }
                        initSecondWebView(url + "&mode=mobile&device=android");
                        return true;

                    default:
                        break;
                }

            } catch (UnsupportedEncodingException e) {
                ExceptionTracker.logHandledException(e);
                e.printStackTrace();
            }

            // The default returns false, so the WebView loads the URL itself.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs for every view using this client, so the first finished page in any of them
            // stops the indicator.
            super.onPageFinished(view, url);
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
