// Stand-in for the engine's ShapeRenderer: it draws outlines and fills into the frame of the
// batch it was made for.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

public class ShapeRenderer {

	public enum ShapeType {
		Filled, Line
	}

	private final SpriteBatch target;
	private ShapeType type = ShapeType.Line;
	private Color color = Color.BLACK;

	public ShapeRenderer(SpriteBatch target) {
		this.target = target;
	}

	/** Begin: the kind of the shapes that follow. */
	public void begin(ShapeType type) {
		this.type = type;
	}

	/** The colour of the shapes that follow. */
	public void setColor(Color color) {
		// Keeps the object itself; the engine's ShapeRenderer copies the colour.
		this.color = color;
	}

	/** A circle around (x, y). */
	public void circle(float x, float y, float radius) {
		draw(new Ellipse2D.Float(x - radius, y - radius, 2 * radius, 2 * radius));
	}

	/** A rectangle from its lower left corner. */
	public void rect(float x, float y, float width, float height) {
		draw(new Rectangle2D.Float(x, y, width, height));
	}

	public void end() {
	}

	private void draw(Shape shape) {
		target.drawShape(shape, color, type == ShapeType.Filled);
	}
}
