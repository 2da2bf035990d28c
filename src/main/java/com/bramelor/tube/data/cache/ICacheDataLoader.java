package com.bramelor.tube.data.cache;

/**
 *
 * 缓存数据的接口
 *
 */
public interface ICacheDataLoader<T> {
    /**
     * 判断缓存数据是否有效
     */
    boolean isCacheValid();

    /**
     * 将要缓存的数据放入缓存器中
     */
    void keep(T info);

    /**
     * 从缓存器中获取之前缓存过的数据
     */
    T retrieve();

    /**
     * 释放缓存中的数据
     */
    void release();
}
