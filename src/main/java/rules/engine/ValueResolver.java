/*
 * Maps a name and an input to a resolved value; RuleRegistry implements it.
 */
package rules.engine;

public interface ValueResolver {
	Object resolve(String name, Object input);
}
