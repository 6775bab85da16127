package app.mapper2;

import dagger.internal.Factory;

public final class RosterMapper2Factory implements Factory<RosterMapper2> {
  public static RosterMapper2Factory getInstance() {
    return SingletonHolder.instance;
  }

  public static RosterMapper2 newInstance() {
    return new RosterMapper2();
  }

  @Override
  public RosterMapper2 get() {
    return newInstance();
  }

  /**
   * Shared factory created once, on first use; each get builds a separate RosterMapper2.
   */
  private static final class SingletonHolder {
    private static final RosterMapper2Factory instance = new RosterMapper2Factory();
  }
}
