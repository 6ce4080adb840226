package configuration;

/**
 * Global switches held as mutable statics.
 */
public class Configuration {

	/** Draws collider outlines and grid points when on. */
	public static boolean debug = false;
}
