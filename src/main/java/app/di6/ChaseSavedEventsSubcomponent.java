/*
 * Dagger subcomponent that injects ChaseSavedEvents; the nested factory's create binds the given
 * object into this subcomponent's graph and returns its injector.
 */
package app.di6;

import com.daltafen.ui.view.fragment.ChaseSavedEvents;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ChaseSavedEventsSubcomponent extends AndroidInjector<ChaseSavedEvents> {
    @Subcomponent.Factory
    interface ChaseSavedEventsSubcomponentFactory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(@BindsInstance Object viewModel);
    }
}
