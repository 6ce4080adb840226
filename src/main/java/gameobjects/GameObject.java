/*
 * Wraps a sprite with a position, velocity and acceleration, one hit shape (a rectangle or a
 * circle), and optional highlight and shadow sprites, and animates them through a tween manager
 * owned by the object. The caller runs update once per frame. It advances running tweens,
 * integrates motion, moves the hit shape and main sprite, then has syncSprites copy that placement
 * onto the highlight and shadow. Tweens on the position or the sprite only take effect through
 * that update call. draw renders the shadow, the sprite and the highlight in that order. A
 * touchDown followed by a touchUp inside the hit shape counts as a click.
 */
package gameobjects;

import accessors.SpriteAccessor;
import accessors.Vector2Accessor;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.TweenManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import configuration.Configuration;
import gameworld.GameWorld;
import helpers.AssetLoader;
import helpers.Palette;

public class GameObject {

	public GameWorld world;
	private Rectangle rectangle;
	private float x, y, width, height;
	private Vector2 position;
	private Vector2 velocity;
	private Vector2 acceleration;
	private Sprite sprite;
	private Sprite highlightSprite;
	private Color color;

	/**
	 * Decides which of circle or rectangle exists; the other stays null, and touch handling and
	 * debug drawing both branch on this value.
	 */
	public Shape shape;
	public boolean pressed = false;
	public boolean shadowed = false;
	/**
	 * Added to the main sprite's position to place the shadow; (5, -5) puts it to the right of and
	 * below the sprite.
	 */
	public Vector2 shadowOffset = new Vector2(5f, -5f);
	private TweenManager tweenManager;

	private TextureRegion textureRegion;
	private Circle circle;
	private Sprite shadowSprite;

	public enum Shape {
		RECTANGLE, CIRCLE
	}

	public GameObject(GameWorld world, float x, float y,
			float width, float height,
			TextureRegion textureRegion,
			Color color,
			Shape shape
			) {

		this.world = world;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.textureRegion = textureRegion;
		this.shape = shape;

		// Only the chosen shape's bounds object is built; the circle's radius is half the width,
		// and the height is ignored for it.
		if (shape == Shape.CIRCLE) {
			circle = new Circle(x,y, width / 2);
		} else if (shape == Shape.RECTANGLE) {
			rectangle = new Rectangle(x, y, width, height);
		}

		position = new Vector2(x, y);
		velocity = new Vector2();
		acceleration = new Vector2();
		sprite = new Sprite(textureRegion);
		sprite.setPosition(position.x, position.y);
		sprite.setSize(width, height);

		this.color = color;
		sprite.setColor(color);

		highlightSprite = new Sprite(textureRegion);
		highlightSprite.setPosition(position.x, position.y);
		highlightSprite.setSize(width, height);
		// The highlight starts invisible; syncSprites and draw both skip it while its alpha is 0.
		highlightSprite.setAlpha(0);

		// Accessor registration is static in the tween engine, so each new object registers the
		// same two accessors again; the manager belongs to this object and only advances in
		// update.
		Tween.registerAccessor(Sprite.class, new SpriteAccessor());
		Tween.registerAccessor(Vector2.class, new Vector2Accessor());
    	tweenManager = new TweenManager();

	}

	/**
	 * Replacing the vector detaches it from any running position tween, which keeps animating the
	 * old object; the sprite moves only at the next update.
	 */
	public void setPosition(float x, float y) {
			position = new Vector2(x, y);
	}
	
	public void setPosition(Vector2 position) {
			this.position = new Vector2(position);
	}
	
	public void setRotation(float degrees){
		getSprite().setScale(degrees);
	}
	
	public void setShadowed(boolean shadowed){

		this.shadowed = shadowed;

		// The shadow uses the main sprite's whole texture, tinted black at 30% alpha; shadowSprite
		// exists only after this call.
		shadowSprite = new Sprite(sprite.getTexture());

		shadowSprite.setSize(sprite.getWidth(), sprite.getHeight());
		shadowSprite.setPosition(sprite.getX(), sprite.getY());
		shadowSprite.setColor(Color.BLACK);
		shadowSprite.setAlpha(0.3f);
		
	}
	
	public void setShadowOffset(float x, float y){
		shadowOffset.set(x,y);
	}

	public void setVelocity(float x, float y) {
		velocity = new Vector2(x, y);
	}
	
	public void setVelocity(Vector2 velocity) {
			this.velocity = new Vector2(velocity);
	}
	
	/**
	 * Tweens run first, so the motion step uses the values they set this frame. The copies leave
	 * acceleration and velocity untouched: with velocity (10, 0) and delta 0.5, position moves 5
	 * units right.
	 */
	public void update(float delta) {
		tweenManager.update(delta);
		velocity.add(acceleration.cpy().scl(delta));
		position.add(velocity.cpy().scl(delta));
		
		// Position is the lower-left corner, so the circle's center is offset by its radius:
		// position (100, 50) with radius 20 gives a center of (120, 70).
		if (shape == Shape.RECTANGLE)
			rectangle.setPosition(position);
		else if (shape == Shape.CIRCLE)
			circle.setPosition(position.x + circle.radius, position.y + circle.radius);
		
		sprite.setPosition(position.x, position.y);
		sprite.setOriginCenter();

		syncSprites();
	}

	public void syncSprites() {

		// The highlight follows the main sprite only while visible; once faded, it keeps its last
		// placement.
		if (highlightSprite.getColor().a != 0) {
			highlightSprite.setRotation(getSprite().getRotation());
			highlightSprite.setPosition(getPosition().x, getPosition().y);
			highlightSprite.setOriginCenter();
		}

		if(shadowed){

			shadowSprite.setOrigin(sprite.getOriginX(), sprite.getOriginY());
	        shadowSprite.setSize(sprite.getWidth(), sprite.getHeight());
			// With the default offset and the sprite at (100, 50), the shadow sits at (105, 45).
			shadowSprite.setPosition(sprite.getX() + shadowOffset.x, sprite.getY() + shadowOffset.y);
			shadowSprite.setOriginCenter();
			shadowSprite.setRotation(sprite.getRotation());
		}
	}

	// ANIMATIONS
	
	public void scaleIn(float sc, float duration, float delay){
		// The start scale applies at once, even while the tween waits out its delay.
		sprite.setScale(sc);
		Tween.to(getSprite(), 2, duration).target(1).delay(delay).ease(TweenEquations.easeInOutQuad).start(tweenManager);
	}
	
	public void scaleFrom(float start, float end, float duration, float delay) {
		sprite.setScale(start);
		Tween.to(getSprite(), 2, duration).target(end).delay(delay).ease(TweenEquations.easeInOutQuad).start(tweenManager);
	}
	
	public void scaleOut(float duration, float delay) {
		Tween.to(getSprite(), 2, duration).target(0).delay(delay).ease(TweenEquations.easeInOutQuad).start(tweenManager);
	}
	

	public void tweenPositionX(float from, float to, float sec, float delay) {
		// The start value is written immediately, before any delay, and the tween runs on the
		// current position vector.
		position.x = from;
		Tween.to(position, 2, sec).target(to).delay(delay).ease(TweenEquations.easeInOutQuad).start(tweenManager);
	}

	public void tweenPositionY(float from, float to, float sec, float delay) {
		position.y = from;
		Tween.to(position, 1, sec).target(to).delay(delay).ease(TweenEquations.easeInOutQuad).start(tweenManager);
	}

	public void fadeIn(float sec, float delay){
    	// Alpha drops to 0 at once, so draw skips the sprite for the whole delay.
    	sprite.setAlpha(0);
		Tween.to(getSprite(), 1, sec).target(1).delay(delay).ease(TweenEquations.easeInOutQuad).start(tweenManager);
	}
	
	public void fadeTo(float startAlpha, float endAlpha, float sec, float delay){
    	sprite.setAlpha(startAlpha);
		Tween.to(getSprite(), 1, sec).target(endAlpha).delay(delay).ease(TweenEquations.easeInOutQuad).start(tweenManager);
	}

	// FADE
	public void fadeOut(float sec, float delay){
    	sprite.setAlpha(1);
		Tween.to(getSprite(), 1, sec).target(0).delay(delay).ease(TweenEquations.easeInOutQuad).start(tweenManager);
	}
	
	// FADE
	public void fadeOutFrom(float start, float sec, float delay){
    	sprite.setAlpha(start);
		Tween.to(getSprite(), 1, sec).target(0).delay(delay).ease(TweenEquations.easeInOutQuad).start(tweenManager);
	}
	public void fadeOutShadow(float sec, float delay){
		// Works on the highlight sprite: it jumps to full alpha and fades back to 0, after which
		// syncSprites and draw ignore it again.
		highlightSprite.setAlpha(1);
		Tween.to(highlightSprite, 1, sec).target(0).delay(delay).ease(TweenEquations.easeInOutQuad).start(tweenManager);
	}

	// SETTERS

	public void setColor(Color color) {
		this.color = color;
		sprite.setColor(color);
	}
	
	public void setAcceleration(Vector2 acceleration) {
		// Stored by reference, so later changes by the caller alter the motion; the position and
		// velocity setters copy instead.
		this.acceleration = acceleration;
	}

	// --- GETTERS --- //

	public Vector2 getAcceleration() {
		return acceleration;
	}

	public Circle getCircle() {
		return circle;
	}

	public Sprite getHighlightSprite(){
		return highlightSprite;
	}

	public TweenManager getTweenManager() {
		return tweenManager;
	}

	public Vector2 getPosition() {
		// Returns a copy, so changing the result never moves the object.
		return position.cpy();
	}

    public Rectangle getRectangle() {
        return rectangle;
    }

	public Sprite getShadowSprite() {
		return shadowSprite;
	}

	public Sprite getSprite() {
		return sprite;
	}

    public TextureRegion getTextureRegion() {
        return textureRegion;
    }

	public Vector2 getVelocity() {
		return velocity.cpy();
	}

	public boolean isOnScreen() {
		// Allows one sprite size of slack past each world edge: for a sprite 40 wide, x must lie
		// strictly between -40 and world.width + 40.
		return getPosition().x > 0 - sprite.getWidth()
				&& getPosition().x < world.width + sprite.getWidth()
				&& getPosition().y > 0 - sprite.getHeight()
				&& getPosition().y < world.height + sprite.getHeight();
	}

	// EVENTS

	public boolean touchDown(int screenX, int screenY) {
		if (shape == Shape.CIRCLE ? circle.contains(screenX, screenY) : rectangle.contains(screenX, screenY)) {
			pressed = true;
			return true;
		}
		return false;
	}

	public boolean touchUp(int screenX, int screenY) {
		// A click needs both an earlier press on this object and a release inside it; pressed is
		// cleared either way, so releasing outside cancels the click.
		if ((shape == Shape.CIRCLE ? circle.contains(screenX, screenY) : rectangle.contains(screenX, screenY)) && pressed == true) {
			pressed = false;
			AssetLoader.clickSound.play();
			return true;

		} else {
			pressed = false;
			return false;
		}
	}
		
 // --- RENDER SPRITE --- //

	public void draw(SpriteBatch batch, ShapeRenderer shapeRenderer) {

		// Nothing is drawn when the object is off screen or the sprite is fully transparent, which
		// also hides the shadow and the highlight.
		if (isOnScreen()) {

			if (sprite.getColor().a != 0) {

				if(shadowed) shadowSprite.draw(batch);
				sprite.draw(batch);

				if (highlightSprite.getColor().a != 0) {
					highlightSprite.draw(batch);
				}

				if(Configuration.debug){
					// The batch must be active on entry; it is ended while the shape renderer
					// draws the outline, then begun again for the caller.
					batch.end();
					shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
					shapeRenderer.setColor(Palette.debugOutline);

					if(shape == Shape.RECTANGLE){
						shapeRenderer.rect(rectangle.x, rectangle.y, rectangle.width, rectangle.height);
					} else if (shape == Shape.CIRCLE){
						shapeRenderer.circle(circle.x, circle.y, circle.radius);
					}
					shapeRenderer.end();
					batch.begin();
				}
			}
		}

	}

}
