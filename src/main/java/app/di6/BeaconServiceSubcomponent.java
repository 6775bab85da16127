/*
 * Dagger subcomponent that injects a BeaconService; the nested factory's create binds the given
 * object into this subcomponent's graph and returns its injector.
 */
package app.di6;

import com.daltafen.ui.service.BeaconService;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface BeaconServiceSubcomponent extends AndroidInjector<BeaconService> {
    @Subcomponent.Factory
    interface BeaconServiceSubcomponentFactory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(@BindsInstance Object viewModel);
    }
}
