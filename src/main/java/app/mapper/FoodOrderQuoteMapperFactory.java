/*
 * Supplies FoodOrderQuoteMapper objects: get() delegates to newInstance(), so every call yields a
 * new mapper, while getInstance() returns one shared, stateless factory.
 */
package app.mapper;

import dagger.internal.Factory;

/**
 * A factory for creating FoodOrderQuoteMapper objects.
 */
public final class FoodOrderQuoteMapperFactory implements Factory<FoodOrderQuoteMapper> {
    @Override public FoodOrderQuoteMapper get() {
        return newInstance();
    }

    public static FoodOrderQuoteMapperFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static FoodOrderQuoteMapper newInstance() {
        return new FoodOrderQuoteMapper();
    }

    /**
     * The JVM creates INSTANCE once, on first access to this holder.
     */
    private static final class InstanceHolder {
        private static final FoodOrderQuoteMapperFactory INSTANCE = new FoodOrderQuoteMapperFactory();
    }
}
