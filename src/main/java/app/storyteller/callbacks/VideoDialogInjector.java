/*
 * Assigns the Analytics instance straight onto a VideoDialogFragment through injectAnalytics.
 * injectMembers leaves the fragment untouched, so that helper is the only writer.
 */
package app.storyteller.callbacks;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.dialog.VideoDialogFragment;

import dagger.MembersInjector;

public final class VideoDialogInjector implements MembersInjector<VideoDialogFragment> {
  @Override
  public void injectMembers(VideoDialogFragment instance) {
  }

  public static void injectAnalytics(VideoDialogFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
