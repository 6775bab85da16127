/*
 * Dagger factory with no inputs; each get() returns a new EmptyClipsService.
 */
package app.clips4;

import dagger.internal.Factory;

public final class EmptyClipsServiceFactory implements Factory {
    @Override
    public final Object get() {
        return new EmptyClipsService();
    }
}
