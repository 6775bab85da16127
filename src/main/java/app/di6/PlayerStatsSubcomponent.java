/*
 * Subcomponent that injects the members of a PlayerStatsFragment.
 */
package app.di6;

import com.daltafen.ui.view.fragment.PlayerStatsFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent()
public interface PlayerStatsSubcomponent extends AndroidInjector<PlayerStatsFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory {

    /**
     * Binds the passed object as an instance, so this subcomponent's bindings can depend on it.
     */
    @Override
    AndroidInjector create(@BindsInstance Object instance);
  }
}
