// Stand-in for the engine's Vector2 (a 2D vector).
package com.badlogic.gdx.math;

public class Vector2 {

	public float x, y;

	public Vector2() {
	}

	public Vector2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public Vector2(Vector2 v) {
		this(v.x, v.y);
	}

	/** A copy. */
	public Vector2 cpy() {
		return new Vector2(this);
	}

	/** Adds v. */
	public Vector2 add(Vector2 v) {
		x += v.x;
		y += v.y;
		return this;
	}

	/** Scales by s. */
	public Vector2 scl(float s) {
		x *= s;
		y *= s;
		return this;
	}

	/** Sets x and y. */
	public Vector2 set(float x, float y) {
		this.x = x;
		this.y = y;
		return this;
	}
}
