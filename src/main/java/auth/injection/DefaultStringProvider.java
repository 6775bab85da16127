/*
 * Exposes the preferences name from AuthModule as a Dagger Factory, throwing NullPointerException
 * if that provider returns null.
 */
package auth.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DefaultStringProvider implements Factory<String> {
  @Override
  public String get() {
    return getDefaultString();
  }

  public static String getDefaultString() {
    return Preconditions.checkNotNullFromProvides(AuthModule.PreferencesNameModule.providePreferencesName());
  }
}
