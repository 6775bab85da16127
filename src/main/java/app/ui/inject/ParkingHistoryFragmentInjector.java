/*
 * Assigns ParkingHistoryFragment's view model factory from a static method, because the
 * interface's instance method throws instead of injecting.
 */
package app.ui.inject;

import com.daltafen.ui.view.fragment.ParkingHistoryFragment;

import app.di5.ViewModelFactory;

import dagger.MembersInjector;

public final class ParkingHistoryFragmentInjector implements MembersInjector<ParkingHistoryFragment> {
  @Override
  public void injectMembers(ParkingHistoryFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  /**
   * Stores the argument unchanged, null included, and overwrites any earlier factory.
   */
  public static void injectViewModelFactory(ParkingHistoryFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;

  }
}
