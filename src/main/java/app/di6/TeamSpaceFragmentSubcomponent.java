/*
 * Dagger subcomponent that injects a TeamSpaceFragment; the nested factory's create binds the
 * given object into this subcomponent's graph and returns its injector.
 */
package app.di6;

import com.daltafen.ui.view.fragment.TeamSpaceFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface TeamSpaceFragmentSubcomponent extends AndroidInjector<TeamSpaceFragment> {
    @Subcomponent.Factory
    interface TeamSpaceFragmentSubcomponentFactory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(@BindsInstance Object viewModel);
    }
}
