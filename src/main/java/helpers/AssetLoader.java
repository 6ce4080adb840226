/*
 * Loads fifteen texture regions, four fonts and two sounds into public static fields, and opens
 * the preferences store named "swipeit" that holds the high score, the games played and an ad-free
 * flag. The game's objects read these fields directly, so they are null until load() has run. Each
 * setter writes and then flushes at once.
 */
package helpers;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Art from the classpath folder data/, fonts, sounds and the stored scores. load() must run
 * before a GameWorld is made; running it again rereads the stored values.
 */
public class AssetLoader {

	public static TextureRegion blank, labelRegion, buttonBackground, letterTile, panel, logo, grid, tile, goal;
	public static TextureRegion playIcon, rankIcon, shareIcon, achievementIcon, soundIcon, homeIcon;
	public static BitmapFont titleFont, textFont, scoreFont, bestFont;
	public static Sound clickSound, bounceSound;
	private static Preferences prefs;

	public static void load() {
		blank = region("blank");
		labelRegion = region("label");
		buttonBackground = region("button");
		letterTile = region("letter");
		panel = region("panel");
		logo = region("logo");
		grid = region("grid");
		tile = region("tile");
		goal = region("goal");
		playIcon = region("play");
		rankIcon = region("rank");
		shareIcon = region("share");
		achievementIcon = region("achievement");
		soundIcon = region("sound");
		homeIcon = region("home");

		titleFont = new BitmapFont(110);
		textFont = new BitmapFont(48);
		scoreFont = new BitmapFont(160);
		bestFont = new BitmapFont(56);

		clickSound = new Sound();
		bounceSound = new Sound();

		// A new Preferences object is made over the same store on every load; GameWorldTest writes
		// swipeit.properties into the preferences folder and calls load() again to have it read.
		prefs = new Preferences("swipeit");
	}

	private static TextureRegion region(String name) {
		// The name becomes a classpath path, e.g. "play" gives data/play.png, and each call makes
		// its own Texture.
		return new TextureRegion(new Texture("data/" + name + ".png"));
	}

	public static int getHighScore() {
		return prefs.getInteger("highScore");
	}

	public static void setHighScore(int score) {
		prefs.putInteger("highScore", score);
		// Flushing right after the put writes the value out, so a later load() or restart reads it
		// back.
		prefs.flush();
	}

	public static int getGamesPlayed() {
		return prefs.getInteger("gamesPlayed");
	}

	public static void addGamePlayed() {
		// Read, add one, write: a stored 4 becomes 5.
		prefs.putInteger("gamesPlayed", getGamesPlayed() + 1);
		prefs.flush();
	}

	/** A stored flag; nothing in the game sets it. */
	public static boolean isAdFree() {
		return prefs.getBoolean("adFree");
	}
}
