/*
 * Dagger subcomponent that injects a ChangePasswordConfirmFragment; the nested factory's create
 * binds the given object into this subcomponent's graph and returns the resulting injector.
 */
package app.di6;

import com.daltafen.ui.view.fragment.ChangePasswordConfirmFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ChangePasswordConfirmFragmentSubcomponent extends AndroidInjector<ChangePasswordConfirmFragment> {
    @Subcomponent.Factory
    interface ChangePasswordConfirmFragmentSubcomponentFactory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(@BindsInstance Object viewModel);
    }
}
