// Stand-in for the engine's Rectangle.
package com.badlogic.gdx.math;

public class Rectangle {

	public float x, y, width, height;

	public Rectangle(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/** Moves the lower left corner to p. */
	public Rectangle setPosition(Vector2 p) {
		x = p.x;
		y = p.y;
		return this;
	}

	/** Whether (x, y) lies inside, edges included. */
	public boolean contains(float x, float y) {
		return x >= this.x && x <= this.x + width && y >= this.y && y <= this.y + height;
	}
}
