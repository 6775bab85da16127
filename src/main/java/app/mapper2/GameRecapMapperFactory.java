package app.mapper2;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GameRecapMapperFactory implements Factory<GameRecapMapper> {
  private final Provider<GameMapper2> provider;

  public GameRecapMapperFactory(Provider<GameMapper2> provider) {
    this.provider = provider;
  }

  public static GameRecapMapperFactory create(Provider<GameMapper2> provider) {
    return new GameRecapMapperFactory(provider);
  }

  public static GameRecapMapper newInstance(GameMapper2 gameMapper2) {
    return new GameRecapMapper(gameMapper2);
  }

  @Override
  public GameRecapMapper get() {
    // A GameMapper2 is requested on each call, so a new GameRecapMapper may receive a new
    // GameMapper2 each time.
    return newInstance(provider.get());
  }
}
