/*
 * Pairs resource classes with encoders in a list kept in registration order; get scans it and
 * returns the first encoder whose registered class is the requested class or a supertype of it, or
 * null if none matches. Registering the same class twice keeps both entries, but only the earlier
 * one can ever be returned.
 */
package registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A class for pairing and providing access to {@link codec.ResourceEncoder}s for arbitrary resource
 * types.
 */
@SuppressWarnings("rawtypes")
public class ResourceEncoderRegistry {

    private final List<ResourceEncoderEntry<?>> encoders = new ArrayList<>();

    public synchronized <Z> void add(@NonNull Class<Z> resourceClass, @NonNull codec.ResourceEncoder<Z> encoder) {
        encoders.add(new ResourceEncoderEntry<>(resourceClass, encoder));
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public synchronized <Z> codec.ResourceEncoder<Z> get(@NonNull Class<Z> resourceClass) {
        // Reading the size once holds because add also locks this registry, so the list cannot
        // grow during the scan.
        int size = encoders.size();
        for (int i = 0; i < size; i++) {
            ResourceEncoderEntry<?> entry = encoders.get(i);
            if (entry.handles(resourceClass)) {
                return (codec.ResourceEncoder<Z>) entry.encoder;
            }
        }
        return null;
    }

    private static final class ResourceEncoderEntry<T> {
        private final Class<T> resourceClass;
        final codec.ResourceEncoder<T> encoder;

        ResourceEncoderEntry(@NonNull Class<T> resourceClass, @NonNull codec.ResourceEncoder<T> encoder) {
            this.resourceClass = resourceClass;
            this.encoder = encoder;
        }

        boolean handles(@NonNull Class<?> resourceClass) {
            return this.resourceClass.isAssignableFrom(resourceClass);
        }
    }
}
