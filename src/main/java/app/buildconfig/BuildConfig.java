package app.buildconfig;

public final class BuildConfig {
    public static final boolean DEBUG = false;

    public static final String PACKAGE_NAME = "com.adcolony.adcolonysdk";
    public static final String BUILD_TYPE = "release";
    public static final String ENVIRONMENT = "prod";
    public static final String LAUNCH_URL = "https://adc3-launch.adcolony.com/v4/launch";

    public static final boolean TEST_MODE = false;

    public static final boolean LOGGING_ENABLED = false;

    public static final boolean VERBOSE = false;
}
