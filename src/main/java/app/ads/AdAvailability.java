package app.ads;

import android.os.SystemClock;

/**
 * Spaces shown ads by the config's timeout; the first ad may show at once.
 */
public final class AdAvailability {
    private static long timeout;
    // elapsedRealtime of the last shown ad; -1 until one was shown.
    private static long shownAt = -1;

    private AdAvailability() {
    }

    public static void setTimeout(int seconds) {
        // Milliseconds, to compare with elapsedRealtime: 30 gives 30000. The long literal widens
        // before multiplying, so large values do not overflow int.
        timeout = seconds * 1000L;
    }

    public static void onShown() {
        shownAt = SystemClock.elapsedRealtime();
    }

    public static boolean isAvailable() {
        return shownAt < 0 || SystemClock.elapsedRealtime() - shownAt >= timeout;
    }
}
