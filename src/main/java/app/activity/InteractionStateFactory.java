/*
 * Dagger factory that returns a fresh, empty InteractionState on each get().
 */
package app.activity;

import dagger.internal.Factory;

public final class InteractionStateFactory implements Factory {
    @Override
    public final Object get() {
        return new InteractionState();
    }

}
