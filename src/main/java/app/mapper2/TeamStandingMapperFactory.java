/*
 * Supplies TeamStandingMapper instances; the nested holder defers creating the shared factory
 * until create() is first called, and get() then constructs a new mapper each time.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class TeamStandingMapperFactory implements Factory<TeamStandingMapper> {
  @Override
  public TeamStandingMapper get() {
    return newInstance();
  }

  public static TeamStandingMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TeamStandingMapper newInstance() {
    return new TeamStandingMapper();
  }

  private static final class InstanceHolder {
    private static final TeamStandingMapperFactory INSTANCE = new TeamStandingMapperFactory();
  }
}
