/*
 * Builds FoodBevMapper objects from a StoredCardMapper and a FoodOrderQuoteMapper. Both providers
 * are kept from construction; each get() asks the stored-card provider first, then the quote
 * provider, and hands both results to newInstance(). create() wraps the constructor, and
 * newInstance() serves callers that already hold both mappers.
 */
package app.mapper;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * A factory for creating FoodBevMapper objects.
 */
public final class FoodBevMapperFactory implements Factory<FoodBevMapper> {
    private final Provider<StoredCardMapper> storedCardMapperProvider;

    private final Provider<FoodOrderQuoteMapper> foodOrderQuoteMapperProvider;

    public FoodBevMapperFactory(final Provider<StoredCardMapper> storedCardMapperProvider,
            final Provider<FoodOrderQuoteMapper> foodOrderQuoteMapperProvider) {
        this.storedCardMapperProvider = storedCardMapperProvider;
        this.foodOrderQuoteMapperProvider = foodOrderQuoteMapperProvider;
    }

    /**
     * The providers are called on each get(), so whether successive FoodBevMapper instances share
     * collaborators depends only on the providers.
     */
    @Override public FoodBevMapper get() {
        return newInstance(storedCardMapperProvider.get(), foodOrderQuoteMapperProvider.get());
    }

    public static FoodBevMapperFactory create(final Provider<StoredCardMapper> storedCardMapperProvider,
            final Provider<FoodOrderQuoteMapper> foodOrderQuoteMapperProvider) {
        return new FoodBevMapperFactory(storedCardMapperProvider, foodOrderQuoteMapperProvider);
    }

    public static FoodBevMapper newInstance(final StoredCardMapper storedCardMapper,
            final FoodOrderQuoteMapper foodOrderQuoteMapper) {
        return new FoodBevMapper(storedCardMapper, foodOrderQuoteMapper);
    }
}
