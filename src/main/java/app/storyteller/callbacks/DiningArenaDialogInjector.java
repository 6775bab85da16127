/*
 * Static helpers each assign one dependency straight onto a DiningArenaDialogFragment field:
 * injectAnalytics stores the Analytics instance and injectSettings stores the ViewModelFactory.
 * injectMembers writes neither field, so both are set only through these helpers.
 */
package app.storyteller.callbacks;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.dialog.DiningArenaDialogFragment;

import dagger.MembersInjector;

import app.di5.ViewModelFactory;

public final class DiningArenaDialogInjector implements MembersInjector<DiningArenaDialogFragment> {
  @Override
  public void injectMembers(DiningArenaDialogFragment instance) {
  }

  public static void injectAnalytics(DiningArenaDialogFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectSettings(DiningArenaDialogFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
