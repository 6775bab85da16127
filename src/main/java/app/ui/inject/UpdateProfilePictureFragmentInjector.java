/*
 * Supplies UpdateProfilePictureFragment with a view model factory and analytics by direct field
 * writes from static methods. Neither reads the other field, so call order is free.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.UpdateProfilePictureFragment;

import app.di5.ViewModelFactory;

import dagger.MembersInjector;

public final class UpdateProfilePictureFragmentInjector implements MembersInjector<UpdateProfilePictureFragment> {
  @Override
  public void injectMembers(UpdateProfilePictureFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  public static void injectViewModelFactory(UpdateProfilePictureFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;

  }

  /**
   * Stores the argument unchanged, null included, replacing any earlier analytics.
   */
  public static void injectAnalytics(UpdateProfilePictureFragment instance, Analytics analytics) {
    instance.analytics = analytics;

  }
}
