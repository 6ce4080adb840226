// Stand-in for the tween library's TweenEquation: an easing from 0..1 time to 0..1 progress.
package aurelienribon.tweenengine;

public abstract class TweenEquation {

	public abstract float compute(float t);
}
