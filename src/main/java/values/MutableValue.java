package values;

import accessors.Value;

/**
 * The same tweenable float as accessors.Value, under the name the menu uses.
 */
public class MutableValue extends Value {
}
