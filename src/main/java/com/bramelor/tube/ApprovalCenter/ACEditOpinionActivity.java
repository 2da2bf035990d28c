/*
 * Collects a free-text approval comment, checks it against a required flag and a 500-character
 * limit, and passes it to a confirmation dialog for submission. A fragment starts it through
 * startForResult, which packs the form identifiers, the sign result, the caller code and the
 * required flag into intent extras. organizeStatus copies those extras back into the fields that
 * onCreate and the submit button read. A text watcher keeps the character counter and its colours
 * current and stores the length in number, which the submit handler checks instead of measuring
 * the text again.
 */
package com.bramelor.tube.ApprovalCenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.bramelor.tube.ApprovalCenter.CustomDialog.ConfirmDialog;
import com.bramelor.tube.ApprovalCenter.CustomDialog.ErrorDialog;
import com.bramelor.tube.R;
import com.bramelor.tube.TubeApp;
import com.bramelor.tube.utils.GA;
import com.bramelor.tube.utils.LanguageManager;

public class ACEditOpinionActivity extends AppCompatActivity {

    /**
     * Extra keys shared by startForResult, which writes them, and organizeStatus, which reads them
     * back.
     */
    private static final String KEY_COMMENT_NECESSARY = "isCommentNecessary";
    private static final String KEY_FROM = "fromWhere";
    private static final String KEY_FORM_CODE = "CategoryCode";
    private static final String KEY_FORM_ID = "PendingDataId";
    private static final String KEY_FORM_RESULT = "SignResult";

    /**
     * Used only to put the limit into hint and error strings; the checks compare against the
     * literal 500, so both must change together.
     */
    private static final String MAX_WORD = "500";
    private TextView String_number,String_limit,slash;
    private EditText edit_content;
    /**
     * Length of the text as of the last afterTextChanged; it stays 0 until the user types, and the
     * required-comment check relies on that.
     */
    private int number;
    private String mComment;
    private String mCategoryCode;
    private String mPendingDataId;
    private String mSignResult;
    private int fromWhere;
    private Boolean isCommentNecessary;

    /**
     * fromWhere is both an extra and the request code, so the fragment's onActivityResult sees the
     * same value the activity uses to choose its hint and passes to the confirm dialog.
     */
    public static void startForResult(Fragment sourceFragment, int fromWhere, String formId, String categoryCode, String signResult,boolean isCommentNecessary) {
        Bundle b = new Bundle();
        b.putBoolean(KEY_COMMENT_NECESSARY, isCommentNecessary);
        b.putInt(KEY_FROM, fromWhere);
        b.putString(KEY_FORM_ID, formId);
        b.putString(KEY_FORM_CODE, categoryCode);
        b.putString(KEY_FORM_RESULT, signResult);
        Intent intent = new Intent(sourceFragment.getContext(), ACEditOpinionActivity.class);
        intent.putExtras(b);
        sourceFragment.startActivityForResult(intent, fromWhere);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context in the app's chosen locale before any resources are read, so
        // strings, hints and dialogs follow the in-app language instead of the device language.
        super.attachBaseContext(TubeApp.LanguageContextWrapper.wrap(base,LanguageManager.getInstance().getCurrentLanguage().getLocale()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ac_activity_edit_opinion);
        initActionBar();
        // Must run before the hint choice below, because fromWhere and isCommentNecessary stay 0
        // and null until the extras are copied in, and unboxing a null isCommentNecessary would
        // throw.
        organizeStatus();
        String_number = findViewById(R.id.tv_String_number);
        String_limit = findViewById(R.id.tv_String_number_limit);
        slash = findViewById(R.id.tv_slash);
        edit_content = findViewById(R.id.edt_content);
        // Caller codes 10 to 13 all get the same overall-comment hint; any other code gets a hint
        // that says whether a comment is required, with the limit filled in.
        if (fromWhere == 11 || fromWhere == 12){
            edit_content.setHint(getString(R.string.RM_ProvideOverallCommentOrNotice));
        }else if (fromWhere == 13 || fromWhere == 10){
            edit_content.setHint(getString(R.string.RM_ProvideOverallCommentOrNotice));
        }else {
            if (isCommentNecessary) {
                edit_content.setHint(getString(R.string.SH_PlsFillCommentRequired,MAX_WORD));
            }else {
                edit_content.setHint(getString(R.string.SH_PlsFillCommenNoRequired,MAX_WORD));
            }
        }

        edit_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts characters, not words. For example, 501 characters turns the counter, the
                // limit and the slash red, while exactly 500 stays gray and is still accepted on
                // submit.
                number = edit_content.getText().length();
                String_number.setText(String.valueOf(number));
                if (number > 500){
                    String_number.setTextColor(getResources().getColorStateList(R.color.color_text_red));
                    String_limit.setTextColor(getResources().getColorStateList(R.color.color_text_red));
                    slash.setTextColor(getResources().getColorStateList(R.color.color_text_red));
                }else {
                    String_number.setTextColor(getResources().getColorStateList(R.color.color_text_gray));
                    String_limit.setTextColor(getResources().getColorStateList(R.color.color_text_gray));
                    slash.setTextColor(getResources().getColorStateList(R.color.color_text_gray));
                }
            }
        });
        // Running these again inflates the custom action bar again and re-reads the same extras,
        // which leaves the same state as the first calls.
        initActionBar();
        organizeStatus();
        GA.INSTANCE.view(ACEditOpinionActivity.class.getSimpleName(),ACEditOpinionActivity.class.getSimpleName());
    }

    private void initActionBar() {
        View actionBarCustomView = initActionBar(R.layout.actionbar_with_arrow_and_plus);
        final ImageView button = actionBarCustomView.findViewById(R.id.iv_actionbar_plus);
        button.setImageResource(R.drawable.button_finish_selector);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: an empty required comment fails first, then a length
                // over 500; only when both pass is the text read and sent on.
                if (isCommentNecessary && number == 0){
                    ErrorDialog errorDialog = new ErrorDialog();
                    errorDialog.setText(getString(R.string.SH_CommentRequired));
                    errorDialog.show(ACEditOpinionActivity.this);
                }else if (number > 500){
                    ErrorDialog errorDialog = new ErrorDialog();
                    errorDialog.setText(getString(R.string.SH_WorddingOverLimit,MAX_WORD));
                    errorDialog.show(ACEditOpinionActivity.this);
                }else {
                    // The comment is read from the field at submit time, so it matches what is on
                    // screen.
                    mComment = edit_content.getText().toString();
                    ConfirmDialog confirmDialog = new ConfirmDialog();
                    // The confirm dialog gets every value it needs for the submit call, plus
                    // fromWhere, so this activity makes no request itself.
                    confirmDialog.SetApiParams_CategoryCode_PendingDataId(mCategoryCode, mPendingDataId);
                    confirmDialog.SetApiParams_SignResult_Comment(mSignResult, mComment);
                    confirmDialog.setText(getString(R.string.SH_ConfirmSubmit), fromWhere);
                    confirmDialog.show(ACEditOpinionActivity.this);
                }
            }
        });

        TextView title = (TextView) actionBarCustomView.findViewById(R.id.tv_actionbar_title);
        title.setText(R.string.SH_Comments);

        View back = actionBarCustomView.findViewById(R.id.iv_actionbar_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back leaves without submitting, and no result is set here.
                onBackPressed();
            }
        });
    }

    /**
     * Replaces the support action bar's content with the given layout and shows only that custom
     * view; it returns the inflated layout so callers can find the buttons and the title.
     */
    private View initActionBar(int viewId) {
        ActionBar actionBar = getSupportActionBar();
        float elev = getResources().getDimension(R.dimen.action_bar_elevation);
        actionBar.setElevation(elev);
        actionBar.setCustomView(viewId);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        View view = actionBar.getCustomView();
        // The custom view sits directly inside a Toolbar here; setting its content insets to zero
        // lets the layout span the full width instead of starting after the default inset.
        Toolbar parent = (Toolbar) view.getParent();
        parent.setContentInsetsAbsolute(0, 0);
        return view;
    }

    private void organizeStatus(){
        // Missing keys fall back to false, 0 or null, but the extras bundle itself must be
        // present, and startForResult always supplies it.
        Bundle b = getIntent().getExtras();
        isCommentNecessary = b.getBoolean(KEY_COMMENT_NECESSARY);
        fromWhere = b.getInt((KEY_FROM));
        mCategoryCode = b.getString(KEY_FORM_CODE);
        mPendingDataId = b.getString(KEY_FORM_ID);
        mSignResult = b.getString(KEY_FORM_RESULT);
    }


}
