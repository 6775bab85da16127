/*
 * Produces GameSummaryMapper instances without dependencies; the nested holder class delays
 * creating the shared factory until create() first runs, and get() builds a new mapper per call.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class GameSummaryMapperFactory implements Factory<GameSummaryMapper> {
  @Override
  public GameSummaryMapper get() {
    return newInstance();
  }

  public static GameSummaryMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GameSummaryMapper newInstance() {
    return new GameSummaryMapper();
  }

  private static final class InstanceHolder {
    private static final GameSummaryMapperFactory INSTANCE = new GameSummaryMapperFactory();
  }
}
