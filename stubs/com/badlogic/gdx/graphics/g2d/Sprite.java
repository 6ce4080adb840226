// Stand-in for the engine's Sprite, under the short member names the game calls: a region drawn
// at a place and size, tinted by its colour, scaled and rotated about its origin.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

public class Sprite {

	private final TextureRegion region;
	private float x, y, width, height, originX, originY, rotation, scale = 1;
	private final Color color = new Color(1, 1, 1, 1);

	/** Takes the region's size, with the origin at its centre. */
	public Sprite(TextureRegion region) {
		this.region = region;
		l0(region.c(), region.b());
		f0();
	}

	/** Sets the lower left corner. */
	public void h0(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/** Sets the size. */
	public void l0(float width, float height) {
		this.width = width;
		this.height = height;
	}

	/** Copies the colour's components, alpha included. */
	public void b0(Color c) {
		color.a = c.a;
		color.b = c.b;
		color.c = c.c;
		color.d = c.d;
	}

	/** Sets the alpha. */
	public void V(float alpha) {
		color.d = alpha;
	}

	/** The sprite's own colour. */
	public Color G() {
		return color;
	}

	/** Sets the scale. */
	public void j0(float scale) {
		this.scale = scale;
	}

	public float getScale() {
		return scale;
	}

	/** Sets the rotation in degrees, counterclockwise. */
	public void i0(float degrees) {
		rotation = degrees;
	}

	/** The rotation. */
	public float K() {
		return rotation;
	}

	/** Puts the origin at the centre. */
	public void f0() {
		k0(width / 2, height / 2);
	}

	/** Sets the origin, relative to the lower left corner. */
	public void k0(float x, float y) {
		originX = x;
		originY = y;
	}

	/** Origin x. */
	public float L() {
		return originX;
	}

	/** Origin y. */
	public float M() {
		return originY;
	}

	/** Width. */
	public float O() {
		return width;
	}

	/** Height. */
	public float H() {
		return height;
	}

	/** x. */
	public float P() {
		return x;
	}

	/** y. */
	public float Q() {
		return y;
	}

	/** The region. */
	public TextureRegion f() {
		return region;
	}

	/** Draws into the batch. */
	public void D(u_2 batch) {
		batch.draw(region.getTexture().getImage(), x, y, width, height, originX, originY, scale, rotation, color);
	}
}
