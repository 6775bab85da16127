/*
 * Supplies SectionMapper objects without dependencies; get() forwards to newInstance(), and
 * create() returns a single factory held by the nested InstanceHolder.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class SectionMapperFactory implements Factory<SectionMapper> {
  @Override
  public SectionMapper get() {
    return newInstance();
  }

  public static SectionMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SectionMapper newInstance() {
    return new SectionMapper();
  }

  private static final class InstanceHolder {
    private static final SectionMapperFactory INSTANCE = new SectionMapperFactory();
  }
}
