/*
 * Glide URL whose cache key is only the URL's path, so requests that differ only in host or query
 * string share one cache entry; a null URL gives an empty key.
 */
package com.bramelor.tube.data.cache.myTeam;

import android.net.Uri;

import com.bumptech.glide.load.model.GlideUrl;

/**
 * MyTeam 專用
 */
public class ApolloMyTeamGlideUrl extends GlideUrl {

    private String url;

    public ApolloMyTeamGlideUrl(String url) {
        super(url);

        this.url = url;
    }

    @Override
    public String getCacheKey() {
        if (null == this.url) {
            return "";
        }

        return Uri.parse(this.url).getPath();
    }
}
