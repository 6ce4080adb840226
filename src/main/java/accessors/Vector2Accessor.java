/*
 * Lets the tween engine drive one coordinate of a Vector2 in place: type 1 reads and writes y, and
 * every other type falls through to x.
 */
package accessors;

import aurelienribon.tweenengine.TweenAccessor;
import com.badlogic.gdx.math.Vector2;

/**
 * Tween types: 1 y, 2 x.
 */
public class Vector2Accessor implements TweenAccessor<Vector2> {

	@Override
	public int getValues(Vector2 target, int tweenType, float[] returnValues) {
		returnValues[0] = tweenType == 1 ? target.y : target.x;
		return 1;
	}

	@Override
	public void setValues(Vector2 target, int tweenType, float[] newValues) {
		if (tweenType == 1) {
			target.y = newValues[0];
		} else {
			target.x = newValues[0];
		}
	}
}
