package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.TransitDetailsFragment;

import app.di5.ViewModelFactory;

import dagger.MembersInjector;

/**
 * Assigns two public fields directly. Each call overwrites the previous value, and null is
 * accepted.
 */
public final class TransitDetailsFragmentInjector implements MembersInjector<TransitDetailsFragment> {

  public static void injectAnalytics(TransitDetailsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectPreferences(TransitDetailsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
