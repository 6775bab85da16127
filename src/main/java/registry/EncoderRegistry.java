/*
 * Keeps encoders in registration order and returns the first one whose registered class is the
 * requested class or a supertype of it, or null when none matches. Both methods lock the registry,
 * so a lookup never sees the list mid-append.
 */
package registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A class for pairing and providing access to Encoders for arbitrary data/object types.
 */
@SuppressWarnings("rawtypes")
public class EncoderRegistry {
  private final List<EncoderEntry<?>> entries = new ArrayList<>();

  public synchronized <T> void add(@NonNull Class<T> dataClass, @NonNull codec.Encoder2<T> encoder) {
    entries.add(new EncoderEntry<>(dataClass, encoder));
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public synchronized <T> codec.Encoder2<T> getEncoder(@NonNull Class<T> dataClass) {
    for (EncoderEntry<?> entry : entries) {
      // With Object registered before String, a request for String gets the Object encoder,
      // because the scan stops at the first hit.
      if (entry.handles(dataClass)) {
        return (codec.Encoder2<T>) entry.encoder;
      }
    }
    return null;
  }

  private static final class EncoderEntry<T> {
    private final Class<T> dataClass;
    final codec.Encoder2<T> encoder;

    EncoderEntry(@NonNull Class<T> dataClass, @NonNull codec.Encoder2<T> encoder) {
      this.dataClass = dataClass;
      this.encoder = encoder;
    }

    boolean handles(@NonNull Class<?> dataClass) {
      return this.dataClass.isAssignableFrom(dataClass);
    }
  }
}
