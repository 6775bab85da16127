package rules.engine;

import com.adobe.marketing.mobile.rulesengine.RulesResult;

import java.util.concurrent.ExecutionException;

/**
 * Condition checked by RuleSet once per rule per evaluate; its exceptions abort the whole pass.
 */
public interface Condition2 {
	/**
	 * Executes parsed condition and returns RulesResult
	 *
	 * @return RulesResult
	 * @throws InterruptedException if thread is interrupted
	 * @throws ExecutionException   if execution fails
	 */
	RulesResult evaluate(RuleContext context) throws InterruptedException, ExecutionException;
}
