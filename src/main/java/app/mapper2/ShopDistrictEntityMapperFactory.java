/*
 * Dagger factory producing ShopDistrictEntityMapper: getInstance returns one shared factory, and
 * each get delegates to newInstance for a new mapper.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class ShopDistrictEntityMapperFactory implements Factory<ShopDistrictEntityMapper> {
  public static ShopDistrictEntityMapperFactory getInstance() {
    return SingletonHolder.instance;
  }

  public static ShopDistrictEntityMapper newInstance() {
    return new ShopDistrictEntityMapper();
  }

  @Override
  public ShopDistrictEntityMapper get() {
    return newInstance();
  }

  /**
   * Its instance is built when getInstance first reads it.
   */
  private static final class SingletonHolder {
    private static final ShopDistrictEntityMapperFactory instance = new ShopDistrictEntityMapperFactory();
  }
}
