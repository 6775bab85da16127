/*
 * Hands out new CountryMapper objects, which need no dependencies, through one shared factory
 * instance.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class CountryMapperFactory implements Factory<CountryMapper> {
  public static CountryMapperFactory getInstance() {
    // The holder class is loaded, and the single factory created, only on the first getInstance()
    // call.
    return SingletonHolder.instance;
  }

  public static CountryMapper newInstance() {
    return new CountryMapper();
  }

  @Override
  public CountryMapper get() {
    return newInstance();
  }

  private static final class SingletonHolder {
    private static final CountryMapperFactory instance = new CountryMapperFactory();
  }
}
