package gameworld;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import gameobjects.GameObject;
import helpers.AssetLoader;
import helpers.Colors;

import java.util.Random;

/**
 * Picks the goal, one of the four cells beside the grid's centre (point indices 1, 3, 5 and 7),
 * never the same cell twice in a row, and shows a marker on it.
 */
public class LevelGenerator {

	private static final int[] CELLS = {1, 3, 5, 7};
	private static final float SIZE = 200;

	private final GameWorld world;
	private final GameObject marker;
	private final Random random = new Random();
	/**
	 * -1 matches no cell, so the first pick is free.
	 */
	private int goal = -1;

	public LevelGenerator(GameWorld world) {
		this.world = world;
		marker = new GameObject(world, 0, 0, SIZE, SIZE, AssetLoader.goal, Colors.goal, GameObject.Shape.RECTANGLE);
		// Runs in the constructor, so the world's grid must already exist.
		reset();
	}

	/** Moves the goal to another cell. */
	public void reset() {
		int next;
		// Redraws until the cell differs. With four cells, each try succeeds with chance 3/4.
		do {
			next = CELLS[random.nextInt(CELLS.length)];
		} while (next == goal);
		goal = next;

		Vector2 point = world.getGrid().getPoints().get(goal);
		// Centres the 200-unit marker: a point at (540, 1240) gives (440, 1140).
		marker.setPosition(point.x - SIZE / 2, point.y - SIZE / 2);
		marker.fadeIn(.3f, 0);
	}

	/** The goal's index in the grid's points. */
	public int getGoal() {
		return goal;
	}

	public void update(float delta) {
		marker.update(delta);
	}

	public void draw(SpriteBatch batch, ShapeRenderer shapeRenderer) {
		marker.draw(batch, shapeRenderer);
	}
}
