/*
 * Dagger subcomponent that injects an OnlineShoppingFragment; the nested factory's create binds
 * the given object into this subcomponent's graph and returns the resulting injector.
 */
package app.di6;

import com.daltafen.ui.view.fragment.OnlineShoppingFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface OnlineShoppingFragmentSubcomponent extends AndroidInjector<OnlineShoppingFragment> {
    @Subcomponent.Factory
    interface OnlineShoppingFragmentSubcomponentFactory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(@BindsInstance Object viewModel);
    }
}
