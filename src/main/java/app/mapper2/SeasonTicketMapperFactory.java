/*
 * Supplies SeasonTicketMapper objects for injection; each get() returns a newly constructed
 * mapper, and create() returns the factory the JVM initializes once inside InstanceHolder.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class SeasonTicketMapperFactory implements Factory<SeasonTicketMapper> {
  @Override
  public SeasonTicketMapper get() {
    return newInstance();
  }

  public static SeasonTicketMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SeasonTicketMapper newInstance() {
    return new SeasonTicketMapper();
  }

  private static final class InstanceHolder {
    private static final SeasonTicketMapperFactory INSTANCE = new SeasonTicketMapperFactory();
  }
}
