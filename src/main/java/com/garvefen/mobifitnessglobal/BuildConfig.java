package com.garvefen.mobifitnessglobal;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "envFTMS";

  public static final String APPLICATION_ID = "com.example.trainer";

  public static final String VERSION_NAME = "1.0.4";

  public static final int VERSION_CODE = 24;
}
