// Stand-in for the engine's Vector2 (a 2D vector), under the short member names the game calls.
package com.badlogic.gdx.math;

public class Vector2 {

	/** x and y. */
	public float a, b;

	public Vector2() {
	}

	public Vector2(float x, float y) {
		a = x;
		b = y;
	}

	public Vector2(Vector2 v) {
		this(v.a, v.b);
	}

	/** A copy. */
	public Vector2 i() {
		return new Vector2(this);
	}

	/** Adds v. */
	public Vector2 M(Vector2 v) {
		a += v.a;
		b += v.b;
		return this;
	}

	/** Scales by s. */
	public Vector2 e(float s) {
		a *= s;
		b *= s;
		return this;
	}

	/** Sets x and y. */
	public Vector2 R0(float x, float y) {
		a = x;
		b = y;
		return this;
	}
}
