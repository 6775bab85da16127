/*
 * Supplies values by key to rule evaluation, reached through RuleContext.dataProvider.
 */
package rules.engine;

import java.util.concurrent.ExecutionException;

public interface DataProvider {
	Object get(String key) throws InterruptedException, ExecutionException;
}
