/*
 * Shows a transaction-confirmation dialog. onCreate keeps the arguments and the transaction list.
 * onCreateView renders the plain-text transaction in a local WebView page and wires the cancel and
 * confirm listeners, which rely on these arguments and the host activity. onStart sizes the
 * window.
 */
package authenticator.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import java.util.List;

import tw.com.zenlatec.authsdk.R;
import tw.com.zenlatec.authsdk.to.Transaction;
import tw.com.zenlatec.authsdk.utils.Base64Utils;

public class TransactionDialogFragment extends DialogFragment {
    public static final int RESULT_NONE = 0;
    public Bundle arguments;
    public Button cancelButton;
    public Button nextButton;
    public List<Transaction> txData;
    public WebView webView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.arguments = getArguments();
        // txData must be present in the arguments, because onCreateView iterates it without a null
        // check.
        this.txData = (List) getArguments().getSerializable("txData");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.authsdk_authenticator_tx_dialog, viewGroup, false);
        this.webView = (WebView) inflate.findViewById(R.id.fingerprint_webview);
        this.cancelButton = (Button) inflate.findViewById(R.id.cancelBtnTxDialog);
        this.nextButton = (Button) inflate.findViewById(R.id.nextBtnTxDialog);
        String content = null;
        // The loop has no break, so when several transactions are text/plain, the content of the
        // last one wins.
        for (Transaction transaction : this.txData) {
            if (TextUtils.equals("text/plain", transaction.getContentType())) {
                content = transaction.getContent();
            }
        }
        // With no text/plain content the WebView is never loaded, but both buttons are still
        // wired.
        if (!TextUtils.isEmpty(content)) {
            String decodeBase64ToUtf8 = Base64Utils.decodeBase64ToUtf8(content);
            this.webView.getSettings().setJavaScriptEnabled(true);
            this.webView.loadUrl("file:///android_asset/www/authsdk_transaction_dialog.html");
            // The decoded text reaches the page through JsCallbackWebViewClient once loading
            // finishes.
            this.webView.setWebViewClient(new JsCallbackWebViewClient(decodeBase64ToUtf8));
        }
        this.cancelButton.setOnClickListener(new CancelClickListener(this));
        this.nextButton.setOnClickListener(new ConfirmClickListener(this));
        return inflate;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // The width is 90% of the display width, e.g. 1080 px gives 972 px, and -2 is
            // WRAP_CONTENT for the height.
            dialog.getWindow().setLayout((int) (((double) displayMetrics.widthPixels) * 0.9d), -2);
        }
    }
}
