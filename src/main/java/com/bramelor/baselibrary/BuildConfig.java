package com.bramelor.baselibrary;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.bramelor.baselibrary";
  public static final String BUILD_TYPE = "release";
  // Fields from build type: release
  public static final String ComDomain = ".company.example";
  public static final String CnDomain = ".company-cn.example";
  public static final String PchomeDomain = ".partner.example";
}
