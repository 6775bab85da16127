/*
 * Creates an instance through a class's public no-argument constructor, after checking it
 * subclasses the expected type. Any failure is wrapped in ServiceConfigurationError.
 */
package validation;

import java.util.ServiceConfigurationError;

public final class ProviderInstantiator {
    public static <T> T instantiate(final Class<?> clazz, Class<T> type) {
        try {
            return clazz.asSubclass(type).getConstructor().newInstance();
        } catch (Exception e) {
            throw new ServiceConfigurationError("Provider " + clazz.getName() + " could not be instantiated.", e);
        }
    }

    private ProviderInstantiator() {
    }
}
