/*
 * Fills a WelcomeFragment's Analytics, Connectable and ViewModelFactory fields from three static
 * methods that can run in any order. injectMembers throws IllegalStateException on every call.
 */
package app.ui.inject;

import net.ixrino.Connectable;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.WelcomeFragment;

import app.di5.ViewModelFactory;

import dagger.MembersInjector;

public final class WelcomeFragmentInjector implements MembersInjector<WelcomeFragment> {

  @Override
  public void injectMembers(WelcomeFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  public static void injectAnalytics(WelcomeFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Stores the Connectable in the internetChecker field, where the fragment reads it under that
   * name.
   */
  public static void injectNavigator(WelcomeFragment instance, Connectable internetChecker) {
    instance.internetChecker = internetChecker;
  }

  public static void injectPreferences(WelcomeFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
