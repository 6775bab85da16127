/*
 * Dagger subcomponent that injects a ForgotPasswordFragment; the nested factory's create binds the
 * given object into this subcomponent's graph and returns the resulting injector.
 */
package app.di6;

import com.daltafen.ui.view.fragment.ForgotPasswordFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ForgotPasswordFragmentSubcomponent extends AndroidInjector<ForgotPasswordFragment> {
    @Subcomponent.Factory
    interface ForgotPasswordFragmentSubcomponentFactory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(@BindsInstance Object viewModel);
    }
}
