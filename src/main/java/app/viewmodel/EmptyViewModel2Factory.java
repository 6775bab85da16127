/*
 * Creates dependency-free EmptyViewModel2 instances, a new one per get(); singleton() returns one
 * shared factory held lazily in a nested class.
 */
package app.viewmodel;

import dagger.internal.Factory;

public final class EmptyViewModel2Factory implements Factory<EmptyViewModel2> {
  @Override
  public EmptyViewModel2 get() {
    return newInstance();
  }

  public static EmptyViewModel2Factory singleton() {
    return SingletonHolder.INSTANCE;
  }

  public static EmptyViewModel2 newInstance() {
    return new EmptyViewModel2();
  }

  private static final class SingletonHolder {
    private static final EmptyViewModel2Factory INSTANCE = new EmptyViewModel2Factory();
  }
}
