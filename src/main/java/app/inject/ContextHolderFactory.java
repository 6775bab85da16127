/*
 * A Dagger factory that builds a new LinkOpener from the provided Context on each get call.
 */
package app.inject;

import android.content.Context;

import javax.inject.Provider;

public final class ContextHolderFactory implements dagger.internal.Factory {
    public final Provider<Context> contextProvider;

    public ContextHolderFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override
    public final Object get() {
        return new LinkOpener(this.contextProvider.get());
    }
}
