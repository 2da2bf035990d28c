/*
 * Holds one in-memory list per instance for the ICacheDataLoader contract. keep stores a copy of
 * the caller's list and records the time, retrieve returns a fresh copy, and release empties the
 * stored copy. keep, retrieve and release synchronize on the instance, so the list is not replaced
 * while another thread is copying it.
 */
package com.bramelor.tube.data.cache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class AbstractCacheCollectionLoader<T> implements ICacheDataLoader<List<T>>{

    /**
     * 记录缓存的时间
     */
    private long keepTime = 0;
    /**
     * 缓存的数据
     */
    private Collection<T> cacheData;

    @Override
    public boolean isCacheValid() {
        // A cache that was never kept (null) and one that was kept empty or later released (size
        // 0) both count as invalid.
        return cacheData != null && cacheData.size() > 0;
    }

    @Override
    public synchronized void keep(List<T> info) {
        if (info == null) {
            throw new IllegalArgumentException("Parameter can't be null");
        }
        keepTime = System.currentTimeMillis();
        // The caller's list is copied, so release() later empties only the cache's own copy.
        cacheData = new ArrayList<>(info);
    }

    @Override
    public synchronized List<T> retrieve() {
        if (cacheData == null) {
            // Before the first keep, callers get an immutable empty list rather than null.
            return Collections.emptyList();
        }

        return new ArrayList<>(cacheData);
    }

    /** {@inheritDoc} */
    @Override
    public synchronized void release() {
        keepTime = 0;
        if (cacheData != null) {
            cacheData.clear();
        }
    }
}
