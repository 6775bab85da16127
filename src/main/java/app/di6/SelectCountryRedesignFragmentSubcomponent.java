/*
 * Dagger subcomponent that injects a SelectCountryRedesignFragment; the nested factory's create
 * binds the given object into this subcomponent's graph and returns the resulting injector.
 */
package app.di6;

import com.daltafen.ui.view.fragment.SelectCountryRedesignFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SelectCountryRedesignFragmentSubcomponent extends AndroidInjector<SelectCountryRedesignFragment> {
    @Subcomponent.Factory
    interface SelectCountryRedesignFragmentSubcomponentFactory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(@BindsInstance Object viewModel);
    }
}
