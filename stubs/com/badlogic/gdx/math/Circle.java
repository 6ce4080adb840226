// Stand-in for the engine's Circle, under the short member names the game calls.
package com.badlogic.gdx.math;

public class Circle {

	/** Centre x, centre y, radius. */
	public float a, b, c;

	public Circle(float x, float y, float radius) {
		a = x;
		b = y;
		c = radius;
	}

	/** Moves the centre. */
	public void k(float x, float y) {
		a = x;
		b = y;
	}

	/** Whether (x, y) lies inside, edge included. */
	public boolean b(float x, float y) {
		return (x - a) * (x - a) + (y - b) * (y - b) <= c * c;
	}
}
