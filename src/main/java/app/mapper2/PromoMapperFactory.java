/*
 * Provides PromoMapper objects with no dependencies, a new one per get(), from a single factory
 * that create() lazily initializes through InstanceHolder.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class PromoMapperFactory implements Factory<PromoMapper> {
  @Override
  public PromoMapper get() {
    return newInstance();
  }

  public static PromoMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PromoMapper newInstance() {
    return new PromoMapper();
  }

  private static final class InstanceHolder {
    private static final PromoMapperFactory INSTANCE = new PromoMapperFactory();
  }
}
