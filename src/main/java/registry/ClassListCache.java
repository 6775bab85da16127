/*
 * Memoizes a list of classes for each combination of data, resource and transcode class, with the
 * map locked on itself for every read and write. Lookups borrow one reusable key from an atomic
 * holder and hand it back afterwards. Stores always build a fresh key, so the map never holds the
 * borrowed key and it can be rewritten freely.
 */
package registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import keys.MultiClassKey;

/**
 * Caches lists of classes for a given data class, resource class and transcode class.
 */
public class ClassListCache {

    private final AtomicReference<MultiClassKey> keyHolder = new AtomicReference<>();
    private final ArrayMap<MultiClassKey, List<Class<?>>> cache = new ArrayMap<>();

    @Nullable
    public List<Class<?>> get(@NonNull Class<?> dataClass, @NonNull Class<?> resourceClass,
                              @NonNull Class<?> transcodeClass) {
        List<Class<?>> result;
        // Taking the key out leaves null behind, so a concurrent caller allocates its own key
        // instead of rewriting this one mid-lookup.
        MultiClassKey key = keyHolder.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey(dataClass, resourceClass, transcodeClass);
        } else {
            key.set(dataClass, resourceClass, transcodeClass);
        }
        synchronized (cache) {
            // Yields null when put was never called for this triple.
            result = cache.get(key);
        }
        keyHolder.set(key);
        return result;
    }

    public void put(@NonNull Class<?> dataClass, @NonNull Class<?> resourceClass,
                    @NonNull Class<?> transcodeClass, @NonNull List<Class<?>> classes) {
        synchronized (cache) {
            cache.put(new MultiClassKey(dataClass, resourceClass, transcodeClass), classes);
        }
    }
}
