/*
 * Supplies a view model factory and analytics to EmailSentFragment through static methods that
 * assign its fields directly. Neither reads the other field, so order does not matter.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.EmailSentFragment;

import app.di5.ViewModelFactory;

import dagger.MembersInjector;

public final class EmailSentFragmentInjector implements MembersInjector<EmailSentFragment> {
  @Override
  public void injectMembers(EmailSentFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  public static void injectViewModelFactory(EmailSentFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;

  }

  /**
   * Assigns the field with no check; a second call overwrites the first.
   */
  public static void injectAnalytics(EmailSentFragment instance, Analytics analytics) {
    instance.analytics = analytics;

  }
}
