/*
 * Injects GalleryFragment by writing its viewModelFactory and analytics fields straight from two
 * static methods; injectMembers on an instance throws IllegalStateException, so only the statics
 * do the work.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.GalleryFragment;

import dagger.MembersInjector;

import app.di5.ViewModelFactory;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class GalleryFragmentMembersInjector implements MembersInjector<GalleryFragment> {
  @Override
  public void injectMembers(GalleryFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  // Stores the factory as given, replacing any earlier one.
  public static void injectViewModelFactory(GalleryFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalytics(GalleryFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
