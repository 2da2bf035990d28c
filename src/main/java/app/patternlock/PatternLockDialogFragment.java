/*
 * Dialog hosting the pattern lock for one user. onCreate reads the user, transaction flag and
 * lockout policy from the arguments; onCreateView builds the views and title, loads the stored
 * attempt index and optionally the saved failure count, and attaches the pattern and layout
 * listeners; onStart makes the window fill the screen and creates the error snackbar. The caller
 * must set activity, and txDialog when there is transaction data, before the view is built, since
 * onCreateView and finishAuth use them.
 */
package app.patternlock;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import dao.AuthenticatorDao;
import authenticator.storage.AuthenticatorStorage;
import lockpolicy.PatternLockPolicyEntity;
import tw.com.zenlatec.authsdk.AuthSDK;
import tw.com.zenlatec.authsdk.R;
import tw.com.zenlatec.authsdk.authenticator.pattern.MaterialLockView;
import tw.com.zenlatec.authsdk.authenticator.pattern.PatternLockDialogActivity;
import tw.com.zenlatec.authsdk.utils.AuthUtils;

/*
 * 圖形鎖Dialog介面.
 * */
public class PatternLockDialogFragment extends DialogFragment {
    /**
     * Host activity, set by the caller rather than by the fragment.
     */
    public PatternLockDialogActivity activity;
    public TxDialogFragment txDialog;
    public String userName;
    public String userNameHash;
    public String userNameDisplay;
    /**
     * Failures in the current round: reset on success, incremented by PatternInputCallback, and
     * seeded from storage when accumulation is on.
     */
    public int failCount = 0;
    public boolean hasTxData;
    /**
     * Policy ranges read from the arguments and searched in list order by PatternInputCallback.
     */
    public List<PatternLockPolicyEntity> lockoutPolicy;
    public MaterialLockView patternView;
    public TextView resultView;
    public TextView titleView;
    public Button cancelButton;
    public Snackbar snackbar;

    /**
     * Closes the pattern dialog, the transaction dialog when there is one, and the host activity;
     * every caller sends the auth result first.
     */
    public static void finishAuth(PatternLockDialogFragment dialog) {
        dialog.dismiss();
        if (dialog.hasTxData) {
            dialog.txDialog.dismiss();
        }
        dialog.activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and so failCount and the caller-set fields, across configuration
        // changes.
        setRetainInstance(true);
        final Bundle args = getArguments();
        userName = args.getString("userName");
        userNameHash  = args.getString("userNameHashStr");
        userNameDisplay  = args.getString("userNameDisplayStr");
        hasTxData  = args.getBoolean("hasTxData");
        // Unchecked cast: the argument must hold a serialized List of PatternLockPolicyEntity.
        lockoutPolicy  = (List<PatternLockPolicyEntity>) args.getSerializable("PATTERN_LOCKOUT_POLICY");
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.authsdk_patternlock_dialog, container, false);

        cancelButton = view.findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(new CancelClickListener(this));
        patternView = view.findViewById(R.id.pattern);

        titleView = view.findViewById(R.id.patternlock_dialog_title);

        resultView = view.findViewById(R.id.patternResult);
        ColorStateList textColor = resultView.getTextColors();
        int errorColor = ContextCompat.getColor(activity.getBaseContext(), R.color.zenlatec_fido_pattern_auth_error_text);
        String title = getString(R.string.zenlatec_fido_pattern_auth_title);
        // The title's %@ placeholder becomes the display name, so the userNameDisplayStr argument
        // must be present.
        titleView.setText(title.replace("%@", this.userNameDisplay));

        AuthenticatorDao dao = new AuthenticatorDao(AuthSDK.getCONTEXT());
        // Stored record for this user; its errorCount becomes the attempt index that selects the
        // lockout policy.
        AuthenticatorStorage as = dao.findRecordByUser(userName);

        //取得attemptIndex
        int attemptIndex = as.errorCount;
        //取得attemptFailureCount
        if (TextUtils.equals("Y", AuthSDK.getCONTEXT().getString(R.string.zenlatec_fido_pattern_lock_error_attempt_accumulate))) {
            //失敗連續登入錯誤次數
            String tmp = String.valueOf(as.attemptFailureCount);
            // With accumulation on, failures saved in earlier dialogs count toward this round's
            // limit.
            failCount = as.attemptFailureCount;
        }

        ConstraintLayout rv = view.findViewById(R.id.root_view);
        // Registered before first layout; ConstraintLayoutAdjuster removes itself after its first
        // call.
        rv.getViewTreeObserver().addOnGlobalLayoutListener(new ConstraintLayoutAdjuster(rv));
        patternView.setOnPatternListener(new PatternInputCallback(this, attemptIndex));

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            // A transparent background and match-parent size let the dialog cover the whole window
            // with the layout's own drawing.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            View root = dialog.getWindow().findViewById(android.R.id.content);
            // The snackbar exists only from this point, and only when a dialog is present;
            // PatternInputCallback relies on it.
            snackbar = AuthUtils.createSnackbar(root,
                    getString(R.string.zenlatec_fido_pattern_auth_error_snackbar_action_title),
                    ContextCompat.getColor(activity.getBaseContext(), R.color.zenlatec_fido_pattern_auth_error_text),
                    ContextCompat.getColor(activity.getBaseContext(), R.color.zenlatec_fido_pattern_auth_error_snackbar_action_title),
                    ContextCompat.getColor(activity.getBaseContext(), R.color.zenlatec_fido_pattern_auth_error_snackbar_background),
                    patternView);
        }
    }
}
