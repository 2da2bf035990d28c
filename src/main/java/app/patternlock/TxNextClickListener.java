/*
 * Next button of the transaction dialog: opens the pattern lock in the style named by a string
 * resource, passing on the dialog's original arguments.
 */
package app.patternlock;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import tw.com.zenlatec.authsdk.R;
import tw.com.zenlatec.authsdk.authenticator.pattern.PatternLockAuthActivity;

public final class TxNextClickListener implements View.OnClickListener {
    public final TxDialogFragment dialog;

    public TxNextClickListener(final TxDialogFragment dialogFragment) { this.dialog = dialogFragment; }

    @Override
    public void onClick(View view) {
        // "full-screen" starts PatternLockAuthActivity with request code 100, which
        // TxDialogFragment.onActivityResult checks.
        if (TextUtils.equals("full-screen", dialog.getString(R.string.zenlatec_fido_pattern_lock_view_style))) {
            final Intent intent = new Intent(dialog.getContext(), PatternLockAuthActivity.class);
            intent.putExtras(dialog.arguments);
            dialog.startActivityForResult(intent, 100);
        } else {
            // Otherwise the dialog form is shown non-cancelable, with activity and this
            // transaction dialog assigned before show because its onCreateView and finishAuth use
            // them.
            PatternLockDialogFragment patternLockDialogFragment = new PatternLockDialogFragment();
            patternLockDialogFragment.setCancelable(false);
            patternLockDialogFragment.activity = dialog.activity;
            patternLockDialogFragment.txDialog = dialog.self;
            patternLockDialogFragment.setArguments(dialog.arguments);
            patternLockDialogFragment.show(dialog.getParentFragmentManager(), "myFragment");
        }
    }
}
