/*
 * A Dagger factory that builds a new ClipLikeHolder on every get, wrapping whatever
 * AttributesCache its provider returns at that moment.
 */
package factory;

import app.factory2.ClipLikeHolder;

import javax.inject.Provider;

import app.stories.AttributesCache;
import dagger.internal.Factory;

public final class ClipLikeHolderFactory implements Factory {
    public final Provider attributesCacheProvider;

    public ClipLikeHolderFactory(Provider attributesCacheProvider) {
        this.attributesCacheProvider = attributesCacheProvider;
    }

    @Override
    public final Object get() {
        // The provider is raw, so its result is cast; a binding of another type fails here with
        // ClassCastException.
        AttributesCache attributesCache = (AttributesCache) this.attributesCacheProvider.get();
        return new ClipLikeHolder(attributesCache);
    }
}
