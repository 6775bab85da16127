/*
 * Gives StepCounterFragment its view model factory, analytics, a PrefsCache and a LocationLiveData
 * through static methods that each assign one field directly. None reads another field, so the
 * four calls can run in any order and any of them can be repeated to replace a value.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.StepCounterFragment;

import dagger.MembersInjector;

import app.location.LocationLiveData;
import app.di5.ViewModelFactory;
import prefs.PrefsCache;

public final class StepCounterFragmentInjector implements MembersInjector<StepCounterFragment> {
  @Override
  public void injectMembers(StepCounterFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  public static void injectViewModelFactory(StepCounterFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;

  }

  public static void injectAnalytics(StepCounterFragment instance, Analytics analytics) {
    instance.analytics = analytics;

  }

  /**
   * The PrefsCache lands in the fragment's sharedPreferences field, stored as the same reference.
   */
  public static void injectSharedPreferences(StepCounterFragment instance,
      PrefsCache sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;

  }

  /**
   * The LocationLiveData is stored in the field named locationListener. Nothing here observes it
   * or starts updates.
   */
  public static void injectLocationListener(StepCounterFragment instance,
      LocationLiveData locationListener) {
    instance.locationListener = locationListener;

  }
}
