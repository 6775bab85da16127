package app.mapper2;

import dagger.internal.Factory;

public final class ProfileMapper2Factory implements Factory<ProfileMapper2> {
  @Override
  public ProfileMapper2 get() {
    return newInstance();
  }

  public static ProfileMapper2Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProfileMapper2 newInstance() {
    return new ProfileMapper2();
  }

  /**
   * Holder class delays creating the shared factory until create() first runs; class init is
   * thread-safe.
   */
  private static final class InstanceHolder {
    private static final ProfileMapper2Factory INSTANCE = new ProfileMapper2Factory();
  }
}
