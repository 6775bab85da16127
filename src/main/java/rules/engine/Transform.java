/*
 * Converts an input value to a result; RuleRegistry stores these by name.
 */
package rules.engine;

@FunctionalInterface
public interface Transform<T> {
	T transform(Object input);
}
