/*
 * Dagger subcomponent that injects a FoodInPersonOrderingFragment; the nested factory's create
 * binds the given object into this subcomponent's graph and returns the resulting injector.
 */
package app.di6;

import com.daltafen.ui.view.fragment.FoodInPersonOrderingFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface FoodInPersonOrderingFragmentSubcomponent extends AndroidInjector<FoodInPersonOrderingFragment> {
    @Subcomponent.Factory
    interface FoodInPersonOrderingFragmentSubcomponentFactory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(@BindsInstance Object viewModel);
    }
}
