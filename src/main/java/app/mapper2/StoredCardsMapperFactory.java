/*
 * Dagger factory for StoredCardsMapper; the factory is shared, but every get makes a new mapper
 * through newInstance.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class StoredCardsMapperFactory implements Factory<StoredCardsMapper> {
  @Override
  public StoredCardsMapper get() {
    return newInstance();
  }

  public static StoredCardsMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StoredCardsMapper newInstance() {
    return new StoredCardsMapper();
  }

  /**
   * The instance is created on the first create call.
   */
  private static final class InstanceHolder {
    private static final StoredCardsMapperFactory INSTANCE = new StoredCardsMapperFactory();
  }
}
