package app.viewmodel;

import app.ui.AppConfigState;

import dagger.MembersInjector;

public final class FieldInjector implements MembersInjector<PlayByPlayViewModel3> {
  @Override
  public void injectMembers(PlayByPlayViewModel3 instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

    /**
     * Assigns the field directly with no check, so a null argument is stored as given.
     */
    public static void injectField(PlayByPlayViewModel3 playByPlayViewModel3, AppConfigState resourceState2) {
        playByPlayViewModel3.repository = resourceState2;
    }
}
