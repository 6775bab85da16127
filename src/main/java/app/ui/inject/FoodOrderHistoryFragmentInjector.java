/*
 * Assigns FoodOrderHistoryFragment's view model factory from a static method, because the
 * interface's instance method only throws.
 */
package app.ui.inject;

import com.daltafen.ui.view.fragment.FoodOrderHistoryFragment;

import app.di5.ViewModelFactory;

import dagger.MembersInjector;

public final class FoodOrderHistoryFragmentInjector implements MembersInjector<FoodOrderHistoryFragment> {
  @Override
  public void injectMembers(FoodOrderHistoryFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  /**
   * Stores the argument unchanged, null included, and replaces any earlier factory.
   */
  public static void injectViewModelFactory(FoodOrderHistoryFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;

  }
}
