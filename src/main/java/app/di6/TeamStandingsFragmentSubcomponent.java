/*
 * Dagger subcomponent that injects a TeamStandingsFragment; the nested factory's create binds the
 * given object into this subcomponent's graph and returns its injector.
 */
package app.di6;

import com.daltafen.ui.view.fragment.TeamStandingsFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface TeamStandingsFragmentSubcomponent extends AndroidInjector<TeamStandingsFragment> {
    @Subcomponent.Factory
    interface TeamStandingsFragmentSubcomponentFactory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(@BindsInstance Object viewModel);
    }
}
