package rules.engine;

/**
 * {@link Evaluable} that invokes a {@link VarArgsFunction} with the stored arguments
 *
 * @param <T> the return type of this {@link FunctionEvaluable}
 */
public class FunctionEvaluable<T> implements Evaluable<T> {

	/**
	 * Invoked with the stored args only; the context is ignored.
	 */
	private final VarArgsFunction<T> function;
	private final Object[] args;

	public FunctionEvaluable(final VarArgsFunction<T> function, final Object... args) {
		this.function = function;
		// The array is kept as given, so later changes by the caller show up in results.
		this.args = args;
	}

	@Override
	public T evaluate(RuleContext context) {
		return function.invoke(args);
	}
}
