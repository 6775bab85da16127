package app.mapper2;

import app.di.InstanceFactory;

public final class TransportMapperFactory implements InstanceFactory<TransportMapper> {
  public static TransportMapperFactory getInstance() {
    return SingletonHolder.instance;
  }

  public static TransportMapper newInstance() {
    return new TransportMapper();
  }

  @Override
  public TransportMapper get() {
    return newInstance();
  }

  /**
   * Holder defers building the shared factory until getInstance runs; mappers are never reused.
   */
  private static final class SingletonHolder {
    private static final TransportMapperFactory instance = new TransportMapperFactory();
  }
}
