/*
 * Supplies ProductListMapper instances; with no dependencies to store, the factory exists once
 * behind InstanceHolder, while get() and newInstance() each make a new mapper.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class ProductListMapperFactory implements Factory<ProductListMapper> {
  @Override
  public ProductListMapper get() {
    return newInstance();
  }

  public static ProductListMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductListMapper newInstance() {
    return new ProductListMapper();
  }

  private static final class InstanceHolder {
    private static final ProductListMapperFactory INSTANCE = new ProductListMapperFactory();
  }
}
