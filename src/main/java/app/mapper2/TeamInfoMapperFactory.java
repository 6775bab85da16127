/*
 * Supplies new TeamInfoMapper objects, which take no dependencies, through one lazily initialized
 * factory instance.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class TeamInfoMapperFactory implements Factory<TeamInfoMapper> {
  public static TeamInfoMapperFactory getInstance() {
    return SingletonHolder.instance;
  }

  public static TeamInfoMapper newInstance() {
    return new TeamInfoMapper();
  }

  @Override
  public TeamInfoMapper get() {
    return newInstance();
  }

  private static final class SingletonHolder {
    /**
     * The holder class delays creating this until the first getInstance() call, and the JVM runs
     * it once.
     */
    private static final TeamInfoMapperFactory instance = new TeamInfoMapperFactory();
  }
}
