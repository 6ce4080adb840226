/*
 * Colours for the debug overlay, each parsed once from a hex string when the class loads.
 */
package helpers;

import com.badlogic.gdx.graphics.Color;
import gameworld.GameWorld;

public class Palette {

	public static final Color debugPoint = GameWorld.colorFromHex("#FF0000");
	public static final Color debugOutline = GameWorld.colorFromHex("#FFFF00");
}
