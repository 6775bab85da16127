/*
 * Dagger subcomponent that injects a CategoryDetailsFragment; the nested factory's create binds
 * the given object into this subcomponent's graph and returns the resulting injector.
 */
package app.di6;

import com.daltafen.ui.view.fragment.CategoryDetailsFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CategoryDetailsFragmentSubcomponent extends AndroidInjector<CategoryDetailsFragment> {
    @Subcomponent.Factory
    interface CategoryDetailsFragmentSubcomponentFactory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(@BindsInstance Object viewModel);
    }
}
