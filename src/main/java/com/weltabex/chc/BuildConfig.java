package com.weltabex.chc;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.weltabex.chc";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.75.112";
  public static final int VERSION_CODE = 175112;
  public static final int apkVersionCode = 12;
}
