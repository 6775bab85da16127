package app.mapper2;

import dagger.internal.Factory;

public final class SectionMapper3Factory implements Factory<SectionMapper3> {
  public static SectionMapper3Factory getInstance() {
    return SingletonHolder.instance;
  }

  public static SectionMapper3 newInstance() {
    return new SectionMapper3();
  }

  @Override
  public SectionMapper3 get() {
    return newInstance();
  }

  /**
   * Shared factory made once through class initialization; each get builds a new mapper.
   */
  private static final class SingletonHolder {
    private static final SectionMapper3Factory instance = new SectionMapper3Factory();
  }
}
