/*
 * Plain JUnit tests that drive GameWorld through InputHandler, fixed 1/60 s updates and the
 * renderer's image. Taps and swipes are given in screen pixels of a 540 x 960 view, so world
 * points are halved and flipped upward. Preferences live in a temporary folder per test, and
 * static settings changed by a test are restored after it.
 */
package gameworld;

import static org.junit.Assert.*;

import com.badlogic.gdx.math.Vector2;
import configuration.AdSettings;
import configuration.Configuration;
import gameobjects.GameObject;
import helpers.AssetLoader;
import helpers.Colors;
import java.awt.image.BufferedImage;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GameWorldTest {

	@Rule
	public TemporaryFolder prefs = new TemporaryFolder();

	private GameWorld world;
	private InputHandler input;
	private GameRenderer renderer;

	@Before
	public void setUp() {
		// Set before load() so stored scores start empty and do not carry from test to test.
		System.setProperty("gdx.prefs.dir", prefs.getRoot().getPath());
		AssetLoader.load();
		world = new GameWorld();
		// A handler that does nothing, so game over can ask for an ad.
		world.adHandler = () -> { };
		input = new InputHandler(world);
		renderer = new GameRenderer(world);
	}

	@After
	public void tearDown() {
		// Both fields are static, so a test that changes them would otherwise affect later tests.
		Configuration.debug = false;
		AdSettings.interstitialChance = 0.5;
	}

	private void run(float seconds) {
		// Fixed steps of 1/60 s, e.g. run(1) gives 60 updates.
		for (int i = 0; i < seconds * 60; i++) {
			world.update(1 / 60f);
		}
	}

	/** A tap at world (x, y) on a 540 x 960 screen. */
	private void tap(float x, float y) {
		// World (540, 625) becomes screen (270, 647.5): x is halved, and y is flipped from 1920
		// and halved.
		input.touchDown(x / 2, (1920 - y) / 2, 540, 960);
		input.touchUp(x / 2, (1920 - y) / 2, 540, 960);
	}

	/** A finger moving 100 pixels toward cell (1 below, 3 left, 5 right, 7 above the centre) or away from it, then judged. */
	private void swipe(int cell, boolean toward) {
		// Screen y grows downward, so the cell below the centre gets dy +1; away reverses the
		// direction, and 0.15 s lets the move be judged.
		int dx = cell == 3 ? -1 : cell == 5 ? 1 : 0, dy = cell == 1 ? 1 : cell == 7 ? -1 : 0;
		int sign = toward ? 100 : -100;
		input.touchDown(270, 480, 540, 960);
		input.touchUp(270 + dx * sign, 480 + dy * sign, 540, 960);
		run(0.15f);
	}

	private void swipe(boolean toGoal) {
		swipe(world.getLevelGenerator().getGoal(), toGoal);
	}

	/** Waits out the menu's entry transition, then taps play. */
	private void play() {
		run(1.1f);
		tap(540, 625);
		run(1);
	}

	private BufferedImage frame() {
		// The image is indexed with y flipped from the world's, as frame().getRGB(x, 1920 - y)
		// elsewhere shows.
		renderer.render();
		return renderer.getBatch().getImage();
	}

	@Test
	public void playButtonStartsARun() {
		play();
		assertTrue(world.isRunning());
	}

	@Test
	public void swipesOntoTheGoalScoreInEveryDirection() {
		play();
		boolean[] seen = new boolean[8];
		// Up to 60 swipes onto the goal, until goals in all four directions have come up; each
		// must add one to the score and its label and move the goal, and 0.6 s lets the tile come
		// back.
		for (int i = 0; i < 60 && !(seen[1] && seen[3] && seen[5] && seen[7]); i++) {
			int goal = world.getLevelGenerator().getGoal();
			seen[goal] = true;
			swipe(true);
			assertEquals(i + 1, world.getScore());
			assertEquals(Integer.toString(i + 1), world.getScoreBoard().getScoreLabel().getText());
			assertNotEquals(goal, world.getLevelGenerator().getGoal());
			run(0.6f);
		}
		assertTrue(seen[1] && seen[3] && seen[5] && seen[7]);
		assertTrue(world.isRunning());
	}

	@Test
	public void wrongSwipeEndsTheRunShowsTheScoreAndStoresIt() {
		play();
		swipe(true);
		run(0.6f);
		// the score board's panel at the top of the screen, beside the bare background
		int board = frame().getRGB(820, 280);
		// The board's pixel must differ from the bare background beside it.
		assertNotEquals(frame().getRGB(1000, 280), board);
		swipe(false);
		assertTrue(world.isGameOver());
		run(1.1f);
		// After game over and 1.1 s the board has slid away from that pixel.
		assertNotEquals(board, frame().getRGB(820, 280));
		// "Score: 1" in white on the dark panel across the middle of the screen.
		BufferedImage image = frame();
		int white = 0;
		for (int x = 100; x < 980; x++) {
			// Image rows 860 to 1059 cover world heights 1060 down to 861; more than 1000 pure
			// white pixels must appear there.
			for (int y = 1920 - 1060; y < 1920 - 860; y++) {
				white += image.getRGB(x, y) == 0xFFFFFFFF ? 1 : 0;
			}
		}
		assertTrue(white > 1000);
		// Reloading reads the stored values back, so the flushed high score and games played are
		// checked.
		AssetLoader.load();
		assertEquals(1, AssetLoader.getHighScore());
		assertEquals(1, AssetLoader.getGamesPlayed());
	}

	@Test
	public void restartThenHomeThenPlayAgain() {
		play();
		swipe(false);
		run(1.1f);
		// Restart sits at world (540, 575) and home at (350, 575).
		tap(540, 575);
		run(1);
		assertTrue(world.isRunning());
		swipe(false);
		run(1.1f);
		tap(350, 575);
		run(1.1f);
		assertTrue(world.isMenu());
		play();
		assertTrue(world.isRunning());
	}

	@Test
	public void gameOverShowsAnInterstitialUnlessAdFree() throws Exception {
		int[] shown = {0};
		world.adHandler = () -> shown[0]++;
		AdSettings.interstitialChance = 1;
		play();
		swipe(false);
		run(1.1f);
		assertEquals(1, shown[0]);
		// adFree=true written into the store and reread makes the next game over leave the handler
		// untouched, so the count stays at 1.
		Files.write(prefs.getRoot().toPath().resolve("swipeit.properties"), "adFree=true\n".getBytes());
		AssetLoader.load();
		tap(540, 575);
		run(1);
		swipe(false);
		run(1.1f);
		assertTrue(world.isGameOver());
		assertEquals(1, shown[0]);
	}

	@Test
	public void buttonsAreIgnoredUntilTheTransitionEnds() {
		play();
		swipe(false);
		run(0.5f);
		// The tap lands 85 past the restart button's corner only 0.5 s after game over, and the
		// world must stay in game over.
		Vector2 restart = world.getMenu().getSideButtons().get(0).getPosition();
		tap(restart.x + 85, restart.y + 85);
		run(1);
		assertTrue(world.isGameOver());
	}

	@Test
	public void aCircleObjectIsClickedInsideItsRadiusOnly() {
		GameObject ring = new GameObject(world, 100, 100, 100, 100, AssetLoader.goal, Colors.goal, GameObject.Shape.CIRCLE);
		ring.update(0);
		// The centre of the 100 by 100 object counts as a hit.
		assertTrue(ring.touchDown(150, 150));
		assertTrue(ring.touchUp(150, 150));
		// Inside the bounding square, outside the circle.
		assertFalse(ring.touchDown(105, 105));
	}

	@Test
	public void aMoveTheGridEdgeBlocksEndsTheRun() {
		play();
		int goal = world.getLevelGenerator().getGoal();
		swipe(true);
		// The tile waits on the goal cell, beside the edge, until it bounces back to the centre.
		Vector2 before = world.getTile().getPosition();
		// A second swipe the same way from the goal cell meets the grid edge: the tile stays put
		// and the run ends.
		swipe(goal, true);
		assertEquals(before.x, world.getTile().getPosition().x, 0);
		assertEquals(before.y, world.getTile().getPosition().y, 0);
		assertTrue(world.isGameOver());
	}

	@Test
	public void debugDrawsTheGridPoints() {
		Configuration.debug = true;
		play();
		Vector2 point = world.getGrid().getPoints().get(0);
		// The first grid point must show the debug point colour at its flipped pixel.
		assertEquals(0xFFFF0000, frame().getRGB((int) point.x, 1920 - (int) point.y));
	}

	@Test
	public void rendererDrawsThePlayButtonOnTheMenuOnceItHasSlidIn() {
		// Inside the green circle of the PLAY icon, above its word.
		assertNotEquals(0xFF27AE60, frame().getRGB(540, 1920 - 670));
		run(1.1f);
		assertEquals(0xFF27AE60, frame().getRGB(540, 1920 - 670));
	}
}
