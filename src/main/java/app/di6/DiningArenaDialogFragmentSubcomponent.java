/*
 * Dagger subcomponent that injects a DiningArenaDialogFragment; the nested factory's create binds
 * the given object into this subcomponent's graph and returns the resulting injector.
 */
package app.di6;

import com.daltafen.ui.view.dialog.DiningArenaDialogFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface DiningArenaDialogFragmentSubcomponent extends AndroidInjector<DiningArenaDialogFragment> {
    @Subcomponent.Factory
    interface DiningArenaDialogFragmentSubcomponentFactory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(@BindsInstance Object viewModel);
    }
}
