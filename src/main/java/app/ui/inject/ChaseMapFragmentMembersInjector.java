/*
 * Gives ChaseMapFragment its PrefsCache through one static method; the instance injectMembers
 * throws IllegalStateException.
 */
package app.ui.inject;

import com.daltafen.ui.view.fragment.ChaseMapFragment;

import dagger.MembersInjector;

import prefs.PrefsCache;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class ChaseMapFragmentMembersInjector implements MembersInjector<ChaseMapFragment> {
  @Override
  public void injectMembers(ChaseMapFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  // The parameter named mapController is stored in the fragment's sharedPreferences field.
  public static void injectMapController(ChaseMapFragment instance,
      PrefsCache mapController) {
    instance.sharedPreferences = mapController;
  }
}
