package app.mapper2;

import dagger.internal.Factory;

public final class VenueMapper2Factory implements Factory<VenueMapper2> {
  @Override
  public VenueMapper2 get() {
    return newInstance();
  }

  public static VenueMapper2Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VenueMapper2 newInstance() {
    return new VenueMapper2();
  }

  /**
   * Holder class delays creating the shared factory until create() first runs; class init is
   * thread-safe.
   */
  private static final class InstanceHolder {
    private static final VenueMapper2Factory INSTANCE = new VenueMapper2Factory();
  }
}
