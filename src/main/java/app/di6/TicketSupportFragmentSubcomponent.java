/*
 * Dagger subcomponent that injects a TicketSupportFragment; the nested factory's create binds the
 * given object into this subcomponent's graph and returns its injector.
 */
package app.di6;

import com.daltafen.ui.view.fragment.TicketSupportFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface TicketSupportFragmentSubcomponent extends AndroidInjector<TicketSupportFragment> {
    @Subcomponent.Factory
    interface TicketSupportFragmentSubcomponentFactory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(@BindsInstance Object viewModel);
    }
}
