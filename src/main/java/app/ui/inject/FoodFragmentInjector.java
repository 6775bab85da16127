/*
 * Hands analytics, a view model factory and a PrefsCache to FoodFragment through static methods
 * that each assign one field of the fragment directly.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.FoodFragment;

import app.di5.ViewModelFactory;
import prefs.PrefsCache;

import dagger.MembersInjector;

/**
 * Three independent setters for FoodFragment.
 */
public final class FoodFragmentInjector implements MembersInjector<FoodFragment> {
  @Override
  public void injectMembers(FoodFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  /**
   * Each call replaces the prior value, so running the setters in any order leaves the same state.
   */
  public static void injectAnalytics(FoodFragment instance, Analytics analytics) {
    instance.analytics = analytics;

  }

  public static void injectViewModelFactory(FoodFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;

  }

  /**
   * The PrefsCache is stored in the field named sharedPreferences, with no check and the same
   * reference kept.
   */
  public static void injectSharedPreferences(FoodFragment instance, PrefsCache sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;

  }
}
