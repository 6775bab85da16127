/*
 * Creates FormMapper instances through a no-argument constructor; the factory keeps no fields, so
 * one shared copy from create() serves all callers.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class FormMapperFactory implements Factory<FormMapper> {
  @Override
  public FormMapper get() {
    return newInstance();
  }

  public static FormMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FormMapper newInstance() {
    return new FormMapper();
  }

  private static final class InstanceHolder {
    private static final FormMapperFactory INSTANCE = new FormMapperFactory();
  }
}
