package app.mapper2;

import dagger.internal.Factory;

public final class DetailMapper2Factory implements Factory<DetailMapper2> {
  public static DetailMapper2Factory getInstance() {
    return SingletonHolder.instance;
  }

  public static DetailMapper2 newInstance() {
    return new DetailMapper2();
  }

  @Override
  public DetailMapper2 get() {
    return newInstance();
  }

  /**
   * One factory instance, created on first use; every get returns a new DetailMapper2.
   */
  private static final class SingletonHolder {
    private static final DetailMapper2Factory instance = new DetailMapper2Factory();
  }
}
