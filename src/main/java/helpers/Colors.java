/*
 * Shared game colours, each parsed once from a hex string through GameWorld.colorFromHex when the
 * class loads; the fields are final, but every user shares the same Color objects.
 */
package helpers;

import com.badlogic.gdx.graphics.Color;
import gameworld.GameWorld;

public class Colors {

	public static final Color base = GameWorld.colorFromHex("#1ABC9C");
	public static final Color panel = GameWorld.colorFromHex("#2C3E50");
	public static final Color background = GameWorld.colorFromHex("#34495E");
	public static final Color grid = GameWorld.colorFromHex("#95A5A6");
	public static final Color tile = GameWorld.colorFromHex("#F1C40F");
	public static final Color goal = GameWorld.colorFromHex("#2ECC71");
}
