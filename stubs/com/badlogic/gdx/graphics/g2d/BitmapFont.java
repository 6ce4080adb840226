// Stand-in for the engine's BitmapFont: a bold Java2D sans-serif font of a size in world units.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import java.awt.Font;
import java.awt.font.FontRenderContext;

public class BitmapFont {

	private static final FontRenderContext CONTEXT = new FontRenderContext(null, true, true);

	private final Font font;
	private final float capHeight;

	public BitmapFont(int size) {
		font = new Font(Font.SANS_SERIF, Font.BOLD, size);
		capHeight = (float) font.createGlyphVector(CONTEXT, "H").getVisualBounds().getHeight();
	}

	/**
	 * Draws text with the top of its capitals at top, inside x to x + width: align 1 centres it,
	 * 8 puts it at the left and 16 at the right.
	 */
	public void draw(SpriteBatch batch, String text, Color color, float x, float top, float width, int align) {
		// The engine's draw takes no colour and uses the font's own colour instead.
		float w = (float) font.getStringBounds(text, CONTEXT).getWidth();
		float left = align == 8 ? x : align == 16 ? x + width - w : x + (width - w) / 2;
		batch.drawText(text, font, color, left, top - capHeight);
	}
}
