/*
 * Lets the Universal Tween Engine animate a Sprite: tween type 1 reads and writes its alpha, and
 * any other type its scale, one float at a time.
 */
package accessors;

import aurelienribon.tweenengine.TweenAccessor;
import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Tween types: 1 alpha, 2 scale.
 */
public class SpriteAccessor implements TweenAccessor<Sprite> {

	@Override
	public int getValues(Sprite target, int tweenType, float[] returnValues) {
		returnValues[0] = tweenType == 1 ? target.getColor().a : target.getScale();
		return 1;
	}

	@Override
	public void setValues(Sprite target, int tweenType, float[] newValues) {
		if (tweenType == 1) {
			target.setAlpha(newValues[0]);
		} else {
			target.setScale(newValues[0]);
		}
	}
}
