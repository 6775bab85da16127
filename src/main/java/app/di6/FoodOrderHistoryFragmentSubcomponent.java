/*
 * Dagger subcomponent that injects a FoodOrderHistoryFragment; the nested factory's create binds
 * the given object into this subcomponent's graph and returns the resulting injector.
 */
package app.di6;

import com.daltafen.ui.view.fragment.FoodOrderHistoryFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface FoodOrderHistoryFragmentSubcomponent extends AndroidInjector<FoodOrderHistoryFragment> {
    @Subcomponent.Factory
    interface FoodOrderHistoryFragmentSubcomponentFactory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(@BindsInstance Object viewModel);
    }
}
