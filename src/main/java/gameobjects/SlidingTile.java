/*
 * Drives one tile that moves a fixed step in four directions inside the grid object held by the
 * world. Each move first checks that the destination lies in the grid's rectangle and that the
 * tile is idle. It then marks the tile as in transition and starts a short timer tween whose
 * completion sets it idle again, so moves can't overlap. bounceBack plays a sound, shrinks and
 * fades the tile out, then recenters it on the grid's middle point and scales and fades it back
 * in.
 */
package gameobjects;

import accessors.Value;
import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import gameworld.Effect;
import gameworld.GameWorld;
import helpers.AssetLoader;

/**
 * A tile that slides across the grid one step at a time.
 */

public class SlidingTile extends GameObject{

	private Value tweenTarget = new Value();
	private TileState state = TileState.IDLE;
	private Effect ticker;
	private float margin;
	private float targetX, targetY;
	private Vector2 scratch;

	private TweenCallback onIdle, onArrive;
	
	// -- CONSTRUCTOR --
	
	public SlidingTile(final GameWorld world, float x, float y,
			float width, float height,
			TextureRegion textureRegion,
			Color color,
			Shape shape
			) {
		
		super(world, x, y, width, height, textureRegion, color, shape);
		
		// A step is one third of the grid sprite's width, less 10: a grid 330 wide gives a step of
		// 100.
		margin = world.getGrid().getSprite().getWidth() / 3f - 10;

		onIdle = new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				state = TileState.IDLE;
			}
		};

		onArrive = new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {

				// Puts the lower-left corner half a sprite width from the grid's center point on
				// both axes, which centers a square tile.
				setPosition(world.getGrid().getCenterPoint().x - getSprite().getWidth() / 2, world.getGrid().getCenterPoint().y - getSprite().getWidth() / 2);
				scaleFrom(0f, 1f, 0.5f, 0f);
				fadeTo(0, 1, .5f, 0);

			}
		};

		ticker = new Effect(world);
		
	}
	
	private boolean tryMoveTo(float x, float y){
		
		// The check uses the destination corner, and both conditions must hold; a refused move
		// changes nothing.
		if(world.getGrid().getRectangle().contains(x, y) && state == TileState.IDLE){
			
			state = TileState.TRANSITION;

			// This tween only serves as a 0.08 s timer; its completion returns the tile to IDLE.
			Tween.to(tweenTarget, -1, .08f).target(1).setCallback(onIdle).setCallbackTriggers(TweenCallback.COMPLETE)
					.start(getTweenManager());
			
			return true;
		} else {
			return false;
		}
		
	}
	
	@Override
	public void update(float delta) {
		super.update(delta);

		// The effect is advanced only while its time is positive, anchored at the world's center.
		if( ticker.time > 0) ticker.update(delta, new Vector2(world.width / 2, world.height /2 ));
	}

	public void bounceBack(){
		AssetLoader.bounceSound.play();

		// State is reset at once, so a new move may start while the bounce animation still plays.
		state = TileState.IDLE;

		scaleOut(.4f, 0.1f);
		fadeOut(.4f, .1f);

		// After 0.15 s delay plus 0.4 s, onArrive recenters the tile and grows and fades it in
		// over 0.5 s.
		Tween.to(tweenTarget, -1, .4f).target(1).setCallbackTriggers(TweenCallback.COMPLETE).delay(.15f).setCallback(onArrive)
				.start(getTweenManager());

    }

    public void moveUp(float delay) {
		// moveUp subtracts the step from y and moveDown adds it; each move starts its position
		// tween only when tryMoveTo accepts the destination.
		targetY = getPosition().y-margin;
		if(tryMoveTo(getPosition().x, targetY))
			tweenPositionY(getPosition().y, targetY, .08f, delay);
    }

    public void moveLeft(float delay) {
		targetX = getPosition().x-margin;
		if(tryMoveTo(targetX, getPosition().y))
			tweenPositionX(getPosition().x, targetX, .08f, delay);
    }

    public void moveRight(float delay) {
		targetX = getPosition().x+margin;
		if(tryMoveTo(targetX, getPosition().y))
			tweenPositionX(getPosition().x, targetX, .08f, delay);
    }

    public void moveDown(float delay) {
		targetY = getPosition().y+margin;
		if(tryMoveTo(getPosition().x, targetY))
			tweenPositionY(getPosition().y, targetY, .08f, delay);
    }

	private enum TileState {
	    IDLE, TRANSITION
	}
}
