/*
 * Dagger factory with no inputs; each get() returns a new ClipAdMerger.
 */
package app.clips4;

import dagger.internal.Factory;

public final class ClipAdMergerFactory implements Factory {
    @Override
    public final Object get() {
        return new ClipAdMerger();
    }
}
