/*
 * Fills a ManageMyTicketsDialogFragment's analytics and viewModelFactory fields by plain
 * assignment in two static helpers, one field each. injectMembers assigns nothing, so these
 * helpers are the only place the fields get their values.
 */
package app.storyteller.callbacks;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.dialog.ManageMyTicketsDialogFragment;

import dagger.MembersInjector;

import app.di5.ViewModelFactory;

public final class ManageMyTicketsDialogInjector implements MembersInjector<ManageMyTicketsDialogFragment> {
  @Override
  public void injectMembers(
      ManageMyTicketsDialogFragment instance) {
  }

  public static void injectAnalytics(ManageMyTicketsDialogFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectSettings(ManageMyTicketsDialogFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
