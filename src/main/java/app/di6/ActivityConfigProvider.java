/*
 * Dagger factory for HomeNavigator whose get() cannot build an instance, so callers use
 * provideHomeNavigator, which passes the activity, remote config and Connectable to
 * GswActivityModule.provideRemoteConfigManager and throws if that returns null.
 */
package app.di6;

import com.daltafen.ui.view.GSWActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import net.ixrino.Connectable;
import navigation.HomeNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityConfigProvider implements Factory<HomeNavigator> {
  // Only provided through the static method below.
  @Override
  public HomeNavigator get() {
    throw new AssertionError("There is no @Binds or @BindsOptionalOf method for HomeNavigator");
  }

  public static HomeNavigator provideHomeNavigator(GSWActivity context,
      FirebaseRemoteConfig fbConfig, Connectable connectable) {
    return Preconditions.checkNotNullFromProvides(GswActivityModule.provideRemoteConfigManager(context, fbConfig, connectable));
  }
}
