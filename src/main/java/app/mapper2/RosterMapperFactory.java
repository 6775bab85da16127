/*
 * Creates RosterMapper objects through a no-argument constructor; the shared factory from create()
 * builds a new mapper on every get() call.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class RosterMapperFactory implements Factory<RosterMapper> {
  @Override
  public RosterMapper get() {
    return newInstance();
  }

  public static RosterMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RosterMapper newInstance() {
    return new RosterMapper();
  }

  private static final class InstanceHolder {
    private static final RosterMapperFactory INSTANCE = new RosterMapperFactory();
  }
}
