package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.MelmeTixChatFragment;

import app.di5.ViewModelFactory;

import dagger.MembersInjector;

/**
 * Field setters for MelmeTixChatFragment; independent public field writes with no null check.
 */
public final class MelmeTixChatFragmentInjector implements MembersInjector<MelmeTixChatFragment> {
  @Override
  public void injectMembers(MelmeTixChatFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  public static void injectAnalytics(MelmeTixChatFragment instance, Analytics analytics) {
    instance.analytics = analytics;

  }

  public static void injectViewModelFactory(MelmeTixChatFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;

  }
}
