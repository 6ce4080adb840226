package gameobjects;

import accessors.SpriteAccessor;
import accessors.Vector2Accessor;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.TweenManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.u_2;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import configuration.Configuration;
import gameworld.GameWorld;
import helpers.AssetLoader;
import helpers.Palette;

/**
 * Base for drawable world objects: owns a sprite, a highlight copy and an optional shadow copy,
 * plus position, velocity, acceleration and its own tween manager. Only the collider that matches
 * the shape is created; the other stays null.
 */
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

	public Shape shape;
	public boolean pressed = false;
	public boolean shadowed = false;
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

		// A circle's radius is half the width, so a circle shape ignores height for collision.
		if (shape == Shape.CIRCLE) {
			circle = new Circle(x,y, width / 2);
		} else if (shape == Shape.RECTANGLE) {
			rectangle = new Rectangle(x, y, width, height);
		}

		position = new Vector2(x, y);
		velocity = new Vector2();
		acceleration = new Vector2();
		sprite = new Sprite(textureRegion);
		sprite.h0(position.a, position.b);
		sprite.l0(width, height);

		this.color = color;
		sprite.b0(color);

		// The highlight starts fully transparent; while its alpha stays at zero, syncSprites and
		// draw skip it.
		highlightSprite = new Sprite(textureRegion);
		highlightSprite.h0(position.a, position.b);
		highlightSprite.l0(width, height);
		highlightSprite.V(0);

		// Accessors are registered again by every instance; each object then gets a tween manager
		// of its own that only its own update advances.
		Tween.registerAccessor(Sprite.class, new SpriteAccessor());
		Tween.registerAccessor(Vector2.class, new Vector2Accessor());
    	tweenManager = new TweenManager();

	}

	/**
	 * Both setPosition overloads replace the vector instead of changing it, so a tween already
	 * running on the old position keeps moving a vector that is no longer used.
	 */
	public void setPosition(float x, float y) {
			position = new Vector2(x, y);
	}
	
	public void setPosition(Vector2 position) {
			this.position = new Vector2(position.i());
	}
	
	public void setRotation(float degrees){
		getSprite().j0(degrees);
	}
	
	/**
	 * The shadow copies the sprite's size and place at this moment, so call this after the size is
	 * set; calling it with false still builds a shadow sprite.
	 */
	public void setShadowed(boolean shadowed){

		this.shadowed = shadowed;

		shadowSprite = new Sprite(sprite.f());

		shadowSprite.l0(sprite.O(), sprite.H());
		shadowSprite.h0(sprite.P(), sprite.Q());
		shadowSprite.b0(Color.i);
		shadowSprite.V(0.3f);
		
	}
	
	public void setShadowOffset(float a, float b){
		shadowOffset.R0(a,b);
	}

	public void setVelocity(float a, float b) {
		velocity = new Vector2(a, b);
	}
	
	public void setVelocity(Vector2 velocity) {
			this.velocity = new Vector2(velocity.i());
	}
	
	/**
	 * Tweens run first so that a tweened position is then moved by velocity in the same frame.
	 * Velocity is updated before position, so a new acceleration shows up in this frame's
	 * movement.
	 */
	public void update(float delta) {
		tweenManager.update(delta);
		velocity.M(acceleration.i().e(delta));
		position.M(velocity.i().e(delta));
		
		// A circle collider is stored by its center, so the radius is added to the position, which
		// is the lower left corner. With width 40 at position (100, 50), the center is (120, 70).
		if (shape == Shape.RECTANGLE)
			rectangle.D(position);
		else if (shape == Shape.CIRCLE)
			circle.k(position.a + circle.c, position.b + circle.c);
		
		sprite.h0(position.a, position.b);
		sprite.f0();

		syncSprites();
	}

	/**
	 * Highlight and shadow follow the main sprite's rotation and position. The shadow also follows
	 * its origin and size, shifted by shadowOffset, which is (5, -5) unless changed.
	 */
	public void syncSprites() {

		if (highlightSprite.G().d != 0) {
			highlightSprite.i0(getSprite().K());
			highlightSprite.h0(getPosition().a, getPosition().b);
			highlightSprite.f0();
		}

		if(shadowed){

			shadowSprite.k0(sprite.L(), sprite.M());
	        shadowSprite.l0(sprite.O(), sprite.H());
			shadowSprite.h0(sprite.P() + shadowOffset.a, sprite.Q() + shadowOffset.b);
			shadowSprite.f0();
			shadowSprite.i0(sprite.K());
		}
	}

	// ANIMATIONS
	
	public void scaleIn(float sc, float duration, float delay){
		// The scale tweens set the start value on the sprite at once, so the object jumps to that
		// scale even when the tween has a delay.
		sprite.j0(sc);
		Tween.B0(getSprite(), 2, duration).r0(1).e(delay).ease(TweenEquations.s).start(tweenManager);
	}
	
	public void scaleFrom(float start, float end, float duration, float delay) {
		sprite.j0(start);
		Tween.B0(getSprite(), 2, duration).r0(end).e(delay).ease(TweenEquations.s).start(tweenManager);
	}
	
	public void scaleOut(float duration, float delay) {
		Tween.B0(getSprite(), 2, duration).r0(0).e(delay).ease(TweenEquations.s).start(tweenManager);
	}
	

	/**
	 * The position tweens write into the current position vector, so a later setPosition call
	 * breaks the link with them.
	 */
	public void tweenPositionX(float from, float to, float sec, float delay) {
		position.a = from;
		Tween.B0(position, 2, sec).r0(to).e(delay).ease(TweenEquations.s).start(tweenManager);
	}

	public void tweenPositionY(float from, float to, float sec, float delay) {
		position.b = from;
		Tween.B0(position, 1, sec).r0(to).e(delay).ease(TweenEquations.s).start(tweenManager);
	}

	public void fadeIn(float sec, float delay){
    	sprite.V(0);
		Tween.B0(getSprite(), 1, sec).r0(1).e(delay).ease(TweenEquations.s).start(tweenManager);
	}
	
	public void fadeTo(float startAlpha, float endAlpha, float sec, float delay){
    	sprite.V(startAlpha);
		Tween.B0(getSprite(), 1, sec).r0(endAlpha).e(delay).ease(TweenEquations.s).start(tweenManager);
	}

	// FADE
	public void fadeOut(float sec, float delay){
    	sprite.V(1);
		Tween.B0(getSprite(), 1, sec).r0(0).e(delay).ease(TweenEquations.s).start(tweenManager);
	}
	
	// FADE
	public void fadeOutFrom(float start, float sec, float delay){
    	sprite.V(start);
		Tween.B0(getSprite(), 1, sec).r0(0).e(delay).ease(TweenEquations.s).start(tweenManager);
	}
	/**
	 * Despite the name, this fades the highlight sprite, not the shadow.
	 */
	public void fadeOutShadow(float sec, float delay){
		highlightSprite.V(1);
		Tween.B0(highlightSprite, 1, sec).r0(0).e(delay).ease(TweenEquations.s).start(tweenManager);
	}

	// SETTERS

	public void setColor(Color color) {
		this.color = color;
		sprite.b0(color);
	}
	
	public void setAcceleration(Vector2 acceleration) {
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

	/**
	 * Returns a copy, so changing the result does not move the object; the same holds for
	 * getVelocity.
	 */
	public Vector2 getPosition() {
		return position.i();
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
		return velocity.i();
	}

	/**
	 * An object counts as on screen while any part of its size could still be inside the world
	 * bounds, with a margin of one sprite width or height on each side.
	 */
	public boolean isOnScreen() {
		return getPosition().a > 0 - sprite.O()
				&& getPosition().a < world.width + sprite.O()
				&& getPosition().b > 0 - sprite.H()
				&& getPosition().b < world.height + sprite.H();
	}

	// EVENTS

	public boolean touchDown(int screenX, int screenY) {
		if (shape == Shape.CIRCLE ? circle.b(screenX, screenY) : rectangle.b(screenX, screenY)) {
			pressed = true;
			return true;
		}
		return false;
	}

	/**
	 * A click needs press and release both inside the rectangle; any release clears the pressed
	 * flag.
	 */
	public boolean touchUp(int screenX, int screenY) {
		if ((shape == Shape.CIRCLE ? circle.b(screenX, screenY) : rectangle.b(screenX, screenY)) && pressed == true) {
			pressed = false;
			AssetLoader.clickSound.play();
			return true;

		} else {
			pressed = false;
			return false;
		}
	}
		
 // --- RENDER SPRITE --- //

	public void draw(u_2 batch, ShapeRenderer shapeRenderer) {

		// Nothing is drawn while the main sprite has zero alpha, and that includes the shadow and
		// the highlight.
		if (isOnScreen()) {

			if (sprite.G().d != 0) {

				if(shadowed) shadowSprite.D(batch);
				sprite.D(batch);

				if (highlightSprite.G().d != 0) {
					highlightSprite.D(batch);
				}

				// The batch is ended before the shape renderer draws and started again after it,
				// so the two never draw at the same time.
				if(Configuration.debug){
					batch.a();
					shapeRenderer.o(ShapeRenderer.ShapeType.Line);
					shapeRenderer.e(Palette.debugOutline);

					if(shape == Shape.RECTANGLE){
						shapeRenderer.w1(rectangle.a, rectangle.b, rectangle.c, rectangle.d);
					} else if (shape == Shape.CIRCLE){
						shapeRenderer.K(circle.a, circle.b, circle.c);
					}
					shapeRenderer.a();
					batch.d();
				}
			}
		}

	}

}
