package ru.gardetra.sbis.controller_utils;

public final class BuildConfig {

    public static final String LIBRARY_PACKAGE_NAME = "ru.gardetra.sbis.controller_utils";
    public static final String VERSION_NAME = "24.3225.2";
    public static final int VERSION_CODE = 70;
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;

    public static final String BUILD_DATE = "20.08.2024 - 13:53:53";

    public static final String PLATFORM_CORE_LIBRARY = "sbis-app-controller";

}
