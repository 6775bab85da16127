/*
 * Dagger subcomponent that injects a GameModeBoxScoreSecondFragment; the nested factory's create
 * binds the given object into this subcomponent's graph and returns the resulting injector.
 */
package app.di6;

import com.daltafen.ui.view.fragment.GameModeBoxScoreSecondFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface GameModeBoxScoreSecondFragmentSubcomponent extends AndroidInjector<GameModeBoxScoreSecondFragment> {
    @Subcomponent.Factory
    interface GameModeBoxScoreSecondFragmentSubcomponentFactory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(@BindsInstance Object viewModel);
    }
}
