// Stand-in for the tween library's TweenAccessor: reads and writes the values a tween type drives.
package aurelienribon.tweenengine;

public interface TweenAccessor<T> {

	/** Puts the current values into returnValues and returns how many there are. */
	int getValues(T target, int tweenType, float[] returnValues);

	void setValues(T target, int tweenType, float[] newValues);
}
