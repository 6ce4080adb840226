package app.ads;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

public final class AppUtils {

    private AppUtils() {
    }

    /**
     * Runs the task on a new background thread.
     */
    public static void execute(Runnable runnable) {
        // Each call starts its own thread. Nothing pools or joins it, and the caller does not
        // wait.
        new Thread(runnable).start();
    }

    /**
     * Empty when the device has no ANDROID_ID, since the ad network needs a non-null id.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty version rather than null when the package lookup fails.
            return "";
        }
    }
}
