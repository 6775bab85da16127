/*
 * Dagger factory needing no inputs; each get() yields a new ClipCategoryFilter.
 */
package app.clips4;

import dagger.internal.Factory;

public final class ClipCategoryFilterFactory implements Factory {
    @Override
    public final Object get() {
        return new ClipCategoryFilter();
    }
}
