/*
 * Transaction confirmation dialog shown before the pattern lock. onCreate keeps the arguments and
 * transaction list; onCreateView decodes the Base64 text/plain entry, passes it to a local HTML
 * page in a WebView, and wires the cancel and next buttons. The next button opens the pattern lock
 * either as a full-screen activity, whose OK result closes this dialog and the activity, or as a
 * PatternLockDialogFragment on top.
 */
package app.patternlock;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.List;

import tw.com.zenlatec.authsdk.R;
import tw.com.zenlatec.authsdk.authenticator.pattern.PatternLockDialogActivity;
import tw.com.zenlatec.authsdk.to.Transaction;
import tw.com.zenlatec.authsdk.utils.Base64Utils;

/*
 * 圖形鎖畫面前執行控制的Dialog 能回應用戶的TX
 * */
public class TxDialogFragment extends DialogFragment {
    /**
     * Reference to this instance, given to PatternLockDialogFragment so finishAuth can dismiss
     * this dialog.
     */
    public final TxDialogFragment self = this;
    public List<Transaction> txData;
    public PatternLockDialogActivity activity;
    public Button cancelBtn;
    public Button nextBtn;
    public WebView webView;
    /**
     * Original arguments, forwarded unchanged to whichever pattern screen the next button opens.
     */
    public Bundle arguments;
    public static final int defaultCode = 0;

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code TxNextClickListener uses for the full-screen activity; other
        // results leave the dialog open.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            dismiss();
            activity.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arguments  = getArguments();
        txData  = (List<Transaction>)getArguments().getSerializable("txData");
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.authsdk_authenticator_tx_dialog, container, false);
        webView =  view.findViewById(R.id.fingerprint_webview);
        cancelBtn = view.findViewById(R.id.cancelBtnTxDialog);
        nextBtn = view.findViewById(R.id.nextBtnTxDialog);

        String tx = null;
        // The last text/plain entry wins; without one, tx stays null and the WebView loads
        // nothing.
        for (Transaction tdata : txData) {
            if (TextUtils.equals("text/plain", tdata.getContentType())) {
                tx = tdata.getContent();
            }
        }
        if (!TextUtils.isEmpty(tx)) {
            final String jsParameter = Base64Utils.decodeBase64ToUtf8(tx);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl("file:///android_asset/www/authsdk_transaction_dialog.html");
            // The client injects the decoded text once the page has finished loading.
            webView.setWebViewClient(new JsParameterWebViewClient(jsParameter));
        }

        cancelBtn.setOnClickListener(new TxCancelClickListener(this));
        nextBtn.setOnClickListener(new TxNextClickListener(this));

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // 90% of the screen width, e.g. 1080 px gives 972; the height wraps the content.
            int width = (int) (dm.widthPixels * 0.9);
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }
}
