/*
 * Creates DetailMapper objects for injection; no dependencies are needed, so a single shared
 * factory suffices, and each get() returns a newly constructed mapper.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class DetailMapperFactory implements Factory<DetailMapper> {
  @Override
  public DetailMapper get() {
    return newInstance();
  }

  public static DetailMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DetailMapper newInstance() {
    return new DetailMapper();
  }

  private static final class InstanceHolder {
    private static final DetailMapperFactory INSTANCE = new DetailMapperFactory();
  }
}
