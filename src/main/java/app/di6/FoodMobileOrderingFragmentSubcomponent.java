/*
 * Dagger subcomponent that injects a FoodMobileOrderingFragment; the nested factory's create binds
 * the given object into this subcomponent's graph and returns the resulting injector.
 */
package app.di6;

import com.daltafen.ui.view.fragment.FoodMobileOrderingFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface FoodMobileOrderingFragmentSubcomponent extends AndroidInjector<FoodMobileOrderingFragment> {
    @Subcomponent.Factory
    interface FoodMobileOrderingFragmentSubcomponentFactory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(@BindsInstance Object viewModel);
    }
}
