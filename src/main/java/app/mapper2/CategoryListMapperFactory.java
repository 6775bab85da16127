/*
 * Creates CategoryListMapper through its no-argument constructor; get() and the static
 * newInstance() give the same result, a fresh object each time.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class CategoryListMapperFactory implements Factory<CategoryListMapper> {
  @Override
  public CategoryListMapper get() {
    return newInstance();
  }

  public static CategoryListMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CategoryListMapper newInstance() {
    return new CategoryListMapper();
  }

  /**
   * Initialized by the JVM only when create() first touches it.
   */
  private static final class InstanceHolder {
    private static final CategoryListMapperFactory INSTANCE = new CategoryListMapperFactory();
  }
}
