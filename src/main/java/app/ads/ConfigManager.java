/*
 * Fetches the remote config on a dedicated background thread and routes results to the main thread
 * through two handlers. mainHandler receives fetch outcomes: a first config starts the AdInjector,
 * a refresh goes to the built AdController, and a failure schedules another fetch after 15
 * minutes. resultHandler receives the injector's result and passes either the built controller or
 * a failure to the ConfigListener. adController is set only there, and whether it is set decides
 * if a retried fetch counts as a refresh.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import app.controller.AdController;
import app.log.Logger;
import app.remote.ApiResponse;
import app.remote.ConfigResponse;
import app.remote.ConfigWrapper;
import app.remote.NetworkInfo;
import app.service.ApiFacade;
import app.service.AppInfo;
import app.service.ServiceProvider;
import retrofit2.Call;
import retrofit2.Response;

final class ConfigManager {

    /**
     * Built with resultHandler, so its 101 and 100 messages are handled on the main thread.
     */
    private final AdInjector injector;

    /**
     * Bound to the HandlerThread's looper, so ConfigFetcher tasks run one at a time in posting
     * order and the blocking network call stays off the main thread.
     */
    private final Handler backgroundHandler;

    private Logger logger;

    private ConfigListener injectorHost;

    private AdController adController;

    private Context context;

    // 1: first config received, 2: config refreshed, 3: request failed, retry later
    private Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    injector.start(context, (ConfigWrapper) msg.obj);
                    break;
                }
                case 2: {
                    // Refresh: adController is only set after a first build succeeded, so this
                    // assumes that order.
                    adController.updateConfig((ConfigWrapper) msg.obj);
                    break;
                }
                case 3: {
                    // Retries after 1000 * 60 * 15 = 900000 ms; if a controller already exists,
                    // the retry is a forced refresh, otherwise it repeats the first build.
                    scheduleConfig(adController != null, 1000 * 60 * 15);
                    break;
                }
            }
        }
    };

    private Handler resultHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // 101 carries the built AdController; any other code, including the injector's 100, is
            // passed on as onReady.
            if (msg.what != 101) {
                injectorHost.onReady();
            } else {
                adController = (AdController) msg.obj;
                injectorHost.onLoaded(adController);
            }
        }
    };

    ConfigManager(ConfigListener injectorHost) {
        logger = Logger.create(ConfigManager.class);
        this.injectorHost = injectorHost;
        injector = new AdInjector(resultHandler);
        // The thread is started and never quit, so each ConfigManager keeps one background looper
        // alive.
        HandlerThread backgroundThread = new HandlerThread("BACKGROUND");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
        logger.log("initialized");
    }

    /**
     * Stores the context that the first config later passes to the injector; the first fetch is
     * posted with no delay.
     */
    void init(Context context) {
        this.context = context;
        scheduleConfig(false, 0);
    }

    void start() {
        scheduleConfig(true, 0);
    }

    private void scheduleConfig(boolean loaded, long delay) {
        logger.log("config request");
        backgroundHandler.postDelayed(new ConfigFetcher(loaded), delay);
    }

    private class ConfigFetcher implements Runnable {

        private Logger logger = Logger.create(getClass());
        /**
         * True for refreshes, whether from start or from a retry once a controller exists; it
         * selects message 2 instead of 1.
         */
        private boolean forced;

        ConfigFetcher(boolean forced) {
            this.forced = forced;
        }

        @Override
        public void run() {
            try {
                Call<ApiResponse<ConfigResponse>> call = ApiFacade.getConfig();
                Response<ApiResponse<ConfigResponse>> response = call.execute();
                // A null body, or a body without response, throws on the next lines and falls into
                // the catch, which sends message 3.
                ApiResponse<ConfigResponse> body = response.body();
                // Points event reporting at the config's event_listener URL and enables it only
                // when log equals 1; until this runs, Logger.report sends nothing.
                ServiceProvider.create(body.response.eventListener, body.response.logLevel == 1);
                if (body.response.networks != null && !body.response.networks.isEmpty()) {
                    StringBuilder builder = new StringBuilder();
                    for (NetworkInfo networkInfo : body.response.networks) {
                        builder.append(networkInfo.toString());
                    }
                    logger.log("config response networks " + builder.toString());
                } else {
                    logger.log("config response networks empty");
                }
                // Copies the server's ts value into the shared AppInfo.
                AppInfo.timestamp = body.timestamp;
                ConfigWrapper config = new ConfigWrapper(body.response);
                if (forced) {
                    mainHandler.sendMessage(Message.obtain(null, 2, config));
                    logger.log("config updated");
                    logger.report(19, "config updated");
                } else {
                    mainHandler.sendMessage(Message.obtain(null, 1, config));
                    logger.log("config is done");
                    logger.report(18, "config is done");
                }
            } catch (Exception e) {
                logger.log("config is failed");
                logger.report(20, "config is failed");
                mainHandler.sendEmptyMessage(3);
            }
        }
    }

    /**
     * onReady is called when the injector failed; onLoaded is called with the built controller.
     */
    interface ConfigListener {
        void onReady();
        void onLoaded(AdController adController);
    }

}
