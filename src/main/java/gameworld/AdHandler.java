package gameworld;

/**
 * Shows an interstitial; the app's Activity sets one on GameWorld.adHandler.
 */
public interface AdHandler {
	/**
	 * GameWorld.adHandler stays null until the Activity sets it.
	 */
	void showAd();
}
