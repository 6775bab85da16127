/*
 * Static helpers write a GetHereDialogFragment's analytics and viewModelFactory fields directly,
 * one field per call with no checks. injectMembers writes neither, so each field is set only when
 * its own helper is called.
 */
package app.storyteller.callbacks;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.dialog.GetHereDialogFragment;

import dagger.MembersInjector;

import app.di5.ViewModelFactory;

public final class GetHereDialogInjector implements MembersInjector<GetHereDialogFragment> {
  @Override
  public void injectMembers(GetHereDialogFragment instance) {
  }

  public static void injectAnalytics(GetHereDialogFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectSettings(GetHereDialogFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
