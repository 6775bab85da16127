/*
 * Subcomponent that injects the members of a TeamRosterFragment.
 */
package app.di6;

import com.daltafen.ui.view.fragment.TeamRosterFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent()
public interface TeamRosterSubcomponent extends AndroidInjector<TeamRosterFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory {

    @Override
    AndroidInjector create(@BindsInstance Object instance);
  }
}
