package accessors;

import aurelienribon.tweenengine.TweenAccessor;

/**
 * One float that tweens can drive; it is its own accessor, for tween type -1.
 */
public class Value implements TweenAccessor<Value> {

	/**
	 * Private with no getter, so only tweens and setValue change it.
	 */
	private float value;

	public void setValue(float value) {
		this.value = value;
	}

	@Override
	public int getValues(Value target, int tweenType, float[] returnValues) {
		// The tween type is not checked: every type reads and writes this one value.
		returnValues[0] = target.value;
		return 1;
	}

	@Override
	public void setValues(Value target, int tweenType, float[] newValues) {
		target.value = newValues[0];
	}
}
