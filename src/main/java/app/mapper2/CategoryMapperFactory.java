/*
 * Supplies CategoryMapper to the injection graph: create() returns the holder's single factory,
 * and get() then builds a new CategoryMapper on every call.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class CategoryMapperFactory implements Factory<CategoryMapper> {
  @Override
  public CategoryMapper get() {
    return newInstance();
  }

  public static CategoryMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CategoryMapper newInstance() {
    return new CategoryMapper();
  }

  private static final class InstanceHolder {
    private static final CategoryMapperFactory INSTANCE = new CategoryMapperFactory();
  }
}
