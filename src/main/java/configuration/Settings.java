package configuration;

/**
 * Global tunables; an alpha of 0 is clear and 1 is opaque.
 */
public class Settings {

	/** Alpha of the dark backdrop behind the menu and the game-over overlay. */
	public static float backdropAlpha = 0.6f;
}
