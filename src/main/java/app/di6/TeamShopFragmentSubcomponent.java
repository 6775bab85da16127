/*
 * Dagger subcomponent that injects a TeamShopFragment; the nested factory's create binds the given
 * object into this subcomponent's graph and returns its injector.
 */
package app.di6;

import com.daltafen.ui.view.fragment.TeamShopFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface TeamShopFragmentSubcomponent extends AndroidInjector<TeamShopFragment> {
    @Subcomponent.Factory
    interface TeamShopFragmentSubcomponentFactory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(@BindsInstance Object viewModel);
    }
}
