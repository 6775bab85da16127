/*
 * Sets the single view model factory field of DiscountHistoryFragment from a static method, since
 * the interface's instance method throws.
 */
package app.ui.inject;

import com.daltafen.ui.view.fragment.DiscountHistoryFragment;

import app.di5.ViewModelFactory;

import dagger.MembersInjector;

public final class DiscountHistoryFragmentInjector implements MembersInjector<DiscountHistoryFragment> {
  @Override
  public void injectMembers(DiscountHistoryFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  /**
   * Stores the argument unchanged, null included, replacing any earlier factory.
   */
  public static void injectViewModelFactory(DiscountHistoryFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;

  }
}
