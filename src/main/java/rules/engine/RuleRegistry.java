/*
 * ValueResolver backed by a name-to-Transform map. resolve applies the registered transform, or
 * returns the input unchanged for an unknown name. Registering an existing name replaces its
 * transform.
 */
package rules.engine;

import java.util.HashMap;
import java.util.Map;

public class RuleRegistry implements ValueResolver {

	Map<String, Transform<?>> transforms;

	public RuleRegistry() {
		transforms = new HashMap<>();
	}

	@Override
	public Object resolve(String name, Object input) {
		Transform<?> transform = transforms.get(name);
		return transform == null ? input : transform.transform(input);
	}

	public void register(String name, Transform<?> transform) {
		transforms.put(name, transform);
	}
}
