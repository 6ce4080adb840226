package configuration;

/**
 * A mutable static, shared by everything that reads it.
 */
public class AdSettings {

	/** Chance, 0 to 1, that a game over shows an interstitial. */
	public static double interstitialChance = 0.5;
}
