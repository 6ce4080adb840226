package gameworld;

import gameobjects.MainMenuScreen;
import ui.Button;

/**
 * Turns touches in screen pixels (y down, origin top left) into world units (y up). A release
 * within TAP world units of its touch is a tap on the buttons of the current state; a longer one
 * is a swipe.
 */
public class InputHandler {

	private static final float TAP = 60;

	private final GameWorld world;
	private float downX, downY;

	public InputHandler(GameWorld world) {
		this.world = world;
	}

	public boolean touchDown(float screenX, float screenY, int screenWidth, int screenHeight) {
		// Scales pixels to world units and flips y. On a 540 by 960 screen, (0, 0) maps to (0,
		// 1920).
		downX = screenX * world.gameWidth / screenWidth;
		downY = world.gameHeight - screenY * world.gameHeight / screenHeight;
		return true;
	}

	/**
	 * Buttons answer only while the menu's last transition is finished, and each one that starts
	 * a transition clears that flag. Play also starts the new run from a score of 0.
	 */
	public boolean touchUp(float screenX, float screenY, int screenWidth, int screenHeight) {
		float x = screenX * world.gameWidth / screenWidth;
		float y = world.gameHeight - screenY * world.gameHeight / screenHeight;
		// Distance is in world units, so TAP is the same share of the screen at any resolution.
		if (Math.hypot(x - downX, y - downY) >= TAP) {
			world.swipe(x - downX, y - downY);
			return true;
		}

		MainMenuScreen menu = world.getMenu();
		// A tap during a transition is swallowed. Swipes are handled above and are not gated by
		// the flag.
		if (!menu.transitionFinished) {
			return true;
		}
		// Play is main button 0. Side buttons 0 and 1 are restart and leave.
		if (world.isMenu() && click(menu.getMainButtons().get(0), x, y)) {
			menu.transitionFinished = false;
			world.setScore(0);
			world.getScoreCounter().reset();
			world.getLevelGenerator().reset();
			menu.startGame();
		} else if (world.isGameOver() && click(menu.getSideButtons().get(0), x, y)) {
			menu.transitionFinished = false;
			menu.restart();
		} else if (world.isGameOver() && click(menu.getSideButtons().get(1), x, y)) {
			menu.transitionFinished = false;
			menu.leaveToMenu();
		}
		return true;
	}

	private boolean click(Button button, float x, float y) {
		// Replays the press at the stored down point so the button sees both ends. Casting to int
		// drops the fractions.
		button.touchDown((int) downX, (int) downY);
		return button.touchUp((int) x, (int) y);
	}
}
