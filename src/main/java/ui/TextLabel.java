package ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import gameobjects.GameObject;
import gameworld.GameWorld;

/**
 * A line of text in a box. The box sprite starts transparent, so only the text shows; the text
 * sits padding below the box top and padding in from the side it is aligned to (1 centre,
 * 8 left, 16 right). With setShadow, a dark copy is drawn first at shadowOffset.
 */
public class TextLabel extends GameObject {

	/**
	 * Black at 30% alpha, shared by every label.
	 */
	private static final Color shadowColor = new Color(0, 0, 0, 0.3f);

	private String text;
	private final BitmapFont font;
	private final Color textColor;
	private final float padding;
	private final int align;
	private boolean shadow;

	public TextLabel(GameWorld world, float x, float y, float width, float height,
			TextureRegion textureRegion, Color color, String text, BitmapFont font,
			Color textColor, float padding, int align) {
		super(world, x, y, width, height, textureRegion, color, Shape.RECTANGLE);
		this.text = text;
		this.font = font;
		this.textColor = textColor;
		this.padding = padding;
		this.align = align;
		// Only the box is hidden. The text is drawn below in its own colour, so it stays visible.
		getSprite().setAlpha(0);
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public void setShadow(boolean shadow) {
		this.shadow = shadow;
	}

	public void draw(SpriteBatch batch, ShapeRenderer shapeRenderer, OrthographicCamera camera, OrthographicCamera cameraUI) {
		super.draw(batch, shapeRenderer);

		float x = getPosition().x + padding;
		// The text is placed by its top edge. For example, a box at y 100 that is 200 high, with
		// padding 10, puts the top at 290.
		float top = getPosition().y + getSprite().getHeight() - padding;
		// The width the text is aligned within, with padding off both sides. For example, 400 wide
		// with padding 20 leaves 360.
		float width = getSprite().getWidth() - 2 * padding;
		if (shadow) {
			font.draw(batch, text, shadowColor, x + shadowOffset.x, top + shadowOffset.y, width, align);
		}
		font.draw(batch, text, textColor, x, top, width, align);
	}
}
