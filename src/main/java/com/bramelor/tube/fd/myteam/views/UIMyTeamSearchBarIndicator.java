/*
 * Previous/next control for stepping through an AbstractSearchResult. The buttons call the
 * result's previous and next methods. Three relays from the result drive the counter text and each
 * button's enabled state.
 */
package com.bramelor.tube.fd.myteam.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.bramelor.tube.R;
import com.bramelor.tube.databinding.LayoutSearchBarIndicatorBinding;
import com.bramelor.tube.fd.myteam.viewModel.AbstractSearchResult;

public class UIMyTeamSearchBarIndicator extends FrameLayout {

    private LayoutSearchBarIndicatorBinding binding;

    public UIMyTeamSearchBarIndicator(Context context) {
        super(context);
        init();
    }

    public UIMyTeamSearchBarIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UIMyTeamSearchBarIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflated straight into this frame, so the binding's views are attached during
        // construction.
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_search_bar_indicator, this, true);
    }

    /**
     * result must be non-null: the click handlers check for null, but the subscriptions below
     * dereference it at once.
     */
    public void bindTo(AbstractSearchResult result) {
        binding.btnQuickLookPrevious.setOnClickListener(v -> {
            if (result != null) {
                result.previous();
            }
        });
        binding.btnQuickLookNext.setOnClickListener(v -> {
            if (result != null) {
                result.next();
            }
        });

        // The result's relays are used without type parameters, so emitted values are cast to
        // String here and to boolean below.
        result.indicatorNumberSubject.subscribe(o -> {
            binding.tvIndicatorNumber.setText((String) o);
        });

        result.previousEnableSubject.subscribe(o -> {
            boolean enable = (boolean) o;
            binding.btnQuickLookPrevious.setEnabled(enable);
            // A disabled button stays visible but is dimmed to 26% opacity.
            binding.btnQuickLookPrevious.setAlpha(enable ? 1.0f : 0.26f);
        });

        result.nextEnableSubject.subscribe(o -> {
            boolean enable = (boolean) o;
            binding.btnQuickLookNext.setEnabled(enable);
            binding.btnQuickLookNext.setAlpha(enable ? 1.0f : 0.26f);
        });
    }
}
