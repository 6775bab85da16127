/*
 * Writes a view model factory and analytics into MarchByCityFragment's fields from static methods.
 * Neither reads the other field, so the two calls can come in any order.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.MarchByCityFragment;

import app.di5.ViewModelFactory;

import dagger.MembersInjector;

public final class MarchByCityFragmentInjector implements MembersInjector<MarchByCityFragment> {
  @Override
  public void injectMembers(MarchByCityFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  public static void injectViewModelFactory(MarchByCityFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;

  }

  /**
   * Stores the reference unchanged, null included, replacing any earlier one.
   */
  public static void injectAnalytics(MarchByCityFragment instance, Analytics analytics) {
    instance.analytics = analytics;

  }
}
