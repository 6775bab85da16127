/*
 * Dagger factory with no inputs; each get() returns a new EmptyClipsConfig.
 */
package app.clips4;

import dagger.internal.Factory;

public final class EmptyClipsConfigFactory implements Factory {
    @Override
    public final Object get() {
        return new EmptyClipsConfig();
    }
}
