/*
 * Dagger subcomponent that injects a TicketHolderContentFragment; the nested factory's create
 * binds the given object into this subcomponent's graph and returns the resulting injector.
 */
package app.di6;

import com.daltafen.ui.view.fragment.TicketHolderContentFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface TicketHolderContentFragmentSubcomponent extends AndroidInjector<TicketHolderContentFragment> {
    @Subcomponent.Factory
    interface TicketHolderContentFragmentSubcomponentFactory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(@BindsInstance Object viewModel);
    }
}
