// Stand-in for the tween library's TweenEquations.
package aurelienribon.tweenengine;

public class TweenEquations {

	/** Quadratic in-out. */
	public static final TweenEquation easeInOutQuad = new TweenEquation() {
		@Override
		public float compute(float t) {
			return t < 0.5f ? 2 * t * t : 1 - 2 * (1 - t) * (1 - t);
		}
	};
}
