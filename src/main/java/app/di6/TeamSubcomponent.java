/*
 * Subcomponent that injects the members of a TeamFragment.
 */
package app.di6;

import com.daltafen.ui.view.fragment.TeamFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent()
public interface TeamSubcomponent extends AndroidInjector<TeamFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory {

    /**
     * Binds the passed object as an instance that this subcomponent's bindings can receive.
     */
    @Override
    AndroidInjector create(@BindsInstance Object instance);
  }
}
