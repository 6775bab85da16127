/*
 * Evaluable that returns its stored value and ignores the context.
 */
package rules.engine;

public class ValueEvaluable<T> implements Evaluable<T> {

	private final T value;

	public ValueEvaluable(final T value) {
		this.value = value;
	}

	@Override
	public T evaluate(RuleContext context) {
		return value;
	}
}
