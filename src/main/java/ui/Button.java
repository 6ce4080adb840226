package ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import gameobjects.GameObject;
import gameworld.GameWorld;

/**
 * A background sprite with an icon on top that follows its place, size, scale and alpha.
 */
public class Button extends GameObject {

	private final Sprite icon;
	private TextureRegion alternateIcon;

	public Button(GameWorld world, float x, float y, float width, float height,
			TextureRegion textureRegion, Color color, Shape shape, TextureRegion icon) {
		super(world, x, y, width, height, textureRegion, color, shape);
		// Kept as its own sprite, so its size, scale and alpha can change without touching the
		// background.
		this.icon = new Sprite(icon);
	}

	/** A second icon kept for the button; nothing switches to it. */
	public void setAlternateIcon(TextureRegion alternateIcon) {
		this.alternateIcon = alternateIcon;
	}

	@Override
	public void draw(SpriteBatch batch, ShapeRenderer shapeRenderer) {
		super.draw(batch, shapeRenderer);

		Sprite background = getSprite();
		// Skipped when off screen or fully transparent. Otherwise the icon copies the background's
		// size, place, origin, scale and alpha on every draw, so it stays on top through slides
		// and fades.
		if (isOnScreen() && background.getColor().a != 0) {
			icon.setSize(background.getWidth(), background.getHeight());
			icon.setPosition(background.getX(), background.getY());
			icon.setOrigin(background.getOriginX(), background.getOriginY());
			icon.setScale(background.getScale());
			icon.setAlpha(background.getColor().a);
			icon.draw(batch);
		}
	}
}
