/*
 * Dagger subcomponent that injects a MarchByCityFragment; the nested factory's create binds the
 * given object into this subcomponent's graph and returns its injector.
 */
package app.di6;

import com.daltafen.ui.view.fragment.MarchByCityFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface MarchByCityFragmentSubcomponent extends AndroidInjector<MarchByCityFragment> {
    @Subcomponent.Factory
    interface MarchByCityFragmentSubcomponentFactory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(@BindsInstance Object viewModel);
    }
}
