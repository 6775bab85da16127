/*
 * Builds ProfileMapper using its no-argument constructor; every get() call returns a distinct
 * object, and create() hands all callers the same factory.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class ProfileMapperFactory implements Factory<ProfileMapper> {
  @Override
  public ProfileMapper get() {
    return newInstance();
  }

  public static ProfileMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProfileMapper newInstance() {
    return new ProfileMapper();
  }

  private static final class InstanceHolder {
    private static final ProfileMapperFactory INSTANCE = new ProfileMapperFactory();
  }
}
