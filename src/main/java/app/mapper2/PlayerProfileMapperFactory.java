/*
 * Produces PlayerProfileMapper through its no-argument constructor; create() returns one factory
 * held in a nested class, initialized on first access, and get() constructs a new mapper per call.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class PlayerProfileMapperFactory implements Factory<PlayerProfileMapper> {
  @Override
  public PlayerProfileMapper get() {
    return newInstance();
  }

  public static PlayerProfileMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlayerProfileMapper newInstance() {
    return new PlayerProfileMapper();
  }

  private static final class InstanceHolder {
    private static final PlayerProfileMapperFactory INSTANCE = new PlayerProfileMapperFactory();
  }
}
