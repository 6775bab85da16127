/*
 * Sets a TeamFragment's only injected field, its ViewModelFactory, from one static method;
 * injectMembers throws IllegalStateException, so that method is the only way in.
 */
package app.ui.inject;

import com.daltafen.ui.view.fragment.TeamFragment;

import app.di5.ViewModelFactory;

import dagger.MembersInjector;

public final class TeamFragmentInjector implements MembersInjector<TeamFragment> {
  @Override
  public void injectMembers(TeamFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }


  public static void injectPreferences(TeamFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
