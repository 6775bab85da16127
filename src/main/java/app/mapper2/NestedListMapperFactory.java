/*
 * Provides NestedListMapper objects, which have no dependencies, by constructing a new one on
 * every get() through a single shared factory.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class NestedListMapperFactory implements Factory<NestedListMapper> {
  public static NestedListMapperFactory getInstance() {
    return SingletonHolder.instance;
  }

  public static NestedListMapper newInstance() {
    return new NestedListMapper();
  }

  @Override
  public NestedListMapper get() {
    return newInstance();
  }

  private static final class SingletonHolder {
    /**
     * The JVM initializes this holder lazily and exactly once, so concurrent first calls still see
     * one factory.
     */
    private static final NestedListMapperFactory instance = new NestedListMapperFactory();
  }
}
