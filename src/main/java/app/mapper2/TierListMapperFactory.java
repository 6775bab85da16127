/*
 * Builds TierListMapper through its no-argument constructor; one factory, lazily created in
 * InstanceHolder, serves every create() call, and each get() returns a new mapper.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class TierListMapperFactory implements Factory<TierListMapper> {
  @Override
  public TierListMapper get() {
    return newInstance();
  }

  public static TierListMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TierListMapper newInstance() {
    return new TierListMapper();
  }

  private static final class InstanceHolder {
    private static final TierListMapperFactory INSTANCE = new TierListMapperFactory();
  }
}
