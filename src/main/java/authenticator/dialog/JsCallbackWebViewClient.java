package authenticator.dialog;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

public final class JsCallbackWebViewClient extends WebViewClient {
    public final String jsParameter;

    public JsCallbackWebViewClient(String jsParameter) {
        this.jsParameter = jsParameter;
    }

    /**
     * Runs after each page load, so the page must define callJSParameter; the text is handed over
     * only once that script exists.
     */
    @Override
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // The parameter is passed as a quoted JS string literal so its content cannot alter the script
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("callJSParameter(");
        stringBuilder.append(JSONObject.quote(this.jsParameter));
        stringBuilder.append(")");
        webView.evaluateJavascript(stringBuilder.toString(), null);
    }
}
