package stories;

import dagger.internal.Factory;
import ads.InitialPageResolver;

/**
 * Hands out the InitialPageResolver object; it holds no state, so every get() returns the same one.
 */
public final class StoriesMapper implements Factory {
    public static final StoriesMapper INSTANCE = new StoriesMapper();

    @Override
    public final Object get() {
        return InitialPageResolver.INSTANCE;
    }
}
