// Stand-in for the engine's Rectangle, under the short member names the game calls.
package com.badlogic.gdx.math;

public class Rectangle {

	/** x, y, width, height. */
	public float a, b, c, d;

	public Rectangle(float x, float y, float width, float height) {
		a = x;
		b = y;
		c = width;
		d = height;
	}

	/** Moves the lower left corner to p. */
	public Rectangle D(Vector2 p) {
		a = p.a;
		b = p.b;
		return this;
	}

	/** Whether (x, y) lies inside, edges included. */
	public boolean b(float x, float y) {
		return x >= a && x <= a + c && y >= b && y <= b + d;
	}
}
