/*
 * Shows the web dashboard inside a WebView. Once the activity is created, it clears the WebView
 * cookies and sets two session cookies for the configured domain, one of them carrying the stored
 * access token. It then loads the frontend dashboard URL with ipm and lang query parameters. A
 * one-shot layout listener fixes the WebView to its first measured size, and a WebViewClient shows
 * a loading dialog while each page loads.
 */
package com.bramelor.tube;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.bramelor.tube.utils.GA;
import com.bramelor.tube.utils.LanguageManager;

public class DashboardFragment extends BaseFragment {

    private static final String COOKIE_NAME_MODULE_SESSION_COOKIE_2 = "__ModuleSessionCookie2";
    private static final String COOKIE_NAME_MODULE_SESSION_COOKIE = "__ModuleSessionCookie";
    private static final String DOMAIN = ".hr-portal.example";


    private static final String DASHBOARD_URL = "dashboard";

    private WebView mBordWebView;

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater , @Nullable ViewGroup container ,
                              @Nullable Bundle savedInstanceState ) {
        // Inflated against the container but not attached to it; the fragment framework attaches
        // the view.
        View view = inflater.inflate( R.layout.fragment_dashboard, container, false );
        mBordWebView = (WebView) view.findViewById( R.id.fragment_dashboard_bord_web_view );
        return view;
    }

    @Override
    public void onActivityCreated( @Nullable Bundle savedInstanceState ) {
        super.onActivityCreated( savedInstanceState );

        // The cookies are set before initView loads the URL, so the first request already carries
        // them.
        initWebkitCookie();
        initView();
    }

    @Override
    protected void hookOnResume() {
        // Sets the title and records an analytics screen view each time the fragment resumes.
        setTitle( R.string.dashboard_title );
        GA.INSTANCE.view( "DashboardFragment" , "DashboardFragment" );
    }

    private void initView() {
        mBordWebView.getViewTreeObserver().addOnGlobalLayoutListener( createGlobalLayoutListener() );
        mBordWebView.setWebViewClient( new CustomBrowser() );
        // JavaScript is switched on before the first load.
        mBordWebView.getSettings().setJavaScriptEnabled( true );
        mBordWebView.loadUrl( getDashboardUrl() );
    }

    /**
     * Appends the dashboard path and two query values to the frontend base. For a base of B/ the
     * result is B/dashboard?ipm=s&lang=code. The path segment is added unescaped, and the query
     * values are encoded.
     */
    private String getDashboardUrl() {
        return Uri.parse( new ApolloUrl().getFrontendUrl() ).buildUpon()
                 .appendEncodedPath( DASHBOARD_URL )
                 .appendQueryParameter( "ipm" , "s" )
                 .appendQueryParameter( "lang" , LanguageManager.getInstance().getCurrentLanguage().getCode() )
                 .toString();
    }

    private ViewTreeObserver.OnGlobalLayoutListener createGlobalLayoutListener() {
        return new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Removed first so the resize runs only once. Height takes the measured height and
                // width the measured width: 1080×600 measured stays 1080 wide, 600 tall.
                mBordWebView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.LayoutParams layout = mBordWebView.getLayoutParams();
                layout.height = mBordWebView.getMeasuredHeight();
                layout.width = mBordWebView.getMeasuredWidth();
                mBordWebView.setLayoutParams(layout);
            }
        };
    }

    private void initWebkitCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie( true );
        // Wipes every stored WebView cookie, not only those for this domain, before the two new
        // cookies are set.
        cookieManager.removeAllCookie();
        String domain = new ApolloUrl().getDomain();
        // The first cookie's value is the access token from preferences, joined directly into the
        // cookie string; the second cookie carries the fixed value Ok.
        cookieManager.setCookie( domain ,
                COOKIE_NAME_MODULE_SESSION_COOKIE + "=" + TubeApp.preferencesHelper.getAccessToken() +
                        "; Domain=" + domain );
        cookieManager.setCookie( domain , COOKIE_NAME_MODULE_SESSION_COOKIE_2 + "=Ok; Domain=" + domain );
    }
    private class CustomBrowser extends WebViewClient {
        @Override
        public void onPageStarted( WebView view , String url , Bitmap favicon ) {
            super.onPageStarted( view , url , favicon );
            showLoadDialog();
        }

        @Override
        public void onPageFinished( WebView view , String url ) {
            super.onPageFinished( view , url );
            dismissLoadDialog();
        }
    }
}
