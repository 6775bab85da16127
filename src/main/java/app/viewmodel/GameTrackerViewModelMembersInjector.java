/*
 * Fills in the appConfigDataHolder field of an existing GameTrackerViewModel, either from its
 * provider via injectMembers or from a direct value via injectDependency.
 */
package app.viewmodel;

import dagger.MembersInjector;

import app.ui.AppConfigState;

import javax.inject.Provider;

public final class GameTrackerViewModelMembersInjector implements MembersInjector<GameTrackerViewModel> {
  private final Provider<AppConfigState> appConfigDataHolder;

  public GameTrackerViewModelMembersInjector(Provider<AppConfigState> appConfigDataHolder) {
    this.appConfigDataHolder = appConfigDataHolder;
  }

  @Override
  public void injectMembers(GameTrackerViewModel instance) {
    GameTrackerViewModelMembersInjector.injectDependency(instance, appConfigDataHolder.get());
  }

  public static void injectDependency(GameTrackerViewModel instance,
      AppConfigState appConfigDataHolder) {
    // A plain assignment: null is stored as given, and any earlier value is overwritten.
    instance.appConfigDataHolder = appConfigDataHolder;
  }
}
