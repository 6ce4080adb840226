package gameworld;

import com.badlogic.gdx.math.Vector2;

/**
 * A timed effect at a place: it runs while time is above zero, and each update counts it down.
 */
public class Effect {

	public float time;

	/**
	 * The world is not kept. time starts at zero, so a new effect is not running until it is given
	 * time.
	 */
	public Effect(GameWorld world) {
	}

	public void update(float delta, Vector2 position) {
		time -= delta;
	}
}
