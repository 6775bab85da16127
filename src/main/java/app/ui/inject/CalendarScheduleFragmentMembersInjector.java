/*
 * Supplies CalendarScheduleFragment with its ImpressionTracking by direct field assignment through
 * a single static method; calling injectMembers on an instance throws instead.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.ImpressionTracking;
import com.daltafen.ui.view.fragment.CalendarScheduleFragment;

import dagger.MembersInjector;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class CalendarScheduleFragmentMembersInjector implements MembersInjector<CalendarScheduleFragment> {
  @Override
  public void injectMembers(CalendarScheduleFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  // Replaces any tracker already set; passing null leaves the field null.
  public static void injectImpressionTracking(CalendarScheduleFragment instance,
      ImpressionTracking impressionTracking) {
    instance.impressionTracking = impressionTracking;
  }
}
