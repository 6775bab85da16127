/*
 * Builds a new StoryNavigator on each get call from the StoriesStateHolder provider, the holder
 * type that SessionFactory creates.
 */
package app.flow.factory;

import javax.inject.Provider;

public final class QuoteFactory implements dagger.internal.Factory {

    public final Provider<StoriesStateHolder> cartProvider;

    public QuoteFactory(Provider<StoriesStateHolder> cartProvider) {
        this.cartProvider = cartProvider;
    }

    @Override
    public final Object get() {
        return new StoryNavigator(cartProvider.get());
    }
}
