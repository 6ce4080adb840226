package gameworld;

import gameobjects.MainMenuScreen;
import gameobjects.ScoreBoard;
import helpers.AssetLoader;

/**
 * Keeps the score board in step with a run. While a run is on, the board shows its score and the
 * stored best. finish() ends the run's count: the board slides off the top, the games played and
 * the best score are stored, and the run's score, the best and the games played go into the
 * game-over overlay's labels. reset() slides the board in below the top again.
 */
public class ScoreCounter {

	private final GameWorld world;
	/**
	 * Set by finish() and cleared by reset(). While it is set, update() leaves the labels alone,
	 * so the board keeps the final score as it slides off.
	 */
	private boolean finished;

	public ScoreCounter(GameWorld world) {
		this.world = world;
	}

	public void update(float delta) {
		if (!finished) {
			ScoreBoard board = world.getScoreBoard();
			board.getScoreLabel().setText(Integer.toString(world.getScore()));
			board.getBestLabel().setText("Best: " + AssetLoader.getHighScore());
		}
	}

	public void finish() {
		finished = true;
		world.getScoreBoard().slideOffTop();

		int score = world.getScore();
		AssetLoader.addGamePlayed();
		// Only a strictly higher score replaces the stored best. A tie leaves it as it is.
		if (score > AssetLoader.getHighScore()) {
			AssetLoader.setHighScore(score);
		}

		MainMenuScreen menu = world.getMenu();
		menu.scoreLabel.setText("Score: " + score);
		// Read back after the possible store, so the overlay shows the new best when this run set
		// one.
		menu.bestLabel.setText("Best: " + AssetLoader.getHighScore());
		menu.gamesPlayedLabel.setText("Games Played: " + AssetLoader.getGamesPlayed());
	}

	public void reset() {
		finished = false;
		ScoreBoard board = world.getScoreBoard();
		board.slideBelowTop();
		board.fadeIn(.4f, .9f);
	}
}
