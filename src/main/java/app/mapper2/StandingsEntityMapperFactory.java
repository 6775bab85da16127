package app.mapper2;

import dagger.internal.Factory;

public final class StandingsEntityMapperFactory implements Factory<StandingsEntityMapper> {
  public static StandingsEntityMapperFactory getInstance() {
    return SingletonHolder.instance;
  }

  public static StandingsEntityMapper newInstance() {
    return new StandingsEntityMapper();
  }

  @Override
  public StandingsEntityMapper get() {
    return newInstance();
  }

  /**
   * Shared factory created once, on first use; each get builds a separate StandingsEntityMapper.
   */
  private static final class SingletonHolder {
    private static final StandingsEntityMapperFactory instance = new StandingsEntityMapperFactory();
  }
}
