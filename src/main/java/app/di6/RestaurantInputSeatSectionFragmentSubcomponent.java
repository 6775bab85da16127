/*
 * Dagger subcomponent that injects a RestaurantInputSeatSectionFragment; the nested factory's
 * create binds the given object into this subcomponent's graph and returns the resulting injector.
 */
package app.di6;

import com.daltafen.ui.view.fragment.RestaurantInputSeatSectionFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface RestaurantInputSeatSectionFragmentSubcomponent extends AndroidInjector<RestaurantInputSeatSectionFragment> {
    @Subcomponent.Factory
    interface RestaurantInputSeatSectionFragmentSubcomponentFactory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(@BindsInstance Object viewModel);
    }
}
