package app.mapper2;

import dagger.internal.Factory;

/**
 * Dagger factory for UberProductMapper: the factory itself is one shared object from getInstance,
 * and get returns a new mapper each time.
 */
public final class UberProductMapperFactory implements Factory<UberProductMapper> {
  public static UberProductMapperFactory getInstance() {
    return SingletonHolder.instance;
  }

  public static UberProductMapper newInstance() {
    return new UberProductMapper();
  }

  @Override
  public UberProductMapper get() {
    return newInstance();
  }

  /**
   * Created on first getInstance use.
   */
  private static final class SingletonHolder {
    private static final UberProductMapperFactory instance = new UberProductMapperFactory();
  }
}
