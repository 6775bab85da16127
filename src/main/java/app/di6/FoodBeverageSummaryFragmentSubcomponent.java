/*
 * Dagger subcomponent that injects a FoodBeverageSummaryFragment; the nested factory's create
 * binds the given object into this subcomponent's graph and returns the resulting injector.
 */
package app.di6;

import com.daltafen.ui.view.fragment.FoodBeverageSummaryFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface FoodBeverageSummaryFragmentSubcomponent extends AndroidInjector<FoodBeverageSummaryFragment> {
    @Subcomponent.Factory
    interface FoodBeverageSummaryFragmentSubcomponentFactory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(@BindsInstance Object viewModel);
    }
}
