/*
 * Draws one frame of the world per render call, back to front: background, grid, the goal marker
 * outside the menu, tile, score board, and the menu on top. Everything goes through one batch,
 * opened and closed once per frame.
 */
package gameworld;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

/**
 * Draws the world into the batch's frame, one world unit per pixel.
 */
public class GameRenderer {

	private final GameWorld world;
	private final SpriteBatch batch;
	private final ShapeRenderer shapeRenderer;
	private final OrthographicCamera camera = new OrthographicCamera(), cameraUI = new OrthographicCamera();

	public GameRenderer(GameWorld world) {
		this.world = world;
		batch = new SpriteBatch((int) world.gameWidth, (int) world.gameHeight);
		shapeRenderer = new ShapeRenderer(batch);
	}

	public void render() {
		// Cleared to black each frame, so a fading background shows over black.
		batch.clear(Color.BLACK);
		batch.begin();

		world.getBackground().draw(batch, shapeRenderer);
		world.getGrid().draw(batch, shapeRenderer);
		// The goal marker stays hidden while the menu is up.
		if (!world.isMenu()) {
			world.getLevelGenerator().draw(batch, shapeRenderer);
		}
		world.getTile().draw(batch, shapeRenderer);
		world.getScoreBoard().draw(batch, shapeRenderer, camera, cameraUI);
		world.getMenu().render(batch, shapeRenderer, camera, cameraUI);

		batch.end();
	}

	public SpriteBatch getBatch() {
		return batch;
	}
}
