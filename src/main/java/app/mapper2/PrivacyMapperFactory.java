/*
 * Creates PrivacyMapper objects for injection; get() forwards to newInstance(), and because the
 * factory holds no state, create() always returns the same instance.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class PrivacyMapperFactory implements Factory<PrivacyMapper> {
  @Override
  public PrivacyMapper get() {
    return newInstance();
  }

  public static PrivacyMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PrivacyMapper newInstance() {
    return new PrivacyMapper();
  }

  private static final class InstanceHolder {
    private static final PrivacyMapperFactory INSTANCE = new PrivacyMapperFactory();
  }
}
