// Stand-in for the engine's SpriteBatch: it owns the frame, an image in world units with y up,
// and draws into it at once with Java2D, so begin and end do nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.RescaleOp;
import java.io.File;
import java.io.IOException;
import javax.imageio.ImageIO;

public class SpriteBatch {

	private final BufferedImage image;
	private final Graphics2D graphics;
	/** World units to image pixels: y flipped. */
	private final AffineTransform world;

	/**
	 * The engine's SpriteBatch(int) takes a sprite count, not a frame size.
	 */
	public SpriteBatch(int width, int height) {
		image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		graphics = image.createGraphics();
		graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		graphics.setStroke(new BasicStroke(3));
		world = new AffineTransform(1, 0, 0, -1, 0, height);
	}

	/**
	 * Drawing works without begin here; the engine's SpriteBatch throws IllegalStateException when
	 * draw comes before begin.
	 */
	public void begin() {
	}

	public void end() {
	}

	public BufferedImage getImage() {
		return image;
	}

	public void writePng(File file) throws IOException {
		ImageIO.write(image, "png", file);
	}

	/** Fills the whole frame with c. */
	public void clear(Color c) {
		graphics.setTransform(new AffineTransform());
		graphics.setComposite(AlphaComposite.Src);
		graphics.setColor(awt(c));
		graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
		graphics.setComposite(AlphaComposite.SrcOver);
	}

	/**
	 * Draws img over the box (x, y, width, height), scaled by scale and rotated by rotation degrees
	 * about the origin (relative to the box), its pixels multiplied by tint.
	 */
	public void draw(BufferedImage img, float x, float y, float width, float height,
			float originX, float originY, float scale, float rotation, Color tint) {
		AffineTransform t = new AffineTransform(world);
		t.translate(x + originX, y + originY);
		t.rotate(Math.toRadians(rotation));
		t.scale(scale, scale);
		t.translate(-originX, -originY);
		// Image rows run top down, so the image is flipped back into the y up box.
		t.translate(0, height);
		t.scale(width / img.getWidth(), -height / img.getHeight());
		graphics.setTransform(new AffineTransform());
		graphics.drawImage(new RescaleOp(new float[] {tint.r, tint.g, tint.b, tint.a}, new float[4], null).filter(img, null), t, null);
	}

	/** Fills or outlines s, given in world units. */
	public void drawShape(Shape s, Color c, boolean filled) {
		graphics.setTransform(world);
		graphics.setColor(awt(c));
		if (filled) {
			graphics.fill(s);
		} else {
			graphics.draw(s);
		}
	}

	/** Draws text upright with its baseline starting at (x, y) in world units. */
	public void drawText(String text, Font font, Color c, float x, float y) {
		graphics.setTransform(new AffineTransform());
		graphics.setFont(font);
		graphics.setColor(awt(c));
		graphics.drawString(text, x, image.getHeight() - y);
	}

	private static java.awt.Color awt(Color c) {
		return new java.awt.Color(c.r, c.g, c.b, c.a);
	}
}
