/*
 * Dagger subcomponent that injects a BookParkingFragment; the nested factory's create binds the
 * given object into this subcomponent's graph and returns its injector.
 */
package app.di6;

import com.daltafen.ui.view.fragment.BookParkingFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface BookParkingFragmentSubcomponent extends AndroidInjector<BookParkingFragment> {
    @Subcomponent.Factory
    interface BookParkingFragmentSubcomponentFactory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(@BindsInstance Object viewModel);
    }
}
