/*
 * Keeps one process-wide holder with two list caches, one for employees and one for departments,
 * created lazily on the first getInstance call. freeMemory releases both caches at once, while the
 * loader objects stay in place for reuse.
 */
package com.bramelor.tube.data.cache;

import com.bramelor.tube.model.MyTeamDepartment;
import com.bramelor.tube.model.MyTeamEmployee;

import java.util.List;

public class CacheDataLoaderFactory {

    /**
     * The empty anonymous body is what lets the abstract loader be instantiated. Each loader is
     * created together with the factory and is never replaced.
     */
    private ICacheDataLoader<List<MyTeamEmployee>> myTeamEmplyoeesCacheLoader = new AbstractCacheCollectionLoader<MyTeamEmployee>(){

    };
    private ICacheDataLoader<List<MyTeamDepartment>> myTeamDepartmentCacheLoader = new AbstractCacheCollectionLoader<MyTeamDepartment>(){

    };


    private static CacheDataLoaderFactory INSTANCE;

    // 禁止从外部创建实例
    private CacheDataLoaderFactory() {

    }

    /**
     * Synchronized so that two threads making the first call at the same time cannot each create
     * their own instance.
     */
    public static synchronized CacheDataLoaderFactory getInstance() {
        if (null == INSTANCE) {
            INSTANCE = new CacheDataLoaderFactory();
        }
        return INSTANCE;
    }

    public void freeMemory() {
        myTeamDepartmentCacheLoader.release();
        myTeamEmplyoeesCacheLoader.release();
    }

    public ICacheDataLoader<List<MyTeamEmployee>> getMyTeamEmplyoeesCacheLoader() {
        return myTeamEmplyoeesCacheLoader;
    }

    public ICacheDataLoader<List<MyTeamDepartment>> getMyTeamDepartmentCacheLoader() {
        return myTeamDepartmentCacheLoader;
    }
}
