/*
 * Dagger subcomponent that injects a RetailStoreDetailsFragment; the nested factory's create binds
 * the given object into this subcomponent's graph and returns the resulting injector.
 */
package app.di6;

import com.daltafen.ui.view.fragment.RetailStoreDetailsFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface RetailStoreDetailsFragmentSubcomponent extends AndroidInjector<RetailStoreDetailsFragment> {
    @Subcomponent.Factory
    interface RetailStoreDetailsFragmentSubcomponentFactory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(@BindsInstance Object viewModel);
    }
}
