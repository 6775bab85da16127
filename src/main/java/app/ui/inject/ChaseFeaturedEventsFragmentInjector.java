/*
 * Gives a ChaseFeaturedEventsFragment its ImpressionTracking by writing the field directly from a
 * static method, because the injectMembers override throws IllegalStateException on every call.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.ImpressionTracking;
import com.daltafen.ui.view.fragment.ChaseFeaturedEventsFragment;

import dagger.MembersInjector;

public final class ChaseFeaturedEventsFragmentInjector implements MembersInjector<ChaseFeaturedEventsFragment> {
  @Override
  public void injectMembers(ChaseFeaturedEventsFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }


  /**
   * Stores the argument as given, null included, and overwrites any tracker set earlier.
   */
  public static void injectImpressionTracking(ChaseFeaturedEventsFragment instance,
      ImpressionTracking impressionTracking) {
    instance.impressionTracking = impressionTracking;
  }
}
