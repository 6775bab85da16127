/*
 * Sets the viewModelFactory and analytics fields of FoodBeverageSummaryFragment, one per static
 * method, with no validation of the values passed; the MembersInjector method injectMembers always
 * throws, so these statics are the entry points.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.FoodBeverageSummaryFragment;

import dagger.MembersInjector;

import app.di5.ViewModelFactory;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class FoodBeverageSummaryFragmentMembersInjector implements MembersInjector<FoodBeverageSummaryFragment> {
  @Override
  public void injectMembers(FoodBeverageSummaryFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  // A second call simply overwrites the first.
  public static void injectViewModelFactory(FoodBeverageSummaryFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalytics(FoodBeverageSummaryFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
