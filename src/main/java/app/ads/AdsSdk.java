/*
 * Static public entry point that forwards each call to one AdsController created when the class
 * loads. show and showAd log and report their events after forwarding, even when the controller
 * did nothing because it was not initialized. Until initialize leads to a successful init, isReady
 * returns false and the show calls have no effect.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import app.log.LogListener;
import app.log.Logger;
import com.caramelads.sdk.AdEventListener;
import com.caramelads.sdk.AdShowCallback;

public final class AdsSdk {
    private static AdsController controller = new AdsController();
    private static Logger logger;

    private AdsSdk() {
    }

    public static void initialize(Context context) {
        controller.prepare(context);
        logger.log("initialized");
    }

    public static boolean isReady() {
        return controller.isReady();
    }

    public static void show(Activity activity) {
        controller.show(activity);
        logger.log("cache");
        logger.report(30, "cache");
    }

    public static void showAd() {
        controller.showAd();
        logger.log("show");
        logger.report(31, "show");
    }


    /**
     * showOnLoad is passed through as the controller's forced flag.
     */
    public static void load(Context context, boolean showOnLoad, AdShowCallback callback) {
        controller.load(context, showOnLoad, callback);
    }

    public static void setListener(AdEventListener eventListener) {
        controller.setListener(eventListener);
        logger.log("set ads listener");
    }

    public static void setLogListener(LogListener listener) {
        controller.setLogListener(listener);
    }

    static {
        logger = Logger.create(AdsSdk.class);
    }
}
