/*
 * Injects FavoritePlayerFragment's viewModelFactory and analytics by setting the fields directly
 * from static methods; the object form injectMembers is not usable and throws
 * IllegalStateException.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.FavoritePlayerFragment;

import dagger.MembersInjector;

import app.di5.ViewModelFactory;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class FavoritePlayerFragmentMembersInjector implements MembersInjector<FavoritePlayerFragment> {
  @Override
  public void injectMembers(FavoritePlayerFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  public static void injectViewModelFactory(FavoritePlayerFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // Independent of injectViewModelFactory; each can be called alone or in either order.
  public static void injectAnalytics(FavoritePlayerFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
