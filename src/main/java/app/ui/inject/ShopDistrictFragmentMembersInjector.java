/*
 * Fills ShopDistrictFragment's viewModelFactory and analytics by plain field writes from two
 * static methods; the MembersInjector instance method throws IllegalStateException instead of
 * injecting.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.ShopDistrictFragment;

import dagger.MembersInjector;

import app.di5.ViewModelFactory;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class ShopDistrictFragmentMembersInjector implements MembersInjector<ShopDistrictFragment> {
  @Override
  public void injectMembers(ShopDistrictFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  // Stores the given factory; a later call replaces it.
  public static void injectViewModelFactory(ShopDistrictFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalytics(ShopDistrictFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
