/*
 * Subcomponent that injects the members of an ExploreThriveCityFragment.
 */
package app.di6;

import com.daltafen.ui.view.fragment.ExploreThriveCityFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent()
public interface ExploreThriveCitySubcomponent extends AndroidInjector<ExploreThriveCityFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory {

    /**
     * Binds the passed object as an instance that the bindings of this subcomponent can receive.
     */
    @Override
    AndroidInjector create(@BindsInstance Object instance);
  }
}
