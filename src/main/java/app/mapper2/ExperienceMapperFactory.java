/*
 * Provides ExperienceMapper for injection; create() returns the one factory in InstanceHolder, and
 * get() forwards to newInstance(), producing a separate mapper each time.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class ExperienceMapperFactory implements Factory<ExperienceMapper> {
  @Override
  public ExperienceMapper get() {
    return newInstance();
  }

  public static ExperienceMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExperienceMapper newInstance() {
    return new ExperienceMapper();
  }

  private static final class InstanceHolder {
    private static final ExperienceMapperFactory INSTANCE = new ExperienceMapperFactory();
  }
}
