/*
 * Dagger subcomponent that injects a ParkingGarageDetailsFragment; the nested factory's create
 * binds the given object into this subcomponent's graph and returns the resulting injector.
 */
package app.di6;

import com.daltafen.ui.view.fragment.ParkingGarageDetailsFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ParkingGarageDetailsFragmentSubcomponent extends AndroidInjector<ParkingGarageDetailsFragment> {
    @Subcomponent.Factory
    interface ParkingGarageDetailsFragmentSubcomponentFactory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(@BindsInstance Object viewModel);
    }
}
