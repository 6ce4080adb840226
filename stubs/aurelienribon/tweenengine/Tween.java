// Stand-in for the tween library's Tween: drives one value of a target to the target value.
package aurelienribon.tweenengine;

import java.util.HashMap;
import java.util.Map;

public class Tween extends BaseTween<Tween> {

	private static final Map<Class<?>, TweenAccessor<?>> accessors = new HashMap<Class<?>, TweenAccessor<?>>();

	private final Object target;
	private final int type;
	private final TweenAccessor<Object> accessor;
	private final float[] values = new float[4];
	private float from, to;
	private TweenEquation equation = TweenEquations.easeInOutQuad;

	public static void registerAccessor(Class<?> someClass, TweenAccessor<?> accessor) {
		accessors.put(someClass, accessor);
	}

	/**
	 * A tween of target's value of this type over duration seconds. The accessor is the one
	 * registered for the target's class or a superclass; failing that, a target that is a
	 * TweenAccessor is its own.
	 */
	@SuppressWarnings("unchecked")
	public static Tween to(Object target, int tweenType, float duration) {
		TweenAccessor<?> accessor = null;
		for (Class<?> c = target.getClass(); accessor == null && c != null; c = c.getSuperclass()) {
			accessor = accessors.get(c);
		}
		if (accessor == null) {
			accessor = (TweenAccessor<?>) target;
		}
		return new Tween(target, tweenType, duration, (TweenAccessor<Object>) accessor);
	}

	private Tween(Object target, int type, float duration, TweenAccessor<Object> accessor) {
		super(duration);
		this.target = target;
		this.type = type;
		this.accessor = accessor;
	}

	/** The value to reach. */
	public Tween target(float value) {
		to = value;
		return this;
	}

	public Tween ease(TweenEquation equation) {
		this.equation = equation;
		return this;
	}

	@Override
	protected void begin() {
		accessor.getValues(target, type, values);
		from = values[0];
	}

	@Override
	protected void apply(float t) {
		// Only the first value is driven; the real Tween drives as many values as getValues
		// returns.
		values[0] = from + (to - from) * equation.compute(t);
		accessor.setValues(target, type, values);
	}
}
