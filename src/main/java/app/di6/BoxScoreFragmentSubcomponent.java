/*
 * Dagger subcomponent that injects a BoxScoreFragment; the nested factory's create binds the given
 * object into this subcomponent's graph and returns its injector.
 */
package app.di6;

import com.daltafen.ui.view.fragment.BoxScoreFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface BoxScoreFragmentSubcomponent extends AndroidInjector<BoxScoreFragment> {
    @Subcomponent.Factory
    interface BoxScoreFragmentSubcomponentFactory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(@BindsInstance Object viewModel);
    }
}
