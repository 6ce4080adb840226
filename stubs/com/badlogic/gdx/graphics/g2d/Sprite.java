// Stand-in for the engine's Sprite: a region drawn at a place and size, tinted by its colour,
// scaled and rotated about its origin.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;

public class Sprite {

	private final TextureRegion region;
	private float x, y, width, height, originX, originY, rotation, scale = 1;
	private final Color color = new Color(1, 1, 1, 1);

	/** Takes the region's size, with the origin at its centre. */
	public Sprite(TextureRegion region) {
		this.region = region;
		setSize(region.getRegionWidth(), region.getRegionHeight());
		setOriginCenter();
	}

	public Sprite(Texture texture) {
		this(new TextureRegion(texture));
	}

	/** Sets the lower left corner. */
	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/** Sets the size. */
	public void setSize(float width, float height) {
		this.width = width;
		this.height = height;
	}

	/** Copies the colour's components, alpha included. */
	public void setColor(Color c) {
		color.r = c.r;
		color.g = c.g;
		color.b = c.b;
		color.a = c.a;
	}

	/** Sets the alpha. */
	public void setAlpha(float alpha) {
		color.a = alpha;
	}

	/** The sprite's own colour. */
	public Color getColor() {
		// This returns the live colour, so changing it tints the sprite; the engine's returned
		// colour needs setColor afterwards.
		return color;
	}

	/** Sets the scale. */
	public void setScale(float scale) {
		this.scale = scale;
	}

	public float getScale() {
		return scale;
	}

	/** Sets the rotation in degrees, counterclockwise. */
	public void setRotation(float degrees) {
		rotation = degrees;
	}

	/** The rotation. */
	public float getRotation() {
		return rotation;
	}

	/** Puts the origin at the centre. */
	public void setOriginCenter() {
		setOrigin(width / 2, height / 2);
	}

	/** Sets the origin, relative to the lower left corner. */
	public void setOrigin(float x, float y) {
		originX = x;
		originY = y;
	}

	/** Origin x. */
	public float getOriginX() {
		return originX;
	}

	/** Origin y. */
	public float getOriginY() {
		return originY;
	}

	/** Width. */
	public float getWidth() {
		return width;
	}

	/** Height. */
	public float getHeight() {
		return height;
	}

	/** x. */
	public float getX() {
		return x;
	}

	/** y. */
	public float getY() {
		return y;
	}

	/** The texture. */
	public Texture getTexture() {
		return region.getTexture();
	}

	/** Draws into the batch. */
	public void draw(SpriteBatch batch) {
		batch.draw(region.getTexture().getImage(), x, y, width, height, originX, originY, scale, rotation, color);
	}
}
