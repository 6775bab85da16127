/*
 * Stateless Dagger factory that returns DatabaseModule.provideSettingsCache() as a ComponentHolder
 * and rejects null; getInstance exposes one shared factory.
 */
package app.di6;

import app.di4.ComponentHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataComponentProvider implements Factory<ComponentHolder> {

  public static DataComponentProvider getInstance() {
    return InstanceHolder.instance;
  }

  public static ComponentHolder provideDataComponent() {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.provideSettingsCache());
  }

  @Override
  public ComponentHolder get() {
    return provideDataComponent();
  }

  /**
   * The JVM initialises this holder once, on the first getInstance call, without explicit locking.
   */
  private static final class InstanceHolder {
    private static final DataComponentProvider instance = new DataComponentProvider();
  }
}
