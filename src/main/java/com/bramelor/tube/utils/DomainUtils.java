/*
 * Chooses one of three regional sets of backend base URLs, a dot-prefixed domain suffix and a FIDO
 * gateway URL. Each static getter calls getInstance, which reads the stored location from
 * TubeApp.preferencesHelper on every call. A change to that preference therefore applies to the
 * next getter call, with nothing cached in between.
 */
package com.bramelor.tube.utils;

import com.bramelor.tube.TubeApp;

/**
 * Use for get domain url.
 */

@Deprecated
public enum DomainUtils {
    /**
     * Constructor arguments are positional, in this order: auth, dashboard, frontend, PY, portal,
     * TA, tube, domain suffix, FIDO. A swapped pair would silently return the wrong host from a
     * getter. All three constants pass the same FIDO gateway URL.
     */
    COM(
            "https://asiaauth.vendor.example/",
            "https://dashboard-be.vendor.example/api/",
            "https://hrm.vendor.example/",
            "https://py-be.vendor.example/api/",
            "https://common-be.vendor.example/api/",
            "https://pt-be.vendor.example/api/",
            "https://linkup-be.vendor.example/api/",
            ".vendor.example",
            "https://asiaauth.vendor.example/api/FidoGateway/"),
    CN(
            "https://chinaauth.vendor-cn.example/",
            "https://dashboard-be.vendor-cn.example/api/",
            "https://hrm.vendor-cn.example/",
            "https://py-be.vendor-cn.example/api/",
            "https://common-be.vendor-cn.example/api/",
            "https://pt-be.vendor-cn.example/api/",
            "https://linkup-be.vendor-cn.example/api/",
            ".vendor-cn.example",
            "https://asiaauth.vendor.example/api/FidoGateway/"),
    PCHOME(
            "https://auth.partner.example/",
            "https://dashboard-be.partner.example/api/",
            "https://ehr.partner.example/",
            "https://py-be.partner.example/api/",
            "https://common-be.partner.example/api/",
            "https://pt-be.partner.example/api/",
            "https://linkup-be.partner.example/api/",
            ".partner.example",
            "https://asiaauth.vendor.example/api/FidoGateway/"),
    ;

    private String mAuthUrl;
    private String mDashboardUrl;
    private String mFrontendUrl;
    private String mPYUrl;
    private String mPortalUrl;
    private String mTAUrl;
    private String mTubeUrl;
    private String mDomain;
    private String mFidoUrl;

    DomainUtils(String authUrl, String dashboardUrl, String frontendUrl, String pyUrl, String portalUrl, String taUrl, String tubeUrl, String domain, String fidoUrl) {
        this.mAuthUrl = authUrl;
        this.mDashboardUrl = dashboardUrl;
        this.mFrontendUrl = frontendUrl;
        this.mPYUrl = pyUrl;
        this.mPortalUrl = portalUrl;
        this.mTAUrl = taUrl;
        this.mTubeUrl = tubeUrl;
        this.mDomain = domain;
        this.mFidoUrl = fidoUrl;
    }


    public static String getAuthUrl() {
        return getInstance().mAuthUrl;
    }

    public static String getDashboardUrl() {
        return getInstance().mDashboardUrl;
    }

    public static String getFrontendUrl() {
        return getInstance().mFrontendUrl;
    }

    public static String getPYUrl() {
        return getInstance().mPYUrl;
    }

    public static String getPortalUrl() {
        return getInstance().mPortalUrl;
    }

    /**
     * Despite the PT name, this returns the sixth constructor argument stored as mTAUrl, which is
     * the pt-be host in every constant.
     */
    public static String getPTUrl() {
        return getInstance().mTAUrl;
    }

    public static String getTubeUrl() {
        return getInstance().mTubeUrl;
    }

    public static String getDomain() {
        return getInstance().mDomain;
    }

    public static String getFidoUrl() {
        return getInstance().mFidoUrl;
    }

    /**
     * The preference is re-read on each call. Any value other than the three known strings falls
     * back to COM. A null location would throw NullPointerException, because Java's switch on a
     * String dereferences it.
     */
    private static DomainUtils getInstance() {
        switch (TubeApp.preferencesHelper.getAzureLocation()) {
            case "type_azure_com": {
                return COM;
            }
            case "type_azure_cn": {
                return CN;
            }
            case "type_azure_pchome": {
                return PCHOME;
            }
            default: {
                return COM;
            }
        }
    }
}
