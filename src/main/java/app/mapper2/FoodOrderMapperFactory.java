/*
 * Produces FoodOrderMapper objects that combine a StoredCardsMapper and a
 * FoodOrderQuoteEntityMapper. The two providers are fixed at construction and read only when get()
 * runs, so building the factory does not yet create either dependency. newInstance takes the
 * dependencies directly for callers that already have them.
 */
package app.mapper2;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FoodOrderMapperFactory implements Factory<FoodOrderMapper> {
  private final Provider<StoredCardsMapper> firstProvider;

  private final Provider<FoodOrderQuoteEntityMapper> secondProvider;

  public FoodOrderMapperFactory(Provider<StoredCardsMapper> firstProvider,
      Provider<FoodOrderQuoteEntityMapper> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static FoodOrderMapperFactory create(Provider<StoredCardsMapper> firstProvider,
      Provider<FoodOrderQuoteEntityMapper> secondProvider) {
    return new FoodOrderMapperFactory(firstProvider, secondProvider);
  }

  /**
   * Both parameters are positional, so their order has to match the FoodOrderMapper constructor.
   */
  public static FoodOrderMapper newInstance(StoredCardsMapper storedCardsMapper, FoodOrderQuoteEntityMapper foodOrderQuoteEntityMapper) {
    return new FoodOrderMapper(storedCardsMapper, foodOrderQuoteEntityMapper);
  }

  @Override
  public FoodOrderMapper get() {
    // StoredCardsMapper is requested before FoodOrderQuoteEntityMapper, matching constructor order. Every call
    // creates a new FoodOrderMapper.
    return newInstance(firstProvider.get(), secondProvider.get());
  }
}
