package gameworld;

import com.badlogic.gdx.graphics.g2d.u_2;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.a0_2;
import gameobjects.MainMenuScreen;
import helpers.AssetLoader;
import helpers.Colors;
import ui.TextLabel;

/**
 * The score at the top of the screen while a run is on. finish() ends the run's count: it hides
 * the counter, stores the games played and the best score, and writes the run's score, the best
 * and the games played into the game-over overlay's labels. reset() shows the counter again.
 */
public class ScoreCounter extends TextLabel {

	private boolean finished;

	public ScoreCounter(GameWorld world) {
		super(world, 0, world.gameHeight - 300, world.gameWidth, 250, AssetLoader.blank, Colors.base, "0",
				AssetLoader.scoreFont, GameWorld.parseColor("#FFFFFF", 1), 10, 1);
		setShadow(true);
	}

	@Override
	public void update(float delta) {
		super.update(delta);
		setText(Integer.toString(world.getScore()));
	}

	public void finish() {
		finished = true;

		int score = world.getScore();
		AssetLoader.addGamePlayed();
		if (score > AssetLoader.getHighScore()) {
			AssetLoader.setHighScore(score);
		}

		MainMenuScreen menu = world.getMenu();
		menu.scoreLabel.setText("Score: " + score);
		menu.bestLabel.setText("Best: " + AssetLoader.getHighScore());
		menu.gamesPlayedLabel.setText("Games Played: " + AssetLoader.getGamesPlayed());
	}

	public void reset() {
		finished = false;
	}

	@Override
	public void draw(u_2 batch, ShapeRenderer shapeRenderer, a0_2 camera, a0_2 cameraUI) {
		if (!finished && !world.isMenu()) {
			super.draw(batch, shapeRenderer, camera, cameraUI);
		}
	}
}
