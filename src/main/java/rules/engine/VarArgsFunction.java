package rules.engine;

/**
 * Functional interface that represents a function that accepts an arbitrary number of args and returns a result
 *
 * @param <T> the return type of this function
 */
@FunctionalInterface
public interface VarArgsFunction<T> {

    /**
     * Executes the function on the provided arguments
     *
     * @param args provided variable arguments
     * @return an value of type <T> resulting of executing {@link VarArgsFunction#invoke(Object...)}
     */
    T invoke(final Object... args);

}
