package gameworld;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import gameobjects.GameObject.Shape;
import gameobjects.MainMenuScreen;
import gameobjects.PointGridObject;
import gameobjects.ScoreBoard;
import gameobjects.SlidingTile;
import helpers.AssetLoader;
import helpers.Colors;

/**
 * The game: a 1080 x 1920 world, y up, with a 3 by 3 grid in the middle and the tile on its centre
 * cell. A run shows a goal on one of the four cells beside the centre; a swipe that lands the tile
 * on it scores one and brings a new goal, any other swipe ends the run. AssetLoader.load() must
 * have run before the world is made.
 */
public class GameWorld {

	/**
	 * GRID_SIZE 840 in a 1080 by 1920 world puts the grid's lower left corner at (120, 540), three
	 * cells of 280.
	 */
	private static final float GRID_SIZE = 840, TILE_SIZE = 200, BOARD_WIDTH = 600, BOARD_HEIGHT = 280;

	/**
	 * gameWidth and gameHeight copy width and height once; changing width later does not move
	 * them.
	 */
	public float width = 1080, height = 1920, gameWidth = width, gameHeight = height;
	public AdHandler adHandler;

	private GameState state = GameState.MENU;
	private int score;
	/** Seconds left until the last swipe is judged; zero when none is pending. */
	private float landing;

	private final Background background;
	private final PointGridObject grid;
	private final SlidingTile tile;
	private final LevelGenerator levelGenerator;
	private final ScoreBoard scoreBoard;
	private final ScoreCounter scoreCounter;
	private final MainMenuScreen menu;

	public GameWorld() {
		background = new Background(this);
		grid = new PointGridObject(this, (width - GRID_SIZE) / 2, (height - GRID_SIZE) / 2, GRID_SIZE, GRID_SIZE,
				AssetLoader.grid, Colors.grid, Shape.RECTANGLE);
		// Offsetting by half of TILE_SIZE puts the tile's centre on the grid's centre point.
		tile = new SlidingTile(this, grid.getCenterPoint().x - TILE_SIZE / 2, grid.getCenterPoint().y - TILE_SIZE / 2,
				TILE_SIZE, TILE_SIZE, AssetLoader.tile, Colors.tile, Shape.RECTANGLE);
		// LevelGenerator reads the grid's points in its constructor, so the grid must be built
		// first.
		levelGenerator = new LevelGenerator(this);
		// Waits just above the top until a run slides it in.
		scoreBoard = new ScoreBoard(this, (width - BOARD_WIDTH) / 2, height, BOARD_WIDTH, BOARD_HEIGHT,
				AssetLoader.panel, Colors.panel, Shape.RECTANGLE);
		scoreCounter = new ScoreCounter(this);
		menu = new MainMenuScreen(this, 0, 0, width, height, AssetLoader.blank, Colors.base, Shape.RECTANGLE);
		menu.enterMenu();
	}

	public void update(float delta) {
		background.update(delta);
		grid.update(delta);
		levelGenerator.update(delta);
		tile.update(delta);
		scoreCounter.update(delta);
		scoreBoard.update(delta);
		menu.update(delta);

		// Counts down only while a swipe is pending. land runs once when the count reaches zero,
		// even if delta overshoots.
		if (landing > 0 && (landing -= delta) <= 0) {
			land();
		}
	}

	/**
	 * During a run, moves the tile one cell along the longer axis of (dx, dy), in world units.
	 * The swipe is judged 0.1 s later, once the 0.08 s slide is over; swipes until then are
	 * ignored.
	 */
	public void swipe(float dx, float dy) {
		if (!isRunning() || landing > 0) {
			return;
		}
		// Equal magnitudes fall through to the vertical branch.
		if (Math.abs(dx) > Math.abs(dy)) {
			if (dx > 0) {
				tile.moveRight(0);
			} else {
				tile.moveLeft(0);
			}
		} else if (dy > 0) {
			// SlidingTile's moveDown goes toward larger y, which is up in this world.
			tile.moveDown(0);
		} else {
			tile.moveUp(0);
		}
		landing = 0.1f;
	}

	/** A tile whose centre is within half its size of the goal is on it; a move the grid edge blocked is not. */
	private void land() {
		// The goal is an index into the grid's points.
		Vector2 goal = grid.getPoints().get(levelGenerator.getGoal());
		Vector2 centre = tile.getPosition().add(new Vector2(TILE_SIZE / 2, TILE_SIZE / 2));
		// The tile is sent back before the result is applied, on a hit and a miss alike.
		tile.bounceBack();
		// An example: a tile whose centre is 30 units off the goal counts, since 30 is below 100.
		if (Math.hypot(centre.x - goal.x, centre.y - goal.y) < TILE_SIZE / 2) {
			score++;
			levelGenerator.reset();
		} else {
			// A miss ends the run; score is not cleared here.
			menu.gameOver();
		}
	}

	/** Takes "#RRGGBB" or "RRGGBB". */
	public static Color parseColor(String hex, float alpha) {
		// Only the low 24 bits are read: "#FF8800" gives red 1, green 136/255, blue 0. Non-hex
		// text, or eight digits above 7FFFFFFF, throw NumberFormatException.
		int rgb = Integer.parseInt(hex.startsWith("#") ? hex.substring(1) : hex, 16);
		return new Color((rgb >> 16 & 255) / 255f, (rgb >> 8 & 255) / 255f, (rgb & 255) / 255f, alpha);
	}

	public static Color colorFromHex(String hex) {
		return parseColor(hex, 1);
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setState(GameState state) {
		this.state = state;
	}

	public boolean isMenu() {
		return state == GameState.MENU;
	}

	public boolean isRunning() {
		return state == GameState.RUNNING;
	}

	public boolean isGameOver() {
		return state == GameState.GAMEOVER;
	}

	public Background getBackground() {
		return background;
	}

	public PointGridObject getGrid() {
		return grid;
	}

	public SlidingTile getTile() {
		return tile;
	}

	public LevelGenerator getLevelGenerator() {
		return levelGenerator;
	}

	public ScoreBoard getScoreBoard() {
		return scoreBoard;
	}

	public ScoreCounter getScoreCounter() {
		return scoreCounter;
	}

	public MainMenuScreen getMenu() {
		return menu;
	}
}
