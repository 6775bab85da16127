/*
 * Dagger subcomponent that injects a GameModeBoxScoreMainFragment; the nested factory's create
 * binds the given object into this subcomponent's graph and returns the resulting injector.
 */
package app.di6;

import com.daltafen.ui.view.fragment.GameModeBoxScoreMainFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface GameModeBoxScoreMainFragmentSubcomponent extends AndroidInjector<GameModeBoxScoreMainFragment> {
    @Subcomponent.Factory
    interface GameModeBoxScoreMainFragmentSubcomponentFactory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(@BindsInstance Object viewModel);
    }
}
