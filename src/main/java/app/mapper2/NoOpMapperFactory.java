/*
 * Creates NoOpMapper instances via the no-argument constructor; the stateless factory is shared
 * through create(), and get() builds a new mapper each call.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class NoOpMapperFactory implements Factory<NoOpMapper> {
  @Override
  public NoOpMapper get() {
    return newInstance();
  }

  public static NoOpMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoOpMapper newInstance() {
    return new NoOpMapper();
  }

  private static final class InstanceHolder {
    private static final NoOpMapperFactory INSTANCE = new NoOpMapperFactory();
  }
}
