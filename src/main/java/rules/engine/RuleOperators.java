package rules.engine;

import com.adobe.marketing.mobile.rulesengine.RulesResult;

/**
 * Interface that is used to plug-in a specific set of RuleOperators
 */
public interface RuleOperators {

    /**
     * Execute a unary Operator processes on the provided operand {@code A} and return the result in {@link RulesResult}
     * object
     *
     * @param operation the {@link String} to identify the operator
     * @param operand   the {@code A} to execute the operator on
     * @param <A>       the operator type
     */
    <A> RulesResult evaluate(final String operation, final A operand);

    /**
     * Execute a binary Operator processes on the provided operand {@code A} and {@code B} and return the result in
     * {@link RulesResult} object
     *
     * @param first     the {@code A} object to operate on
     * @param operation the {@link String} to identify the operator
     * @param second    the {@code B} object to operate on
     * @param <A>       the first operator type
     * @param <B>       the second operator type
     */
    <A, B> RulesResult evaluateBinary(final A first, final String operation, final B second);

}
