// Stand-in for the engine's Color (components 0 to 1).
package com.badlogic.gdx.graphics;

public class Color {

	/** Black. */
	public static final Color BLACK = new Color(0, 0, 0, 1);

	/** Red, green, blue, alpha. */
	public float r, g, b, a;

	/**
	 * Components are not clamped to 0..1 here, unlike the engine's Color constructor.
	 */
	public Color(float r, float g, float b, float alpha) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = alpha;
	}
}
