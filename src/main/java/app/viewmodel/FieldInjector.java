/*
 * Writes an AppConfigState into a PlayByPlayListViewModel's repository field through the static
 * injectField. injectMembers always throws IllegalStateException, so only the static path can be
 * used.
 */
package app.viewmodel;

import app.ui.AppConfigState;

import dagger.MembersInjector;

public final class FieldInjector implements MembersInjector<PlayByPlayListViewModel> {
  @Override
  public void injectMembers(PlayByPlayListViewModel instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

    public static void injectField(PlayByPlayListViewModel playByPlayListViewModel, AppConfigState resourceState2) {
        playByPlayListViewModel.repository = resourceState2;
    }
}
