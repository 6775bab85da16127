/*
 * Fills five fields of a TeamRosterFragment, an Analytics, an ImpressionTracking, a
 * SeasonsUseCase, a GetPlayerTotals and a ViewModelFactory, through five static methods that each
 * assign one field with no checks. The fields are distinct, so the methods can run in any order.
 * injectMembers throws IllegalStateException on any call.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.analytics.ImpressionTracking;
import com.daltafen.ui.view.fragment.TeamRosterFragment;

import app.di5.ViewModelFactory;
import usecase2.GetPlayerTotals;
import usecase2.SeasonsUseCase;

import dagger.MembersInjector;

public final class TeamRosterFragmentInjector implements MembersInjector<TeamRosterFragment> {
  @Override
  public void injectMembers(TeamRosterFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }


  public static void injectAnalytics(TeamRosterFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectImpressionTracking(TeamRosterFragment instance,
      ImpressionTracking impressionTracking) {
    instance.impressionTracking = impressionTracking;
  }

  /**
   * The SeasonsUseCase is kept in the rosterRepository field.
   */
  public static void injectRepository(TeamRosterFragment instance,
      SeasonsUseCase rosterRepository) {
    instance.rosterRepository = rosterRepository;
  }

  /**
   * The GetPlayerTotals is kept in the rosterService field.
   */
  public static void injectResources(TeamRosterFragment instance, GetPlayerTotals rosterService) {
    instance.rosterService = rosterService;
  }

  public static void injectPreferences(TeamRosterFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
