/*
 * Exposes the Condition2 that RuleSet evaluates to decide whether this holder is returned.
 */
package rules.engine;

public interface ConditionHolder {
    public Condition2 getCondition();
}
