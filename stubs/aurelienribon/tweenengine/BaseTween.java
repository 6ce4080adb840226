// Stand-in for the tween library's BaseTween: timing, repeats and the callback.
package aurelienribon.tweenengine;

public abstract class BaseTween<T> {

	private float wait, duration, repeatDelay, time;
	private int repeats, triggers = TweenCallback.COMPLETE;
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
	public T delay(float delay) {
		wait += delay;
		return self();
	}

	/** Runs count more times after the first, each after delay and from the start values again. */
	public T repeat(int count, float delay) {
		repeats = count;
		repeatDelay = delay;
		return self();
	}

	/** Which events reach the callback; COMPLETE is the default. */
	public T setCallbackTriggers(int flags) {
		triggers = flags;
		return self();
	}

	public T setCallback(TweenCallback callback) {
		this.callback = callback;
		return self();
	}

	public T start(TweenManager manager) {
		manager.add(this);
		return self();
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
				// Only COMPLETE is sent here; the real library also sends BEGIN, START and END
				// when their flags are set.
				if ((triggers & TweenCallback.COMPLETE) != 0 && callback != null) {
					callback.onEvent(TweenCallback.COMPLETE, this);
				}
			}
		}
	}
}
