/*
 * Dagger subcomponent that injects a ManageMyTicketsDialogFragment; the nested factory's create
 * binds the given object into this subcomponent's graph and returns the resulting injector.
 */
package app.di6;

import com.daltafen.ui.view.dialog.ManageMyTicketsDialogFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ManageMyTicketsDialogFragmentSubcomponent extends AndroidInjector<ManageMyTicketsDialogFragment> {
    @Subcomponent.Factory
    interface ManageMyTicketsDialogFragmentSubcomponentFactory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(@BindsInstance Object viewModel);
    }
}
