/*
 * Forwards ad events from the built AdController to the app's listener and gates public calls on
 * an integer init state. prepare fills AppInfo and starts ConfigManager. ConfigManager calls
 * injectorListener.onLoaded with the built controller, which is then wired to adEventListener, or
 * calls onReady when building failed. Init results then arrive through adEventListener and move
 * the state on. show, showAd and isReady act only once initialized.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import app.controller.AdController;
import app.log.LogListener;
import app.log.Logger;
import app.remote.ApiResponse;
import app.remote.StatusResponse;
import app.service.ApiCallback;
import app.service.ApiFacade;
import app.service.AppInfo;
import com.caramelads.sdk.AdEventListener;
import com.caramelads.sdk.AdShowCallback;
import retrofit2.Call;
import retrofit2.Response;

final class AdsController {
    private AdController ad;
    private Logger logger;
    private AdEventListener sdkListener;
    /**
     * 0 before prepare, 1 while config is fetched and the ad is built, 2 after onInitialized, 3
     * after a build or init failure; prepare runs only from 0, so a failed state is never
     * re-prepared here.
     */
    private int state = 0;
    private ConfigManager configManager;
    private ConfigManager.ConfigListener injectorListener = new ConfigManager.ConfigListener() {
        @Override
        public void onLoaded(AdController adController) {
            ad = adController;
            ad.setListener(adEventListener);
        }

        // ConfigManager calls this when the injector returned anything other than a built
        // controller, so it is handled as an init failure.
        @Override
        public void onReady() {
            state = 3;
            logger.log("failed");
            logger.report(28, "failed");
            if (sdkListener != null) sdkListener.onInitFailed();
        }
    };
    private AdController.AdListener adEventListener = new AdController.AdListener() {
        @Override
        public void onInitialized() {
            state = 2;
            logger.log("initialized");
            logger.report(27, "initialized");
            if (sdkListener != null) sdkListener.onInitialized();
        }

        @Override
        public void onInitFailed() {
            state = 3;
            logger.log("failed");
            logger.report(28, "failed");
            if (sdkListener != null) sdkListener.onInitFailed();
        }

        @Override
        public void onConfigUpdateRequired() {
            // The controller asks for fresh config; ConfigManager fetches it in forced mode and
            // passes it to this controller's updateConfig.
            configManager.start();
        }

        @Override
        public void onAdFailed(Throwable throwable) {
            if (sdkListener != null) sdkListener.onAdFailed();
        }

        @Override
        public void onAdLoaded() {
            if (sdkListener != null) sdkListener.onAdLoaded();
        }

        @Override
        public void onAdOpened() {
            if (sdkListener != null) sdkListener.onAdOpened();
        }

        @Override
        public void onAdClosed() {
            if (sdkListener != null) sdkListener.onAdClosed();
        }

        @Override
        public void onAdClicked() {
            if (sdkListener != null) sdkListener.onAdClicked();
        }
    };

    AdsController() {
        logger = Logger.create(AdsController.class);
        configManager = new ConfigManager(injectorListener);
    }

    void prepare(Context context) {
        if (state == 0) {
            state = 1;
            loadConfig(context);
            configManager.init(context);
            logger.log("preparing...");
        }
    }

    boolean isReady() {
        // Needs both the initialized state and a loaded ad inside the controller.
        return state == 2 && ad.isLoaded();
    }

    void show(Activity activity) {
        if (state == 2) {
            // the server status check decides whether caching may go on
            ApiFacade.getCheck().enqueue(new ApiCallback<StatusResponse>() {
                @Override
                protected void onResponse(ApiResponse<StatusResponse> body, Response response) {
                    // For example, status 0 goes on to cache for the activity, while -1 reports
                    // onAdFailed to the app listener.
                    if (body.response.status >= 0) {
                        ad.cache(activity);
                    } else {
                        adEventListener.onAdFailed(null);
                    }
                }

                @Override
                public void onFailure(Call<ApiResponse<StatusResponse>> call, Throwable e) {
                    adEventListener.onAdFailed(null);
                }
            });
        }
    }

    void showAd() {

        if (state != 2) {
            return;
        }

        // When AdAvailability.isAvailable returns false, the call returns silently without any
        // failure event.
        if (!AdAvailability.isAvailable()) {
            return;
        }

        ad.show();
    }

    void load(Context context, boolean forced, AdShowCallback callback) {
        // Returns without calling the callback when no controller has been built yet.
        if (ad == null) return;
        ad.load(context, forced, new AdController.AdLoadCallback() {
            @Override
            public void onLoaded() {
                if (callback != null) {
                    callback.onLoaded();
                }
            }

            @Override
            public void onError(String errorMessage) {
                if (callback != null) {
                    callback.onError(errorMessage);
                }
            }
        });
    }

    void setListener(AdEventListener eventListener) {
        sdkListener = eventListener;
        // Replays onInitialized for a listener set after init already finished, so a late listener
        // still learns that the SDK is ready.
        if (state == 2 && eventListener != null) sdkListener.onInitialized();
    }

    void setLogListener(LogListener listener) {
        Logger.setListener(listener);
    }

    private void loadConfig(Context context) {
        // Fills the shared AppInfo fields; prepare calls this before ConfigManager.init posts the
        // first config fetch.
        AppInfo.packageName = context.getPackageName();
        AppInfo.deviceId = AppUtils.getDeviceId(context);
        AppInfo.appVersion = AppUtils.getAppVersion(context);
        AppInfo.osVersion = String.valueOf(Build.VERSION.SDK_INT);
        AppInfo.sdkVersion = "10.7.0.0";
    }
}
