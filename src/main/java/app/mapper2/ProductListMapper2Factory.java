package app.mapper2;

import dagger.internal.Factory;

public final class ProductListMapper2Factory implements Factory<ProductListMapper2> {
  public static ProductListMapper2Factory getInstance() {
    return SingletonHolder.instance;
  }

  public static ProductListMapper2 newInstance() {
    return new ProductListMapper2();
  }

  @Override
  public ProductListMapper2 get() {
    return newInstance();
  }

  /**
   * Created on first getInstance call and then reused; the mappers it returns are not.
   */
  private static final class SingletonHolder {
    private static final ProductListMapper2Factory instance = new ProductListMapper2Factory();
  }
}
