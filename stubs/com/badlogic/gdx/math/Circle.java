// Stand-in for the engine's Circle.
package com.badlogic.gdx.math;

public class Circle {

	/** Centre x, centre y, radius. */
	public float x, y, radius;

	public Circle(float x, float y, float radius) {
		this.x = x;
		this.y = y;
		this.radius = radius;
	}

	/** Moves the centre. */
	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/** Whether (x, y) lies inside, edge included. */
	public boolean contains(float x, float y) {
		return (x - this.x) * (x - this.x) + (y - this.y) * (y - this.y) <= radius * radius;
	}
}
