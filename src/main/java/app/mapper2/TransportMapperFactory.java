/*
 * Hands out new TransportMapper objects, built with no arguments, through one factory created on
 * first use.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class TransportMapperFactory implements Factory<TransportMapper> {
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

  private static final class SingletonHolder {
    /**
     * JVM class initialization creates this lazily on the first getInstance() call, and only once,
     * even under concurrent access.
     */
    private static final TransportMapperFactory instance = new TransportMapperFactory();
  }
}
