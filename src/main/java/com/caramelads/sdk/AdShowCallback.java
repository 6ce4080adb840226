package com.caramelads.sdk;

/**
 * Implemented by the app to learn how one load ended.
 */
public interface AdShowCallback {
    /**
     * Mirrors the controller's AdLoadCallback for one load.
     */
    void onLoaded();

    void onError(String errorMessage);
}
