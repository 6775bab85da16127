package app.mapper2;

import dagger.internal.Factory;

public final class ItemListMapper2Factory implements Factory<ItemListMapper2> {
  @Override
  public ItemListMapper2 get() {
    // Each call builds a new mapper; only the factory object itself is shared.
    return newInstance();
  }

  public static ItemListMapper2Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ItemListMapper2 newInstance() {
    return new ItemListMapper2();
  }

  private static final class InstanceHolder {
    private static final ItemListMapper2Factory INSTANCE = new ItemListMapper2Factory();
  }
}
