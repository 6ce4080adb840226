/*
 * Builds a panel holding two text labels, the current score and the best score, and moves both to
 * the panel's position on every update. The panel's own sprite starts transparent, so the parent
 * draw renders nothing for it and only the labels show. slideBelowTop and slideOffTop move the
 * whole group by tweening the panel's y, and the labels follow because update copies that position
 * onto them.
 */
package gameobjects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import gameworld.GameWorld;
import helpers.AssetLoader;
import ui.TextLabel;

public class ScoreBoard extends GameObject {

	public TextLabel scoreLabel;
	public TextLabel bestLabel;
	
	public ScoreBoard(GameWorld world, float x, float y, float width, float height,
			TextureRegion textureRegion, Color color, Shape shape) {
		super(world, x, y, width, height, textureRegion, color, shape);
		
		// The score label is 70 units shorter than the panel, which sets it apart from the full
		// height best label. The score counter sets both texts while a run is on.
		scoreLabel = new TextLabel(world, x, y, width, height - 70, AssetLoader.labelRegion,
				GameWorld.parseColor("#bdc3c7",1), "" + world.getScore(), AssetLoader.scoreFont, GameWorld.parseColor("#FFFFFF",1), 18, 8);
		scoreLabel.setShadowed(true);
		
		bestLabel = new TextLabel(world, x, y, width, height, AssetLoader.labelRegion,
				GameWorld.parseColor("#bdc3c7",1), "Best: " + AssetLoader.getHighScore(), AssetLoader.bestFont, GameWorld.parseColor("#FFFFFF",1), 18, 8);
		bestLabel.setShadowed(true);
		bestLabel.setShadowOffset(3, -3);
		
		getSprite().setAlpha(0);

	}
	
	@Override
	public void update(float delta) {
		super.update(delta);
		scoreLabel.update(delta);
		// The labels receive a copy of the panel's position each frame, so they track its tweens.
		scoreLabel.setPosition(getPosition());
		bestLabel.update(delta);
		bestLabel.setPosition(getPosition());
	}
	
	public void slideOffTop(){
		// Starts from the current y and ends 10 units above the world's top edge, after a 0.3 s
		// delay.
		tweenPositionY(getPosition().y, world.height + 10, .3f, .3f);
	}
	
	public TextLabel getBestLabel(){
		return bestLabel;
	}
	
	public TextLabel getScoreLabel(){
		return scoreLabel;
	}
		
	public void draw(SpriteBatch batch, ShapeRenderer shapeRenderer, OrthographicCamera camera, OrthographicCamera cameraUI) {

		super.draw(batch, shapeRenderer);
		scoreLabel.draw(batch, shapeRenderer, camera, cameraUI);
		bestLabel.draw(batch, shapeRenderer, camera, cameraUI);
		
	}

	public void slideBelowTop() {
		
		// Enters from the top edge and rests 20 units below it: with world height 800 and sprite
		// height 100, the target y is 680, reached after a 0.9 s delay.
		float target = world.height - getSprite().getHeight() - 20;
		tweenPositionY(world.height, target, .4f, .9f);
	}
}
