package app.ui.inject;

import com.daltafen.ui.view.fragment.TeamFragment;

import app.di5.ViewModelFactory;

import dagger.MembersInjector;

/**
 * Sets only the view-model factory, and null is stored without a check.
 */
public final class TeamFragmentInjector implements MembersInjector<TeamFragment> {

  public static void injectPreferences(TeamFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
