/*
 * Dagger subcomponent that injects a TermsOfServiceFragment; the nested factory's create binds the
 * given object into this subcomponent's graph and returns the resulting injector.
 */
package app.di6;

import com.daltafen.ui.view.fragment.TermsOfServiceFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface TermsOfServiceFragmentSubcomponent extends AndroidInjector<TermsOfServiceFragment> {
    @Subcomponent.Factory
    interface TermsOfServiceFragmentSubcomponentFactory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(@BindsInstance Object viewModel);
    }
}
