/*
 * Pairs a permission name with a resource id and a mutable result field that starts at 0.
 */
package com.bramelor.baselibrary.model;

public class CheckPermissionModel {

    public final String permission;

    public final int resId;

    public int checkSelfPermissionResult = 0;

    public CheckPermissionModel(String permission, int resId) {
        this.permission = permission;
        this.resId = resId;
    }



}
