/*
 * Memoizes p values keyed by a data, resource and transcode class triple, with the map locked on
 * itself. A null path given to put is stored as the shared EMPTY_PATH, so get has three outcomes:
 * null when the triple was never stored, EMPTY_PATH when it was stored as absent (which
 * isEmptyPath detects), or a stored path. Lookups reuse one key through getKey and return it to
 * the holder afterwards, while put always builds its own key.
 */
package registry;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.p;

import pool.Pool;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import keys.MultiClassKey;

/**
 * Caches and retrieves previously built {@link com.bumptech.glide.load.engine.p} for a given
 * data class, resource class, and transcode class.
 */
@SuppressWarnings({"WeakerAccess", "rawtypes"})
public class DecodePathCache {
    // Stored in place of a missing path, so that lookups which found nothing are cached as well.
    private static final p<?, ?, ?> EMPTY_PATH =
            new p<>(Object.class, Object.class, Object.class,
                    Collections.singletonList(
                            new com.bumptech.glide.load.engine.g<>(
                                    Object.class,
                                    Object.class,
                                    Object.class,
                                    Collections.emptyList(),
                                    new Pool<>(),
                                    null)),
                    null);

    private final ArrayMap<MultiClassKey, p<?, ?, ?>> cache = new ArrayMap<>();

    private final AtomicReference<MultiClassKey> keyHolder = new AtomicReference<>();

    @SuppressWarnings({"unchecked"})
    @Nullable
    public <Data, TResource, Transcode> p<Data, TResource, Transcode> get(
            Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
        p<Data, TResource, Transcode> result;
        MultiClassKey key = getKey(dataClass, resourceClass, transcodeClass);
        synchronized (cache) {
            // The generic types are not checked at runtime here; they line up only if the stored
            // value was built for the same three classes.
            result = (p<Data, TResource, Transcode>) cache.get(key);
        }
        // The key is handed back only after the lock is released, ready for the next lookup; the
        // map never holds it because put builds a separate key.
        keyHolder.set(key);
        return result;
    }

    public void put(
            Class<?> dataClass,
            Class<?> resourceClass,
            Class<?> transcodeClass,
            @Nullable p<?, ?, ?> path) {
        synchronized (cache) {
            cache.put(
                    new MultiClassKey(dataClass, resourceClass, transcodeClass),
                    path == null ? EMPTY_PATH : path);
        }
    }

    public boolean isEmptyPath(@Nullable p<?, ?, ?> path) {
        // Uses EMPTY_PATH's equals, so a null argument is compared rather than dereferenced.
        return EMPTY_PATH.equals(path);
    }

    // Reuses a lookup key between calls instead of allocating a new one each time.
    private MultiClassKey getKey(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        // Clearing the holder means two threads never share one key; whichever finds it empty
        // simply allocates a new one.
        MultiClassKey key = keyHolder.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey();
        }
        key.set(dataClass, resourceClass, transcodeClass);
        return key;
    }
}
