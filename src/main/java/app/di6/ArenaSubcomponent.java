/*
 * Subcomponent that injects the members of an ArenaFragment.
 */
package app.di6;

import com.daltafen.ui.view.fragment.ArenaFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent()
public interface ArenaSubcomponent extends AndroidInjector<ArenaFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory {

    /**
     * Binds the passed object as an instance, making it available to this subcomponent's bindings.
     */
    @Override
    AndroidInjector create(@BindsInstance Object instance);
  }
}
