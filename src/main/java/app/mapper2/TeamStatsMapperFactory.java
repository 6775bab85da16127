/*
 * Creates a new TeamStatsMapper on every get(), without dependencies, through one shared factory
 * instance.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class TeamStatsMapperFactory implements Factory<TeamStatsMapper> {
  public static TeamStatsMapperFactory getInstance() {
    return SingletonHolder.instance;
  }

  public static TeamStatsMapper newInstance() {
    return new TeamStatsMapper();
  }

  @Override
  public TeamStatsMapper get() {
    return newInstance();
  }

  private static final class SingletonHolder {
    /**
     * This is initialized lazily and exactly once, when SingletonHolder is first referenced from
     * getInstance().
     */
    private static final TeamStatsMapperFactory instance = new TeamStatsMapperFactory();
  }
}
