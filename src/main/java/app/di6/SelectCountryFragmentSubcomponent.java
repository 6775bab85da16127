/*
 * Dagger subcomponent that injects a SelectCountryFragment; the nested factory's create binds the
 * given object into this subcomponent's graph and returns its injector.
 */
package app.di6;

import com.daltafen.ui.view.fragment.SelectCountryFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SelectCountryFragmentSubcomponent extends AndroidInjector<SelectCountryFragment> {
    @Subcomponent.Factory
    interface SelectCountryFragmentSubcomponentFactory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(@BindsInstance Object viewModel);
    }
}
