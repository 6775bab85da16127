/*
 * Supplies DefaultMapper instances; get() calls newInstance(), which runs the no-argument
 * constructor, and create() returns one factory held in a lazily loaded nested class.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class DefaultMapperFactory implements Factory<DefaultMapper> {
  @Override
  public DefaultMapper get() {
    return newInstance();
  }

  public static DefaultMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultMapper newInstance() {
    return new DefaultMapper();
  }

  private static final class InstanceHolder {
    private static final DefaultMapperFactory INSTANCE = new DefaultMapperFactory();
  }
}
