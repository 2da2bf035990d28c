/*
 * The class annotation declares a GET to Permission/App on the dashboard domain, with the reply
 * parsed as a DashboardPermissionResponse that wraps this object. hasPermission reports the
 * returned IsUseDashboard flag.
 */
package com.bramelor.tube.model;

import com.bramelor.tube.controller.SimpleAPIClient;

@SimpleAPIClient.ApiRequest(domain = SimpleAPIClient.DomainUrl.DASHBOARD, get = DashboardPermission.DashboardPermissionResponse.class, path = "Permission/App")
public class DashboardPermission {
    public static final String KEY_DASHBOARD = "Dashboard";
    /**
     * Stays false when the reply does not set it, so a missing flag means no permission.
     */
    private boolean IsUseDashboard;

    public boolean hasPermission() {
        return IsUseDashboard;
    }

    public static class DashboardPermissionResponse extends SimpleAPIClient.Response<DashboardPermission> {
    }

    @Override
    public String toString() {
        return "DashboardPermission{" +
                "IsUseDashboard=" + IsUseDashboard +
                '}';
    }
}
