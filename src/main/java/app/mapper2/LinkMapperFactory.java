/*
 * Creates LinkMapper objects for injection, one new mapper per get() call, from a factory that
 * create() always returns as the same shared instance.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class LinkMapperFactory implements Factory<LinkMapper> {
  @Override
  public LinkMapper get() {
    return newInstance();
  }

  public static LinkMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LinkMapper newInstance() {
    return new LinkMapper();
  }

  private static final class InstanceHolder {
    private static final LinkMapperFactory INSTANCE = new LinkMapperFactory();
  }
}
