package auth.injection;

import config.DefaultsModule;
import inject.Checks;
import inject.Factory;

public final class DefaultStringProvider implements Factory<String> {
  @Override
  public String get() {
    return getDefaultString();
  }

  public static String getDefaultString() {
    // Never returns null; a null from the module throws instead.
    return Checks.checkNotNullValue(DefaultsModule.INSTANCE.getDefaultString());
  }
}
