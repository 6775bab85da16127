/*
 * Supplies TeamSpaceFragment's ViewModelFactory through a single static method that writes the
 * field; injectMembers throws instead of injecting.
 */
package app.ui.inject;

import com.daltafen.ui.view.fragment.TeamSpaceFragment;

import dagger.MembersInjector;

import app.di5.ViewModelFactory;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class TeamSpaceFragmentMembersInjector implements MembersInjector<TeamSpaceFragment> {
  @Override
  public void injectMembers(TeamSpaceFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  // Stores the argument as is; a repeat call overwrites.
  public static void injectViewModelFactory(TeamSpaceFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
