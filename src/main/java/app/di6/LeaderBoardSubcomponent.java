/*
 * Subcomponent that injects the members of a LeaderBoardFragment.
 */
package app.di6;

import com.daltafen.ui.view.fragment.LeaderBoardFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent()
public interface LeaderBoardSubcomponent extends AndroidInjector<LeaderBoardFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory {

    /**
     * Binds the given object into this subcomponent's graph so that its bindings can request it.
     */
    @Override
    AndroidInjector create(@BindsInstance Object instance);
  }
}
