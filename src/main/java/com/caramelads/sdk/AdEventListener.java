package com.caramelads.sdk;

/**
 * Implemented by the app to follow the SDK; called on the main thread.
 */
public interface AdEventListener {
    void onInitialized();

    void onInitFailed();

    /**
     * Gives no reason, unlike the controller's onAdFailed.
     */
    void onAdFailed();

    void onAdLoaded();

    void onAdOpened();

    void onAdClosed();

    void onAdClicked();
}
