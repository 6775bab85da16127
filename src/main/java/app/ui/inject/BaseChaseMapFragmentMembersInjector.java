/*
 * Writes a FirebaseRemoteConfig into BaseChaseMapFragment's remoteConfig field; the static setter
 * is the only path that does anything, as injectMembers throws IllegalStateException.
 */
package app.ui.inject;

import com.daltafen.ui.view.fragment.BaseChaseMapFragment;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class BaseChaseMapFragmentMembersInjector implements MembersInjector<BaseChaseMapFragment> {
  @Override
  public void injectMembers(BaseChaseMapFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  // No null check: whatever is passed becomes the field's value.
  public static void injectRemoteConfig(BaseChaseMapFragment instance,
      FirebaseRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
