/*
 * Dagger subcomponent that injects a SeamlessLoginFragment; the nested factory's create binds the
 * given object into this subcomponent's graph and returns its injector.
 */
package app.di6;

import com.daltafen.ui.view.fragment.SeamlessLoginFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SeamlessLoginFragmentSubcomponent extends AndroidInjector<SeamlessLoginFragment> {
    @Subcomponent.Factory
    interface SeamlessLoginFragmentSubcomponentFactory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(@BindsInstance Object viewModel);
    }
}
