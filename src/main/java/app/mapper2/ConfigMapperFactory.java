/*
 * Produces ConfigMapper objects, which need no arguments; newInstance() lets callers build one
 * without a factory, and get() simply forwards to it.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class ConfigMapperFactory implements Factory<ConfigMapper> {
  @Override
  public ConfigMapper get() {
    return newInstance();
  }

  public static ConfigMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConfigMapper newInstance() {
    return new ConfigMapper();
  }

  private static final class InstanceHolder {
    private static final ConfigMapperFactory INSTANCE = new ConfigMapperFactory();
  }
}
