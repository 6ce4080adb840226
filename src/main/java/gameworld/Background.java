package gameworld;

import gameobjects.GameObject;
import helpers.AssetLoader;
import helpers.Colors;

/**
 * The board's backing colour over the whole world.
 */
public class Background extends GameObject {

	public Background(GameWorld world) {
		// Field initializers run before GameWorld's constructor body, so gameWidth and gameHeight
		// are set when this is built.
		super(world, 0, 0, world.gameWidth, world.gameHeight, AssetLoader.blank, Colors.background, Shape.RECTANGLE);
	}

	/** A new run fades the background in from the cleared frame. */
	public void reset() {
		fadeIn(.6f, 0);
	}
}
