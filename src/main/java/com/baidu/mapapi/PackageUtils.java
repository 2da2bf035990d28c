/*
 * Supplies one fixed build hash string through a static getter.
 */
package com.baidu.mapapi;

public class PackageUtils {

    /**
     * 返回buildHash
     * @return buildHash
     */
    public static String getBuildHash() {
        return "666730418922678c4387bfe521fb0c0f";
    }
}
