/*
 * Fills MyProfileInterestsFragment's viewModelFactory and analytics fields by direct assignment,
 * one static method per field; injectMembers always throws IllegalStateException, so the static
 * methods are the only working route.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.MyProfileInterestsFragment;

import dagger.MembersInjector;

import app.di5.ViewModelFactory;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class MyProfileInterestsFragmentMembersInjector implements MembersInjector<MyProfileInterestsFragment> {
  @Override
  public void injectMembers(MyProfileInterestsFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  // Accepts any value, null included, and overwrites the field.
  public static void injectViewModelFactory(MyProfileInterestsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalytics(MyProfileInterestsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
