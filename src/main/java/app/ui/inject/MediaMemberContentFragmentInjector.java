/*
 * Gives a MediaMemberContentFragment its Analytics, HomeModuleCallBacker and ViewModelFactory by
 * writing each into its own field from a static method. A later call replaces an earlier value,
 * nulls are stored unchanged, and the order of the three calls does not matter. injectMembers is
 * not usable, as it throws IllegalStateException.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.custom.callbacker.HomeModuleCallBacker;
import com.daltafen.ui.view.fragment.MediaMemberContentFragment;

import app.di5.ViewModelFactory;

import dagger.MembersInjector;

public final class MediaMemberContentFragmentInjector implements MembersInjector<MediaMemberContentFragment> {
  @Override
  public void injectMembers(MediaMemberContentFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }


  public static void injectAnalytics(MediaMemberContentFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectHomeModuleCallBacker(MediaMemberContentFragment instance,
      HomeModuleCallBacker homeModuleCallBacker) {
    instance.homeModuleCallBacker = homeModuleCallBacker;
  }

  public static void injectPreferences(MediaMemberContentFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
