/*
 * Gives SendFeedbackFragment its ViewModelFactory through a single static field assignment, since
 * injectMembers on an instance throws.
 */
package app.ui.inject;

import com.daltafen.ui.view.fragment.SendFeedbackFragment;

import dagger.MembersInjector;

import app.di5.ViewModelFactory;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class SendFeedbackFragmentMembersInjector implements MembersInjector<SendFeedbackFragment> {
  @Override
  public void injectMembers(SendFeedbackFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  // No checks; each call replaces the field's current value.
  public static void injectViewModelFactory(SendFeedbackFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
