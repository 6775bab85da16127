/*
 * Gives BookParkingFragment its analytics and view model factory by plain field assignment from
 * static methods. Neither depends on the other, so call order does not matter.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.BookParkingFragment;

import app.di5.ViewModelFactory;

import dagger.MembersInjector;

public final class BookParkingFragmentInjector implements MembersInjector<BookParkingFragment> {
  @Override
  public void injectMembers(BookParkingFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  /**
   * The field must be visible from this package for this write to compile. A later call replaces
   * the value.
   */
  public static void injectAnalytics(BookParkingFragment instance, Analytics analytics) {
    instance.analytics = analytics;

  }

  public static void injectViewModelFactory(BookParkingFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;

  }
}
