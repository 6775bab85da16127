package app.di6;

import app.di4.ComponentHolder;
import zl.d;
import zl.g;

public final class DataComponentProvider implements d<ComponentHolder> {

  public static DataComponentProvider getInstance() {
    return InstanceHolder.instance;
  }

  public static ComponentHolder provideDataComponent() {
    return g.e(DatabaseModule.provideSettingsCache());
  }

  @Override
  public ComponentHolder get() {
    return provideDataComponent();
  }

  /**
   * Holder idiom: the JVM builds the one shared instance lazily and thread-safely on the first
   * getInstance call.
   */
  private static final class InstanceHolder {
    private static final DataComponentProvider instance = new DataComponentProvider();
  }
}
