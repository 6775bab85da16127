/*
 * Writes a HomeModuleCallBacker and a PrefsCache into UpcomingGameDetailsFragment from static
 * methods, each a single field assignment that can run in either order.
 */
package app.ui.inject;

import com.daltafen.ui.view.custom.callbacker.HomeModuleCallBacker;
import com.daltafen.ui.view.fragment.UpcomingGameDetailsFragment;

import prefs.PrefsCache;

import dagger.MembersInjector;

/**
 * Sets the fragment's HomeModuleCallBacker and PrefsCache fields.
 */
public final class UpcomingGameDetailsFragmentInjector implements MembersInjector<UpcomingGameDetailsFragment> {
  @Override
  public void injectMembers(UpcomingGameDetailsFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  /**
   * The parameter named callBacker is stored in the field homeModuleCallBacker.
   */
  public static void injectCallBacker(UpcomingGameDetailsFragment instance,
      HomeModuleCallBacker callBacker) {
    instance.homeModuleCallBacker = callBacker;

  }

  /**
   * The parameter named userRepository is a PrefsCache and is stored in the field
   * sharedPreferences, not in any field named after the parameter.
   */
  public static void injectUserRepository(UpcomingGameDetailsFragment instance,
      PrefsCache userRepository) {
    instance.sharedPreferences = userRepository;

  }
}
