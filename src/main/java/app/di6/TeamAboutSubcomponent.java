/*
 * Subcomponent that injects the members of a TeamAboutFragment.
 */
package app.di6;

import com.daltafen.ui.view.fragment.TeamAboutFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent()
public interface TeamAboutSubcomponent extends AndroidInjector<TeamAboutFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory {

    /**
     * Binds the passed object as an instance, so this subcomponent's bindings can depend on it.
     */
    @Override
    AndroidInjector create(@BindsInstance Object instance);
  }
}
