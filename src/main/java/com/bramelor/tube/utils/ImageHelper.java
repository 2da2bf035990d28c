/*
 * Loads a remote image URL into an ImageView through the app's Glide entry point, showing a
 * placeholder while loading and doing nothing for a null or empty URL.
 */
package com.bramelor.tube.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bramelor.tube.R;
import com.bramelor.tube.data.cache.GlideApp;

public class ImageHelper {

    public static void loadImage(ImageView imageView, String url) {
        // -1 is the marker the three-argument overload replaces with the default avatar drawable.
        loadImage(imageView, url, -1);
    }

    public static void loadImage(ImageView imageView, String url, int placeholderImageId) {
        if (TextUtils.isEmpty(url)) return;
        GlideApp.with(imageView.getContext())
                .load(url)
                .placeholder(placeholderImageId == -1 ? R.drawable.avatar_default : placeholderImageId)
                .into(imageView);
    }
}
