package com.lanrolix.stop;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lanrolix.stop";
  public static final String BUILD_TYPE = "StoreProduction";
  public static final String FLAVOR = "withAds";
  public static final int VERSION_CODE = 56332000;
  public static final String VERSION_NAME = "3.32.0";
}
