/*
 * Version-check result from a GET on the PORTAL domain at "publish/app". The update state is read
 * from the integer code in data.app. A code outside 0 to 2 makes all three checks return false.
 */
package com.bramelor.tube.model;

import com.bramelor.tube.controller.SimpleAPIClient;

@SimpleAPIClient.ApiRequest(
        domain = SimpleAPIClient.DomainUrl.PORTAL,
        get = CheckVersion.class,
        path = "publish/app"
)
public class CheckVersion extends SimpleAPIClient.SourceResponse<CheckVersion>{

    /**
     * These values mirror the codes stored in Data.app.
     */
    private static final int NO_UPDATE = 0; //不用更新
    private static final int UPDATE = 1; //建議要更新
    private static final int FORCE_UPDATE = 2; //強制更新

    /**
     * Every getter reads through data, so a response without it makes each call throw
     * NullPointerException.
     */
    private Data data;


    public boolean isNoUpdate() {
        return data.app == NO_UPDATE;
    }

    public boolean isUpdate() {
        return data.app == UPDATE;
    }

    public boolean isForceUpdate() {
        return data.app == FORCE_UPDATE;
    }

    public String getVersion() {
        return data.version;
    }

    public String getReleaseNote() {
        return data.releaseNote;
    }

    /**
     * Patch flags: punch is for check-in and general is for everything else.
     */
    public boolean needUpdatePunch() {
        return data.punch;
    }

    public boolean needUpdateGeneral() {
        return data.general;
    }

    private class Data {

        private int app; // NoUpdate=0, Update=1, ForceUpdate=2


        private boolean punch; //是否有補丁-打卡
        private boolean general; //是否有補丁-一般
        private String version;
        private String releaseNote;

        @Override
        public String toString() {
            return "Data{" +
                    "app=" + app +
                    ", punch=" + punch +
                    ", general=" + general +
                    ", version='" + version + '\'' +
                    ", releaseNote='" + releaseNote + '\'' +
                    '}';
        }
    }
}
