/*
 * Subcomponent that injects the members of a ChaseEventSpaceFragment.
 */
package app.di6;

import com.daltafen.ui.view.fragment.ChaseEventSpaceFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent()
public interface ChaseEventSpaceSubcomponent extends AndroidInjector<ChaseEventSpaceFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory {

    /**
     * The object passed here is bound as an instance that this subcomponent's bindings can depend
     * on.
     */
    @Override
    AndroidInjector create(@BindsInstance Object instance);
  }
}
