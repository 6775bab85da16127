/*
 * Builds PlayerStatsMapper objects around a TeamStatsMapper. get() fetches that dependency from
 * the provider each time and constructs a new PlayerStatsMapper. newInstance skips the provider
 * when the caller already has a TeamStatsMapper.
 */
package app.mapper2;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PlayerStatsMapperFactory implements Factory<PlayerStatsMapper> {
  private final Provider<TeamStatsMapper> provider;

  public PlayerStatsMapperFactory(Provider<TeamStatsMapper> provider) {
    this.provider = provider;
  }

  public static PlayerStatsMapperFactory create(Provider<TeamStatsMapper> provider) {
    return new PlayerStatsMapperFactory(provider);
  }

  public static PlayerStatsMapper newInstance(TeamStatsMapper teamStatsMapper) {
    return new PlayerStatsMapper(teamStatsMapper);
  }

  @Override
  public PlayerStatsMapper get() {
    return newInstance(provider.get());
  }
}
