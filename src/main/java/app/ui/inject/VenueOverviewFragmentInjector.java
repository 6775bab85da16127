/*
 * Assigns the ViewModelFactory field of a VenueOverviewFragment from a single static method, the
 * only injected dependency here. The injectMembers override throws IllegalStateException rather
 * than injecting.
 */
package app.ui.inject;

import com.daltafen.ui.view.fragment.VenueOverviewFragment;

import app.di5.ViewModelFactory;

import dagger.MembersInjector;

public final class VenueOverviewFragmentInjector implements MembersInjector<VenueOverviewFragment> {
  @Override
  public void injectMembers(VenueOverviewFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }


  public static void injectPreferences(VenueOverviewFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
