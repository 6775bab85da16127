/*
 * Bundles the data provider, operators and resolver into one object. RuleSet.evaluate builds one
 * per call and passes it to every condition.
 */
package rules.engine;

public class RuleContext {

    public final DataProvider dataProvider;
    public final RuleOperators operators;
    public final ValueResolver resolver;

    public RuleContext(DataProvider dataProvider, RuleOperators operators, ValueResolver resolver) {
        this.dataProvider = dataProvider;
        this.operators = operators;
        this.resolver = resolver;
    }
}
