package app.mapper2;

import app.di.InstanceFactory;

public final class TeamStatsMapperFactory implements InstanceFactory<TeamStatsMapper> {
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

  /**
   * The JVM creates this shared factory once, on first use; each get builds a fresh
   * TeamStatsMapper.
   */
  private static final class SingletonHolder {
    private static final TeamStatsMapperFactory instance = new TeamStatsMapperFactory();
  }
}
