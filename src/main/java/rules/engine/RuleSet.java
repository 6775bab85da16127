/*
 * Filters condition holders against a data provider, returning in original order the rules whose
 * condition succeeds. evaluate and setRules share one lock, so replacing the rules waits for a
 * running evaluation.
 */
package rules.engine;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class RuleSet<T extends ConditionHolder> {
    private final Object lock = new Object();

    private List<T> rules;
    private final RuleOperators operators;
    private final ValueResolver resolver;

    public RuleSet(RuleOperators operators, ValueResolver resolver) {
        this.operators = operators;
        this.resolver = resolver;
        this.rules = new ArrayList<T>();
    }


    public List<T> evaluate(DataProvider dataProvider) throws InterruptedException, ExecutionException {
        synchronized (lock) {
            RuleContext ruleContext = new RuleContext(dataProvider, operators, resolver);
            List<T> filtered = new ArrayList<>();
            for (T rule : rules) {
                // An exception from any condition propagates and discards the partial result.
                if (rule.getCondition().evaluate(ruleContext).isSuccess()) {
                    filtered.add(rule);
                }
            }
            return filtered;
        }
    }


    public void setRules(final List<T> rules) {
        if (rules == null) return;
        synchronized (lock) {
            // The list is copied, so later changes to the caller's list don't affect evaluation. A
            // null list returns early and keeps the current rules.
            this.rules = new ArrayList<>(rules);
        }
    }
}
