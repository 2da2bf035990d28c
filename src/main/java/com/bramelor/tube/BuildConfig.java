package com.bramelor.tube;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bramelor.tube";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prd_google";
  public static final int VERSION_CODE = 354;
  public static final String VERSION_NAME = "1.3.110";
  public static final String LOGGER_FILE_NAME = "logs/";
  public static final String VERSION_FOR_CHECK = "1.3.110";

  public static final boolean isGoogleLocation = true;

  public static final String ComAuthUrl = "https://asiaauth.hr-portal.example/";
  public static final String ComPortalUrl = "https://common-be.hr-portal.example/api/";

  public static final String ComDomain = ".hr-portal.example";
  public static final String APPSECRET = "YOUR_APP_SECRET";

  public static final String ComDashboardUrl = "https://dashboard-be.hr-portal.example/api/";

  public static final String ComTubeUrl = "https://linkup-be.hr-portal.example/api/";

  public static final String ComTAUrl = "https://pt-be.hr-portal.example/api/";

  public static final String ComFrontendUrl = "https://hrm.hr-portal.example/";
  public static final String ComMainurl = "https://apollo.hr-portal.example/";

  public static final String CnDashboardUrl = "https://dashboard-be.hr-portal-cn.example/api/";

  public static final String CnTubeUrl = "https://linkup-be.hr-portal-cn.example/api/";

  public static final String CnAuthUrl = "https://chinaauth.hr-portal-cn.example/";

  public static final String CnPortalUrl = "https://common-be.hr-portal-cn.example/api/";

  public static final String CnTAUrl = "https://pt-be.hr-portal-cn.example/api/";

  public static final String CnFrontendUrl = "https://hrm.hr-portal-cn.example/";

  public static final String CnDomain = ".hr-portal-cn.example";

  public static final String PchomeAuthUrl = "https://auth.partner-portal.example/";
  public static final String PchomePortalUrl = "https://common-be.partner-portal.example/api/";

  public static final String PchomeDomain = ".partner-portal.example";
  public static final String APPSECRET_PCHOME = "YOUR_PARTNER_APP_SECRET";

  public static final String PchomeDashboardUrl = "https://dashboard-be.partner-portal.example/api/";

  public static final String PchomeTubeUrl = "https://linkup-be.partner-portal.example/api/";

  public static final String PchomeTAUrl = "https://pt-be.partner-portal.example/api/";

  public static final String PchomeFrontendUrl = "https://ehr.partner-portal.example/";

  public static final String ComPYUrl = "https://py-be.hr-portal.example/api/";

  public static final String CnPYUrl = "https://py-be.hr-portal-cn.example/api/";

  public static final String PchomePYUrl = "https://py-be.partner-portal.example/api/";

  public static final String bffUrl = "https://tube.hr-portal.example/backend/platform-bff/api/";

  public static final String FidoUrl = "https://asiaauth.hr-portal.example/api/FidoGateway/";
}
