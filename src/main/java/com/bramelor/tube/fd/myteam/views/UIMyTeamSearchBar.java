/*
 * Search bar with an editable field, a left icon and a cancel icon, reporting text changes and
 * cancellation to a delegate. Focus drives the mode. While the field has focus, the cancel icon
 * shows, the left icon becomes a back arrow and the texting flag is set; losing focus reverses all
 * three. Every edit, including clearing the field on cancel, reaches onTextChanged before onCancel
 * runs.
 */
package com.bramelor.tube.fd.myteam.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bramelor.tube.R;
import com.bramelor.tube.databinding.LayoutMyTeamSearchBarBinding;

public class UIMyTeamSearchBar extends FrameLayout {

    public interface UIMyTeamSearchBarDelegate {

        void onTextChanged(String text);

        void onCancel();


    }

    private UIMyTeamSearchBarDelegate delegate;

    public void setDelegate(UIMyTeamSearchBarDelegate delegate) {
        this.delegate = delegate;
    }

    private LayoutMyTeamSearchBarBinding binding;

    public UIMyTeamSearchBar(Context context) {
        super(context);
        init();
    }

    public UIMyTeamSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UIMyTeamSearchBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Mirrors whether the field has focus; the left icon acts as back only while this is true.
     */
    private boolean texting = false;

    private void init() {
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_my_team_search_bar, null, false);
        // Hidden until the field gains focus.
        binding.imgCancel.setVisibility(View.GONE);

        addView(binding.getRoot());
        // Keeps the query to a single line of input.
        binding.editSearch.setMaxLines(1);
        binding.editSearch.setSingleLine(true);
        binding.editSearch.setOnFocusChangeListener((v, hasFocus) -> {
            binding.imgCancel.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
            texting = hasFocus;
            if (hasFocus == true) {
                binding.imgLeft.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icn_search_bar_back));
            } else {
                binding.imgLeft.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icn_search));
            }
        });

        // The keyboard action only hides the soft keyboard and returns true to consume the action.
        // No search starts here, because searching already follows each text change.
        binding.editSearch.setOnEditorActionListener((v, actionId, event) -> {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(binding.editSearch.getWindowToken(), 0);
            }
            return true;
        });


        binding.imgCancel.setOnClickListener(v -> {
            // Clearing the text first makes afterTextChanged send "" to the delegate, and onCancel
            // follows. This path calls the delegate without a null check, so the delegate must be
            // set before the cancel icon can be tapped.
            binding.editSearch.setText("");
            delegate.onCancel();
        });

        binding.imgLeft.setOnClickListener(v -> {
            // Outside search mode, the left icon is a plain search glyph and taps on it do
            // nothing.
            if (texting) {
                binding.editSearch.setText("");
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(binding.editSearch.getWindowToken(), 0);
                }
                // clearFocus fires the focus listener, which hides the cancel icon and restores
                // the search icon; texting is then also set false here.
                binding.editSearch.clearFocus();
                texting = false;
                if (delegate != null) {
                    delegate.onCancel();
                }
            }

        });

        binding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (delegate != null) {
                    delegate.onTextChanged(s.toString());
                }
            }
        });
    }

}
