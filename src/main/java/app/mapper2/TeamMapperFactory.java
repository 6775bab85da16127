/*
 * Produces TeamMapper objects with a no-argument constructor; create() returns the one shared
 * factory, and each get() builds a separate mapper.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class TeamMapperFactory implements Factory<TeamMapper> {
  @Override
  public TeamMapper get() {
    return newInstance();
  }

  public static TeamMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TeamMapper newInstance() {
    return new TeamMapper();
  }

  private static final class InstanceHolder {
    private static final TeamMapperFactory INSTANCE = new TeamMapperFactory();
  }
}
