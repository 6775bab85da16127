/*
 * Provides SectionMapper2, a separate type from SectionMapper, through its no-argument
 * constructor; create() returns one shared factory and get() builds a new mapper.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class SectionMapper2Factory implements Factory<SectionMapper2> {
  @Override
  public SectionMapper2 get() {
    return newInstance();
  }

  public static SectionMapper2Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SectionMapper2 newInstance() {
    return new SectionMapper2();
  }

  private static final class InstanceHolder {
    private static final SectionMapper2Factory INSTANCE = new SectionMapper2Factory();
  }
}
