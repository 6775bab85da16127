/*
 * Subcomponent that injects the members of an ExploreThriveCityRestaurantsFragment.
 */
package app.di6;

import com.daltafen.ui.view.fragment.ExploreThriveCityRestaurantsFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent()
public interface ExploreThriveCityRestaurantsSubcomponent extends AndroidInjector<ExploreThriveCityRestaurantsFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory {

    /**
     * Binds the given object into this subcomponent's graph, where any of its bindings may request
     * it.
     */
    @Override
    AndroidInjector create(@BindsInstance Object instance);
  }
}
