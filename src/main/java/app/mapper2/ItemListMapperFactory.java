/*
 * Supplies ItemListMapper through its no-argument constructor; the stateless factory is shared via
 * create(), and each get() returns a newly built mapper.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class ItemListMapperFactory implements Factory<ItemListMapper> {
  @Override
  public ItemListMapper get() {
    return newInstance();
  }

  public static ItemListMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ItemListMapper newInstance() {
    return new ItemListMapper();
  }

  private static final class InstanceHolder {
    private static final ItemListMapperFactory INSTANCE = new ItemListMapperFactory();
  }
}
