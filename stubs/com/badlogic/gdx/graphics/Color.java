// Stand-in for the engine's Color (components 0 to 1), under the short member names the game calls.
package com.badlogic.gdx.graphics;

public class Color {

	/** Black. */
	public static final Color i = new Color(0, 0, 0, 1);

	/** Red, green, blue, alpha. */
	public float a, b, c, d;

	public Color(float r, float g, float b, float alpha) {
		this.a = r;
		this.b = g;
		this.c = b;
		this.d = alpha;
	}
}
