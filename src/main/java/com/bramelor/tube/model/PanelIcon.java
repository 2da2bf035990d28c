/*
 * Lists the bottom panel icons, each tied to a drawable resource, and builds a tinted copy of an
 * icon. The icon that matches the passed selection gets the company skin's tab button color; any
 * other icon gets a fixed color resource.
 */
package com.bramelor.tube.model;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.bramelor.tube.R;
import com.bramelor.tube.utils.CompanySkinUtils;

public enum PanelIcon {
    DEFAULT(-1),
    HOME(R.drawable.ic_bottom_home_icn),
    SEARCH(R.drawable.ic_bottom_search_icn),
    PROFILE(R.drawable.ic_bottom_profile_icn),
    SETTING(R.drawable.ic_bottom_setting_icn);

    private int mIconRes;

    PanelIcon(int iconRes) {
        mIconRes = iconRes;
    }

    public Drawable getDrawable(Context context, PanelIcon panelIcon) {
        // mutate gives this drawable its own state, so tinting it does not recolor other drawables
        // loaded from the same resource.
        Drawable drawable = DrawableCompat.wrap(AppCompatResources.getDrawable(context, mIconRes).mutate());
        // HOME.getDrawable(ctx, HOME) takes the skin color, while HOME.getDrawable(ctx, SEARCH)
        // takes the fixed color.
        int iconColor = this == panelIcon ? CompanySkinUtils.getColor(context, "key_tab_button_color") : ContextCompat.getColor(context, R.color.color_bgn_d5d5d5);
        DrawableCompat.setTint(drawable, iconColor);
        // SRC_IN keeps the icon's alpha shape and replaces its colors with the tint.
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);

        return drawable;
    }
}
