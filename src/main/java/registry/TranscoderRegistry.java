/*
 * Stores transcoders in named buckets and answers queries by walking the buckets in a configurable
 * order, then each bucket's entries in registration order. register creates a bucket on first use
 * and appends its name to the end of that order; setBuckets moves the named buckets to the front.
 * Every public method locks the registry, and each query builds a new list, so results can be kept
 * or changed without touching the registry.
 */
package registry;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import codec.ResourceTranscoder;

/**
 * In memory storage of {@link ResourceTranscoder}s.
 */
@SuppressWarnings({"rawtypes", "unchecked", "WeakerAccess"})
public class TranscoderRegistry {
    private final List<String> bucketOrder = new ArrayList<>();
    private final Map<String, List<TranscoderEntry<?, ?>>> buckets = new HashMap<>();

    @NonNull
    private synchronized List<TranscoderEntry<?, ?>> getBucket(@NonNull String bucket) {
        if (!bucketOrder.contains(bucket)) {
            bucketOrder.add(bucket);
        }
        List<TranscoderEntry<?, ?>> entries = buckets.get(bucket);
        if (entries == null) {
            entries = new ArrayList<>();
            buckets.put(bucket, entries);
        }
        return entries;
    }

    public synchronized <T, R> void register(@NonNull String bucket, @NonNull ResourceTranscoder<T, R> transcoder,
                                @NonNull Class<T> dataClass, @NonNull Class<R> transcodeClass) {
        getBucket(bucket).add(new TranscoderEntry<>(dataClass, transcodeClass, transcoder));
    }

    @NonNull
    public synchronized <T, R> List<ResourceTranscoder<T, R>> getTranscoders(@NonNull Class<T> dataClass,
                                                                @NonNull Class<R> transcodeClass) {
        List<ResourceTranscoder<T, R>> result = new ArrayList<>();
        for (String bucket : bucketOrder) {
            List<TranscoderEntry<?, ?>> entries = buckets.get(bucket);
            // A bucket placed in the order by setBuckets has no entry list until something is
            // registered into it.
            if (entries == null) {
                continue;
            }
            for (TranscoderEntry<?, ?> entry : entries) {
                if (entry.handles(dataClass, transcodeClass)) {
                    result.add((ResourceTranscoder<T, R>) entry.transcoder);
                }
            }
        }
        return result;
    }

    @NonNull
    public synchronized <T, R> List<Class<R>> getTranscodeClasses(@NonNull Class<T> dataClass,
                                                     @NonNull Class<R> transcodeClass) {
        List<Class<R>> result = new ArrayList<>();
        for (String bucket : bucketOrder) {
            List<TranscoderEntry<?, ?>> entries = buckets.get(bucket);
            if (entries == null) {
                continue;
            }
            for (TranscoderEntry<?, ?> entry : entries) {
                // A transcode class reached through several entries or buckets is listed once, at
                // its first position.
                if (entry.handles(dataClass, transcodeClass)
                        && !result.contains((Class<R>) entry.transcodeClass)) {
                    // The entry's own class is returned, which can be narrower than the requested
                    // one, such as String for a CharSequence request.
                    result.add((Class<R>) entry.transcodeClass);
                }
            }
        }
        return result;
    }

    public synchronized void setBuckets(@NonNull List<String> buckets) {
        final List<String> oldBuckets = new ArrayList<>(bucketOrder);
        bucketOrder.clear();
        for (String bucket : buckets) {
            bucketOrder.add(bucket);
        }
        // Old buckets left out of the new list keep their relative order after it: order [a, b, c]
        // with setBuckets([c, x]) becomes [c, x, a, b].
        for (String oldBucket : oldBuckets) {
            // Here buckets is the parameter list, which hides the map field of the same name.
            if (!buckets.contains(oldBucket)) {
                bucketOrder.add(oldBucket);
            }
        }
    }

    private static class TranscoderEntry<T, R> {
        private final Class<T> dataClass;
        final Class<R> transcodeClass;
        final ResourceTranscoder<T, R> transcoder;

        public TranscoderEntry(@NonNull Class<T> dataClass, @NonNull Class<R> transcodeClass,
                               ResourceTranscoder<T, R> transcoder) {
            this.dataClass = dataClass;
            this.transcodeClass = transcodeClass;
            this.transcoder = transcoder;
        }

        public boolean handles(@NonNull Class<?> dataClass, @NonNull Class<?> transcodeClass) {
            // An entry for (Object, String) matches a request for (Integer, CharSequence), since
            // Object accepts Integer and String is a CharSequence; a request for (Integer,
            // Integer) does not match it.
            return this.dataClass.isAssignableFrom(dataClass) && transcodeClass
                    .isAssignableFrom(this.transcodeClass);
        }
    }
}
