/*
 * Sets a ForgotPasswordFragment's Analytics and ViewModelFactory by direct field assignment from
 * two static methods. The fields are independent, so order is free, and the instance method
 * injectMembers always throws IllegalStateException instead of injecting.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.ForgotPasswordFragment;

import app.di5.ViewModelFactory;

import dagger.MembersInjector;

public final class ForgotPasswordFragmentInjector implements MembersInjector<ForgotPasswordFragment> {
  @Override
  public void injectMembers(ForgotPasswordFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }


  public static void injectAnalytics(ForgotPasswordFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectPreferences(ForgotPasswordFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
