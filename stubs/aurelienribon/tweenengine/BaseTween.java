// Stand-in for the tween library's BaseTween, under the short member names the game calls (with
// the long names beside them where the game uses those): timing, repeats and the callback.
package aurelienribon.tweenengine;

public abstract class BaseTween<T> {

	private float wait, duration, repeatDelay, time;
	private int repeats, triggers = 8;
	private boolean begun;
	private TweenCallback callback;
	boolean finished;

	protected BaseTween(float duration) {
		this.duration = duration;
	}

	/** Reads the start values; called once, when the first delay ends. */
	protected abstract void begin();

	/** Sets the values for progress t from 0 to 1. */
	protected abstract void apply(float t);

	@SuppressWarnings("unchecked")
	private T self() {
		return (T) this;
	}

	/** Delay before the start. */
	public T e(float delay) {
		wait += delay;
		return self();
	}

	/** Runs count more times after the first, each after delay and from the start values again. */
	public T G(int count, float delay) {
		repeats = count;
		repeatDelay = delay;
		return self();
	}

	/** Which events reach the callback; 8 (complete) is the default. */
	public T K(int flags) {
		triggers = flags;
		return self();
	}

	public T setCallbackTriggers(int flags) {
		return K(flags);
	}

	public T J(TweenCallback callback) {
		this.callback = callback;
		return self();
	}

	public T setCallback(TweenCallback callback) {
		return J(callback);
	}

	public T N(TweenManager manager) {
		manager.add(this);
		return self();
	}

	public T start(TweenManager manager) {
		return N(manager);
	}

	void update(float delta) {
		time += delta;
		while (!finished) {
			if (time < wait) {
				return;
			}
			if (!begun) {
				begun = true;
				begin();
			}
			if (time < wait + duration) {
				apply((time - wait) / duration);
				return;
			}
			apply(1);
			time -= wait + duration;
			if (repeats-- > 0) {
				wait = repeatDelay;
			} else {
				finished = true;
				if ((triggers & 8) != 0 && callback != null) {
					callback.onEvent(8, this);
				}
			}
		}
	}
}
