// Stand-in for the tween library's TweenManager: advances its tweens and drops finished ones.
package aurelienribon.tweenengine;

import java.util.ArrayList;

public class TweenManager {

	private final ArrayList<BaseTween<?>> tweens = new ArrayList<BaseTween<?>>();

	void add(BaseTween<?> tween) {
		tweens.add(tween);
	}

	/** Tweens started by a callback during this call are first advanced by the next one. */
	public void update(float delta) {
		for (BaseTween<?> tween : new ArrayList<BaseTween<?>>(tweens)) {
			tween.update(delta);
		}
		tweens.removeIf(tween -> tween.finished);
	}
}
