package rules.engine;

import java.util.concurrent.ExecutionException;

/**
 * Interface which when implemented allows for executing and getting the result of a function/method
 *
 * @param <T> the return type of {@link Evaluable#evaluate(RuleContext)}
 */
public interface Evaluable<T> {

    /**
     * Executes the implementing method/function and for getting the result
     *
     * @return the {@link T} result of running {@link Evaluable#evaluate(RuleContext)}
     */
    T evaluate(final RuleContext context) throws InterruptedException, ExecutionException;

}
