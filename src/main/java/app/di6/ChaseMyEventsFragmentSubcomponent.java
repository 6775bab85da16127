/*
 * Dagger subcomponent that injects a ChaseMyEventsFragment; the nested factory's create binds the
 * given object into this subcomponent's graph and returns its injector.
 */
package app.di6;

import com.daltafen.ui.view.fragment.ChaseMyEventsFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ChaseMyEventsFragmentSubcomponent extends AndroidInjector<ChaseMyEventsFragment> {
    @Subcomponent.Factory
    interface ChaseMyEventsFragmentSubcomponentFactory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(@BindsInstance Object viewModel);
    }
}
