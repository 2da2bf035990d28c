package app.patternlock;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Locale;

public final class JsParameterWebViewClient extends WebViewClient {
    public final String script;

    public JsParameterWebViewClient(String script) {
        this.script =script;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Runs after every finished page load, so a reload passes the script again. A null script
        // is sent as "null".
        view.loadUrl("javascript:callJSParameter('" + escapeJs(String.valueOf(script)) + "')");
    }

    /**
     * Escapes every character other than ASCII letters, digits and space as a JavaScript
     * unicode escape, so the value stays inside the quoted string literal.
     */
    private static String escapeJs(String value) {
        StringBuilder escaped = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            if ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || (ch >= '0' && ch <= '9') || ch == ' ') {
                escaped.append(ch);
            } else {
                // Example: a single quote, code 0x27, becomes a six-character escape ending in
                // 0027. A character outside the BMP is written as two escaped surrogates.
                escaped.append(String.format(Locale.ROOT, "\\u%04x", (int) ch));
            }
        }
        return escaped.toString();
    }
}
