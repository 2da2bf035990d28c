/*
 * Glide signature key taken from the path of an image URL; equality, hashing and the disk cache
 * key all come from that path, so URLs that differ only in host or query string match.
 */
package com.bramelor.tube.data.cache.myTeam;

import android.net.Uri;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * 自定义 图片url的key的规则
 */

public class MyTeamImageSignature implements Key {
    private String urlPathKey;

    public MyTeamImageSignature(String sUrl) {
        try {
            urlPathKey = Uri.parse(sUrl).getPath();
        } catch (Exception e) {
            urlPathKey = "";
        }
    }

    @Override
    public boolean equals(Object source) {
        if (source instanceof MyTeamImageSignature) {
            return ((MyTeamImageSignature) source).urlPathKey.equals(this.urlPathKey);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.urlPathKey.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest digest) {
        // Integer.SIZE is 32, so the buffer holds the path's four-byte hash followed by 28 zero
        // bytes. Different paths with equal String hashes therefore get the same disk key.
        digest.update(ByteBuffer.allocate(Integer.SIZE).putInt(this.urlPathKey.hashCode()).array());
    }

}
