/*
 * Shows, inside a WebView, the list of forms the user has approved, filtered by a pull-down option
 * list, and opens extra WebViews on top of that list for form pages and for windows that page
 * scripts open. The host FormQueryFragment must be set through setFormQuery before onCreateView,
 * and onActivityCreated must then seed cookies, configure the body WebView and build the download
 * callback before requestApiFlowUrl loads anything. CustomBrowser decides for each navigation
 * whether to download, show an error, close a layer or open the second form view. Whether
 * mOpenWindowWebView and mSecondWebView are null tells which layer is on top, and back presses,
 * refreshes and closes all read that state. File inputs go through showAttachment and an activity
 * result, and are answered through the stored ValueCallback fields.
 */
package com.bramelor.tube;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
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
import java.util.Map;

/**
 * Hides or restores the host fragment's tab layout and view-pager swiping as web layers open and
 * close. mFormQueryFragment is used from onCreateView onward, so it must be non-null by then.
 */
public class FormQueryApprovedFragment extends Fragment {
    private RelativeLayout mWebContainer;
    private WebView mBodyWebView;
    private BaseSwipeRefreshLayout mSwipeRefreshLayout;
    public PullOptionView mPullOptionView;
    public PullOptionItemListView pullOptionItemListView;
    private FormQueryFragment mFormQueryFragment;
    /**
     * Cookie names written by initWebkitCookie for the domain from ApolloUrl; the first carries
     * the stored access token.
     */
    private final static String COOKIE_NAME_MODULE_SESSION_COOKIE = "__ModuleSessionCookie";
    private final static String COOKIE_NAME_MODULE_SESSION_COOKIE_2 = "__ModuleSessionCookie2";
    private BaseAttachmentSelectorFormFieldView.AttachPermissionHelper mAttachPermissionHelper;
    /**
     * Request code shared by the camera, gallery and system picker launches. onActivityResult
     * ignores results with any other code.
     */
    private final int REQUEST_CODE_CHOOSE_FILE = 1000;
    /**
     * Pending file-chooser replies: the single-Uri one comes from the older openFileChooser path,
     * the array one from onShowFileChooser. Each is answered once and then nulled, so a non-null
     * value means a page input is still waiting.
     */
    private ValueCallback<Uri> valueCallback;
    private ValueCallback<Uri[]> valueCallbackArray;
    /**
     * Together with mSecondWebView, the null-ness of this field marks which layer is on top: the
     * script-opened overlay, the second form view, or the body WebView when both are null.
     */
    private WebView mOpenWindowWebView = null;
    private WebView mSecondWebView;
    private APICallbacks mAPICallback;
    /**
     * Last choice made in the attachment dialog: 0 camera, 1 gallery, 2 file picker, -1 before any
     * choice. onActivityResultAboveLOLLIPOP reads it to fall back to the camera file when the
     * result intent carries no Uri.
     */
    private int mSelector = -1;
    /**
     * Markers for setPullOptionVisible; only VIEW_VISIBLE is compared, so any other string means
     * no top margin.
     */
    private final String VIEW_VISIBLE = "view_visible";
    private final String VIEW_GONE = "view_gone";
    private DownloadFileHelper.EnhancedDownloadFileHelper mEnhancedDownloadFileHelper;

    /**
     * Navigating to this URL closes the web layers and pops this fragment.
     */
    private static final String LEAVE_SCHEMA = "js://webview/leave";
    /**
     * A page URL ending with this suffix is treated as a data error, and the user is sent back
     * after a dialog.
     */
    private static final String HOME_URL_SUFFIX = new ApolloUrl().getDomain() + "/tube";

    /**
     * Yields a new camera file name on each call: with index 0 it returns "image.jpg", then
     * "image(1).jpg", "image(2).jpg" and so on. handleCloseWebWindowRequest resets index to 0, so
     * names repeat after a layer closes.
     */
    private String getImageFileName() {
        String fileName;
        if (index == 0) {
            fileName = "image.jpg";
        } else {
            fileName = "image(" + index + ").jpg";
        }
        index++;

        return fileName;
    }

    private int index = 0;
    /**
     * Name last handed to the camera activity. onActivityResultAboveLOLLIPOP rebuilds the same
     * path from it under the external cache directory.
     */
    private String mFileName = "temp.jpg";

    public void setFormQuery(FormQueryFragment formQueryFragment){
        mFormQueryFragment = formQueryFragment;
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        // These lookups assume the layout holds these ids with these exact view classes; the casts
        // fail otherwise.
        View view = inflater.inflate(R.layout.fragment_web_formquery_view, container, false);
        mBodyWebView = (WebView) view.findViewById(R.id.fragment_body_web_view);
        mWebContainer = (RelativeLayout) view.findViewById(R.id.webContainer);
        mSwipeRefreshLayout = (BaseSwipeRefreshLayout) view.findViewById(R.id.laySwipe);
        mPullOptionView = (PullOptionView) view.findViewById(R.id.pull_option_button_view);
        pullOptionItemListView = (PullOptionItemListView) view.findViewById(R.id.pull_option_item_list_view);
        mPullOptionView.setBackground(getContext().getResources().getDrawable(R.drawable.border_ccccc_1));
        // Needs mFormQueryFragment from setFormQuery; a null host throws here.
        mFormQueryFragment.setTabLayuotHidden(true);
        // Pushes the swipe layout below the pull-option bar by that bar's layout height.
        setPullOptionVisible(VIEW_VISIBLE);

        initTouchValue();
        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops any running animation on the swipe layout when the fragment leaves the screen.
        mSwipeRefreshLayout.clearAnimation();
    }

    /**
     * Keyboard-offset state. touchPostitionY is the last ACTION_DOWN position in a WebView plus
     * actionBarHeight, so it is roughly a screen y. screenHeight is the display height in pixels.
     */
    int touchPostitionY = 0;
    int screenHeight = 0;
    int actionBarHeight = 0;

    private void initTouchValue(){

        DisplayMetrics metrics = new DisplayMetrics();
        // Reads the default display height once; it is not refreshed on rotation.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;


        TypedValue typedValue = new TypedValue();
        // If the theme has no actionBarSize attribute, actionBarHeight stays 0.
        if (getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data,getResources().getDisplayMetrics());
        }

        // Looks up the platform status-bar height by resource name; it stays 0 when the resource
        // is not found.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int stateuHeight = 0;
        if (resourceId > 0) {
            stateuHeight = getResources().getDimensionPixelSize(resourceId);
        }

        // After this, actionBarHeight holds the action bar plus status bar height, which is added
        // to touch y values to turn them into screen positions.
        actionBarHeight += stateuHeight;


        // The provider is registered as a lifecycle observer so it follows this fragment's
        // lifecycle; its listener moves the whole web container.
        heightProvider = new HeightProvider(getActivity());

        getLifecycle().addObserver(heightProvider);
        heightProvider.setHeightListener(new ImeHeightListener() {
            @Override
            public void imeHeightChanged(int height) {
                // Space left below the touch point, minus a 200 px margin. Example: screen 2000,
                // touch 1500 gives 300; an 800 px keyboard shifts the container up by 500, while a
                // 250 px keyboard leaves it at 0.
                int remainScreenHeight = (screenHeight - touchPostitionY - 200);

                // A height of 0 or less means the keyboard is hidden, so the container goes back
                // to its place.
                if(height <= 0){
                    mWebContainer.setTranslationY(0);
                }else if(height > remainScreenHeight){
                    mWebContainer.setTranslationY(-(height - remainScreenHeight));
                }else{
                    mWebContainer.setTranslationY(0);
                }

            }
        }, null);


        // Starts the provider 200 ms later. Any exception is swallowed, for example when the
        // activity is already gone.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try{
                    heightProvider.showProviderNeedDelay();
                }catch (Exception e){}
            }
        },200);
    }

    HeightProvider heightProvider;

    /**
     * Shared by all three WebViews to record where a touch began for the keyboard offset. It
     * returns false, so the WebView still handles the event.
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            if(event.getAction() == MotionEvent.ACTION_DOWN){
                touchPostitionY = (int)event.getY() + actionBarHeight;
            }
            return false;
        }
    };

    @SuppressWarnings("deprecation")
    private void initWebkitCookie() {
        // Must run before any page loads so that requests carry the token. removeAllCookie first
        // drops every stored cookie, not just these two.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeAllCookie();

        String hrDomain = (new ApolloUrl()).getDomain();
        // The session cookie value is the access token from TubeApp.preferencesHelper, scoped to
        // the ApolloUrl domain.
        cookieManager.setCookie(hrDomain, COOKIE_NAME_MODULE_SESSION_COOKIE + "=" + TubeApp.preferencesHelper.getAccessToken() + "; Domain=" + hrDomain);
        cookieManager.setCookie(hrDomain, COOKIE_NAME_MODULE_SESSION_COOKIE_2 + "=Ok" + "; Domain=" + hrDomain);
    }

    private void initView() {
        // Performs the permission checks and requests used by showAttachment.
        mAttachPermissionHelper = new BaseAttachmentSelectorFormFieldView.AttachPermissionHelper(this);

        // The body view gets CustomChromeBrowser, which only handles window creation. File inputs
        // and alerts on the body page are therefore left to the default handling; the overlay and
        // second views get the full chrome client.
        mBodyWebView.setWebViewClient(new CustomBrowser());
        mBodyWebView.setWebChromeClient(new CustomChromeBrowser());
        WebSettings webSettings = mBodyWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // Multiple-window support plus automatic window opening lets window.open reach
        // onCreateWindow, which builds the overlay view.
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setAllowFileAccess(true);
        // No cache, so every load and pull-to-refresh reload fetches the page again.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        mBodyWebView.setOnTouchListener(onTouchListener);
    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: cookies before any load, views before callbacks, and mAPICallback must
        // exist before a download starts.
        initWebkitCookie();
        initView();
        initCallback();

        if(mSwipeRefreshLayout != null){
            // Pull-to-refresh starts only when the top web layer is scrolled to its top. The
            // overlay is checked first, then the body; when only the second form view is open, the
            // hidden body's position decides. The casts assume OverScrollWebView instances.
            mSwipeRefreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
                @Override
                public boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {

                    if(mOpenWindowWebView != null){
                        return !((OverScrollWebView) mOpenWindowWebView).isScrollOnTop();
                    }

                    if(mBodyWebView != null){
                        return !((OverScrollWebView) mBodyWebView).isScrollOnTop();
                    }else{
                        return true;
                    }
                }
            });

            // Reloads each layer that is currently shown; a GONE body view reports isShown false
            // and is skipped.
            mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    if(mOpenWindowWebView != null){
                        if(mOpenWindowWebView.isShown()){
                            mOpenWindowWebView.reload();
                        }
                    }

                    if(mSecondWebView != null){
                        if(mSecondWebView.isShown()){
                            mSecondWebView.reload();
                        }
                    }

                    if(mBodyWebView != null){
                        if(mBodyWebView.isShown()){
                            mBodyWebView.reload();
                        }
                    }
                }
            });
        }
    }

    /**
     * Handles back on the topmost layer. While a refresh runs, back is ignored. Otherwise the
     * layer goes back in its history, or closes when it has none, and at the body's first page
     * this fragment is popped.
     */
    public void doBackPressed() {

        if (mSwipeRefreshLayout.isRefreshing()) {
            return;
        }

        if (mOpenWindowWebView != null) {
            if (mOpenWindowWebView.canGoBack()) {
                mOpenWindowWebView.goBack();
            } else {
                handleCloseWebWindowRequest();
                setPullOptionVisible(VIEW_VISIBLE);
            }
        } else if (mSecondWebView != null) {
            if (mSecondWebView.canGoBack()) {
                mSecondWebView.goBack();
            } else {
                handleCloseWebWindowRequest();
                setPullOptionVisible(VIEW_VISIBLE);
            }
        } else {
            if (mBodyWebView.canGoBack()) {
                mBodyWebView.goBack();
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
                setPullOptionVisible(VIEW_VISIBLE);
                closeFragment();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resets the option UI on every resume: the bar is shown, the list is hidden, and the
        // listeners are attached again.
        mPullOptionView.setVisibility(View.VISIBLE);
        pullOptionItemListView.setVisibility(View.GONE);
        pullOptionItemListView.getListView().setOnItemClickListener(onClickListView);
        mPullOptionView.setClickable(true);
        mPullOptionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                GA.INSTANCE.click("FormQueryApprovedFragment_PullOption_click");
                // The return value of clickFilterItems decides whether the list opens or closes.
                if(mPullOptionView.clickFilterItems()){
                    showOptionList();
                }else{
                    dismissOptionList();
                }
            }
        });

        pullOptionItemListView.footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GA.INSTANCE.click("FormQueryApprovedFragment_DismissPullOption_click");
                dismissOptionList();
            }
        });


        pullOptionItemListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // A touch on the list container closes the list and consumes the event only while
                // the container carries no tag.
                if(view.getTag() == null){
                    dismissOptionList();
                    return true;
                }

                return false;
            }
        });

        GA.INSTANCE.view("FormQueryApprovedFragment", "FormQueryApprovedFragment");
    }

    /**
     * Asks the server, through SimpleAPIClient, for the page URL for the selected filter. The
     * response body is the URL itself and is loaded into the body view. The spinner started here
     * is stopped by onPageFinished or by the failure handlers.
     */
    public void requestApiFlowUrl() {

        mSwipeRefreshLayout.setRefreshing(true);
        Logger.d("alex","我簽核的開始訪問");

        Map<String, String> params = new HashMap<>();
        params.put("targetPath", getTargetPath());
        SimpleAPIClient.getInstance().get(getContext(), FlowUrl.class, params, new APICallbackFactory.StringRequestCallback(this){

            @Override
            protected void onSuccess(String response) {

                if(response.toLowerCase().contains("targetsystem=mayoform")){
                    mFormQueryFragment.setTabLayuotHidden(true);

                    if(!response.toLowerCase().contains("&webview")){
                        response = response + "&webView=true";
                    }

                    if(!response.toLowerCase().contains("&ishideheadersection")){
                        response = response + "&isHideHeaderSection=true";
                    }

                    mBodyWebView.loadUrl(response);
                }else{
                    // Any other URL loads unchanged, and the host's tabs are shown again.
                    mFormQueryFragment.setTabLayuotHidden(false);
                    mBodyWebView.loadUrl(response);
                }
                Logger.d("alex",response.toString());
            }

            @Override
            protected void onFailure(String response) {
                super.onFailure(response);
                mSwipeRefreshLayout.setRefreshing(false);
                Logger.d("alex","我簽核的onFailure");
            }

            @Override
            protected void onNetworkFailed() {
                super.onNetworkFailed();
                mSwipeRefreshLayout.setRefreshing(false);
                Logger.d("alex","我簽核的onNetworkFailed");
            }
        });

    }


    /**
     * Opens a form page in its own view on top of the list. The pull-option bar and tabs are
     * hidden, pager swiping is disabled, and the body view is hidden. handleCloseSecondWebWindow
     * undoes each of these.
     */
    private void initSecondWebView(final String url) {

        setPullOptionVisible(VIEW_GONE);
        mFormQueryFragment.getViewPager().setScrollEnabled(false);
        mPullOptionView.setVisibility(View.GONE);
        mFormQueryFragment.setTabLayuotHidden(true);

        mSecondWebView = new OverScrollWebView(getContext());
        mSecondWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mSecondWebView.setPivotX(100);

        mSecondWebView.setOnTouchListener(onTouchListener);
        mSecondWebView.setWebViewClient(new CustomBrowser());
        // Handles file choosing, window closing and alerts the same way
        // CustomBrowserWebChromeClient does.
        mSecondWebView.setWebChromeClient(new CustomBrowserWebChromeClient() {

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                valueCallback = uploadMsg;
                showAttachment(new String[] {acceptType});
            }

            @Override
            public void onCloseWindow(WebView window) {
                super.onCloseWindow(window);
                handleCloseWebWindowRequest();
            }

            // For Android >= 5.0
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                valueCallbackArray = filePathCallback;
                showAttachment(fileChooserParams.getAcceptTypes());
                return true;
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Returning true tells the WebView the alert is handled. The page script stays
                // blocked until result.confirm runs from the dialog button.
                super.onJsAlert(view, url, message, result);

                DialogUtils.showMessageOnlyDialog(getContext(), message, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        result.confirm();
                    }
                });
                return true;
            }
        });

        mSecondWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String downloadUrl, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                // When Content-Disposition mentions a filename, the name from
                // Utils.extractFileName is URL-decoded, so "report%20v2.pdf" becomes "report
                // v2.pdf". Otherwise, or if decoding fails, URLUtil guesses a name from the URL
                // and MIME type.
                String fileName;
                if (contentDisposition.contains("filename")) {
                    try {
                        fileName = URLDecoder.decode(Utils.extractFileName(contentDisposition), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        ExceptionTracker.logHandledException(e);
                        fileName = URLUtil.guessFileName(downloadUrl, contentDisposition, mimeType);
                    }
                } else {
                    fileName = URLUtil.guessFileName(downloadUrl, contentDisposition, mimeType);
                }

                // Reports through mAPICallback; for TASK_GET_FILESTREAM, that callback closes a
                // web layer on both success and failure. The spinner is stopped because
                // shouldOverrideUrlLoading started it for this navigation.
                mEnhancedDownloadFileHelper = DownloadFileHelper.EnhancedDownloadFileHelper.download(FormQueryApprovedFragment.this, downloadUrl, fileName, Arrays.asList("" ), mAPICallback);
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        mSecondWebView.getSettings().setJavaScriptEnabled(true);
        mSecondWebView.getSettings().setSupportMultipleWindows(true);
        mSecondWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        mSecondWebView.getSettings().setAllowFileAccess(true);
        mSecondWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        mSecondWebView.getSettings().setDomStorageEnabled(true);
        mSecondWebView.getSettings().setDatabaseEnabled(true);
        // The page starts loading before the view is attached; the body is hidden once the new
        // view is in place.
        mSecondWebView.loadUrl(url);

        // Attach secondWebView to mWebContainer
        // Set fragment webView's visible to GONE
        mWebContainer.addView(mSecondWebView);
        mBodyWebView.setVisibility(View.GONE);
    }

    /**
     * Builds the overlay view for a page's window.open, with the same settings as the body plus
     * file-chooser and download handling. The caller must send the message after this so the
     * WebView picks up the transport.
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
                    try {
                        fileName = URLDecoder.decode(Utils.extractFileName(contentDisposition), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        ExceptionTracker.logHandledException(e);
                        fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
                    }
                } else {
                    fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
                }

                mEnhancedDownloadFileHelper = DownloadFileHelper.EnhancedDownloadFileHelper.download(FormQueryApprovedFragment.this, url, fileName, Arrays.asList("" ), mAPICallback);
            }
        });

        // Attach mOpenWindowWebView to mWebContainer
        // Set fragment mBodyWebView's visible to GONE
        mWebContainer.addView(mOpenWindowWebView);
        mBodyWebView.setVisibility(View.GONE);

        // Binds the new view to the page's window request; the new window's content loads into
        // mOpenWindowWebView.
        transport.setWebView(mOpenWindowWebView);
    }

    /**
     * Used by all three web layers, so each navigation passes the same checks in order: download
     * link, login redirect, home URL, leave URL, form link, then default loading.
     */
    private class CustomBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.d("alex",url);
            // A download link is handed to actDownload, and the view steps back or closes so the
            // download page does not stay shown. The fallback goes back in the body view even when
            // the link came from the second view.
            if(url.contains("ticket-download")){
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
            }

            // Login URLs mean the session ended: a dialog is shown and navigation pops back
            // instead of loading the login page.
            if (!url.contains("/GAIA/mobile/logon") && !url.contains("/GAIA/Account/Logon")) {

                if (url.endsWith(HOME_URL_SUFFIX)) {
                    DialogUtils.showMessageOnlyDialog(getContext(), R.string.AH_DataWrong, (dialog1, which) -> {
                        NavController navController = FragmentKt.findNavController(FormQueryApprovedFragment.this);
                        navController.popBackStack();
                    });
                    return true;
                }

                if(url.equals(LEAVE_SCHEMA)) {
                    // Closes the web layers and pops this fragment.
                    handleCloseWebWindowRequest(true);
                    return false;
                }
            } else {
                DialogUtils.showMessageOnlyDialog(getContext(), R.string.AH_LoginStatusOrTimeout, (dialog, which) -> {
                    NavController navController = FragmentKt.findNavController(FormQueryApprovedFragment.this);
                    navController.popBackStack();
                });
                return true;
            }

            // Spinner is shown for the coming load; onPageFinished hides it.
            mSwipeRefreshLayout.setRefreshing(true);

            try {
                String decodeUrl = URLDecoder.decode(url, "utf-8");
                if ((decodeUrl.contains("?muid=") || decodeUrl.contains("?formkind="))
                        && !decodeUrl.contains("mode=mobile")
                        && mSecondWebView == null) {
                    initSecondWebView(url + "&mode=mobile&device=android");
                    return true;
                }
            } catch (UnsupportedEncodingException e) {
                ExceptionTracker.logHandledException(e);
                e.printStackTrace();
            }

            // Falls back to WebViewClient's default, which lets the view load the URL itself.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Only window creation is handled. Returning true tells the WebView a new window is being
     * supplied through the message.
     */
    private class CustomChromeBrowser extends WebChromeClient {
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            handleCreateWebWindowRequest(resultMsg);
            return true;
        }
    }

    /**
     * Chrome client for the overlay view. It answers file inputs through showAttachment, closes
     * the layer on window.close, and shows alerts in a dialog.
     */
    private class CustomBrowserWebChromeClient extends WebChromeClient {
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            valueCallback = uploadMsg;
            showAttachment(new String[] {acceptType});
        }

        @Override
        public void onCloseWindow(WebView window) {
            super.onCloseWindow(window);
            handleCloseWebWindowRequest();
        }

        // For Android >= 5.0
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            valueCallbackArray = filePathCallback;
            showAttachment(fileChooserParams.getAcceptTypes());
            return true;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            super.onJsAlert(view, url, message, result);

            DialogUtils.showMessageOnlyDialog(getContext(), message, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    result.confirm();
                }
            });
            return true;
        }
    }

    /**
     * Creates an overlay only when none exists and the message carries a WebViewTransport.
     * sendToTarget then hands the filled transport back to the WebView.
     */
    public void handleCreateWebWindowRequest(Message resultMsg) {
        // Normally only do one
        if (resultMsg != null && mOpenWindowWebView == null && resultMsg.obj != null && resultMsg.obj instanceof WebView.WebViewTransport) {
            initOpenWindowView((WebView.WebViewTransport) resultMsg.obj);
            resultMsg.sendToTarget();
        }
    }

    /**
     * Only file-chooser results are handled. The array callback takes precedence. Otherwise the
     * single callback gets the intent's data Uri on RESULT_OK, or null on cancel, and is cleared
     * so the next input can open a chooser.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == REQUEST_CODE_CHOOSE_FILE) {
            if (valueCallback != null || valueCallbackArray != null) {
                Uri result = intent != null && resultCode == Activity.RESULT_OK ? intent.getData() : null;

                if (valueCallbackArray != null) {
                    onActivityResultAboveLOLLIPOP(requestCode, resultCode, intent);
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
     * Builds the Uri array for onShowFileChooser. ClipData holds multiple picks, but a data
     * string, when present, replaces them with a single Uri. With no Uri and a camera choice, the
     * file path built from mFileName is used, for example ".../BaseCameraFragment/image(1).jpg".
     * Any non-OK result gives null.
     */
    private void onActivityResultAboveLOLLIPOP(int requestCode, int resultCode, Intent intent) {
        if (requestCode == REQUEST_CODE_CHOOSE_FILE) {
            if (valueCallbackArray == null) {
                return;
            }
            Uri[] result = null;
            if (resultCode == Activity.RESULT_OK) {

                if (intent != null) {
                    String dataString = intent.getDataString();
                    ClipData clipData = intent.getClipData();

                    if (clipData != null) {
                        result = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            result[i] = item.getUri();
                        }
                    }
                    if (dataString != null) {
                        result = new Uri[] {Uri.parse(dataString) };
                    }

                    if (result == null && mSelector == 0) {
                        result = new Uri[] {
                                Uri.fromFile(
                                        new File(
                                                new File(
                                                        getContext().getExternalCacheDir().getAbsolutePath() + "/BaseCameraFragment"),
                                                mFileName
                                        )
                                )
                        };
                    }
                } else {
                    if (mSelector == 0) {
                        result = new Uri[] {
                                Uri.fromFile(
                                        new File(
                                                new File(
                                                        getContext().getExternalCacheDir().getAbsolutePath() + "/BaseCameraFragment"),
                                                mFileName
                                        )
                                )
                        };
                    }
                }
            }
            // The callback is answered exactly once and then cleared; null tells the page the
            // choice was cancelled.
            valueCallbackArray.onReceiveValue(result);
            valueCallbackArray = null;
        }
    }

    /**
     * Stores the choice in mSelector for onActivityResult. When a permission is missing, the
     * permission is requested and the page's file request is answered with null.
     */
    private void showAttachment(String[] acceptTypes) {
        // Choices 0, 1 and 2 open the camera, gallery or system picker. Dismissing without a
        // choice answers the pending callback with null through the final listener, while
        // onNoChoiceClick only closes the dialog.
        DialogUtils.showSingleChoiceDialog(false, getContext(), R.string.SH_Attachment02,
                R.array.base_image_selector_selector_form_field_view_selector_type_list,
                R.string.SH_Confirm,
                new DialogUtils.SingleChoiceDialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, int choice) {
                        mSelector = choice;
                        switch (choice) {
                            case 0:
                                if (mAttachPermissionHelper.hasCameraPermission()) {
                                    openCamera();
                                } else {
                                    mAttachPermissionHelper.requestAttachFromCameraPermission();
                                    answerFileChooserEmpty();
                                }
                                dialog.dismiss();
                                break;
                            case 1:
                                if (mAttachPermissionHelper.hasStoragePermission()) {
                                    openGallery();
                                } else {
                                    mAttachPermissionHelper.requestReadExternalPermissionFromAttachment();
                                    answerFileChooserEmpty();
                                }
                                dialog.dismiss();
                                break;
                            case 2:
                                if (mAttachPermissionHelper.hasStoragePermission()) {
                                    openFileChooserActivity();
                                } else {
                                    mAttachPermissionHelper.requestReadExternalPermissionFromAttachment();
                                    answerFileChooserEmpty();
                                }
                                dialog.dismiss();
                                break;
                        }
                    }

                    @Override
                    public void onNoChoiceClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, (dialog, which) -> answerFileChooserEmpty());
    }

    /**
     * Replies null to whichever callback is pending, so the page input is released and can open
     * another chooser.
     */
    private void answerFileChooserEmpty() {
        if (valueCallback != null) {
            valueCallback.onReceiveValue(null);
            valueCallback = null;
        }
        if (valueCallbackArray != null) {
            valueCallbackArray.onReceiveValue(null);
            valueCallbackArray = null;
        }
    }

    /**
     * Gallery pick goes through WebViewAttachmentActivity with SELECTOR 1; the result arrives in
     * onActivityResult.
     */
    private void openGallery() {
        Intent intent = new Intent();
        intent.setClass(getContext(), WebViewAttachmentActivity.class);
        intent.putExtra("SELECTOR", 1);
        startActivityForResult(intent, REQUEST_CODE_CHOOSE_FILE);
    }

    /**
     * Each camera shot gets a fresh name from getImageFileName. The same name is passed as the
     * "fileName" extra and later rebuilt into the result path.
     */
    private void openCamera() {
        Intent intent = new Intent();
        intent.setClass(getContext(), WebViewAttachmentActivity.class);
        intent.putExtra("SELECTOR", 0);
        mFileName = getImageFileName();
        intent.putExtra("fileName", mFileName);
        startActivityForResult(intent, REQUEST_CODE_CHOOSE_FILE);
    }

    /**
     * System content picker for any openable file, of any MIME type.
     */
    private void openFileChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");

        startActivityForResult(Intent.createChooser(i, getString(R.string.SH_PlsSelectFile)), REQUEST_CODE_CHOOSE_FILE);
    }

    /**
     * Undoes initSecondWebView: restores the bar, tabs and pager swiping, then removes and
     * destroys the second view. The body is shown and reloaded even when no second view was open.
     */
    public void handleCloseSecondWebWindow() {
        if (mSecondWebView != null) {
            mPullOptionView.setVisibility(View.VISIBLE);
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
     * Resets the camera name counter. A second view, when open, is the only layer closed;
     * otherwise the overlay is removed and destroyed and both fields are cleared. With
     * isPopFragment true, this fragment is also popped.
     */
    private void handleCloseWebWindowRequest(boolean isPopFragment) {
        index = 0;
        if (mSecondWebView != null) {
            handleCloseSecondWebWindow();
            return;
        }

        mBodyWebView.setVisibility(View.VISIBLE);
        mWebContainer.removeView(mOpenWindowWebView);
        mWebContainer.removeView(mSecondWebView);
        if (mOpenWindowWebView != null) {
            mOpenWindowWebView.destroy();
        }
        mOpenWindowWebView = null;
        mSecondWebView = null;

        if(isPopFragment){
            closeFragment();
        }
    }

    private void closeFragment() {
        // Pops the activity's support fragment manager, unlike the error dialogs, which pop the
        // navigation controller.
        getActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * Returns the second view's visibility, or -1 when no second view exists, so callers can tell
     * "not open" apart from any View visibility value.
     */
    public int getFormWebViewVisibility() {

        if(mSecondWebView != null) {
            return mSecondWebView.getVisibility();
        } else {
            return -1;
        }
    }

    /**
     * Replaces the swipe layout's params with MATCH_PARENT ones. Its top margin equals the
     * pull-option view's layout height when visible and 0 otherwise; for example, a 48 px bar
     * gives a 48 px margin.
     */
    private void setPullOptionVisible(String mark){

        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.setMargins(0, mark.equals(VIEW_VISIBLE) ? mPullOptionView.getLayoutParams().height : 0 ,0,0);

        mSwipeRefreshLayout.setLayoutParams(lp);
    }

    void actDownload(String url) {
        String[] s = url.split("=");
        String file = "";
        if (s.length > 1) {
            file += s[1];
        } else {
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            file = sdf.format(cal.getTime());
        }

        mEnhancedDownloadFileHelper = DownloadFileHelper.EnhancedDownloadFileHelper.download(FormQueryApprovedFragment.this, url, file, Arrays.asList(""), mAPICallback);
    }



    /**
     * Only TASK_GET_FILESTREAM is handled. On success the response is cast to a Long download id
     * and registered with MainFragmentActivity when that is the host. On success or failure a web
     * layer is then closed; other request codes are ignored.
     */
    private void initCallback() {
        mAPICallback = new APICallbackFactory.SimpleCallback() {
            @Override
            protected void onSuccess(int requestCode,  Object response) {
                switch (requestCode) {
                    case APIClient.TASK_GET_FILESTREAM:
                        FragmentActivity activity = getActivity();
                        if (activity instanceof MainFragmentActivity) {
                            ((MainFragmentActivity) activity).addDownloadId((Long)response, true);
                        }
                        handleCloseWebWindowRequest();
                        break;
                    default:
                        break;
                }
            }

            @Override
            protected void onFailure(int requestCode, String response) {
                switch (requestCode) {
                    case APIClient.TASK_GET_FILESTREAM:
                        Toast.makeText(getActivity(), R.string.SH_DownloadFailed, Toast.LENGTH_SHORT).show();
                        handleCloseWebWindowRequest();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Applies a filter pick. Rows get grey text and hidden check marks, and the picked row gets
     * the highlight color and a check mark. The new index and title are stored, the list is
     * closed, any second view is closed, and the URL is requested again.
     */
    private AdapterView.OnItemClickListener onClickListView = new  AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

            ImageView checkImage;
            TextView content;

            // The loop stops before the final list entry, which is never restyled. Rows off screen
            // come from getViewByPosition as new adapter views.
            for(int i = 0; i < pullOptionItemListView.getListView().getCount() - 1; i++ ){
                View itemView = getViewByPosition(i, pullOptionItemListView.getListView());
                checkImage = itemView.findViewById(R.id.item_checked);
                checkImage.setVisibility(View.INVISIBLE);
                content = itemView.findViewById(R.id.item_title);
                content.setTextColor(Color.parseColor("#87000000"));

                if(i == position){
                    content.setTextColor(Color.parseColor("#008bcd"));
                }
            }

            pullOptionItemListView.setCurrentIndex(position);
            checkImage = view.findViewById(R.id.item_checked);
            content = view.findViewById(R.id.item_title);

            checkImage.setVisibility(View.VISIBLE);
            mPullOptionView.setTitleText(content.getText().toString());
            mPullOptionView.clickFilterItems();
            dismissOptionList();

            if (mSecondWebView != null) {
                handleCloseSecondWebWindow();
            }

            requestApiFlowUrl();
        }
    };

    /**
     * Slides the list up by its own height and fades it out over 250 ms, then sets the container
     * GONE when the animation ends.
     */
    public void dismissOptionList(){
        pullOptionItemListView.getListView().animate()
                .translationY(-pullOptionItemListView.getListView().getHeight())
                .alpha(0)
                .setDuration(250)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        pullOptionItemListView.setVisibility(View.GONE);
                    }
                });
        mPullOptionView.setIndicatorImagePositive();
    }

    /**
     * The container is made visible before animating so the slide-in can be seen; the list moves
     * back to translation 0 and full opacity.
     */
    private void showOptionList(){

        pullOptionItemListView.setVisibility(View.VISIBLE);
        pullOptionItemListView.getListView().setVisibility(View.VISIBLE);
        pullOptionItemListView.getListView().animate()
                .translationY(0)
                .alpha(1)
                .setDuration(250)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                    }
                });

        mPullOptionView.setIndicatorImageReverse();
    }

    /**
     * Visible positions map to on-screen children; for example, with first visible position 3,
     * position 5 is child 2. Other positions get a view newly built by the adapter with no
     * recycled view.
     */
    private View getViewByPosition(int position, ListView listView) {
        final int firstListItemPosition = listView.getFirstVisiblePosition();
        final int lastListItemPosition = firstListItemPosition + listView.getChildCount() - 1;

        if (position < firstListItemPosition || position > lastListItemPosition) {
            return listView.getAdapter().getView(position, null, listView);
        } else {
            final int childIndex = position - firstListItemPosition;
            return listView.getChildAt(childIndex);
        }
    }

    /**
     * Maps the selected index 0 to 3 onto all, approved, effective or rejected; any other index
     * keeps "all". Example: index 2 with company code "abc" gives
     * "/bpm/webpart/myApprovedForm?type=effective&device=android&mode=mobile&companyCode=ABC".
     */
    private String getTargetPath(){

        String defaultStr = "all";
        int index =  pullOptionItemListView.getCurrentIndex();
        String targetPath = "/bpm/webpart/myApprovedForm";
        String type = "type=";

        switch (index){
            case 0:
                defaultStr = "all";
                break;
            case 1:
                defaultStr = "approved";
                break;
            case 2:
                defaultStr = "effective";
                break;
            case 3:
                defaultStr = "rejected";
                break;
        }


       return  targetPath + "?" + type + defaultStr + "&device=android&mode=mobile&companyCode=" + TubeApp.preferencesHelper.getCompanyCode().toUpperCase();
    }

}
