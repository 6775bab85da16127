/*
 * Dagger factory with no inputs; each get() returns a new EmptyClipsCache.
 */
package app.clips4;

import dagger.internal.Factory;

public final class EmptyClipsCacheFactory implements Factory {
    @Override
    public final Object get() {
        return new EmptyClipsCache();
    }
}
