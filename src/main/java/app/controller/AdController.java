/*
 * Requests an ad for an Activity, shows it, and reports to the app's listener. request gathers
 * every unit id from the held config and asks the backend which networks to use. It then loads the
 * first unit the config has for the first network that has one. AdLoader and AdLauncher hold that
 * ad, and NetworkListener carries their events to the main thread. show acts only once the loader
 * reports loaded; it then stamps AdAvailability and sends a shown report. Each successful
 * selection replaces the loader, launcher, listener and unit id.
 */
package app.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdAvailability;
import app.remote.ApiResponse;
import app.remote.ConfigWrapper;
import app.remote.EmptyResponse;
import app.remote.NetworkInfo;
import app.remote.NetworkSelection;
import app.remote.UnitInfo;
import app.request.SelectRequest;
import app.request.ShownRequest;
import app.request.UnitRequest;
import app.service.ApiCallback;
import app.service.ApiFacade;
import app.service.AppInfo;
import com.aldero.AdLauncher;
import com.aldero.AdLoader;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Loads ads from the network the server selects and shows them; listener calls come on the main
 * thread.
 */
public class AdController {
    /**
     * Replaced by updateConfig; read on each request and by setListener's posted check, which sees
     * whatever config is held when it runs.
     */
    private ConfigWrapper config;
    private AdListener listener;
    private AdLoader loader;
    private AdLauncher launcher;
    private NetworkListener networkListener;
    /**
     * Id of the last selected unit, parsed from its string id; sent with shown and click reports.
     */
    private int unitId;
    /**
     * Bound to the main looper whichever thread builds the controller.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // Reports need no answer.
    private final ApiCallback<EmptyResponse> ignored = new ApiCallback<EmptyResponse>() {
        @Override
        protected void onResponse(ApiResponse<EmptyResponse> body, Response response) {
        }
    };

    public AdController(ConfigWrapper config) {
        // This also sets the shared ad spacing timeout from the config.
        updateConfig(config);
    }

    /**
     * Reports onInitialized, or onInitFailed when the config has no unit to serve.
     */
    public void setListener(AdListener listener) {
        this.listener = listener;
        // The check runs later on the main thread, after setListener has returned, and reads the
        // config held at that moment.
        mainHandler.post(() -> {
            // A max unit count of zero or less means nothing can be served.
            if (config.config.getMaxUnitCount() > 0) {
                listener.onInitialized();
            } else {
                listener.onInitFailed();
            }
        });
    }

    public void updateConfig(ConfigWrapper config) {
        this.config = config;
        // Seconds here; AdAvailability keeps milliseconds in a static field shared by every
        // controller.
        AdAvailability.setTimeout(config.config.timeout);
    }

    public boolean isLoaded() {
        // Null until the first successful network selection.
        return loader != null && loader.isLoaded();
    }

    public void cache(Activity activity) {
        // An unforced load with no callback, so nothing shows when it finishes.
        request(activity, false, null);
    }

    /**
     * The context must be an Activity, which the launcher shows the ad over.
     */
    public void load(Context context, boolean forced, AdLoadCallback callback) {
        // A context that is not an Activity throws ClassCastException here.
        request((Activity) context, forced, callback);
    }

    /**
     * Does nothing until an ad is loaded.
     */
    public void show() {
        if (!isLoaded()) return;
        // The network listener is the one made by the same selection that built this loader.
        launcher.show(loader, networkListener);
        AdAvailability.onShown();
        ApiFacade.reportShown(new ShownRequest(unitId, 1)).enqueue(ignored);
    }

    /**
     * Asks the server which networks to use and loads from the first one the config serves.
     */
    private void request(Activity activity, boolean forced, AdLoadCallback callback) {
        // Every unit of every network in the held config is offered, duplicates included.
        List<Integer> units = new ArrayList<>();
        for (NetworkInfo network : config.config.networks) {
            for (UnitInfo unit : network.units) {
                // Unit ids are strings; a non-numeric id throws NumberFormatException before any
                // request goes out.
                units.add(Integer.valueOf(unit.id));
            }
        }
        // ApiCallback sends an empty body or error status to onFailure below, so every failed
        // request ends in failed.
        ApiFacade.selectNetworks(new SelectRequest(units)).enqueue(new ApiCallback<NetworkSelection>() {
            @Override
            protected void onResponse(ApiResponse<NetworkSelection> body, Response response) {
                UnitInfo unit = select(body.response);
                if (unit == null) {
                    // The held config lacks the selected networks.
                    listener.onConfigUpdateRequired();
                    // The message embeds the server's selection through its toString.
                    failed(callback, "no unit for networks " + body.response);
                    return;
                }
                // The chosen unit's id is kept as an int so later shown and click reports can
                // carry it.
                unitId = Integer.parseInt(unit.id);
                // A fresh launcher, loader and listener per selection; forced and the callback
                // travel with the listener to the load's outcome.
                launcher = new AdLauncher(activity);
                loader = new AdLoader(activity, AppInfo.deviceId, 0);
                networkListener = new NetworkListener(forced, callback);
                // Wires the launcher and network listener to the loader before loadAd starts it.
                loader.configure(launcher, loader, networkListener, 0);
                loader.loadAd(unit.key, 1);
            }

            @Override
            public void onFailure(Call<ApiResponse<NetworkSelection>> call, Throwable e) {
                // A Throwable's message can be null, so both listener and callback may receive
                // null.
                failed(callback, e.getMessage());
            }
        });
    }

    private UnitInfo select(NetworkSelection selection) {
        // No network list counts as no unit, which request treats as needing a config update.
        if (selection.networks == null) return null;
        for (String networkId : selection.networks) {
            List<UnitInfo> units = config.config.getUnitsForNetwork(networkId);
            // Networks the config lacks or holds without units are skipped. For example, networks
            // [a, b], with a unknown and b holding u1 and u2, give u1.
            if (units != null && !units.isEmpty()) {
                return units.get(0);
            }
        }
        return null;
    }

    private void failed(AdLoadCallback callback, String message) {
        // The listener always hears the failure; the callback does only when the load was started
        // with one.
        listener.onAdFailed(new Exception(message));
        if (callback != null) {
            callback.onError(message);
        }
    }

    /**
     * Takes the network's callbacks, which may come on any thread, to the main thread.
     */
    private class NetworkListener implements com.aldero.AdListener {
        private final boolean forced;
        private final AdLoadCallback callback;

        NetworkListener(boolean forced, AdLoadCallback callback) {
            this.forced = forced;
            this.callback = callback;
        }

        @Override
        public void onAdLoaded() {
            // Listener, then callback, then the optional show, all in one main-thread turn.
            mainHandler.post(() -> {
                listener.onAdLoaded();
                if (callback != null) {
                    callback.onLoaded();
                }
                if (forced) {
                    // show rechecks isLoaded against the controller's current loader.
                    show();
                }
            });
        }

        @Override
        public void onAdFailedToLoad(String error) {
            mainHandler.post(() -> failed(callback, error));
        }

        @Override
        public void onAdOpened() {
            mainHandler.post(() -> listener.onAdOpened());
        }

        @Override
        public void onAdClicked() {
            // The click report is sent from whichever thread calls this; only the listener call is
            // posted.
            ApiFacade.reportClick(new UnitRequest(unitId)).enqueue(ignored);
            mainHandler.post(() -> listener.onAdClicked());
        }

        @Override
        public void onAdClosed() {
            mainHandler.post(() -> listener.onAdClosed());
        }
    }

    /**
     * The controller's events, as AdsController follows them.
     */
    public interface AdListener {
        void onInitialized();

        void onInitFailed();

        void onConfigUpdateRequired();

        void onAdFailed(Throwable throwable);

        void onAdLoaded();

        void onAdOpened();

        void onAdClosed();

        void onAdClicked();
    }

    /**
     * One load's outcome; onLoaded runs before a forced show.
     */
    public interface AdLoadCallback {
        void onLoaded();

        void onError(String errorMessage);
    }
}
