/*
 * Dagger subcomponent that injects a RestaurantDetailsFragment; the nested factory's create binds
 * the given object into this subcomponent's graph and returns the resulting injector.
 */
package app.di6;

import com.daltafen.ui.view.fragment.RestaurantDetailsFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface RestaurantDetailsFragmentSubcomponent extends AndroidInjector<RestaurantDetailsFragment> {
    @Subcomponent.Factory
    interface RestaurantDetailsFragmentSubcomponentFactory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(@BindsInstance Object viewModel);
    }
}
