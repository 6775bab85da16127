/*
 * Supplies InterestsMapper objects, which take no constructor arguments, through one lazily
 * created factory shared by all callers.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class InterestsMapperFactory implements Factory<InterestsMapper> {
  public static InterestsMapperFactory getInstance() {
    return SingletonHolder.instance;
  }

  public static InterestsMapper newInstance() {
    return new InterestsMapper();
  }

  @Override
  public InterestsMapper get() {
    return newInstance();
  }

  private static final class SingletonHolder {
    /**
     * This instance is created when SingletonHolder is first used, which the JVM does once and
     * thread-safely.
     */
    private static final InterestsMapperFactory instance = new InterestsMapperFactory();
  }
}
