/*
 * Adds a custom stream encoder and a custom file-to-bitmap decoder to Glide's registry, and leaves
 * every builder option at its default.
 */
package com.bramelor.tube.data.cache;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;
import com.bramelor.tube.data.cache.myTeam.SecureDecoder;
import com.bramelor.tube.data.cache.myTeam.SecureEncoder;

import java.io.File;
import java.io.InputStream;

public class ApolloAppGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // prepend puts each component ahead of Glide's built-in ones for the same types, so
        // SecureEncoder handles InputStream data and SecureDecoder, given Glide's shared bitmap
        // pool, turns File data into a Bitmap.
        registry.prepend(InputStream.class, new SecureEncoder());
        registry.prepend(File.class, Bitmap.class, new SecureDecoder(glide.getBitmapPool()));
    }

}
