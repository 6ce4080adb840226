package app.service;

/**
 * App and device details sent with every request; filled by AdsController and ConfigManager.
 */
public class AppInfo {
    public static String packageName;
    public static String deviceId;
    public static String appVersion;
    public static String osVersion;
    public static String sdkVersion;
    /**
     * Sent as the ts query parameter, as a decimal string.
     */
    public static long timestamp;
}
