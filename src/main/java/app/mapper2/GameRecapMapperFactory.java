package app.mapper2;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GameRecapMapperFactory implements Factory<GameRecapMapper> {
  private final Provider<GameScoreMapper> provider;

  public GameRecapMapperFactory(Provider<GameScoreMapper> provider) {
    this.provider = provider;
  }

  public static GameRecapMapperFactory create(Provider<GameScoreMapper> provider) {
    return new GameRecapMapperFactory(provider);
  }

  public static GameRecapMapper newInstance(GameScoreMapper gameScoreMapper) {
    return new GameRecapMapper(gameScoreMapper);
  }

  @Override
  public GameRecapMapper get() {
    // A GameScoreMapper is requested on each call, so a new GameRecapMapper may receive a new
    // GameScoreMapper each time.
    return newInstance(provider.get());
  }
}
