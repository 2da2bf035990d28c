/*
 * Shows a privacy policy or another page in a WebView under a custom action bar with a title and a
 * back arrow. The intent's "title" and "url" extras choose the title and the page. Without them it
 * falls back to the privacy-policy string and a bundled asset page picked by the stored azure
 * location. onCreate runs initActionBar before initWebView, and for http URLs cookies and web
 * settings are applied before loadUrl so the first request carries them. The activity wraps its
 * base context with the current language's locale and slides out on finish.
 */
package com.bramelor.tube.ui.common

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.bramelor.tube.ApolloUrl
import com.bramelor.tube.R
import com.bramelor.tube.TubeApp
import com.bramelor.tube.utils.GA
import com.bramelor.tube.utils.LanguageManager

class PrivacyAgreementActivity : AppCompatActivity() {

    private var mTitleTextView: TextView? = null
    private var mPlusImageView: ImageView? = null
    private var mBackImageView: ImageView? = null
    private var mWebView: WebView? = null

    private val COOKIE_NAME_MODULE_SESSION_COOKIE = "__ModuleSessionCookie"
    private val COOKIE_NAME_MODULE_SESSION_COOKIE_2 = "__ModuleSessionCookie2"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_privacy_agreement)

        initActionBar()
        initWebView()
        GA.view("PrivacyAgreementActivity","PrivacyAgreementActivity")
    }

    private fun initActionBar() {
        var title = intent.getStringExtra("title")
        if (title == null) {
            title = getString(R.string.SH_PrivacyPolicy)
        }

        val actionBar = supportActionBar
        if(actionBar != null){
            actionBar.setCustomView(R.layout.actionbar_with_arrow_and_plus)
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)

            // setCustomView on the line above inflates this view, and its parent is expected to be
            // the support Toolbar.
            val mCustomView = actionBar.customView!!
            val parent = mCustomView.parent as Toolbar
            // Zeroing insets and padding lets the custom view span the full toolbar width.
            parent.setContentInsetsAbsolute(0, 0)
            parent.setPadding(0, 0, 0, 0)

            mTitleTextView = mCustomView.findViewById(R.id.tv_actionbar_title)
            mPlusImageView = mCustomView.findViewById(R.id.iv_actionbar_plus)
            mBackImageView = mCustomView.findViewById(R.id.iv_actionbar_back)

            mTitleTextView?.text = title
            // INVISIBLE keeps the plus icon's space, so the title's position doesn't shift.
            mPlusImageView?.visibility = View.INVISIBLE
            mBackImageView?.setOnClickListener {
                onBackPressed()
            }
        }
    }

    private fun initWebView() {
        var htmlPageUrl = intent.getStringExtra("url")
        if (htmlPageUrl == null) {
            val htmlName = fetchPrivacyHtmlName()
            htmlPageUrl = "file:///android_asset/privacy_html/$htmlName"
        }

        mWebView = findViewById(R.id.fragment_privacy_web_view)
        // This prefix test matches both http and https; asset file URLs skip cookies and settings
        // and load with WebView defaults.
        if (htmlPageUrl.startsWith("http")) {
            initWebkitCookie()
            initWebsetting()
        }
        mWebView?.loadUrl(htmlPageUrl)
    }

    private fun initWebsetting() {
        mWebView?.settings?.javaScriptEnabled = true
        // LOAD_NO_CACHE makes every load come from the network.
        mWebView?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        mWebView?.settings?.domStorageEnabled = true
        mWebView?.settings?.databaseEnabled = true
        mWebView?.webChromeClient = WebChromeClient()
    }

    private fun fetchPrivacyHtmlName() : String{
        // Only the exact value "type_azure_cn" selects the CN page; any other location uses the
        // default page.
        return if (TubeApp.preferencesHelper.azureLocation == "type_azure_cn") {
            getString(R.string.privacy_cn_html)
        } else {
            getString(R.string.privacy_html)
        }
    }

    private fun initWebkitCookie() {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // Every stored WebView cookie is cleared before the two session cookies for the ApolloUrl
        // domain are added.
        cookieManager.removeAllCookie()
        val apolloUrl = ApolloUrl()
        val url = apolloUrl.domain
        // The session cookie carries the stored access token, scoped by Domain to the same domain
        // string it is set on.
        cookieManager.setCookie(url, "$COOKIE_NAME_MODULE_SESSION_COOKIE=${TubeApp.preferencesHelper.accessToken}; Domain=$url")
        cookieManager.setCookie(url, "$COOKIE_NAME_MODULE_SESSION_COOKIE_2=Ok; Domain=$url")
    }

    override fun finish() {
        super.finish()

        // This runs after finish so the slide animation applies to this activity closing.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }

    override fun attachBaseContext(base: Context) {
        // Wrapping the context makes resources such as the title string resolve in the app's
        // selected language.
        super.attachBaseContext(TubeApp.LanguageContextWrapper.wrap(base, LanguageManager.getInstance().getCurrentLanguage().locale))
    }
}
