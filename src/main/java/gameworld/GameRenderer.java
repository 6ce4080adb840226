package gameworld;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.u_2;
import com.badlogic.gdx.graphics.glutils.a0_2;
import com.badlogic.gdx.graphics.glutils.b0_2;

/**
 * Draws the world into the batch's frame, one world unit per pixel.
 */
public class GameRenderer {

	private final GameWorld world;
	private final u_2 batch;
	private final b0_2 shapeRenderer;
	private final a0_2 camera = new a0_2(), cameraUI = new a0_2();

	public GameRenderer(GameWorld world) {
		this.world = world;
		batch = new u_2((int) world.gameWidth, (int) world.gameHeight);
		shapeRenderer = new b0_2(batch);
	}

	public void render() {
		batch.clear(Color.i);
		batch.d();

		world.getBackground().draw(batch, shapeRenderer);
		world.getGrid().draw(batch, shapeRenderer);
		if (!world.isMenu()) {
			world.getLevelGenerator().draw(batch, shapeRenderer);
		}
		world.getTile().draw(batch, shapeRenderer);
		world.getScoreBoard().draw(batch, shapeRenderer, camera, cameraUI);
		world.getMenu().render(batch, shapeRenderer, camera, cameraUI);

		batch.a();
	}

	public u_2 getBatch() {
		return batch;
	}
}
