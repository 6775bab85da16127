/*
 * Supplies FoodOrderQuoteEntityMapper instances: getInstance returns one shared factory held in a
 * nested holder class, and get builds a new mapper through newInstance each time.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class FoodOrderQuoteEntityMapperFactory implements Factory<FoodOrderQuoteEntityMapper> {
  public static FoodOrderQuoteEntityMapperFactory getInstance() {
    return SingletonHolder.instance;
  }

  public static FoodOrderQuoteEntityMapper newInstance() {
    return new FoodOrderQuoteEntityMapper();
  }

  @Override
  public FoodOrderQuoteEntityMapper get() {
    return newInstance();
  }

  /**
   * One factory instance, created on first use; every get returns a new FoodOrderQuoteEntityMapper.
   */
  private static final class SingletonHolder {
    private static final FoodOrderQuoteEntityMapperFactory instance = new FoodOrderQuoteEntityMapperFactory();
  }
}
