/*
 * Creates TicketOptionMapper objects for injection; get() and newInstance() both run the
 * no-argument constructor, while create() always returns the same factory instance.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class TicketOptionMapperFactory implements Factory<TicketOptionMapper> {
  @Override
  public TicketOptionMapper get() {
    return newInstance();
  }

  public static TicketOptionMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TicketOptionMapper newInstance() {
    return new TicketOptionMapper();
  }

  private static final class InstanceHolder {
    private static final TicketOptionMapperFactory INSTANCE = new TicketOptionMapperFactory();
  }
}
