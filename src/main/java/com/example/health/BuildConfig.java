package com.example.health;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.drasalio.kdong";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "yingyongbao";
    public static final boolean DEBUG = false;
    public static final String channel = "yingyongbao";
    public static final int channelInt = 7;
    public static final int VERSION_CODE = 223;
    public static final String VERSION_NAME = "2.2.3";
}
